/*
 * Tests the multiple, unified and anonymous session adapters against one shared session store.
 * Each test builds sessions with EngineTestSupport.newSession, saves them through
 * createUpdateSession and reads them back with retrieveSession, which returns a session with a
 * null id when nothing is stored. Counts are compared against a value read at the start of a test,
 * because other tests leave their sessions in the store. Before each test the session limit and
 * idle timeout are reset through a settings reload, since several tests change them and the engine
 * keeps those settings between tests.
 */
package oracle.security.am.engines.sso.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.security.am.common.policy.runtime.RuntimeResponse;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.sso.EngineTestSupport;
import oracle.security.am.engines.sso.ResponseObject;
import oracle.security.am.engines.sso.SSOPartnerSet;
import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.SubjectAttributes;

class SessionManagementAdapterTest {

    /**
     * The adapters are fetched once and kept for the whole class.
     */
    private static final SessionManagementAdapter MULTIPLE =
            SessionManagementAdapterFactory.getAdapter(SSOSessionType.MULTIPLE_SESSION);
    private static final SessionManagementAdapter UNIFIED =
            SessionManagementAdapterFactory.getAdapter(SSOSessionType.UNIFIED_SESSION);
    private static final SessionManagementAdapter ANONYMOUS =
            SessionManagementAdapterFactory.getAdapter(SSOSessionType.ANONYMOUS_SESSION);

    /**
     * Resets the limit to 8 sessions per user and the idle timeout to 3600 seconds before each
     * test, so a change left by one test cannot affect the next.
     */
    @BeforeEach
    void shippedSettings() throws Exception {
        EngineTestSupport.useSessionSettings(8, 3600);
    }

    /**
     * Fills every part of the session (subject attributes, partner, response, custom and
     * user-defined attributes) so the retrieve step can check each one survived the save.
     */
    @Test
    void createsRetrievesAndUpdatesMultipleSession() {
        SSOSession session = EngineTestSupport.newSession("amy");
        session.getSubject().getSubjectAttributes().setStringAttribute("mail", "amy@example.com");
        SSOPartnerSet.SSOPartnerInfo partner = session.getPartners().new SSOPartnerInfo("webgate1", "host1:7777");
        session.addPartnerInfo(partner);
        RuntimeResponse response = new RuntimeResponse("OAM_GROUPS", RuntimeResponse.ResponseType.HEADER, "staff");
        session.setAuthnResponse(new ResponseObject(Arrays.asList(response), null, true));
        session.setCustomSessionAttribute("custom", "c1");
        session.setUserDefinedAttribute("department", "sales");
        // The count is read first because the store keeps sessions from other tests; only the
        // difference is checked.
        long before = MULTIPLE.getSessionCount();

        SSOSession created = MULTIPLE.createUpdateSession(session);
        String id = created.getId();
        assertNotNull(id);
        // A freshly saved session is in sync with what was stored.
        assertTrue(created.isSessionInSync());
        assertEquals(before + 1, MULTIPLE.getSessionCount());

        SSOSession retrieved = MULTIPLE.retrieveSession(id);
        assertEquals(id, retrieved.getId());
        assertEquals("amy", retrieved.getSubject().getUserId());
        assertEquals("cn=amy,dc=example,dc=com", retrieved.getSubject().getUserDn());
        assertEquals("amy-guid", retrieved.getSubject().getGUID());
        assertEquals(2, retrieved.getSubject().getAuthLevel());
        assertEquals(EngineTestSupport.ID_STORE, retrieved.getSubject().getIdStoreReference());
        assertEquals("amy@example.com", retrieved.getSubject().getSubjectAttributes().getStringAttribute("mail"));
        assertEquals(Arrays.asList(partner), retrieved.getPartners().getAllPartnerInfo());
        assertEquals("127.0.0.1", retrieved.getClientIPAddress());
        assertEquals(Arrays.asList(response), retrieved.getAuthnResponse().getSuccessResponses());
        assertEquals("sales", retrieved.getUserDefinedAttributes().getStringAttribute("department"));
        // Custom attributes are not on the retrieved session object, so they are read from the
        // session's attribute map.
        assertEquals("c1", MULTIPLE.getSessionAttributesMap(id).get("custom"));
        // No index was set, so the multiple adapter gives the default index.
        assertEquals("SSO", retrieved.getSessionIndex());

        created.setClientIPAddress("10.0.0.2");
        // Saving a session that already has an id updates it in place: same id, same count, new
        // address.
        assertEquals(id, MULTIPLE.createUpdateSession(created).getId());
        assertEquals(before + 1, MULTIPLE.getSessionCount());
        assertEquals("10.0.0.2", MULTIPLE.retrieveSession(id).getClientIPAddress());
    }

