/*
 * Packs a request token, a cipher key and a NAP version into one mutable map under fixed keys, for
 * use on the validation path.
 */
package oracle.security.am.engines.sso.token.request;

import java.util.HashMap;
import java.util.Map;

import oracle.security.am.common.nap.constants.ObNapConstants;
import oracle.security.am.common.utilities.constant.GenericConstants;
import oracle.security.am.engines.sso.adapter.TokenContext;

/**
 * The validation context carrying the request token data, the cipher key and
 * the token version.
 */
public class SSORequestTokenValidationContext implements TokenContext {

    private final Map<Object, Object> m_contextMap =
            new HashMap<Object, Object>();

    /**
     * All three values are stored as given, nulls included, since HashMap accepts null values.
     * getContextMap returns this same instance, so changes made by one caller are seen by every
     * later reader.
     */
    public SSORequestTokenValidationContext(final ObNapConstants.NAPVersion napVersion,
                                            final Object requestCacheData,
                                            final byte[] cipherKey) {
        m_contextMap.put("SSORequestToken", requestCacheData);
        m_contextMap.put(GenericConstants.CIPHER_KEY, cipherKey);
        m_contextMap.put(GenericConstants.TOKEN_VERSION, napVersion);
    }

    @Override
    public Map<Object, Object> getContextMap() {
        return m_contextMap;
    }
}
