// Stand-in for the access manager server's impersonation support: starts and ends impersonation sessions.
package oracle.security.am.engines.sme.mgr;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import oracle.security.am.engines.sme.Session;
import oracle.security.am.engines.sme.SessionManager;
import oracle.security.am.engines.sme.exceptions.SessionAlreadyExistsException;

public final class ImpersonationUtility {

    /** Attribute naming the impersonator (the user of the original session). */
    private static final String IMPERSONATOR_ID = "impersonatorID";

    /** Attribute holding the id of the impersonator's original session. */
    private static final String ORIGINAL_SESSION_ID = "ImpersonatorSessionId";

    private ImpersonationUtility() {
    }

    /**
     * Creates a session of the impersonatee in the identity domain of the original session and in
     * origSessionIndex (null: the original's index). Its attributes are the original session's, then attrs,
     * then "impersonatorID" (the original session's user) and the original session id. It expires at the end
     * of the session lifetime or at grantExpiry (null: the lifetime), whichever is earlier.
     *
     * @throws IllegalArgumentException when the original session is not live, is itself an impersonation
     *         session, or the grant has expired
     * @throws SessionAlreadyExistsException when the impersonatee has a live session of that domain and index
     */
    public static Session startImpersonation(SessionManager manager, String origSessionId, String impersonatee,
                                             String origSessionIndex, Map<String, String> meta,
                                             Map<String, Serializable> attrs, Date grantExpiry)
            throws SessionAlreadyExistsException {
        if (impersonatee == null) {
            throw new IllegalArgumentException("No user to impersonate given");
        }
        if (grantExpiry != null && grantExpiry.getTime() <= System.currentTimeMillis()) {
            throw new IllegalArgumentException("The impersonation grant expired at " + grantExpiry);
        }
        Session original = manager.findSession(origSessionId);
        if (original == null) {
            throw new IllegalArgumentException("No live session " + origSessionId + " to impersonate from");
        }
        if (original.getUserAttribute(ORIGINAL_SESSION_ID) != null) {
            throw new IllegalArgumentException("Session " + origSessionId + " is already an impersonation session");
        }
        Map<String, Serializable> attributes = new HashMap<String, Serializable>(original.getUserAttributes());
        if (attrs != null) {
            attributes.putAll(attrs);
        }
        attributes.put(IMPERSONATOR_ID, original.getUserid());
        attributes.put(ORIGINAL_SESSION_ID, original.getSessionid());
        String sessionIndex = (origSessionIndex != null) ? origSessionIndex : original.getSessionIndex();
        return manager.createSession(impersonatee, original.getIdentityDomain(), sessionIndex, meta, attributes,
                grantExpiry);
    }

    /**
     * Removes a live impersonation session.
     *
     * @return the impersonator's original session, or null when it is no longer live
     * @throws IllegalArgumentException when there is no live impersonation session of that id
     */
    public static Session endImpersonation(SessionManager manager, String impersonationSessionId) {
        Session impersonation = manager.findSession(impersonationSessionId);
        if (impersonation == null) {
            throw new IllegalArgumentException("No live session " + impersonationSessionId);
        }
        Serializable originalId = impersonation.getUserAttribute(ORIGINAL_SESSION_ID);
        if (!(originalId instanceof String)) {
            throw new IllegalArgumentException("Session " + impersonationSessionId + " is not an impersonation session");
        }
        manager.removeSession(impersonationSessionId);
        return manager.findSession((String) originalId);
    }
}