    @Test
    void deletesSession() {
        long before = MULTIPLE.getSessionCount();
        String id = MULTIPLE.createUpdateSession(EngineTestSupport.newSession("ben")).getId();
        assertEquals(before + 1, MULTIPLE.getSessionCount());

        MULTIPLE.deleteSession(id);
        // After deleting, the lookup returns a session with a null id, and the count goes back to
        // its earlier value.
        assertNull(MULTIPLE.retrieveSession(id).getId());
        assertEquals(before, MULTIPLE.getSessionCount());
    }

    @Test
    void listsUserSessionsAndReadsIdFromAttributes() {
        String id = MULTIPLE.createUpdateSession(EngineTestSupport.newSession("Carol")).getId();

        // With false the user lookup ignores case, so all three spellings find the session.
        assertTrue(ids(MULTIPLE.listUserSessions("carol", false)).contains(id));
        assertTrue(ids(MULTIPLE.listUserSessions("CAROL", false)).contains(id));
        assertTrue(ids(MULTIPLE.listUserSessions("Carol", true)).contains(id));
        // With true the lookup is case-sensitive: only the spelling the session was saved with
        // matches.
        assertFalse(ids(MULTIPLE.listUserSessions("carol", true)).contains(id));
        // getSessionId reads the id back out of the session's attribute map.
        assertEquals(id, MULTIPLE.getSessionId(MULTIPLE.getSessionAttributesMap(id)));
    }

    @Test
    void updatesUserDefinedAttributesButNotSystemOnes() {
        SSOSession session = MULTIPLE.createUpdateSession(EngineTestSupport.newSession("dora"));
        SubjectAttributes attributes = new SubjectAttributes();
        attributes.setStringAttribute("department", "sales");
        // ClientIPAddress is a system attribute, so the update must not apply it and should log a
        // warning naming it.
        attributes.setStringAttribute("ClientIPAddress", "6.6.6.6");
        final List<LogRecord> warnings = new ArrayList<LogRecord>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getLevel() == Level.WARNING) {
                    warnings.add(record);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger logger = Logger.getLogger("oracle.oam.engine.sso");
        logger.addHandler(handler);
        try {
            MULTIPLE.updateSessionAttributes(session, attributes);
        } finally {
            logger.removeHandler(handler);
        }

        SSOSession retrieved = MULTIPLE.retrieveSession(session.getId());
        assertEquals("sales", retrieved.getUserDefinedAttributes().getStringAttribute("department"));
        assertEquals("sales", MULTIPLE.getSessionAttributesMap(session.getId()).get("department"));
        assertEquals("127.0.0.1", retrieved.getClientIPAddress());
        // Exactly one warning, for the one system attribute; the user-defined attribute is stored
        // without a warning.
        assertEquals(1, warnings.size());
        assertTrue(warnings.get(0).getMessage().contains("ClientIPAddress"));
    }

    @Test
    void oneSessionPerUserDeletesOlderSessions() throws Exception {
        // With a limit of 1, a user's second session, whichever adapter saves it, removes the
        // older multiple session.
        EngineTestSupport.useSessionSettings(1, 3600);
        String[] multiple = createTwo("mike", MULTIPLE);
        assertNull(MULTIPLE.retrieveSession(multiple[0]).getId());
        assertEquals(multiple[1], MULTIPLE.retrieveSession(multiple[1]).getId());
        String[] unified = createTwo("nina", UNIFIED);
        // The first session was saved by the multiple adapter, so the multiple adapter is used to
        // look it up after the unified one removed it.
        assertNull(MULTIPLE.retrieveSession(unified[0]).getId());
        assertEquals(unified[1], UNIFIED.retrieveSession(unified[1]).getId());

        // With the limit back at 8, both sessions of a user stay live for both adapter kinds.
        EngineTestSupport.useSessionSettings(8, 3600);
        multiple = createTwo("oscar", MULTIPLE);
        assertEquals(multiple[0], MULTIPLE.retrieveSession(multiple[0]).getId());
        assertEquals(multiple[1], MULTIPLE.retrieveSession(multiple[1]).getId());
        unified = createTwo("olga", UNIFIED);
        assertEquals(unified[0], MULTIPLE.retrieveSession(unified[0]).getId());
        assertEquals(unified[1], UNIFIED.retrieveSession(unified[1]).getId());
    }

