// Stand-in for the access manager server's session manager: keeps SSO sessions in memory with lifetime and idle timeouts.
package oracle.security.am.engines.sme;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import oracle.security.am.admin.config.ConfigurationStoreFactory;
import oracle.security.am.engines.sme.exceptions.SessionAlreadyExistsException;
import oracle.security.am.engines.sme.exceptions.SmeSessionTimeOutException;

/**
 * Keeps sessions in memory. A session expires (and is removed) at its expiry instant, creation plus
 * SessionLifetime seconds. A session not accessed for IdleTimeout seconds has timed out: it is kept but
 * not found as live until it is revived ({@link #reviveSession}). Both timeouts are read from the settings
 * at {@value #CONFIG_PATH} each time they are needed.
 * <p>
 * Sessions handed out are copies: changes to them reach the store through {@link #updateSession(Session)}.
 * Sessions without an identity domain (null or "") are stored with a null domain.
 */
public class SessionManager {

    private static final String CONFIG_PATH = "/DeployedComponent/Server/NGAMServer/Profile/Sme/SessionConfigurations";
    private static final String LIFETIME_KEY = "SessionLifetime";
    private static final String IDLE_TIMEOUT_KEY = "IdleTimeout";
    private static final int DEFAULT_LIFETIME_SECONDS = 28800;
    private static final int DEFAULT_IDLE_TIMEOUT_SECONDS = 3600;

    /** The key under which {@link #getSessionAttributesMap(String)} puts the session id. */
    private static final String SESSION_ID_KEY = "SME_SESSION_ID";

    /** Concurrent only so that expired sessions can be removed while the sessions are walked. */
    private final Map<String, SessionImpl> m_sessions = new ConcurrentHashMap<String, SessionImpl>();

    SessionManager() {
    }

    /**
     * Creates a session of a user in an identity domain.
     *
     * @param meta optional extra fields, stored with the attributes (attrs win on the same key)
     * @throws SessionAlreadyExistsException carrying the existing session, when a live session of the same
     *         user, domain and index exists (a timed-out one is replaced)
     */
    public Session createSession(String userId, String idDomain, String sessionIndex, Map<String, String> meta,
                                 Map<String, Serializable> attrs) throws SessionAlreadyExistsException {
        return createSession(userId, idDomain, sessionIndex, meta, attrs, null);
    }

    /**
     * Creates a session of a user without an identity domain; see
     * {@link #createSession(String, String, String, Map, Map)}.
     */
    public Session createSession(String userId, String sessionIndex, Map<String, String> meta,
                                 Map<String, Serializable> attrs) throws SessionAlreadyExistsException {
        return createSession(userId, null, sessionIndex, meta, attrs, null);
    }

    /**
     * Creates a session that expires at the end of the session lifetime or at expiryLimit, whichever is
     * earlier (null: the lifetime); see {@link #createSession(String, String, String, Map, Map)}.
     */
    public synchronized Session createSession(String userId, String idDomain, String sessionIndex,
                                              Map<String, String> meta, Map<String, Serializable> attrs,
                                              Date expiryLimit) throws SessionAlreadyExistsException {
        long now = System.currentTimeMillis();
        String domain = normalizeDomain(idDomain);
        SessionImpl existing = findByKey(userId, domain, sessionIndex, now);
        if (existing != null) {
            if (!existing.isTimedOut(now, idleTimeoutMillis())) {
                throw new SessionAlreadyExistsException("A live session of user " + userId + ", identity domain "
                        + domain + " and index " + sessionIndex + " exists", existing.copy());
            }
            m_sessions.remove(existing.m_id, existing);
        }
        long expiry = now + readSeconds(LIFETIME_KEY, DEFAULT_LIFETIME_SECONDS) * 1000L;
        if (expiryLimit != null && expiryLimit.getTime() < expiry) {
            expiry = expiryLimit.getTime();
        }
        Map<String, Serializable> attributes = new HashMap<String, Serializable>();
        if (meta != null) {
            attributes.putAll(meta);
        }
        if (attrs != null) {
            attributes.putAll(attrs);
        }
        SessionImpl session = new SessionImpl(UUID.randomUUID().toString(), userId, domain, sessionIndex,
                now, expiry, attributes);
        Session copy = session.copy();
        m_sessions.put(session.m_id, session);
        return copy;
    }

