package oracle.security.am.engines.sso.token.server;

import java.util.Map;

import oracle.security.am.engines.common.adapters.SSOSessionToken;
import oracle.security.am.engines.common.adapters.SSOSessionTokenVersion;
import oracle.security.am.engines.sso.SSOSession;

/*
 * This interface provides the abstraction for the authentication
 * tokens that is constructed and consumed by the SSO engine. This
 * pertains to the server token and the session cookie
 */
public interface SSOTokenHandler {

    /**
     * This method is used for constructing the token from the the session data
     * present inthe SSOSession object.
     * 
     * @param ssoSession
     * @param sessionContext
     * @return ssoSessionToken
     */
    public SSOSessionToken constructSessionToken(SSOSession ssoSession,
                                                 Map<?, ?> sessionContext);

    /**
     * This method is used for parsing the session token into an SSOSession.
     * 
     * @param sessionToken
     * @param sessionContext
     * @return the parsed session
     */
    public SSOSession parseSessionToken(SSOSessionToken sessionToken,
                                        Map<?, ?> sessionContext);

    /**
     * Its enum name plus "~" is the prefix the abstract handler requires on an encrypted token.
     * The factory selects handlers by this same type.
     */
    public SSOSessionTokenVersion getSSOTokenVersion();
}
