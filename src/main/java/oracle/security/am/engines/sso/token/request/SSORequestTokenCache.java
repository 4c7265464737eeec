/*
 * Holds one process-wide LRU map from issued token strings to their data, configured once from the
 * session token cache settings. The first getInstance call runs initialize, which copies the
 * enabled flag and passes the size and TTL to the LRU base class.
 */
package oracle.security.am.engines.sso.token.request;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.cache.LRUCache;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.sso.adapter.OAMSessionConfiguration;

/**
 * LRU Cache for request tokens
 */
class SSORequestTokenCache extends  LRUCache<String, String> {

  private static final Logger LOGGER = OAMLogger.getLogger(Component.SSOE) ;
  
  private final static String CLASS_NAME = SSORequestTokenCache.class.getName();
  
  /**
   * Created as soon as the class loads; only its configuration waits for getInstance.
   */
  private static SSORequestTokenCache s_tokenCache = new SSORequestTokenCache();
  
  /**
   * Stays true until initialize reads the configured flag.
   */
  private boolean m_tokenCacheEnabled = true;
  
  /**
   * Set before the configuration is read, so the body of initialize runs at most once, even if
   * that read throws.
   */
  private boolean m_initialized = false;
  
  private SSORequestTokenCache() {}
  
  public static synchronized SSORequestTokenCache getInstance() {        
    if (!s_tokenCache.m_initialized) {
      synchronized (SSORequestTokenCache.class) {
        s_tokenCache.initialize();
      }
    }
    return s_tokenCache;
  }
  
  
  private void initialize() {
    final String methodName = "initialize";
    LOGGER.entering(CLASS_NAME, methodName);
    
    if ( !m_initialized ) {
      m_initialized = true;
      
      OAMSessionConfiguration.TokenCacheConfig initParams = 
        OAMSessionConfiguration.getInstance().getTokenCacheConfig();
      m_tokenCacheEnabled = initParams.isCacheEnabled();
      int cacheSize = initParams.getCacheSize();
      long cacheExpiryTime = initParams.getCacheTTL();
      configure(cacheSize, cacheExpiryTime);
      LOGGER.logp(Level.FINE, CLASS_NAME, methodName, "Token cache enabled: {0}",
                  m_tokenCacheEnabled);
    }

    LOGGER.exiting(CLASS_NAME, methodName);
  }
  
  public boolean isTokenCacheEnabled() {
    return m_tokenCacheEnabled;
  } 

}
