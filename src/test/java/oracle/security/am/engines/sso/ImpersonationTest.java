/*
 * Checks how the engine turns impersonation grants into a time window and how each session adapter
 * starts and ends impersonation sessions. SSOEngine.checkIfUserCanImpersonate takes the
 * impersonator, the user to impersonate and the grant attribute name, and returns a bean whose
 * begin and end dates give the window. When no grant covers the current time, the end is set to
 * now with no begin; when the pair has no grant at all, both dates are null. The last test uses
 * the multiple-session adapter to impersonate and end, then checks that the unified and anonymous
 * adapters hand back the session unchanged.
 */
package oracle.security.am.engines.sso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.sso.adapter.ImpersonationSessionAdapter;
import oracle.security.am.engines.sso.adapter.SessionManagementAdapter;
import oracle.security.am.engines.sso.adapter.SessionManagementAdapterFactory;

public class ImpersonationTest {

    /**
     * Name of the user attribute the engine reads the grants from.
     */
    private static final String GRANTS = "orclImpersonationGrants";

    /** Impersonator of the DummySSOEngine's sample grants, all of which lie in the past. */
    private static final String SAMPLE_IMPERSONATOR = "83295E092B2F9FD4E040E50AEBB91998";

    /**
     * Parsing in UTC makes the expected dates match the stored grant dates whatever the JVM time
     * zone is.
     */
    private static Date utc(String day) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(day);
    }

    /**
     * The "no window" result: no begin date and an end date taken from the clock during the call,
     * so it must fall between the time saved before the call and now.
     */
    private static void assertNoWindowEndingNow(ImpersonationGrantBean grant, long before) {
        assertNull(grant.getBeginDate());
        assertNotNull(grant.getEndDate());
        assertTrue(grant.getEndDate().getTime() >= before);
        assertTrue(grant.getEndDate().getTime() <= System.currentTimeMillis());
    }

    @Test
    public void grantWindowCoversNowAndExtendsOverOverlappingGrants() throws Exception {
        SSOEngine engine = SSOEngine.getInstance();

        ImpersonationGrantBean carol = engine.checkIfUserCanImpersonate("bob", "carol", GRANTS);
        assertEquals("carol", carol.getUserId());
        assertEquals(utc("2020-01-01"), carol.getBeginDate());
        assertEquals(utc("2099-01-01"), carol.getEndDate());

        // The expected end is that of a later grant, so grants that overlap extend the window to
        // the end of the last one rather than stopping at the first.
        ImpersonationGrantBean dave = engine.checkIfUserCanImpersonate("bob", "dave", GRANTS);
        assertEquals(utc("2020-01-01"), dave.getBeginDate());
        assertEquals(utc("2100-01-01"), dave.getEndDate());
    }

    @Test
    public void noWindowWithoutAGrantCoveringNow() {
        SSOEngine engine = SSOEngine.getInstance();
        long before = System.currentTimeMillis();

        // These targets have grants, but none that covers now, so only an end date set to now
        // comes back.
        assertNoWindowEndingNow(engine.checkIfUserCanImpersonate("bob", "erin", GRANTS), before);
        assertNoWindowEndingNow(engine.checkIfUserCanImpersonate("bob", "frank", GRANTS), before);

        // With no grant for the pair at all, neither date is set, which differs from the case
        // above.
        ImpersonationGrantBean zed = engine.checkIfUserCanImpersonate("bob", "zed", GRANTS);
        assertNull(zed.getBeginDate());
        assertNull(zed.getEndDate());
        ImpersonationGrantBean ofAlice = engine.checkIfUserCanImpersonate("alice", "carol", GRANTS);
        assertNull(ofAlice.getBeginDate());
        assertNull(ofAlice.getEndDate());
    }

    @Test
    public void dummyEngineAppliesTheRulesToItsSampleGrants() {
        DummySSOEngine engine = DummySSOEngine.getInstance();
        long before = System.currentTimeMillis();

        // The dummy engine's two-argument overload applies the same rule to its sample grants:
        // because they all lie in the past, the result is an end date of now.
        ImpersonationGrantBean sample = engine.checkIfUserCanImpersonate("bob", SAMPLE_IMPERSONATOR);
        assertEquals(SAMPLE_IMPERSONATOR, sample.getUserId());
        assertNoWindowEndingNow(sample, before);

        ImpersonationGrantBean other = engine.checkIfUserCanImpersonate("bob", "carol");
        assertNull(other.getBeginDate());
        assertNull(other.getEndDate());
    }

    @Test
    public void impersonationSessionsStartAndEndOnlyForMultipleSessions() {
        // A grant end one hour ahead keeps the impersonation inside a live window for the whole
        // test.
        Date grantEnd = new Date(System.currentTimeMillis() + 3600 * 1000L);
        SessionManagementAdapter multiple = SessionManagementAdapterFactory.getAdapter(SSOSessionType.MULTIPLE_SESSION);
        ImpersonationSessionAdapter impersonation = multiple.getImpersonationSessionAdapter();
        SSOSession session = multiple.createUpdateSession(EngineTestSupport.newSession("ivan"));
        String ivanSessionId = session.getId();
        assertNotNull(ivanSessionId);

        // Impersonating creates a second session with its own id; the original one stays under the
        // impersonator's id.
        SSOSession impersonating = impersonation.createImpersonationSession(session, "bob", grantEnd);
        String impersonationId = impersonating.getId();
        assertNotNull(impersonationId);
        assertNotEquals(ivanSessionId, impersonationId);
        assertTrue(impersonating.isImpersonating());
        assertEquals("ivan", impersonating.getImpersonatorUser());
        assertEquals("bob", impersonating.getInternalSession().getUserid());

        // Ending impersonation returns the impersonator's original session and removes the
        // impersonation session.
        SSOSession back = impersonation.endImpersonationSession(impersonating);
        assertEquals(ivanSessionId, back.getId());
        assertFalse(back.isImpersonating());
        assertEquals("ivan", back.getInternalSession().getUserid());
        // A missing session comes back as a session object with a null id, not as null.
        assertNull(multiple.retrieveSession(impersonationId).getId());

        // For these types the impersonation adapter returns the same instance, with the same id
        // and no impersonation flag, on both start and end.
        SSOSessionType[] noImpersonation = { SSOSessionType.UNIFIED_SESSION, SSOSessionType.ANONYMOUS_SESSION };
        for (SSOSessionType type : noImpersonation) {
            SessionManagementAdapter adapter = SessionManagementAdapterFactory.getAdapter(type);
            SSOSession own = adapter.createUpdateSession(EngineTestSupport.newSession("judy"));
            String ownId = own.getId();
            assertNotNull(ownId, type.name());

            SSOSession started = adapter.getImpersonationSessionAdapter().createImpersonationSession(own, "bob", grantEnd);
            assertSame(own, started, type.name());
            assertEquals(ownId, started.getId(), type.name());
            assertFalse(started.isImpersonating(), type.name());

            SSOSession ended = adapter.getImpersonationSessionAdapter().endImpersonationSession(own);
            assertSame(own, ended, type.name());
            assertEquals(ownId, ended.getId(), type.name());
            assertFalse(ended.isImpersonating(), type.name());
        }
    }
}
