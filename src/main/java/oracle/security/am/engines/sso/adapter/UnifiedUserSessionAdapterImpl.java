/*
 * Provides the single session adapter for unified user sessions by overriding the hooks of
 * AbstractSessionAdapterImpl. Every session it creates is stamped with the fixed index
 * "UNIFIED-SESSION", and sessions are found by that index and the user id, scoped to an identity
 * domain when one is given. Session creation, update and mapping to an SSOSession each run while
 * synchronized on a mutex from IdMutexProvider. That mutex is keyed by identity domain and user
 * id. When the configuration allows at most one session per user, onBeforeCreate deletes the
 * user's existing sessions under that same mutex before the new one is made. Impersonation does
 * nothing here: both impersonation calls return the session they are given.
 */
package oracle.security.am.engines.sso.adapter;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.common.adapters.util.IdMutexProvider;
import oracle.security.am.engines.sme.Session;
import oracle.security.am.engines.sme.exceptions.SmeSessionTimeOutException;
import oracle.security.am.engines.sme.mgr.SessionManagerUtility;
import oracle.security.am.engines.sso.SSOSession;

public class UnifiedUserSessionAdapterImpl extends AbstractSessionAdapterImpl {

    private static final String CLASS_NAME = UnifiedUserSessionAdapterImpl.class.getName();
    protected static final Logger LOGGER = OAMLogger.getLogger(Component.SSOE);
    /**
     * Every session handled here gets this index, which onBeforeCreate stamps on it and both
     * user-based lookups search by.
     */
    private static final String SESSION_INDEX = "UNIFIED-SESSION";

    /**
     * Source of the lock objects used below; the class has a single instance, so all its callers
     * draw from this one provider.
     */
    private final IdMutexProvider mutexProvider = new IdMutexProvider();

    private static UnifiedUserSessionAdapterImpl s_adapter;
    private ImpersonationSessionAdapter m_impersonationAdapter;

    // Initialization of the singleton - try...catch
    static {
        // If construction throws, throwInitializationException receives the cause and s_adapter is
        // never assigned, so getInstance later throws a RuntimeException.
        try {
            s_adapter = new UnifiedUserSessionAdapterImpl();
        } catch (Exception e) {
            throwInitializationException(CLASS_NAME, "static-init", e);
        }
    }

    private UnifiedUserSessionAdapterImpl() {
        if (LOGGER.isLoggable(Level.FINER)) {
            final String methodName = "UnifiedUserSessionAdapterImpl";

            LOGGER.logp(Level.FINER, CLASS_NAME, methodName, "Initialization completed");
        }
    }

    protected static SessionManagementAdapter getInstance() {
        if (s_adapter == null) throw new RuntimeException("UserSessionManagementEngine not initilaized properly.");
        return s_adapter;
    }

    @Override
    protected final void initImpersonationAdapter() {
        final String method = "initImpersonationAdapter";
        LOGGER.entering(CLASS_NAME, method);
        // Both overrides only log at FINER and return the session they were passed, so
        // impersonation requests leave the session as it is.
        m_impersonationAdapter = new ImpersonationSessionAdapter() {
            @Override
            public SSOSession createImpersonationSession(final SSOSession ssoSession, final String impersonatee, final Date grantExpiryDate) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    final String message = "NoOP createImpersonationSession";
                    LOGGER.logp(Level.FINER, CLASS_NAME, method, message);
                }
                return ssoSession;
            }

