/*
 * Holds the SSO engine's session settings, read from the configuration store into one instance
 * created when the class loads. The constructor builds a ConfigListener, runs it once by hand so
 * the fields are filled before getInstance can return, then registers it so later store changes
 * reload them. Each reload reads the ssoengine profile map for the token version, the token-cache
 * and GITO sub-maps, the decrypted server key and the session manager name. It then reads the SME
 * session configuration map for the per-user session limit. Getters return whatever the latest
 * reload stored; TokenCacheConfig and GITOConfig are replaced with new objects on every reload
 * rather than changed in place.
 */
package oracle.security.am.engines.sso.adapter;

import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.admin.config.ConfigurationChangeEvent;
import oracle.security.am.admin.config.ConfigurationChangeListener;
import oracle.security.am.admin.config.ConfigurationStore;
import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.constant.GenericConstants;
import oracle.security.am.common.utilities.crypto.CryptoUtil;
import oracle.security.am.common.utilities.crypto.OAMKeyStore;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.common.adapters.SSOSessionTokenVersion;

public class OAMSessionConfiguration {

  private static final String CLASS_NAME = OAMSessionConfiguration.class.getName();
  private static Logger LOGGER = OAMLogger.getLogger(Component.SSOE);
  /**
   * Built in the static initializer, so the first configuration read happens during class
   * initialization, and an exception thrown by that read surfaces as an
   * ExceptionInInitializerError.
   */
  private static final OAMSessionConfiguration s_singleInstance = new OAMSessionConfiguration();
  private SSOSessionTokenVersion m_tokenVersion;
  private TokenCacheConfig m_tokenCacheConfig;
  private GITOConfig m_gitoConfig;
  private String m_sessionManagerImplName;
  private byte[] m_rawKey;
  private int m_maxSessionsPerUser;

  private OAMSessionConfiguration() {
    registerConfigChangeListener();    
  }

  private void registerConfigChangeListener() {
    ConfigListener listener = new ConfigListener();
    // configurationChanged never reads its event, so passing null performs a full load now;
    // without this call every getter would return null or 0 until the store first reported a
    // change.
    listener.configurationChanged(null);
    ConfigurationStore store = ConfigurationStoreFactory.getSingletonInstance();
    // Registered only after the initial load, so a change event always finds the fields already
    // filled.
    store.addConfigurationChangeListener(listener);
  }

  public static OAMSessionConfiguration getInstance() {
    return s_singleInstance;
  }

  public SSOSessionTokenVersion getVersion() {
    return m_tokenVersion;
  }

  public TokenCacheConfig getTokenCacheConfig() {
    return m_tokenCacheConfig;
  }

  public GITOConfig getGITOConfig() {
    return m_gitoConfig;
  }

  /**
   * Returns the stored array itself, so callers share the same key bytes that the listener may
   * replace on a later reload.
   */
  public byte[] getServerKey() {
    return m_rawKey;
  }

  public String getSessionManagerImplementation() {
    return m_sessionManagerImplName;
  }
  
  public int getMaxSessionsPerUser(){
    return m_maxSessionsPerUser;
  }

  /**
   * Non-static inner class: each call writes directly into the fields of the enclosing instance.
   */
  public class ConfigListener implements ConfigurationChangeListener {

