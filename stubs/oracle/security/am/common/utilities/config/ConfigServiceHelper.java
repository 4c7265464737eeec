// Stand-in for the access manager server's settings helper: serves the request cache settings.
package oracle.security.am.common.utilities.config;

import java.util.HashMap;
import java.util.Map;

import oracle.security.am.admin.config.ConfigurationStoreFactory;

public final class ConfigServiceHelper {

    public static final String REQUEST_CACHE_PATH = "/DeployedComponent/Server/NGAMServer/Profile/RequestCache";

    private static final ConfigServiceHelper s_instance = new ConfigServiceHelper();

    private Map<String, Map<String, String>> m_requestCacheConfig;

    private ConfigServiceHelper() {
    }

    public static ConfigServiceHelper getInstance() {
        return s_instance;
    }

    /**
     * Returns the request cache settings per cache type (such as "COOKIE"): attribute key name to class name.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Map<String, String>> getRequestCacheConfig() {
        if (m_requestCacheConfig == null) {
            Map<String, Map<String, String>> config = new HashMap<String, Map<String, String>>();
            Map<String, Object> settings = ConfigurationStoreFactory.getSingletonInstance().getConfiguration(REQUEST_CACHE_PATH);
            if (settings != null) {
                for (Map.Entry<String, Object> entry : settings.entrySet()) {
                    config.put(entry.getKey(), (Map<String, String>) entry.getValue());
                }
            }
            m_requestCacheConfig = config;
        }
        return m_requestCacheConfig;
    }

    /**
     * Marks the settings as reloaded: the next call reads them from the store again.
     */
    public synchronized void setReloadStatusTrue() {
        m_requestCacheConfig = null;
    }
}
