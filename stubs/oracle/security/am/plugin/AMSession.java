// Stand-in for the access manager server's plugin API: the type of a user session seen by plugins.
package oracle.security.am.plugin;

/**
 * Marker type of a session.
 */
public interface AMSession {
}
