/*
 * Sends engine notifications and checks how they change the session store and the audit log.
 * Sessions are created through the adapter factory, and each is then checked by looking up its id
 * through the multiple-session adapter, whatever its type. The tests share one engine singleton
 * and one session store, so each uses its own user ids, and the settings test puts the session
 * limit back to 8 when it ends.
 */
package oracle.security.am.engines.sso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import oracle.security.am.common.utilities.constant.NotificationID;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.sso.adapter.OAMSessionConfiguration;
import oracle.security.am.engines.sso.adapter.SessionManagementAdapter;
import oracle.security.am.engines.sso.adapter.SessionManagementAdapterFactory;

public class SSOEngineNotificationTest {

    private static SessionManagementAdapter multiple() {
        return SessionManagementAdapterFactory.getAdapter(SSOSessionType.MULTIPLE_SESSION);
    }

    /**
     * Sets the index before saving, so one user can hold several multiple sessions that are told
     * apart by index.
     */
    private static String createSession(SSOSessionType type, String userId, String sessionIndex) {
        SSOSession session = EngineTestSupport.newSession(userId);
        session.setSessionIndex(sessionIndex);
        String id = SessionManagementAdapterFactory.getAdapter(type).createUpdateSession(session).getId();
        assertNotNull(id);
        return id;
    }

    /**
     * A deleted or missing session comes back with a null id, so a non-null id is what marks a
     * live session; unified session ids are looked up here too.
     */
    private static boolean isLive(String sessionId) {
        return multiple().retrieveSession(sessionId).getId() != null;
    }

    private static Map<String, Object> userDetails(String userId) {
        Map<String, Object> details = new HashMap<String, Object>();
        details.put("username", userId);
        return details;
    }

    @Test
    public void accountLockIsAuditedAndDeletesAllSessionsOfTheUser() {
        String multipleId = createSession(SSOSessionType.MULTIPLE_SESSION, "lena", "SSO");
        String unifiedId = createSession(SSOSessionType.UNIFIED_SESSION, "lena", null);
        String otherId = createSession(SSOSessionType.MULTIPLE_SESSION, "mike", "SSO");
        final List<LogRecord> records = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger audit = Logger.getLogger("oracle.security.am.common.audit");
        audit.addHandler(handler);
        try {
            // The handler is removed in finally, so a failing notification does not leave it on
            // the shared audit logger.
            SSOEngine.getInstance().handleNotifications(NotificationID.USER_ACCOUNT_LOCKED, userDetails("lena"));
        } finally {
            audit.removeHandler(handler);
        }

        boolean audited = false;
        for (LogRecord record : records) {
            String message = record.getMessage();
            // The flag is ORed over all records, so one matching INFO record anywhere in the list
            // is enough.
            audited |= Level.INFO.equals(record.getLevel()) && message != null
                    && message.contains("UserAccountLocked") && message.contains("lena");
        }
        assertTrue(audited, "no INFO audit record of the lock of lena");
        // Locking the account removes both the multiple and the unified session of that user,
        // while another user's session stays.
        assertFalse(isLive(multipleId));
        assertFalse(isLive(unifiedId));
        assertTrue(multiple().listUserSessions("lena", false).isEmpty());
        assertTrue(isLive(otherId));
    }

    @Test
    public void sessionDeleteWithoutSessionIdDeletesAllSessionsOfTheUser() {
        String multipleId = createSession(SSOSessionType.MULTIPLE_SESSION, "nina", "SSO");
        String unifiedId = createSession(SSOSessionType.UNIFIED_SESSION, "nina", null);

        Map<String, Object> withSessionId = userDetails("nina");
        withSessionId.put("sessionID", multipleId);
        // When the details carry a sessionID, the test expects both of the user's sessions to stay
        // live.
        SSOEngine.getInstance().handleNotifications(NotificationID.SESSION_DELETE, withSessionId);
        assertTrue(isLive(multipleId));
        assertTrue(isLive(unifiedId));

        // Without a sessionID, the same notification removes every session of the user, of either
        // type.
        SSOEngine.getInstance().handleNotifications(NotificationID.SESSION_DELETE, userDetails("nina"));
        assertFalse(isLive(multipleId));
        assertFalse(isLive(unifiedId));
        assertTrue(multiple().listUserSessions("nina", false).isEmpty());
    }

    @Test
    public void settingsReloadChangesTheMaximumSessionsPerUser() throws Exception {
        OAMSessionConfiguration configuration = OAMSessionConfiguration.getInstance();
        // The shipped settings allow 8 sessions per user; the test reads them through the
        // configuration singleton, which the reload updates in place.
        assertEquals(8, configuration.getMaxSessionsPerUser());

        EngineTestSupport.useSessionSettings(1, 3600);
        assertEquals(1, configuration.getMaxSessionsPerUser());
        // With a limit of 1, saving a second session for the same user removes the first.
        String first = createSession(SSOSessionType.MULTIPLE_SESSION, "otto", "SSO");
        String second = createSession(SSOSessionType.MULTIPLE_SESSION, "otto", "SSO2");
        assertFalse(isLive(first));
        assertTrue(isLive(second));

        // Putting the limit back to 8 matters to later tests that share the engine; the new
        // session then sits beside the earlier one.
        EngineTestSupport.useSessionSettings(8, 3600);
        assertEquals(8, configuration.getMaxSessionsPerUser());
        String third = createSession(SSOSessionType.MULTIPLE_SESSION, "otto", "SSO3");
        assertTrue(isLive(second));
        assertTrue(isLive(third));
    }

    @Test
    public void onlyPersistedSessionsWithSubjectAreValid() {
        SSOEngine engine = SSOEngine.getInstance();
        // A session is valid only if it has been persisted and has a subject: null, an unsaved
        // session and one with an id but no subject all fail.
        assertFalse(engine.isValidSession(null));
        assertFalse(engine.isValidSession(EngineTestSupport.newSession("paul")));
        SSOSession withoutSubject = new SSOSession();
        withoutSubject.setId("session-without-subject");
        assertFalse(engine.isValidSession(withoutSubject));
        assertTrue(engine.isValidSession(multiple().createUpdateSession(EngineTestSupport.newSession("paul"))));

        // A notification with null id and null details is expected to return without throwing.
        engine.handleNotifications(null, null);
    }
}
