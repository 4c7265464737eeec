/*
 * Exercises the TPE adapter's two token kinds with one configured version and server key, both
 * read once into the fields. Session tokens are issued for a session stored through the unified
 * session adapter, and read back twice: first possibly from TokenCache, then by decrypting after
 * the cache entry is removed. Request tokens carry the string form of a request cache map and are
 * round-tripped under both NAP versions. The refusal tests alter a ciphertext, its version prefix,
 * an IV byte or the key, and check for null or an AmRuntimeException.
 */
package oracle.security.am.engines.sso.token.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import oracle.security.am.common.nap.constants.ObNapConstants.NAPVersion;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.engines.common.adapters.SSOSessionToken;
import oracle.security.am.engines.common.adapters.SSOSessionTokenVersion;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.common.adapters.SSOToken;
import oracle.security.am.engines.sso.AttributeUtil;
import oracle.security.am.engines.sso.EngineTestSupport;
import oracle.security.am.engines.sso.SSORequestToken;
import oracle.security.am.engines.sso.SSOResource;
import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.adapter.OAMSessionConfiguration;
import oracle.security.am.engines.sso.adapter.SessionManagementAdapterFactory;
import oracle.security.am.engines.sso.adapter.TPEAdapter;
import oracle.security.am.engines.sso.token.request.SSORequestTokenIssueContext;
import oracle.security.am.engines.sso.token.request.SSORequestTokenValidationContext;

public class TPEAdapterTest {

    /**
     * Issuing and validating use the same version and key, so every token made here can be read
     * back with them.
     */
    private final TPEAdapter tpe = TPEAdapter.getInstance();
    private final SSOSessionTokenVersion version = OAMSessionConfiguration.getInstance().getVersion();
    private final byte[] key = OAMSessionConfiguration.getInstance().getServerKey();

    /**
     * Builds a session that has been through createUpdateSession; serverTokenRefusals shows that
     * issueToken throws AmRuntimeException for a session that skipped this step.
     */
    private SSOSession persistedSession(String userId) {
        SSOSession session = EngineTestSupport.newSession(userId);
        session.setClientIPAddress("10.0.0.7");
        session.setSessionType(SSOSessionType.UNIFIED_SESSION);
        return SessionManagementAdapterFactory.getAdapter(SSOSessionType.UNIFIED_SESSION).createUpdateSession(session);
    }

    @Test
    public void serverTokenIsReadFromTheCacheAndByDecrypting() throws Exception {
        SSOSession session = persistedSession("olga");
        SSOSessionToken token = tpe.issueToken(new TokenIssueContext(version, session, key));
        // The text begins with the version name and a '~' separator; the refusal test relies on
        // this layout.
        assertTrue(token.getEncryptedSSOSessionToken().startsWith("VERSION_4~"));

        // This read may be served from TokenCache, whose key is the encrypted text.
        SSOSession cached = tpe.validateToken(new TokenValidationContext(version, token, key));
        // Removing the cache entry makes the next validation decrypt the token, so the loop
        // compares both read paths.
        TokenCache.getInstance().remove(token.getEncryptedSSOSessionToken());
        SSOSession decrypted = tpe.validateToken(new TokenValidationContext(version, token, key));
        for (SSOSession read : new SSOSession[] { cached, decrypted }) {
            assertEquals(session.getId(), read.getId());
            assertEquals("10.0.0.7", read.getClientIPAddress());
            assertEquals(SSOSessionType.UNIFIED_SESSION, read.getSessionType());
        }
    }

    @Test
    public void serverTokenRefusals() throws Exception {
        SSOSession session = persistedSession("pete");
        String text = tpe.issueToken(new TokenIssueContext(version, session, key)).getEncryptedSSOSessionToken();
        // cipherStart is the index just past the last '~', where the ciphertext begins.
        int cipherStart = text.lastIndexOf('~') + 1;
        // Swaps the first ciphertext character between 'A' and 'B': "...~Qx" becomes "...~Ax" and
        // "...~Ax" becomes "...~Bx", so it always changes.
        char flipped = (text.charAt(cipherStart) == 'A') ? 'B' : 'A';
        String altered = text.substring(0, cipherStart) + flipped + text.substring(cipherStart + 1);
        SSOSession read;
        // A tampered token may either throw or yield null; both are counted as a refusal.
        try {
            read = tpe.validateToken(new TokenValidationContext(version, new SSOSessionToken(altered), key));
        } catch (AmRuntimeException e) {
            read = null;
        }
        assertNull(read);

        // Keeps everything from the first '~' on but puts "VERSION_3" in front, so the prefix no
        // longer matches the version in the context.
        String otherVersion = "VERSION_3" + text.substring(text.indexOf('~'));
        assertNull(tpe.validateToken(new TokenValidationContext(version, new SSOSessionToken(otherVersion), key)));

        final SSOSession withoutId = EngineTestSupport.newSession("pete");
        assertThrows(AmRuntimeException.class, new Executable() {
            public void execute() throws Throwable {
                tpe.issueToken(new TokenIssueContext(version, withoutId, key));
            }
        });
    }

