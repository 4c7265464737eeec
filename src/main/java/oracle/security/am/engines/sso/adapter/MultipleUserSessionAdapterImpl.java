package oracle.security.am.engines.sso.adapter;

import java.util.logging.Level;

import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.sme.Session;
import oracle.security.am.engines.sso.SSOSession;

/**
 * Session adapter for sessions of type MULTIPLE_SESSION. When at most one
 * session per user is configured, the user's existing sessions are deleted
 * before a new one is created.
 */
public class MultipleUserSessionAdapterImpl
        extends AbstractSessionAdapterImpl {

    private static final String CLASS_NAME =
            MultipleUserSessionAdapterImpl.class.getName();
    /**
     * The singleton is created in the static block below. The constructor is protected so
     * subclasses can still extend this class.
     */
    private static MultipleUserSessionAdapterImpl s_adapter;
    private ImpersonationSessionAdapter m_impersonationAdapter;

    /*
     * Creates and makes available the singleton instance of adapter
     * implementation to the session management engine.
     *
     * Sub-classes, can use the protected static method getInstance()
     * to return the shared implementation instance.
     */

    static {
        try {
            s_adapter = new MultipleUserSessionAdapterImpl();
        } catch (Exception e) {
            throwInitializationException(CLASS_NAME, "static-init", e);
        }
    }

    /**
     * Protected constructor.
     */
    protected MultipleUserSessionAdapterImpl() {
        if (LOGGER.isLoggable(Level.FINER)) {
            final String methodName = "MultipleUserSessionAdapterImpl";
            final String message = "Initialization completed";
            LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message);
        }

    }

    /**
     * Initialize the Impersonation adapter
     */
    @Override
    protected final void initImpersonationAdapter() {
        // This builds the impersonation adapter from getSessionManager(), so the session manager
        // must be available when this runs. It is final so subclasses cannot replace it.
        final String methodName = "initImpersonationAdapter";
        LOGGER.entering(CLASS_NAME, methodName);
        m_impersonationAdapter =
                new ImpersonationSessionAdapterImpl(getSessionManager());
        LOGGER.exiting(CLASS_NAME, methodName);

    }

    /**
     * Returns the shared instance of the adapter. This method should
     * only be used by subclasses.
     * @return shared instance
     */
    protected static SessionManagementAdapter getInstance() {
        if (s_adapter == null) {
            throw new RuntimeException("UserSessionManagementEngine " +
                    "not initilaized properly.");
        }
        return s_adapter;
    }

    /**
     * Returns the impersonation adapter.
     *
     * @return the impersonation adapter
     */
    @Override
    public final ImpersonationSessionAdapter getImpersonationSessionAdapter() {
        return m_impersonationAdapter;

    }

    /**
     * This is final so subclasses always report MULTIPLE_SESSION.
     */
    @Override
    protected final SSOSessionType getSessionType() {		
        return SSOSessionType.MULTIPLE_SESSION;
    }
	

    @Override
    protected void onBeforeCreate(SSOSession ssoSession) {		
    	// Earlier sessions are deleted only when the limit is exactly 1. Any other configured
    	// value creates the session without deleting anything here.
    	int maxSessionCount = OAMSessionConfiguration.getInstance().getMaxSessionsPerUser();
    	if(maxSessionCount == 1){
    		// Check if there is an existing session with the same id domain and userid
    		// and terminate the session
        	String  userId = ssoSession.getSubject().getUserId();
        	// The subject must be non-null here. The domain becomes null when there is no JAAS
        	// subject, and that null is passed on to deleteSessionsForUser.
        	String idDomain = (ssoSession.getSubject().getJAASSubject() == null)? null: ssoSession.getSubject().getJAASSubject().getIdStoreReference();
        	deleteSessionsForUser(userId, idDomain);
    	}
    }
	

    @Override
    protected void onBeforeUpdate(SSOSession ssoSession) {
    }
	
    // Return a session with this sessionid
    @Override
    protected Session queryForExistingSession(String sessionId) {

        final String methodName = "queryForExistingSession";
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS_NAME, methodName, sessionId);
        }
        // Whatever the session manager returns is passed straight through with no null check.
        Session session = getSessionManager().findSession(sessionId);
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName, session);
        }
        return session;
    }
    
    // Lookup by identity domain and user is not supported; always returns null.
   
    @Override
    protected Session queryForExistingSession(String idDomain,
            String userId) {
        Session session = null;
        if (LOGGER.isLoggable(Level.FINER)) {
            final String methodName = "queryForExistingSession";
            Object[] params = new Object[2];
            params[0] = idDomain;
            params[1] = userId;
            LOGGER.entering(CLASS_NAME, methodName, params);
            LOGGER.exiting(CLASS_NAME, methodName, session);
        }
        return session;
    }
}