    @Test
    void unifiedSessionIsUpdatedForSameUser() {
        long before = UNIFIED.getSessionCount();
        SSOSession first = UNIFIED.createUpdateSession(EngineTestSupport.newSession("uma"));
        // The unified adapter gives its own fixed index when none is set.
        assertEquals("UNIFIED-SESSION", UNIFIED.retrieveSession(first.getId()).getSessionIndex());

        SSOSession again = EngineTestSupport.newSession("uma");
        again.setClientIPAddress("10.0.0.3");
        // A second save for the same user without an id updates the existing unified session: same
        // id, one more session in total, new address.
        assertEquals(first.getId(), UNIFIED.createUpdateSession(again).getId());
        assertEquals(before + 1, UNIFIED.getSessionCount());
        assertEquals("10.0.0.3", UNIFIED.retrieveSession(first.getId()).getClientIPAddress());
    }

    @Test
    void retrievesDisconnectedSessionAfterIdleTimeout() throws Exception {
        // A one-second idle timeout and a 1.5-second sleep make the session idle-expired.
        EngineTestSupport.useSessionSettings(8, 1);
        String id = MULTIPLE.createUpdateSession(EngineTestSupport.newSession("rita")).getId();
        Thread.sleep(1500);

        // An expired session no longer comes back through the normal lookup but can still be read
        // as a disconnected session.
        assertNull(MULTIPLE.retrieveSession(id).getId());
        SSOSession disconnected = MULTIPLE.retrieveDisconnectedSession(id, new Date());
        assertEquals(id, disconnected.getId());
        assertEquals("rita", disconnected.getSubject().getUserId());
        // Restores the long timeout here as well so this test does not depend on the reset before
        // the next one.
        EngineTestSupport.useSessionSettings(8, 3600);
    }

    @Test
    void anonymousSessionIsSharedAndKept() {
        // The anonymous adapter stores every user under one shared session whose subject is
        // replaced by the anonymous user.
        SSOSession first = ANONYMOUS.createUpdateSession(EngineTestSupport.newSession("vera"));
        SSOSession second = ANONYMOUS.createUpdateSession(EngineTestSupport.newSession("walt"));
        assertEquals("Anonymous", first.getSubject().getUserId());
        assertEquals(first.getId(), second.getId());

        // Listing by any user returns just the shared session, and deleting it leaves it in place.
        assertEquals(Arrays.asList(first.getId()), new ArrayList<String>(ids(ANONYMOUS.listUserSessions("vera", false))));
        ANONYMOUS.deleteSession(first.getId());
        assertEquals(Arrays.asList(first.getId()), new ArrayList<String>(ids(ANONYMOUS.listUserSessions("vera", false))));
    }

    @Test
    void existingLiveSessionIsReturnedInsteadOfDuplicate() {
        long before = MULTIPLE.getSessionCount();
        String first = MULTIPLE.createUpdateSession(EngineTestSupport.newSession("quinn")).getId();
        // Saving a second new session for the same user with the same default index gives back the
        // live one rather than a duplicate, so the count rises by one only.
        String second = MULTIPLE.createUpdateSession(EngineTestSupport.newSession("quinn")).getId();

        assertEquals(first, second);
        assertEquals(before + 1, MULTIPLE.getSessionCount());
    }

    /** Creates a multiple session (index "SSO") of the user, then one through the given adapter with index "SSO-2". */
    private static String[] createTwo(String user, SessionManagementAdapter adapter) {
        String first = MULTIPLE.createUpdateSession(EngineTestSupport.newSession(user)).getId();
        SSOSession next = EngineTestSupport.newSession(user);
        next.setSessionIndex("SSO-2");
        return new String[] {first, adapter.createUpdateSession(next).getId()};
    }

    /**
     * Sessions are compared by id, since a retrieved session is a separate object from the one
     * that was saved.
     */
    private static Set<String> ids(Set<SSOSession> sessions) {
        Set<String> ids = new HashSet<String>();
        for (SSOSession session : sessions) {
            ids.add(session.getId());
        }
        return ids;
    }
}
