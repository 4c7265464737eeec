// Stand-in for the access manager server's plugin API: the type of an authenticated subject seen by plugins.
package oracle.security.am.plugin;

/**
 * Marker type of an authenticated subject.
 */
public interface AMSubject {
}