    /**
     * @return the live session of that id, its last access time set to now, or null
     */
    public synchronized Session findSession(String id) {
        long now = System.currentTimeMillis();
        SessionImpl session = findStored(id, now);
        if (session == null || session.isTimedOut(now, idleTimeoutMillis())) {
            return null;
        }
        session.m_lastAccess = now;
        return session.copy();
    }

    /**
     * Finds the session of a user without an identity domain; see {@link #findSession(String, String, String)}.
     */
    public Session findSession(String userId, String sessionIndex) throws SmeSessionTimeOutException {
        return findSession(userId, null, sessionIndex);
    }

    /**
     * @return the live session of that user, identity domain and index, or null when there is none
     * @throws SmeSessionTimeOutException carrying the session, when the session of that key has timed out
     */
    public synchronized Session findSession(String userId, String idDomain, String sessionIndex) throws SmeSessionTimeOutException {
        long now = System.currentTimeMillis();
        SessionImpl session = findByKey(userId, normalizeDomain(idDomain), sessionIndex, now);
        if (session == null) {
            return null;
        }
        Session copy = session.copy();
        if (session.isTimedOut(now, idleTimeoutMillis())) {
            throw new SmeSessionTimeOutException("The session of user " + userId + " has timed out", copy);
        }
        return copy;
    }

    /**
     * Stores the attributes of the given session and sets its last update and last access times to now.
     *
     * @throws IllegalStateException when the session no longer exists
     */
    public synchronized void updateSession(Session session) {
        long now = System.currentTimeMillis();
        SessionImpl stored = findStored(session.getSessionid(), now);
        if (stored == null) {
            throw new IllegalStateException("Session " + session.getSessionid() + " does not exist");
        }
        Map<String, Serializable> attributes = session.getUserAttributes();
        stored.m_attributes = (attributes == null)
                ? new HashMap<String, Serializable>()
                : new HashMap<String, Serializable>(attributes);
        stored.m_lastAccess = now;
        stored.m_lastUpdate = now;
        if (session instanceof SessionImpl) {
            SessionImpl copy = (SessionImpl) session;
            copy.m_lastAccess = now;
            copy.m_lastUpdate = now;
        }
    }

    /**
     * Sets one attribute of a stored session (a null value removes it) and its last update time to now.
     *
     * @throws IllegalArgumentException when the session does not exist
     */
    public synchronized void setUserAttribute(String id, String key, Serializable value) {
        long now = System.currentTimeMillis();
        SessionImpl stored = findStored(id, now);
        if (stored == null) {
            throw new IllegalArgumentException("Session " + id + " does not exist");
        }
        if (value == null) {
            stored.m_attributes.remove(key);
        } else {
            stored.m_attributes.put(key, value);
        }
        stored.m_lastUpdate = now;
    }

    /**
     * @return a copy of the attributes of the live session of that id, with the session id added
     *         (read it back with {@link #getSessionId(Map)}), or null when there is no such live session
     */
    public synchronized Map<String, Serializable> getSessionAttributesMap(String id) {
        long now = System.currentTimeMillis();
        SessionImpl stored = findStored(id, now);
        if (stored == null) {
            return null;
        }
        if (stored.isTimedOut(now, idleTimeoutMillis())) {
            return null;
        }
        Map<String, Serializable> map = new HashMap<String, Serializable>(stored.m_attributes);
        map.put(SESSION_ID_KEY, stored.m_id);
        return map;
    }

    /**
     * @return the session id in a map from {@link #getSessionAttributesMap(String)}, or null
     */
    public String getSessionId(Map<String, ? extends Serializable> sessionAttributes) {
        if (sessionAttributes == null) {
            return null;
        }
        Object id = sessionAttributes.get(SESSION_ID_KEY);
        return (id instanceof String) ? (String) id : null;
    }

