// Stand-in for Oracle's diagnostic logging library: marks a resource bundle whose keys are message ids.
package oracle.core.ojdl.logging;

/**
 * Marker of a resource bundle keyed by message ids such as "OAMSSA-10006".
 */
public interface MessageIdKeyResourceBundle {
}
