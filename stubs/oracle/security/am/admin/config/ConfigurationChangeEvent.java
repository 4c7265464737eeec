// Stand-in for the access manager server's settings change event: names the store that changed.
package oracle.security.am.admin.config;

import java.util.EventObject;

public class ConfigurationChangeEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public ConfigurationChangeEvent(ConfigurationStore source) {
        super(source);
    }
}
