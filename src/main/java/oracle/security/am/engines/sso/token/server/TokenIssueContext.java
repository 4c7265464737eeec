/*
 * Packs what is needed to issue a token into one map. It holds the SSO session under "session",
 * the AES key bytes under CIPHER_KEY and the token version under TOKEN_VERSION, which are the keys
 * that SSOTokenIssuerModuleImpl.issue and the V4 encryption step read.
 */
package oracle.security.am.engines.sso.token.server;

import java.util.HashMap;
import java.util.Map;

import oracle.security.am.common.utilities.constant.GenericConstants;
import oracle.security.am.engines.common.adapters.SSOSessionTokenVersion;
import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.adapter.TokenContext;

/**
 * The context to issue the token
 */
public class TokenIssueContext implements TokenContext {
    private final Map<Object, Object> m_contextMap;

    public TokenIssueContext(SSOSessionTokenVersion version,
        SSOSession ssoSession, byte[] encryptionKey) {
        m_contextMap = new HashMap<Object, Object>();
        m_contextMap.put("session", ssoSession);
        m_contextMap.put(GenericConstants.CIPHER_KEY, encryptionKey);
        m_contextMap.put(GenericConstants.TOKEN_VERSION, version);
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.security.am.engines.sso.adapter.TokenContext#getContextMap()
     */
    @Override
    public Map<Object, Object> getContextMap() {
        // Returns the live map, not a copy, so entries that callers add or change are seen by
        // anyone holding this context.
        return m_contextMap;
    }

}
