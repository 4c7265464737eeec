package oracle.security.am.engines.sso;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import javax.security.auth.Subject;

import oracle.security.am.common.utilities.constant.NotificationID;
import oracle.security.am.common.utilities.principal.OAMUserPrincipal;
import oracle.security.am.engines.common.identity.util.OAMIdentity;

/**
 * What the server does around the engine in the tests.
 */
public final class EngineTestSupport {

    public static final String ID_STORE = "UserIdentityStore1";

    private EngineTestSupport() {
    }

    /**
     * A new session of a user authenticated against the test id store, not yet persisted.
     */
    public static SSOSession newSession(String userId) {
        Subject jaasSubject = new Subject();
        jaasSubject.getPrincipals().add(new OAMUserPrincipal(userId));
        OAMIdentity identity = new OAMIdentity(jaasSubject);
        identity.setIdStoreReference(ID_STORE);
        SSOSession session = new SSOSession();
        session.setSubject(new SSOSubject(identity, userId, "cn=" + userId + ",dc=example,dc=com", userId + "-guid", 2,
                new SubjectAttributes()));
        session.setClientIPAddress("127.0.0.1");
        return session;
    }

    /**
     * Runs the engine on a copy of the shipped settings with other session settings: writes the copy,
     * names it for the run and sends the engine the settings reload notification, as the server does.
     */
    @SuppressWarnings("unchecked")
    public static void useSessionSettings(int maxSessionsPerUser, int idleTimeoutSeconds) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        InputStream in = EngineTestSupport.class.getResourceAsStream("/oam-config.json");
        Map<String, Object> settings = mapper.readValue(in, Map.class);
        in.close();
        Map<String, Object> node = settings;
        for (String name : "DeployedComponent/Server/NGAMServer/Profile/Sme/SessionConfigurations".split("/")) {
            node = (Map<String, Object>) node.get(name);
        }
        node.put("MaxSessionsPerUser", Integer.valueOf(maxSessionsPerUser));
        node.put("IdleTimeout", Integer.valueOf(idleTimeoutSeconds));
        File file = new File("target", "test-settings.json");
        mapper.writeValue(file, settings);
        System.setProperty("oam.settings", file.getPath());
        SSOEngine.getInstance().handleNotifications(NotificationID.CONFIG_CHANGE_RELOAD, new HashMap<String, Object>());
    }
}