            @Override
            public SSOSession endImpersonationSession(final SSOSession ssoSession) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    final String message = "NoOP endImpersonationSession";
                    LOGGER.logp(Level.FINER, CLASS_NAME, method, message);
                }
                return ssoSession;
            }
        };
        LOGGER.exiting(CLASS_NAME, method);
    }

    @Override
    public final ImpersonationSessionAdapter getImpersonationSessionAdapter() {
        // Returns null until initImpersonationAdapter has run, because nothing else assigns this
        // field.
        return m_impersonationAdapter;
    }

    @Override
    protected final SSOSessionType getSessionType() {
        return SSOSessionType.UNIFIED_SESSION;
    }

    @Override
    protected void onBeforeCreate(SSOSession ssoSession) {
        // The index is set before any cleanup, so the session carries it whatever the configured
        // session limit is.
        ssoSession.setSessionIndex(SESSION_INDEX);
        
        // Cleanup happens only when the limit is exactly 1; for any other value, including 0, no
        // existing sessions are deleted here.
        int maxSessionCount = OAMSessionConfiguration.getInstance().getMaxSessionsPerUser();
        if (maxSessionCount == 1) {
            final String userId = ssoSession.getSubject().getUserId();
            // When the subject has no JAAS subject the domain is null, and the lock key then
            // becomes the bare user id.
            final String idDomain = ssoSession.getSubject().getJAASSubject() == null ? null 
                                                               : ssoSession.getSubject().getJAASSubject().getIdStoreReference();

            // Takes the same key that createSession, updateSession and mapToSSOSession use for
            // this user, so the deletion runs while holding the same mutex they lock.
            final IdMutexProvider.Mutex mutex = acquireMutex(userId, idDomain);
            synchronized (mutex) {
                deleteSessionsForUser(userId, idDomain);
                // this function will delete all sessions for the user with this identity domain
            }
        }
    }

    @Override
    protected void onBeforeUpdate(SSOSession ssoSession) {
        // no-op
    }

    @Override
    protected Session queryForExistingSession(String sessionId) {
        final String methodName = "queryForExistingSession";

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS_NAME, methodName, sessionId);

        // Fetches the session by id through getDisconnectedSession, passing the current time as
        // the reference instant.
        Session retval = SessionManagerUtility.getDisconnectedSession(getSessionManager(), sessionId, new Date());

        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.exiting(CLASS_NAME, methodName, retval);

        return retval;
    }

    @Override
    protected Session queryForExistingSession(final String idDomain, final String userId) {
        final String methodName = "queryForExistingSession";

        if (LOGGER.isLoggable(Level.FINER)) {
            Object params[] = { idDomain, userId };
            LOGGER.entering(CLASS_NAME, methodName, params);
        }

        Session retval = null;
        try {
            // A non-empty domain scopes the search to that domain, while a null or empty domain
            // searches by user id and index alone.
            retval = ((idDomain != null) && (idDomain.length() > 0)) ? getSessionManager().findSession(userId,
                                                                                                       idDomain, SESSION_INDEX) : getSessionManager().findSession(userId,
                                                                                                                                                                 SESSION_INDEX);
        } catch (SmeSessionTimeOutException ste) {
            if (LOGGER.isLoggable(Level.FINE)) {
                String message = "Session timed out exception. Will retrieve existing session";
                LOGGER.logp(Level.FINE, CLASS_NAME, methodName, message, ste);
            }
            // The timeout exception carries the expired session. Its id is used to fetch the
            // session through the id-based overload, so the caller gets a session back rather than
            // the exception.
            String sessionId = ste.getSession().getSessionid();
            retval = queryForExistingSession(sessionId);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName, retval);
        }

        return retval;
    }

    @Override
    protected Session createSession(final String userId, final String sessionIndex, final String idDomain, final HashMap<String, Serializable> userAttrs) {
        final String methodName = "createSession";

        if (LOGGER.isLoggable(Level.FINER)) {
            Object params[] = { userId, sessionIndex, idDomain, userAttrs };
            LOGGER.entering(CLASS_NAME, methodName, params);
        }

        Session retval = null;
        // The mutex is held for the whole of super.createSession, so a concurrent onBeforeCreate
        // cleanup using the same key cannot run during it.
        final IdMutexProvider.Mutex mutex = acquireMutex(userId, idDomain);
        synchronized (mutex) {
            retval = super.createSession(userId, sessionIndex, idDomain, userAttrs);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName, retval);
        }

        return retval;
    }

    @Override
    protected Session updateSession(Session session, HashMap<String, Serializable> userAttrs) {
        final String methodName = "updateSession";

        if (LOGGER.isLoggable(Level.FINER)) {
            Object params[] = { session, userAttrs };
            LOGGER.entering(CLASS_NAME, methodName, params);
        }

        // The key comes from the stored session's own user and domain, which matches the key that
        // createSession used for it.
        final String userId = session.getUserid();
        final String idDomain = session.getIdentityDomain();
        final IdMutexProvider.Mutex mutex = acquireMutex(userId, idDomain);
        synchronized (mutex) { // updating session is not a singleton function prevent race conditions from loosing the session changes
            session = super.updateSession(session, userAttrs);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName, session);
        }

        return session;
    }

    @Override
    protected SSOSession mapToSSOSession(Session session, SSOSession retval) {
        SSOSession result = null;

        // The mutex is taken only when a stored session exists, because the key needs that
        // session's user id and domain.
        if (session != null) {
            final String userId = session.getUserid();
            final String idDomain = session.getIdentityDomain();
            final IdMutexProvider.Mutex mutex = acquireMutex(userId, idDomain);
            synchronized (mutex) {
                // re-creating the SSOSession object is not a singleton function
                // prevent race conditions from loosing the session changes
                result = super.mapToSSOSession(session, retval);
            }
        } else {
            // With no stored session, the caller's SSOSession is returned with its id cleared
            // instead of being mapped.
            result = retval;
            result.setId(null);
        }

        return result;
    }

    private IdMutexProvider.Mutex acquireMutex(final String userId, final String idDomain) {
        // For example, domain "d1" and user "u1" give the key "d1.u1", and a null domain gives
        // "u1". An empty domain gives ".u1", which is a different key from the null-domain case.
        final String mutexId = idDomain == null ? userId : new StringBuilder(idDomain).append('.').append(userId).toString();
        IdMutexProvider.Mutex mutex = mutexProvider.getMutex(mutexId);
        return mutex;
    }

}
