// Stand-in for the access manager server's settings listener: told when the settings were read again.
package oracle.security.am.admin.config;

public interface ConfigurationChangeListener {

    void configurationChanged(ConfigurationChangeEvent event);
}
