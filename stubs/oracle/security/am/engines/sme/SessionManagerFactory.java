// Stand-in for the access manager server's session manager factory: one in-memory session manager per configured name.
package oracle.security.am.engines.sme;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SessionManagerFactory {

    private static final ConcurrentMap<String, SessionManager> s_managers =
            new ConcurrentHashMap<String, SessionManager>();

    private SessionManagerFactory() {
    }

    /**
     * @param name the name of the manager (the setting SessionManagerReference)
     * @param args arguments for a new manager: the in-memory manager takes none
     * @return the manager of that name, created on the first call for the name
     */
    public static SessionManager getSessionManager(String name, Object[] args) {
        if (name == null) {
            throw new IllegalArgumentException("No session manager name given");
        }
        if (args != null && args.length > 0) {
            throw new IllegalArgumentException("The in-memory session manager takes no arguments, got " + args.length);
        }
        SessionManager manager = s_managers.get(name);
        if (manager == null) {
            SessionManager created = new SessionManager();
            manager = s_managers.putIfAbsent(name, created);
            if (manager == null) {
                manager = created;
            }
        }
        return manager;
    }
}
