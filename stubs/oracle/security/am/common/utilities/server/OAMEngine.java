// Stand-in for the access manager server's engine contract: the life cycle calls the server makes on an engine.
package oracle.security.am.common.utilities.server;

/**
 * An engine hosted by the server. The int results are status codes (0: success).
 */
public interface OAMEngine {

    int initilize();

    int reload();

    int shutdown();

    boolean isRunning();
}
