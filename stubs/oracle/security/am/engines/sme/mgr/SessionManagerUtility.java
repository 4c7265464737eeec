// Stand-in for the access manager server's session manager utilities: deletes, counts and revives sessions of a manager.
package oracle.security.am.engines.sme.mgr;

import java.util.Date;
import java.util.Set;

import oracle.security.am.engines.sme.Session;
import oracle.security.am.engines.sme.SessionManager;

public final class SessionManagerUtility {

    private SessionManagerUtility() {
    }

    /**
     * @return the removed session (live or timed out), or null when there was no such session
     */
    public static Session deleteSession(String id, SessionManager manager) {
        return manager.removeSession(id);
    }

    /**
     * @return the ids of the live sessions
     */
    public static Set<String> getAllSessionids(SessionManager manager) {
        return manager.getLiveSessionids();
    }

    /**
     * Finds a session also when it has timed out, as long as it has not expired and lastActivity is within
     * the idle timeout of now; the session then takes lastActivity as its last access time.
     *
     * @return the session, or null
     */
    public static Session getDisconnectedSession(SessionManager manager, String id, Date lastActivity) {
        return manager.reviveSession(id, lastActivity);
    }
}
