// Stand-in for the access manager server's settings service, reached by name: it reloads the settings.
package oracle.security.am.controller.adapter;

import oracle.security.am.admin.config.ConfigurationStoreFactory;

public final class ConfigServiceAdapter {

    private ConfigServiceAdapter() {
    }

    /**
     * Reads the settings file again; the store tells its listeners.
     */
    public static void setReloadStatusTrue() {
        ConfigurationStoreFactory.getSingletonInstance().reload();
    }
}
