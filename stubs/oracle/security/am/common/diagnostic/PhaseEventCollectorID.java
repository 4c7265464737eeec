// Stand-in for the access manager server's diagnostics: names a phase event collector (implemented by enums).
package oracle.security.am.common.diagnostic;

/**
 * Identifies a phase event collector.
 */
public interface PhaseEventCollectorID {

    PhaseEventCollector getCollector();
}
