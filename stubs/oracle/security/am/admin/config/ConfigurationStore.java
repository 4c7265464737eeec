// Stand-in for the access manager server's settings store: reads the JSON settings file of a run.
package oracle.security.am.admin.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.security.am.common.utilities.exception.AmRuntimeException;

/**
 * Holds the settings of the server. They are read from the file that the system property
 * {@value #SETTINGS_PROPERTY} names, else from the {@value #DEFAULT_SETTINGS} shipped with the engine.
 */
public class ConfigurationStore {

    public static final String SETTINGS_PROPERTY = "oam.settings";
    public static final String DEFAULT_SETTINGS = "/oam-config.json";

    private final List<ConfigurationChangeListener> m_listeners = new ArrayList<ConfigurationChangeListener>();
    private Map<String, Object> m_settings;

    ConfigurationStore() {
        m_settings = read();
    }

    /**
     * Returns the settings map at a '/'-path such as "/DeployedComponent/Server", or null.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> getConfiguration(String path) {
        Object node = m_settings;
        for (String name : path.split("/")) {
            if (name.length() == 0) {
                continue;
            }
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(name);
        }
        return (node instanceof Map) ? (Map<String, Object>) node : null;
    }

    public synchronized void addConfigurationChangeListener(ConfigurationChangeListener listener) {
        m_listeners.add(listener);
    }

    /**
     * Reads the settings file again and tells the listeners.
     */
    public void reload() {
        List<ConfigurationChangeListener> listeners;
        synchronized (this) {
            m_settings = read();
            listeners = new ArrayList<ConfigurationChangeListener>(m_listeners);
        }
        ConfigurationChangeEvent event = new ConfigurationChangeEvent(this);
        for (ConfigurationChangeListener listener : listeners) {
            listener.configurationChanged(event);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read() {
        String file = System.getProperty(SETTINGS_PROPERTY);
        ObjectMapper mapper = new ObjectMapper();
        try {
            if (file != null) {
                return mapper.readValue(new File(file), Map.class);
            }
            InputStream in = ConfigurationStore.class.getResourceAsStream(DEFAULT_SETTINGS);
            if (in == null) {
                throw new AmRuntimeException("Settings not found: " + DEFAULT_SETTINGS);
            }
            try {
                return mapper.readValue(in, Map.class);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new AmRuntimeException("Settings can not be read: " + (file != null ? file : DEFAULT_SETTINGS), e);
        }
    }
}
