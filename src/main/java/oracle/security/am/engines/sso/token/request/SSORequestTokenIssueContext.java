/*
 * Packs the token version, the request cache data and the AES key bytes into one map. The
 * CIPHER_KEY entry is the key that createEncryptedToken casts to byte[] for encryption.
 */
package oracle.security.am.engines.sso.token.request;

import java.util.HashMap;
import java.util.Map;

import oracle.security.am.common.nap.constants.ObNapConstants.NAPVersion;
import oracle.security.am.common.utilities.constant.GenericConstants;
import oracle.security.am.engines.sso.adapter.TokenContext;

public class SSORequestTokenIssueContext implements TokenContext {
    
  private final Map<Object, Object> m_contextMap = new HashMap<Object, Object>();
  
  public SSORequestTokenIssueContext(final NAPVersion napVersion, 
                                     final Object cacheData, 
                                     final byte[] encryptionKey) {
    // The key array is stored by reference, not copied.
    m_contextMap.put("requestCacheData", cacheData);
    m_contextMap.put(GenericConstants.CIPHER_KEY, encryptionKey);
    m_contextMap.put(GenericConstants.TOKEN_VERSION, napVersion);
  }
    
  @Override
  public Map<Object,Object> getContextMap() {
    // Returns the live map, so any change a caller makes is seen by every later reader of this
    // context.
    return m_contextMap;
  }

}