    /**
     * @return the ids of the stored sessions of that user (exact match) in any identity domain, timed-out ones included
     */
    public synchronized Set<String> getSessionidsForUserid(String userId) {
        long now = System.currentTimeMillis();
        Set<String> ids = new HashSet<String>();
        for (SessionImpl session : m_sessions.values()) {
            if (!removeIfExpired(session, now) && equal(session.m_userId, userId)) {
                ids.add(session.m_id);
            }
        }
        return ids;
    }

    /**
     * @return the ids of the stored sessions of that user (exact match) and identity domain, timed-out ones included
     */
    public synchronized Set<String> getSessionidsForUserid(String userId, String idDomain) {
        long now = System.currentTimeMillis();
        String domain = normalizeDomain(idDomain);
        Set<String> ids = new HashSet<String>();
        for (SessionImpl session : m_sessions.values()) {
            if (!removeIfExpired(session, now) && equal(session.m_userId, userId)
                    && equal(session.m_idDomain, domain)) {
                ids.add(session.m_id);
            }
        }
        return ids;
    }

    /**
     * @return the ids of the stored sessions whose attribute key equals value, timed-out ones included
     */
    public synchronized Set<String> getSessionidsWithUserAttributeEntry(String key, Serializable value) {
        long now = System.currentTimeMillis();
        Set<String> ids = new HashSet<String>();
        for (SessionImpl session : m_sessions.values()) {
            if (!removeIfExpired(session, now) && equal(session.m_attributes.get(key), value)) {
                ids.add(session.m_id);
            }
        }
        return ids;
    }

    /**
     * Removes a session (live or timed out).
     *
     * @return the removed session, or null when there was no such session
     */
    public synchronized Session removeSession(String id) {
        if (id == null) {
            return null;
        }
        SessionImpl session = m_sessions.remove(id);
        if (session == null) {
            return null;
        }
        return session.isExpired(System.currentTimeMillis()) ? null : session.copy();
    }

    /**
     * @return the ids of the live sessions
     */
    public synchronized Set<String> getLiveSessionids() {
        long now = System.currentTimeMillis();
        long idleTimeout = idleTimeoutMillis();
        Set<String> ids = new HashSet<String>();
        for (SessionImpl session : m_sessions.values()) {
            if (!removeIfExpired(session, now) && !session.isTimedOut(now, idleTimeout)) {
                ids.add(session.m_id);
            }
        }
        return ids;
    }

    /**
     * Finds a session also when it has timed out, provided it has not expired and lastActivity lies within
     * the idle timeout of now. The session then takes lastActivity as its last access time (never moving it
     * back, nor past now), which makes a timed-out session live again.
     *
     * @return the session, or null
     */
    public synchronized Session reviveSession(String id, Date lastActivity) {
        if (lastActivity == null) {
            throw new IllegalArgumentException("No last activity time given");
        }
        long now = System.currentTimeMillis();
        SessionImpl session = findStored(id, now);
        if (session == null || now - lastActivity.getTime() > idleTimeoutMillis()) {
            return null;
        }
        long activity = Math.min(lastActivity.getTime(), now);
        if (activity > session.m_lastAccess) {
            session.m_lastAccess = activity;
        }
        return session.copy();
    }

    /** @return the stored, unexpired session of that id, or null */
    private SessionImpl findStored(String id, long now) {
        if (id == null) {
            return null;
        }
        SessionImpl session = m_sessions.get(id);
        return (session == null || removeIfExpired(session, now)) ? null : session;
    }

    /** @return the stored, unexpired session of that key (live or timed out), or null */
    private SessionImpl findByKey(String userId, String domain, String sessionIndex, long now) {
        for (SessionImpl session : m_sessions.values()) {
            if (!removeIfExpired(session, now) && equal(session.m_userId, userId)
                    && equal(session.m_idDomain, domain) && equal(session.m_sessionIndex, sessionIndex)) {
                return session;
            }
        }
        return null;
    }

    private boolean removeIfExpired(SessionImpl session, long now) {
        if (session.isExpired(now)) {
            m_sessions.remove(session.m_id, session);
            return true;
        }
        return false;
    }

