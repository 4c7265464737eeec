// Stand-in for the access manager server's diagnostics: names an event collector (implemented by enums).
package oracle.security.am.common.diagnostic;

/**
 * Identifies an event collector.
 */
public interface EventCollectorID {

    EventCollector getCollector();
}
