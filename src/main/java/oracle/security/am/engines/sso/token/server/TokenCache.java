/*
 * Holds one process-wide LRU cache from string keys to token field maps. It is created empty when
 * the class loads and sized, given an expiry time and switched on or off from
 * OAMSessionConfiguration on the first getInstance call.
 */
package oracle.security.am.engines.sso.token.server;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.cache.LRUCache;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.sso.adapter.OAMSessionConfiguration;

/**
 * Cache for a list of tokens
 * 
 */
class TokenCache extends LRUCache<String, Map<String, String>> {

    private static final Logger LOGGER = OAMLogger
        .getLogger(Component.SSOE);

    private static final String CLASS_NAME = TokenCache.class.getName();

    private static TokenCache s_tokenCache = new TokenCache();

    /**
     * Stays true until initialize replaces it with the configured value.
     */
    private boolean m_tokenCacheEnabled = true;

    private boolean m_initialized = false;

    private TokenCache() {
        super();
    }

    /**
     * Only the first call reads the configuration, because initialize sets m_initialized and later
     * calls skip it.
     */
    public static synchronized TokenCache getInstance() {
        if (!s_tokenCache.m_initialized) {
            synchronized (TokenCache.class) {
                s_tokenCache.initialize();
            }
        }
        return s_tokenCache;
    }

    private void initialize() {
        String methodName = "initialize";
        LOGGER.entering(CLASS_NAME, methodName);

        if (!m_initialized) {
            // The flag is set before the configuration is read, so if reading it throws, later
            // calls do not attempt initialization again.
            m_initialized = true;
            OAMSessionConfiguration.TokenCacheConfig initParams = OAMSessionConfiguration
                .getInstance().getTokenCacheConfig();

            m_tokenCacheEnabled = initParams.isCacheEnabled();
            int cacheSize = initParams.getCacheSize();
            long cacheExpiryTime = initParams.getCacheTTL();

            // The configured size and TTL are passed straight to LRUCache; their units come from
            // TokenCacheConfig.
            super.configure(cacheSize, cacheExpiryTime);

            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.logp(Level.FINE, CLASS_NAME, methodName,
                    "Token cache enabled: {0}",
                    m_tokenCacheEnabled);
            }
        }

        LOGGER.exiting(CLASS_NAME, methodName);
    }

    public boolean isTokenCacheEnabled() {
        return m_tokenCacheEnabled;
    }
}