    @Override
    public void configurationChanged(ConfigurationChangeEvent event) {
      ConfigurationStore configStore = ConfigurationStoreFactory.getSingletonInstance();          
      // When this profile map is absent, the token, cache, GITO, key and session manager fields
      // keep their previous values, which are null on the first load.
      Map<String, Object> ssoConfig = configStore.getConfiguration("/DeployedComponent/Server/NGAMServer/Profile/ssoengine");
      if (ssoConfig != null) {
        String tokenVersion = (String) ssoConfig.get("SSOTokenVersion");
        // The version is stored as a string; a missing or non-numeric value throws
        // NumberFormatException here, before any field has changed in this reload.
        int version = Integer.parseInt(tokenVersion);
        SSOSessionTokenVersion ssoTokenVersion = SSOSessionTokenVersion.fromInteger(version);
        if (ssoTokenVersion != m_tokenVersion) {
          m_tokenVersion = ssoTokenVersion;
        }

        Map<String, Object> tokenCacheConfig = (Map<String, Object>) ssoConfig.get("TokenCache");
        // A missing TokenCache sub-map still yields an object, holding the defaults declared in
        // TokenCacheConfig.
        m_tokenCacheConfig = new TokenCacheConfig(tokenCacheConfig);
        
        Map<String, Object> gitoConfig = (Map<String, Object>) ssoConfig.get("GITOConfig");        
        m_gitoConfig = new GITOConfig(gitoConfig);
        
        String hexKey = (String) ssoConfig.get(GenericConstants.CIPHER_KEY);
        byte[] rawKey = null;
        try {
          // Any decryption failure is wrapped in AmRuntimeException; by then the token version,
          // cache and GITO settings of this reload are already stored, but the key and session
          // manager name are not.
          rawKey = OAMKeyStore.getInstance().decryptKeyData(hexKey);
        } catch (Exception e) {
          throw new AmRuntimeException("OAM Server Key initialization failed.", e);
        }
        // Compared by content, so a reload with the same key bytes keeps the existing array
        // reference.
        if (!Arrays.equals(m_rawKey, rawKey)) {
          m_rawKey = rawKey;
        }
        
        String sessionManagerImplName = (String) ssoConfig.get("SessionManagerReference");
        // A missing reference aborts the reload after all earlier ssoengine fields have already
        // been updated.
        if (sessionManagerImplName == null) {
          throw new AmRuntimeException("Session Manager Implementation to be used is not configured");
        }
        m_sessionManagerImplName = sessionManagerImplName;
        
      }
      
      // Read independently of the ssoengine map; when absent, the limit keeps its previous value,
      // which is 0 before any successful read.
      Map<String, Object> smeConfig = configStore.getConfiguration("/DeployedComponent/Server/NGAMServer/Profile/Sme/SessionConfigurations");
      if (smeConfig != null) {
        Integer maxSessionsPerUser = (Integer) smeConfig.get("MaxSessionsPerUser");
        // The key must be present and hold an Integer.
        m_maxSessionsPerUser =maxSessionsPerUser.intValue();
      }
      
      if (LOGGER.isLoggable(Level.FINER)) {
        String methodName = "configurationChanged";
        String message = "SSO Token Version: {0}, SSO Token Cache Config: {1}, GITO Config: {2}, Valid Server Key: {3}, SM Impl: {4}, Max Sessions per User: {5}";
        // Only the presence of a non-empty key is logged, never its bytes.
        boolean isValidKey = ((m_rawKey!=null) && (m_rawKey.length > 0));
        Object[] params = {m_tokenVersion, m_tokenCacheConfig, m_gitoConfig, isValidKey, m_sessionManagerImplName,m_maxSessionsPerUser};
        LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message, params);
      }
    }
  }

  /**
   * Defaults apply whenever the map or a key is missing: size 1000, enabled, TTL 0.
   */
  public class TokenCacheConfig {

    private int m_size = 1000;
    private boolean m_enabled = true;
    private long m_ttl = 0;

    private static final String TOKEN_CACHE_SIZE = "TokenCacheSize";
    private static final String TOKEN_CACHE_ENABLED = "TokenCacheEnabled";
    private static final String TOKEN_CACHE_EXPIRY_TIME = "TokenCacheTTL";

    TokenCacheConfig(Map<String, Object> config) {
      if (config != null) {
        iniitialize(config);
      }
    }

    /**
     * Values arrive as strings and are parsed. Enabled is true only for "true" in any case, so
     * "TRUE" gives true and "yes" gives false. A non-numeric size or TTL throws
     * NumberFormatException.
     */
    private void iniitialize(Map<String, Object> config) {
      String value = (String) config.get(TOKEN_CACHE_SIZE);
      if (value != null) {
        m_size = Integer.parseInt(value);
      }
      
      value = (String) config.get(TOKEN_CACHE_ENABLED);
      if (value != null) {
        m_enabled = "true".equalsIgnoreCase(value);
      }
      
      value = (String) config.get(TOKEN_CACHE_EXPIRY_TIME);
      if (value != null) {
        m_ttl = Long.parseLong(value);
      }
    }

    public boolean isCacheEnabled() {
      return m_enabled;
    }

    public int getCacheSize() {
      return m_size;
    }

    public long getCacheTTL() {
      return m_ttl;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("TokenCacheConfig ");
      sb.append("{Enabled: ").append(m_enabled).append("}");
      sb.append("{Size: ").append(m_size).append("}");
      sb.append("{TTL : ").append(m_ttl).append("}");

      return sb.toString();
    }

  }

  /**
   * Defaults: disabled, non-secure cookie, timeout 30, cookie name OSSO_USER_CTX, path "/", and
   * null domain, version and key.
   */
  public class GITOConfig {

    private boolean m_enabled = false;
    private boolean m_gitoSecureCookieEnabled = false;
    private int m_gitoTimeout = 30;
    private String m_gitoCookieName = "OSSO_USER_CTX";
    private String m_gitoCookieDomain;
    private String m_gitoVersion;
    private String m_gitoPath = "/";
    private byte[] m_gitoKey;

    private static final String GITO_ENABLED = "GITOEnabled";
    private static final String GITO_COOKIE_NAME = "GITOCookieName";
    private static final String GITO_COOKIE_DOMAIN = "GITOCookieDomain";
    private static final String GITO_KEY = "GITOKey";
    private static final String GITO_TIMEOUT = "GITOTimeout";
    private static final String GITO_VERSION = "GITOVersion";
    private static final String GITO_SECURE_COOKIE_ENABLED = "GITOSecureCookieEnabled";
    

    GITOConfig(Map<String, Object> config) {
      if (config != null) {
        initialize(config);
      }
    }

    /**
     * Unlike the token cache, these values are typed Boolean and Integer objects. When GITOEnabled
     * is missing or false, every other setting keeps its default.
     */
    private void initialize(Map<String, Object> config) {
      String methodName = "initialize";
      if (LOGGER.isLoggable(Level.FINER)) {        
        LOGGER.entering(CLASS_NAME, methodName, config);
      }
      Boolean gitoEnabledValue = (Boolean) config.get(GITO_ENABLED);
      m_enabled = Boolean.TRUE.equals(gitoEnabledValue);
      if (m_enabled) {
        String cookieNameValue = (String) config.get(GITO_COOKIE_NAME);
        if (cookieNameValue != null) {
          m_gitoCookieName = cookieNameValue;
        }

        String cookieDomainValue = (String) config.get(GITO_COOKIE_DOMAIN);
        if (cookieDomainValue != null) {
          m_gitoCookieDomain = cookieDomainValue;
        }

        String gitoKeyValue = (String) config.get(GITO_KEY);
        if (gitoKeyValue != null) {
          // The configured key is hex text, converted to raw bytes.
          m_gitoKey = CryptoUtil.hexToRaw(gitoKeyValue);
        }

        Integer gitoTimeoutValue = (Integer) config.get(GITO_TIMEOUT);
        if (gitoTimeoutValue != null) {
          m_gitoTimeout = gitoTimeoutValue.intValue();
        }
        
        String gitoVersionValue = (String) config.get(GITO_VERSION);
        if (gitoVersionValue != null) {
          m_gitoVersion = gitoVersionValue;
        }
        
        Boolean gitoSecureCookieEnabledValue = (Boolean) config.get(GITO_SECURE_COOKIE_ENABLED);
        // A missing value counts as false, the same as an explicit false.
        m_gitoSecureCookieEnabled = Boolean.TRUE.equals(gitoSecureCookieEnabledValue);
      }
      if (LOGGER.isLoggable(Level.FINER)) {        
        LOGGER.exiting(CLASS_NAME, methodName);
      }
    }

    public int getGitoTimeout() {
      return m_gitoTimeout;
    }

    public boolean isEnabled() {
      return m_enabled;
    }

    public String getGitoCookieName() {
      return m_gitoCookieName;
    }

    public byte[] getGitoKey() {
      return m_gitoKey;
    }

    public String getGitoCookieDomain() {
      return m_gitoCookieDomain;
    }
    
    public String getGitoVersion() {
      return m_gitoVersion;
    }
    
    /**
     * Nothing in initialize assigns the path, so it is always "/".
     */
    public String getGitoPath() {
      return m_gitoPath;
    }

    public boolean isGitoSecureCookieEnabled() {
      return m_gitoSecureCookieEnabled;
    }

    @Override
    public String toString() {
      // The key and the path are left out of this text.
      StringBuilder sb = new StringBuilder();
      sb.append("GITOConfig ");
      sb.append("{Enabled: ").append(m_enabled).append("}");
      sb.append("{Timeout: ").append(m_gitoTimeout).append("}");

      sb.append("{Cookie Name: ").append(m_gitoCookieName).append("}");
      sb.append("{Cookie Domain: ").append(m_gitoCookieDomain).append("}");
      
      sb.append("{Secure Cookie: ").append(m_gitoSecureCookieEnabled).append("}");

      sb.append("{Version: ").append(m_gitoVersion).append("}");
      return sb.toString();
    }
  }
}
