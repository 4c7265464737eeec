// Stand-in for the access manager server's settings store factory: hands out the one store.
package oracle.security.am.admin.config;

public final class ConfigurationStoreFactory {

    private static ConfigurationStore s_store;

    private ConfigurationStoreFactory() {
    }

    public static synchronized ConfigurationStore getSingletonInstance() {
        if (s_store == null) {
            s_store = new ConfigurationStore();
        }
        return s_store;
    }
}