    private static long idleTimeoutMillis() {
        return readSeconds(IDLE_TIMEOUT_KEY, DEFAULT_IDLE_TIMEOUT_SECONDS) * 1000L;
    }

    private static int readSeconds(String key, int defaultSeconds) {
        Map<String, Object> config = ConfigurationStoreFactory.getSingletonInstance().getConfiguration(CONFIG_PATH);
        Object value = (config == null) ? null : config.get(key);
        return (value instanceof Number) ? ((Number) value).intValue() : defaultSeconds;
    }

    private static String normalizeDomain(String idDomain) {
        return (idDomain == null || idDomain.length() == 0) ? null : idDomain;
    }

    private static boolean equal(Object a, Object b) {
        return (a == null) ? (b == null) : a.equals(b);
    }

    /**
     * A session: its id, user, identity domain and index, its times (milliseconds since the epoch) and attributes.
     */
    private static final class SessionImpl implements Session {

        private static final long serialVersionUID = 1L;

        private final String m_id;
        private final String m_userId;
        private final String m_idDomain;
        private final String m_sessionIndex;
        private final long m_creation;
        private final long m_expiry;
        private long m_lastAccess;
        private long m_lastUpdate;
        private Map<String, Serializable> m_attributes;

        private SessionImpl(String id, String userId, String idDomain, String sessionIndex, long creation,
                            long expiry, Map<String, Serializable> attributes) {
            m_id = id;
            m_userId = userId;
            m_idDomain = idDomain;
            m_sessionIndex = sessionIndex;
            m_creation = creation;
            m_expiry = expiry;
            m_lastAccess = creation;
            m_lastUpdate = creation;
            m_attributes = attributes;
        }

        private SessionImpl copy() {
            SessionImpl copy = new SessionImpl(m_id, m_userId, m_idDomain, m_sessionIndex, m_creation, m_expiry,
                    new HashMap<String, Serializable>(m_attributes));
            copy.m_lastAccess = m_lastAccess;
            copy.m_lastUpdate = m_lastUpdate;
            return copy;
        }

        private boolean isExpired(long now) {
            return now >= m_expiry;
        }

        private boolean isTimedOut(long now, long idleTimeoutMillis) {
            return now - m_lastAccess > idleTimeoutMillis;
        }

        @Override
        public String getSessionid() {
            return m_id;
        }

        @Override
        public String getUserid() {
            return m_userId;
        }

        @Override
        public String getIdentityDomain() {
            return m_idDomain;
        }

        @Override
        public String getSessionIndex() {
            return m_sessionIndex;
        }

        @Override
        public Date getCreationInstant() {
            return new Date(m_creation);
        }

        @Override
        public Date getExpiryInstant() {
            return new Date(m_expiry);
        }

        @Override
        public Date getLastAccessTime() {
            return new Date(m_lastAccess);
        }

        @Override
        public Date getLastUpdateTime() {
            return new Date(m_lastUpdate);
        }

        @Override
        public Serializable getUserAttribute(String key) {
            return m_attributes.get(key);
        }

        @Override
        public Map<String, Serializable> getUserAttributes() {
            return m_attributes;
        }

        /**
         * Replaces the attributes of this copy; {@link SessionManager#updateSession(Session)} stores them.
         */
        @Override
        public void setUserAttributes(Map<String, Serializable> attributes) {
            m_attributes = (attributes == null)
                    ? new HashMap<String, Serializable>()
                    : new HashMap<String, Serializable>(attributes);
        }

        /** Shows the attribute names only: their values may hold credentials. */
        @Override
        public String toString() {
            return "Session[id=" + m_id + ", user=" + m_userId + ", identityDomain=" + m_idDomain
                    + ", index=" + m_sessionIndex + ", created=" + new Date(m_creation)
                    + ", lastAccess=" + new Date(m_lastAccess) + ", lastUpdate=" + new Date(m_lastUpdate)
                    + ", expiry=" + new Date(m_expiry) + ", attributes=" + m_attributes.keySet() + "]";
        }
    }
}
