/*
 * Packs what is needed to validate a token into one map. It holds the session token under
 * "SSOSessionToken", the AES key bytes under CIPHER_KEY and the token version under TOKEN_VERSION,
 * which are the keys that SSOTokenIssuerModuleImpl.validate and the V4 decryption step read.
 */
package oracle.security.am.engines.sso.token.server;

import java.util.HashMap;
import java.util.Map;

import oracle.security.am.common.utilities.constant.GenericConstants;
import oracle.security.am.engines.common.adapters.SSOSessionToken;
import oracle.security.am.engines.common.adapters.SSOSessionTokenVersion;
import oracle.security.am.engines.sso.adapter.TokenContext;

public class TokenValidationContext implements TokenContext {
    private final Map<Object, Object> m_contextMap;

    public TokenValidationContext(SSOSessionTokenVersion version,
        SSOSessionToken ssoSessionToken, byte[] cipherKey) {
        m_contextMap = new HashMap<Object, Object>();
        // A null token can be stored here; validate then skips parsing and returns a failure
        // result.
        m_contextMap.put("SSOSessionToken",
            ssoSessionToken);
        m_contextMap.put(GenericConstants.CIPHER_KEY, cipherKey);
        m_contextMap.put(GenericConstants.TOKEN_VERSION, version);
    }

    /*
     * (non-Javadoc)
     * 
     * @see oracle.security.am.engines.sso.adapter.TokenContext#getContextMap()
     */
    @Override
    public Map<Object, Object> getContextMap() {
        // Returns the live map, not a copy, so callers can add further properties that token
        // handlers will see.
        return m_contextMap;
    }

}
