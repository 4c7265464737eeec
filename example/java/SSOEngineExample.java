// Example: plays the access manager server's part around the SSO engine, for the user named on the command line.
import java.util.HashMap;
import java.util.Map;

import javax.security.auth.Subject;

import oracle.security.am.common.nap.constants.ObNapConstants.NAPVersion;
import oracle.security.am.common.utilities.constant.NotificationID;
import oracle.security.am.common.utilities.principal.OAMUserPrincipal;
import oracle.security.am.engines.common.adapters.SSOSessionToken;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.common.adapters.SSOToken;
import oracle.security.am.engines.common.identity.util.OAMIdentity;
import oracle.security.am.engines.sso.AttributeUtil;
import oracle.security.am.engines.sso.ImpersonationGrantBean;
import oracle.security.am.engines.sso.SSOEngine;
import oracle.security.am.engines.sso.SSORequestToken;
import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.SSOSubject;
import oracle.security.am.engines.sso.SubjectAttributes;
import oracle.security.am.engines.sso.adapter.OAMSessionConfiguration;
import oracle.security.am.engines.sso.adapter.SessionManagementAdapter;
import oracle.security.am.engines.sso.adapter.SessionManagementAdapterFactory;
import oracle.security.am.engines.sso.adapter.TPEAdapter;
import oracle.security.am.engines.sso.token.request.SSORequestTokenIssueContext;
import oracle.security.am.engines.sso.token.request.SSORequestTokenValidationContext;
import oracle.security.am.engines.sso.token.server.TokenIssueContext;
import oracle.security.am.engines.sso.token.server.TokenValidationContext;

/**
 * Walks one user through the SSO engine from a single main method. It builds and stores a session,
 * round-trips it through a server token, round-trips a cached request through a request token,
 * checks an impersonation grant, and then sends a session-delete notification. Each stage uses
 * what an earlier one produced: the session returned by the adapter feeds the server token. The
 * one server key from the configuration is used to issue and validate both token kinds.
 */
public class SSOEngineExample {

    public static void main(String[] args) throws Exception {
        // With no argument the user defaults to alice, and any further arguments are ignored.
        String user = (args.length > 0) ? args[0] : "alice";
        SSOEngine engine = SSOEngine.getInstance();
        OAMSessionConfiguration config = OAMSessionConfiguration.getInstance();
        // This key is reused by every issue and validate call below, so each token round trip is
        // checked with the same key it was issued with.
        byte[] key = config.getServerKey();

        Subject jaasSubject = new Subject();
        jaasSubject.getPrincipals().add(new OAMUserPrincipal(user));
        OAMIdentity identity = new OAMIdentity(jaasSubject);
        identity.setIdStoreReference("UserIdentityStore1");
        SSOSession session = new SSOSession();
        session.setSubject(new SSOSubject(identity, user, "cn=" + user, user + "-guid", 2, new SubjectAttributes()));
        session.setClientIPAddress("127.0.0.1");
        SessionManagementAdapter adapter = SessionManagementAdapterFactory.getAdapter(SSOSessionType.MULTIPLE_SESSION);
        // The session is reassigned because the adapter returns the session it stored, and the
        // printed id and the server token use that returned object rather than the one built
        // above.
        session = adapter.createUpdateSession(session);
        System.out.println("Session of " + user + ": " + session.getId() + ", valid: " + engine.isValidSession(session));

        TPEAdapter tpe = TPEAdapter.getInstance();
        SSOSessionToken serverToken = tpe.issueToken(new TokenIssueContext(config.getVersion(), session, key));
        System.out.println("Server token: " + serverToken.getEncryptedSSOSessionToken());
        // The token just issued is validated with the same version and key, and the id and client
        // address of the resulting session are printed to show what came back.
        SSOSession tokenSession = tpe.validateToken(new TokenValidationContext(config.getVersion(), serverToken, key));
        System.out.println("Server token validated: session " + tokenSession.getId() + " from " + tokenSession.getClientIPAddress());

        SSORequestToken request = new SSORequestToken();
        request.setRequestedUrl("http://localhost:7777/index.html?page=1&lang=en");
        Map<String, Object> requestCache = new HashMap<String, Object>();
        // The request token is stored in a map under sso_request_token and serialized to a string,
        // and the read-back further down looks it up under that same key.
        requestCache.put("sso_request_token", request);
        SSOToken requestData = new SSOToken(AttributeUtil.toObjectString(requestCache), true);
        SSOToken requestToken = tpe.issueRequestToken(new SSORequestTokenIssueContext(NAPVersion.VERSION_4, requestData, key));
        System.out.println("Request token: " + requestToken.getEncryptedToken());
        // Only the encrypted string is carried into a fresh SSOToken, and validation then yields
        // the raw data string that is turned back into the map.
        SSOToken requestBack = tpe.validateRequestToken(new SSORequestTokenValidationContext(NAPVersion.VERSION_4,
                new SSOToken(requestToken.getEncryptedToken()), key));
        SSORequestToken requestRead = (SSORequestToken) AttributeUtil.toObjectMapForm((String) requestBack.getRowData()).get("sso_request_token");
        System.out.println("Request token validated: requested URL " + requestRead.getRequestedUrl());

        // The arguments are the user to be impersonated, the requesting user and the attribute
        // holding the grants, and the grant's begin and end dates are printed.
        ImpersonationGrantBean grant = engine.checkIfUserCanImpersonate("bob", user, "orclImpersonationGrants");
        System.out.println("Grant for " + user + " to impersonate bob: from " + grant.getBeginDate() + " to " + grant.getEndDate());

        Map<String, Object> details = new HashMap<String, Object>();
        details.put("username", user);
        // The details map carries only the user name, and the listing afterwards counts the
        // sessions the adapter still holds for that user.
        engine.handleNotifications(NotificationID.SESSION_DELETE, details);
        System.out.println("Sessions of " + user + " after SESSION_DELETE: " + adapter.listUserSessions(user, false).size());
    }
}
