/*
 * Maps a session token version to a new handler instance. VERSION_4 is the only version supported,
 * and it produces an SSOTokenV4Handler.
 */
package oracle.security.am.engines.sso.token.server;

import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.engines.common.adapters.SSOSessionTokenVersion;

/**
 * Used for obtaining the token handler instance corresponding to the session
 * token version.
 */
public class SSOTokenHandlerFactory {

    /**
     * Static-only utility; the private constructor blocks instantiation.
     */
    private SSOTokenHandlerFactory() {}

    public static SSOTokenHandler getServerTokenHandler(final SSOSessionTokenVersion tokenVersion) {

        SSOTokenHandler tokenHandler = null;
        // Example: VERSION_4 gives a fresh SSOTokenV4Handler on each call, and null returns null
        // without throwing. Every other constant reaches default and throws AmRuntimeException
        // naming the version.
        if (tokenVersion != null) {
            switch (tokenVersion) {
                case VERSION_4:
                    tokenHandler = new SSOTokenV4Handler();
                    break;

                default:
                    final String message =
                        "ServerToken version not supported: " + tokenVersion;
                    throw new AmRuntimeException(message);
            }
        }

        return tokenHandler;
    }
}