    @Test
    public void requestTokenGivesBackTheRequestCacheData() throws Exception {
        SSORequestToken request = new SSORequestToken();
        // The space, '~' and '=' characters check that the request data survives encryption and
        // encoding unchanged.
        request.setRequestedUrl("http://app.example.com:7777/a b/index.jsp?x=1&y=a~b&z==");
        Map<String, Object> cache = new HashMap<String, Object>();
        cache.put("sso_request_token", request);
        cache.put("resource_id", new SSOResource("index", "HTTP", "/a b/index.jsp", "GET", "app.example.com", 7777));
        String data = AttributeUtil.toObjectString(cache);

        // The same data must round-trip under each NAP version.
        for (NAPVersion napVersion : new NAPVersion[] { NAPVersion.VERSION_3, NAPVersion.VERSION_4 }) {
            // The second argument marks the text as row data; an SSOToken built from text alone is
            // refused by issueRequestToken.
            SSOToken issued = tpe.issueRequestToken(new SSORequestTokenIssueContext(napVersion, new SSOToken(data, true), key));
            assertNotNull(issued.getEncryptedToken());
            assertNotEquals(data, issued.getEncryptedToken());
            SSORequestTokenValidationContext context =
                    new SSORequestTokenValidationContext(napVersion, new SSOToken(issued.getEncryptedToken()), key);
            // Validating twice with the same context must give the same data.
            assertEquals(data, tpe.validateRequestToken(context).getRowData());
            assertEquals(data, tpe.validateRequestToken(context).getRowData());
        }
    }

    @Test
    public void requestTokenRefusals() throws Exception {
        final SSOToken encryptedOnly = new SSOToken("not row data");
        // issueRequestToken refuses both a null token and a token that carries only encrypted
        // text.
        for (final SSOToken requestData : new SSOToken[] { null, encryptedOnly }) {
            assertThrows(AmRuntimeException.class, new Executable() {
                public void execute() throws Throwable {
                    tpe.issueRequestToken(new SSORequestTokenIssueContext(NAPVersion.VERSION_4, requestData, key));
                }
            });
        }

        SSOToken issued = tpe.issueRequestToken(
                new SSORequestTokenIssueContext(NAPVersion.VERSION_4, new SSOToken("rid data", true), key));
        SSOToken token = new SSOToken(issued.getEncryptedToken());
        assertEquals("rid data", tpe.validateRequestToken(
                new SSORequestTokenValidationContext(NAPVersion.VERSION_4, token, key)).getRowData());
        // a changed IV byte decrypts to another salt: the integrity hash refuses it
        byte[] raw = Base64.getDecoder().decode(URLDecoder.decode(issued.getEncryptedToken(), "UTF-8"));
        // XOR with 0x01 flips only the lowest bit of the byte at index 5.
        raw[5] ^= 0x01;
        // Re-encodes the same way the token was decoded, Base64 and then URL encoding, so only
        // that one bit differs.
        final SSOToken altered = new SSOToken(URLEncoder.encode(Base64.getEncoder().encodeToString(raw), "UTF-8"));
        assertThrows(AmRuntimeException.class, new Executable() {
            public void execute() throws Throwable {
                tpe.validateRequestToken(new SSORequestTokenValidationContext(NAPVersion.VERSION_4, altered, key));
            }
        });
        // Cloning leaves the key field's array untouched; flipping bits of its first byte with
        // 0x55 gives a different key.
        byte[] otherKey = key.clone();
        otherKey[0] ^= 0x55;
        // A wrong key makes validation return null rather than throw.
        assertNull(tpe.validateRequestToken(new SSORequestTokenValidationContext(NAPVersion.VERSION_4, token, otherKey)));
    }
}
