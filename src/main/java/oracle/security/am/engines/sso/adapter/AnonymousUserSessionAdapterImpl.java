/*
 * Serves every session request from one in-memory anonymous session owned by the single adapter
 * instance that the static initializer builds and getInstance hands out. createUpdateSession
 * overwrites the caller's SSOSession with the shared session's id, type, internal session and
 * subject. Both queryForExistingSession overloads return that session whatever their arguments.
 * retrieveDisconnectedSession and listUserSessions build fresh SSOSession objects mapped from it
 * through SMEAdapter. Deleting sessions, updating attributes and the create and update hooks
 * change nothing, and the impersonation adapter hands back the session it is given.
 */
package oracle.security.am.engines.sso.adapter;

import java.io.Serializable;
import java.security.Principal;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.common.utilities.principal.OAMUserPrincipal;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.common.identity.util.OAMIdentity;
import oracle.security.am.engines.sme.Session;
import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.SSOSubject;
import oracle.security.am.engines.sso.SubjectAttributes;

/**
 * This class is responsible for creating login session.
 * Every session is mapped onto a single shared anonymous session.
 */
public class AnonymousUserSessionAdapterImpl
        extends AbstractSessionAdapterImpl {

    private static final String CLASS_NAME =
            AnonymousUserSessionAdapterImpl.class.getName();
    /**
     * Returned by the shared session's getSessionid; createUpdateSession copies it onto every
     * SSOSession and listUserSessions passes it to retrieveDisconnectedSession, so all anonymous
     * sessions carry this one id.
     */
    private static final String ANONYMOUS_SESSION_ID =
            "ANONYMOUS-SESSION-ID";
    /**
     * Returned by the shared session's getSessionIndex.
     */
    private static final String ANONYMOUS_SESSION_INDEX =
            "ANONYMOUS";
    protected static final Logger LOGGER =
            OAMLogger.getLogger(Component.SSOE);
    /**
     * Assigned once by the static initializer; getInstance throws a RuntimeException while it is
     * still null.
     */
    private static AnonymousUserSessionAdapterImpl s_adapter;
    /**
     * Null until initImpersonationAdapter assigns it; getImpersonationSessionAdapter returns
     * whatever it currently holds.
     */
    private ImpersonationSessionAdapter m_impersonationAdapter;
    /**
     * Built together with the adapter, so its creation time and anonymous subject stay fixed for
     * the adapter's lifetime; every lookup and mapping in this class reads this one object.
     */
    private final Session m_session = new AnonymousSession();

    /*
     * Creates and makes available the singleton instance of adapter
     * implementation to the session management engine.
     *
     * Sub-classes, can use the protected static method getInstance()
     * to return the shared implementation instance.
     */

    static {
        // Any Exception from construction is passed to throwInitializationException with the
        // context "static-init", leaving s_adapter unset.
        try {

            s_adapter = new AnonymousUserSessionAdapterImpl();

        } catch (Exception e) {
            throwInitializationException(CLASS_NAME, "static-init", e);
        }
    }

    /*
     * Private constructor
     */

    private AnonymousUserSessionAdapterImpl() {
        if (LOGGER.isLoggable(Level.FINER)) {
            final String methodName = "AnonymousUserSessionAdapterImpl";
            final String message = "Initialization completed";
            LOGGER.logp(Level.FINER, CLASS_NAME,
                    methodName, message);
        }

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
     * Returns the type of session, which is always ANONYMOUS_SESSION.
     * @return the session type
     */

    @Override
    protected SSOSessionType getSessionType() {
        return SSOSessionType.ANONYMOUS_SESSION;
    }

    /**
     * Impersonation is NA in this case
     */
    @Override
    protected void initImpersonationAdapter() {
        final String method = "initImpersonationAdapter";
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS_NAME, method);
        }
        // Both methods return their SSOSession argument unchanged and only log at FINER, using the
        // enclosing method name "initImpersonationAdapter" captured from the outer scope.
        m_impersonationAdapter =
                new ImpersonationSessionAdapter() {

                    @Override
                    public SSOSession createImpersonationSession(SSOSession ssoSession,
                            String impersonatee,
                            Date grantExpiryDate) {
                        if (LOGGER.isLoggable(Level.FINER)) {
                            final String message = "NoOP createImpersonationSession";
                            LOGGER.logp(Level.FINER, CLASS_NAME,
                                    method, message);
                        }
                        return ssoSession;

                    }

                    @Override
                    public SSOSession endImpersonationSession(SSOSession ssoSession) {
                        if (LOGGER.isLoggable(Level.FINER)) {
                            final String message = "NoOP endImpersonationSession";
                            LOGGER.logp(Level.FINER, CLASS_NAME,
                                    method, message);
                        }
                        return ssoSession;
                    }
                };
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, method);
        }


    }

    @Override
    public ImpersonationSessionAdapter getImpersonationSessionAdapter() {

        // Returns null if initImpersonationAdapter has not run yet.
        return m_impersonationAdapter;
    }

    /**
     * No check is needed before creation because every session is mapped onto the shared one.
     */
    @Override
    protected void onBeforeCreate(SSOSession ssoSession) {

    //No op
    }

    @Override
    protected void onBeforeUpdate(SSOSession ssoSession) {

        //No op
    }

    /**
     * Builds a new SSOSession carrying the caller's id and the anonymous type, then lets
     * SMEAdapter.mapToSSOSession fill it from the shared session; lastActivityTime is only logged.
     * The result is marked in sync only when the mapping returns a non-null session, and a null
     * mapping result is returned as is.
     */
    @Override
    public final SSOSession retrieveDisconnectedSession(final String sessionId,
            Date lastActivityTime) {
        //Create a dummy SMESession
        final String methodName = "retrieveDisconnectedSession";
        if (LOGGER.isLoggable(Level.FINER)) {
            Object[] params = new Object[2];
            params[0] = sessionId;
            params[1] = lastActivityTime;
            LOGGER.entering(CLASS_NAME, methodName, params);
        }
        SSOSession ssoSession = new SSOSession();
        ssoSession.setId(sessionId);
        ssoSession.setSessionType(getSessionType());
        ssoSession = SMEAdapter.mapToSSOSession(m_session, ssoSession);
        if (ssoSession != null) {
            ssoSession.setSessionInSync(true);
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName, ssoSession);

        }
        return ssoSession;
    }

    /**
     * Mutates and returns the same object it is given; a null ssoSession throws
     * NullPointerException. Whatever subject the caller set is logged at FINE and then replaced by
     * the shared anonymous subject.
     */
    @Override
    public SSOSession createUpdateSession(SSOSession ssoSession) {
        String methodName = "createUpdateSession";
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS_NAME, methodName, ssoSession);
        }
        //Map everything onto the anonymous session
        if (LOGGER.isLoggable(Level.FINE)) {
            String message = "Subject in createUpdateSession: " +
                    "{0}. Anonymous session: {1}";
            Object params[] = new Object[2];
            params[0] = ssoSession.getSubject();
            params[1] = m_session;
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName, message, params);
        }
        ssoSession.setId(m_session.getSessionid());
        ssoSession.setSessionInSync(true);
        ssoSession.setSessionType(SSOSessionType.ANONYMOUS_SESSION);
        ssoSession.setInternalSession(m_session);
        // The "SSOSubject" attribute is put there by initializeWithDefaultAttributes; if
        // setUserAttribute later stores a non-SSOSubject value under that key, this cast throws
        // ClassCastException.
        ssoSession.setSubject((SSOSubject) m_session.getUserAttribute( //NOPMD
                "SSOSubject"));
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName, ssoSession);
        }
        return ssoSession;

    }

    /**
     * Returns the shared session for any id, including null or unknown ids.
     */
    @Override
    protected Session queryForExistingSession(String sessionId) {
        if (LOGGER.isLoggable(Level.FINER)) {
            final String methodName = "queryForExistingSession";
            LOGGER.entering(CLASS_NAME, methodName, sessionId);
            LOGGER.exiting(CLASS_NAME, methodName, m_session);
        }
        return m_session;
    }

    /*
     * Not applicable
     */

    @Override
    protected Session queryForExistingSession(String idDomain, String userId) {
        // Both arguments are ignored; the result is the shared session for any domain and user.
        if (LOGGER.isLoggable(Level.FINER)) {
            final String methodName = "queryForExistingSession";
            Object[] params = new Object[2];
            params[0] = idDomain;
            params[1] = userId;
            LOGGER.entering(CLASS_NAME, methodName, params);
            LOGGER.exiting(CLASS_NAME, methodName, m_session);
        }
        return m_session;
    }

    /**
     * Removes nothing; the shared session stays in place and the result is always null.
     */
    @Override
    public SSOSession deleteSession(String sessionId) {
        if (LOGGER.isLoggable(Level.FINER)) {
            final String methodName = "deleteSession";
            LOGGER.entering(CLASS_NAME, methodName, sessionId);
            LOGGER.exiting(CLASS_NAME, methodName);
        }
        return null;
    }

    /**
     * Ignores both arguments and returns a new set holding exactly one element, the session built
     * from ANONYMOUS_SESSION_ID with a null activity time; if that mapping yields null, the set
     * holds a single null.
     */
    @Override
    public Set<SSOSession> listUserSessions(final String userId,
            boolean caseSensitiveUserSearch) {
        final String methodName = "listUserSessions";
        if (LOGGER.isLoggable(Level.FINER)) {
            Object[] params = new Object[2];
            params[0] = userId;
            params[1] = caseSensitiveUserSearch;
            LOGGER.entering(CLASS_NAME, methodName, params);
        }
        SSOSession ssoSession = retrieveDisconnectedSession(ANONYMOUS_SESSION_ID,
                null);
        Set<SSOSession> sessions = new HashSet<SSOSession>();
        sessions.add(ssoSession);
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName, sessions);
        }
        return sessions;
    }

    /**
     * Only logs its arguments; nothing is written to the shared session's attributes.
     */
    @Override
    public void updateSessionAttributes(SSOSession smeSession,
            SubjectAttributes userDefinedAttributes) {
        if (LOGGER.isLoggable(Level.FINER)) {
            final String methodName = "retrieveSession";
            Object[] params = new Object[2];
            params[0] = smeSession;
            params[1] = userDefinedAttributes;
            LOGGER.entering(CLASS_NAME, methodName, params);
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * In-memory Session whose id, index, user id and identity domain are constants; only the user
     * attribute map can change, and all timestamps except expiry are the creation time.
     */
    private class AnonymousSession implements Session {

        /**
         * Serialization Id
         */
        private static final long serialVersionUID = 1L;
        private final Date m_created = new Date();
        /**
         * getUserAttributes returns this map itself, so changes made through it by callers show up
         * in later getUserAttribute lookups.
         */
        private final Map<String, Serializable> m_userAttributes = new HashMap<String, Serializable>();

        /**
         * Fills the default attributes here so "SSOSubject" and "OAMUserIdentifier" exist before
         * any lookup.
         */
        private AnonymousSession() {
            super();
            initializeWithDefaultAttributes();
        }

        /**
         * Inserts default attributes onto the user session.
         * These include:
         * <ul>
         * <li>Subject</li>
         * <li>User Id</li>
         * </ul>
         */
        private void initializeWithDefaultAttributes() {
            SSOSubject ssoSubject = createAnonymousSubject();
            String userId = ssoSubject.getUserId();
            this.m_userAttributes.put("SSOSubject",
                    ssoSubject);
            // getUserid returns "Anonymous", so the stored identifier is "anonymous".
            this.m_userAttributes.put("OAMUserIdentifier",
                    userId.toLowerCase());
        }

        /*
         * Creates an anonymous subject
         */
        private SSOSubject createAnonymousSubject() {
            // Wraps a JAAS Subject holding a single OAMUserPrincipal for getUserid() in an
            // OAMIdentity flagged as anonymous, then builds the SSOSubject from it with two empty
            // strings, 0 and empty SubjectAttributes.
            final String methodName = "createAnonymousSubject";
            if (LOGGER.isLoggable(Level.FINER)) {
                // Logs under the inner class's own name rather than CLASS_NAME.
                LOGGER.entering(getClass().getName(), methodName);
            }
            String userId = getUserid();
            Subject subject = new Subject();
            Set<Principal> principals = subject.getPrincipals();
            principals.add(new OAMUserPrincipal(userId));
            OAMIdentity oamIdentity = new OAMIdentity(subject);
            oamIdentity.setAnonymous(true);
            SSOSubject ssoSubject = new SSOSubject(oamIdentity,
                    userId,
                    "",
                    "",
                    0,
                    new SubjectAttributes());
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.exiting(getClass().getName(), methodName, ssoSubject);
            }
            return ssoSubject;
        }

        public void addServiceProvider(Serializable serviceProviderid) {
        //No op
        }

        /**
         * Stores nothing, unlike setUserAttribute, which writes to the map.
         */
        public void addUserProperty(String key, Serializable value) {
        //No op
        }

        @Override
        public Date getCreationInstant() {
            return m_created;
        }

        @Override
        public Date getExpiryInstant() {
            // Always one hour after the moment of the call (3600 * 1000 = 3,600,000 ms), so each
            // read moves the reported expiry forward.
            long expiry = System.currentTimeMillis() + 3600 * 1000L; //NOPMD
            return new Date(expiry);
        }

        /**
         * returns the identity domain of the anonymous session
         * @return the identity domain name
         */
        @Override
        public String getIdentityDomain() {
            return "anonymous";
        }

        @Override
        public Date getLastAccessTime() {
            return m_created;
        }

        @Override
        public Date getLastUpdateTime() {
            return m_created;
        }

        /**
         * Returns null rather than an empty list.
         */
        public List getServiceProviders() {
            return null;
        }

        @Override
        public String getSessionIndex() {
            return ANONYMOUS_SESSION_INDEX;
        }

        @Override
        public String getSessionid() {
            return ANONYMOUS_SESSION_ID;
        }

        @Override
        public Serializable getUserAttribute(String key) {
            return this.m_userAttributes.get(key);
        }

        @Override
        public Map<String, Serializable> getUserAttributes() {
            return this.m_userAttributes;
        }

        @Override
        public String getUserid() {
            return "Anonymous";
        }

        public boolean isImpersonating() {
            return false;
        }

        public void removeServiceProvider(Serializable serviceProvider) {
        //NOOP
        }

        /**
         * No-op, so default attributes cannot be removed, though setUserAttribute can overwrite
         * them.
         */
        public void removeUserAttribute(String key) {
        //NOOP
        }

        public void setServiceProviders(List<String> svcProviders) {
        //NOOP
        }

        public void setUserAttribute(String key, Serializable value) {
            this.m_userAttributes.put(key, value);
        }

        @Override
        public void setUserAttributes(Map<String, Serializable> map) {
            // A null or empty map is ignored; otherwise entries are merged in, overwriting equal
            // keys, and no existing key is removed.
            if (map != null && map.size() > 0) {
                this.m_userAttributes.putAll(map);
            }
        }

        /*
         * Provides a more descriptive dump of internal object data
         * @see java.lang.Object#toString()
         */

        @Override
        public String toString() {
            // Includes the creation time and the attribute map, which holds the anonymous
            // SSOSubject.
            return new StringBuilder("Created: ").
                    append(m_created).
                    append(", Attribute Map: {").
                    append(this.m_userAttributes.toString()).
                    append("}").
                    toString();
        }
    }
}
