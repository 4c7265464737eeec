/*
 * Builds and reads version 4 SSO session tokens by overriding the AbstractSSOTokenHandler steps in
 * inverse pairs. To build a token, session fields become an ordered map, then a plaintext string
 * is made and a base64 SHA-1 hash is added after a '~'. That string is AES-encrypted with a random
 * IV and framed as version~IV~ciphertext. To read a token, the frame is split, the payload is
 * decrypted, the hash is checked and the map is parsed back into a session. The AES key is read
 * from the context map under GenericConstants.CIPHER_KEY for both directions.
 */
package oracle.security.am.engines.sso.token.server;

import java.security.Key;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;

import javax.crypto.spec.SecretKeySpec;

import oracle.security.am.common.utilities.constant.GenericConstants;
import oracle.security.am.common.utilities.crypto.AESEncrypter;
import oracle.security.am.common.utilities.crypto.Base64;
import oracle.security.am.common.utilities.crypto.CryptoUtil;
import oracle.security.am.common.utilities.crypto.RandomNumberGenerator;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.LogHelper;
import oracle.security.am.common.utilities.server.StringTokenUtil;
import oracle.security.am.engines.common.adapters.SSOSessionTokenVersion;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.SSOSubject;

public class SSOTokenV4Handler extends AbstractSSOTokenHandler {
    private static final String CLASS_NAME = SSOTokenV4Handler.class.getName();

    protected SSOTokenV4Handler() {
    }

    @Override
    public SSOSessionTokenVersion getSSOTokenVersion() {
        // encryptSessionToken writes this constant's name as the first field of every encrypted
        // token.
        return SSOSessionTokenVersion.VERSION_4;
    }

    @Override
    protected String constructIntegrityCheckedPlainToken(
        Map<String, String> tokenContents, Map<?, ?> sessionContext)
        throws Exception {

        String methodName = "constructIntegrityCheckedPlainToken";
        if (LOGGER.isLoggable(Level.FINER)) {
            Object params[] = { LogHelper.toSecureString(tokenContents),
                    sessionContext.getClass().getName() };
            LOGGER.entering(CLASS_NAME,
                methodName, params);
        }

        String plainTextToken = null;

        if (tokenContents != null) {

            // Uses the same two separators that constructIntegrityCheckedTokenMap passes to
            // parseStringToken, so a token built here parses back into the same map.
            String plainTextData = StringTokenUtil.constructStringToken(
                tokenContents, '~', '|');
            // The hash covers the UTF-8 bytes of the serialized fields, so any change to a field
            // or to the field order changes the hash.
            String hash = CryptoUtil.sha1DigestB64(plainTextData
                .getBytes("UTF-8"));

            if (LOGGER.isLoggable(Level.FINER)) {
                String logMsg = "Plaintext Data: {0}, Hash: {1}";
                Object args[] = { LogHelper.toSecureString(plainTextData), hash };
                LOGGER.logp(Level.FINER, CLASS_NAME,
                    methodName, logMsg, args);
            }

            // Base64 output contains no '~', so the hash never contains one and the reader can
            // split off the hash at the last '~' even though the data also uses '~'.
            plainTextToken = new StringBuilder(plainTextData)
                .append("~").append(hash).toString();
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME,
                methodName,
                LogHelper.toSecureString(plainTextToken));
        }
        return plainTextToken;
    }

    @Override
    protected Map<String, String> constructIntegrityCheckedTokenMap(
        String decryptedToken, Map<?, ?> sessionContext)
        throws Exception {

        String methodName = "constructIntegrityCheckedTokenMap";
        if (LOGGER.isLoggable(Level.FINER)) {
            Object params[] = { LogHelper.toSecureString(decryptedToken),
                    sessionContext.getClass().getName() };
            LOGGER.entering(CLASS_NAME,
                methodName, params);
        }

        Map<String, String> tokenContents = null;

        if (decryptedToken != null) {
            // The hash follows the last '~'. For "a|1~b|2~XYZ=" the index is 7, the data is
            // "a|1~b|2" and the expected hash is "XYZ=".
            int hashIndex = decryptedToken.lastIndexOf("~");

            // A leading '~' (index 0), a trailing '~' or no '~' at all (index -1) skips the check
            // and returns null without throwing. Only a well-formed token with a wrong hash
            // throws.
            if (hashIndex > 0
                && (hashIndex < (decryptedToken.length() - 1))) {

                String plainTextData = decryptedToken
                    .substring(0, hashIndex);
                String expectedHash = decryptedToken
                    .substring(hashIndex + 1);

                String hash = CryptoUtil.sha1DigestB64(plainTextData
                    .getBytes("UTF-8"));
                if (LOGGER.isLoggable(Level.FINER)) {
                    String logMsg = "Expected hash: {0}, Actual Hash: {1}";
                    Object[] args = { expectedHash, hash };
                    LOGGER.logp(Level.FINER, CLASS_NAME,
                        methodName, logMsg,
                        args);
                }

                boolean validHash = (expectedHash != null)
                    && expectedHash.equals(hash);
                if (!validHash) {
                    String logMsg = "Token hash integrity check failed";
                    AmRuntimeException ame = new AmRuntimeException(
                        logMsg);
                    LOGGER.throwing(CLASS_NAME,
                        methodName, ame);
                    throw ame;
                }

                tokenContents = StringTokenUtil.parseStringToken(
                    plainTextData, '~',
                    '|');
            }
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME,
                methodName,
                LogHelper.toSecureString(tokenContents));
        }
        return tokenContents;
    }

    @Override
    protected SSOSession constructSession(Map<String, String> content,
        Map<?, ?> sessionContext) {

        String methodName = "constructSession";
        if (LOGGER.isLoggable(Level.FINER)) {
            Object params[] = { LogHelper.toSecureString(content),
                    sessionContext.getClass().getName() };
            LOGGER.entering(CLASS_NAME, methodName, params);
        }

        // A session is always returned, even an empty one for null content. Only the id, client IP
        // and session type are restored, while user DN, auth level and the two times in the map
        // are not read.
        SSOSession ssoSession = new SSOSession();
        if (content != null) {
            ssoSession.setId(content.get(SESSION_ID));
            ssoSession.setClientIPAddress(content.get(CLIENT_IP));
            ssoSession.setSessionType(SSOSessionType.fromString(content
                .get(SESSION_TYPE)));
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName, ssoSession);
        }
        return ssoSession;
    }

    @Override
    protected Map<String, String> constructTokenMap(SSOSession ssoSession,
        Map<?, ?> sessionContext) {

        String methodName = "constructTokenMap";
        if (LOGGER.isLoggable(Level.FINER)) {
            Object params[] = { ssoSession,
                    sessionContext.getClass().getName() };
            LOGGER.entering(CLASS_NAME, methodName, params);
        }

        // The session, its subject, session type, last access time and expiry instant must all be
        // non-null, or a NullPointerException is thrown here.
        SSOSubject ssoSubject = ssoSession.getSubject();
        String sessionId = ssoSession.getId();
        String sessionType = ssoSession.getSessionType().getValue();
        String userDN = ssoSubject.getUserDn();
        String authLevel = Integer.toString(ssoSubject.getAuthLevel());
        String clientIP = ssoSession.getClientIPAddress();
        // Both times are written as epoch milliseconds from Date.getTime(), for example 1000 ms
        // past the epoch becomes "1000".
        String sessionRefreshTime = Long.toString(ssoSession
            .getLastAccessTime().getTime());
        String expiryTime = Long.toString(ssoSession
            .getExpiryInstant().getTime());

        // A LinkedHashMap keeps insertion order, so the fields are serialized and hashed in this
        // fixed order. The random salt entered first changes the plaintext of every token, even
        // for the same session.
        LinkedHashMap<String, String> tokenMap = new LinkedHashMap<String, String>();
        // DO NOT CHANGE THE ORDER OF THE FOLLOWING ENTRIES
        tokenMap.put(SALT, RandomNumberGenerator.getInstance()
            .generateRandomSalt(8));
        tokenMap.put(SESSION_ID, sessionId);
        tokenMap.put(SESSION_TYPE, sessionType);
        tokenMap.put(USER_DN, userDN);
        tokenMap.put(AUTH_LEVEL, authLevel);
        tokenMap.put(CLIENT_IP, clientIP);
        tokenMap.put(SESSION_REFRESH_TIME, sessionRefreshTime);
        tokenMap.put(SESSION_EXPIRY_TIME, expiryTime);

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName,
                LogHelper.toSecureString(tokenMap));
        }
        return tokenMap;
    }

    @Override
    protected String decryptSessionToken(String encryptedToken,
        Map<?, ?> sessionContext) throws Exception {

        String methodName = "decryptSessionToken";
        if (LOGGER.isLoggable(Level.FINER)) {
            Object params[] = { LogHelper.toSecureString(encryptedToken),
                    sessionContext.getClass().getName() };
            LOGGER.entering(CLASS_NAME, methodName, params);
        }

        String decryptedToken = null;

        if (encryptedToken != null) {
            // Extract version, IV and cipher text from the token
            StringTokenizer tokenizer = new StringTokenizer(encryptedToken,
                "~");
            // StringTokenizer drops empty fields, so "VERSION_4~~abc" counts as two tokens. Any
            // count other than three returns null without an exception.
            if (tokenizer.countTokens() == 3) {
                // First token is version
                tokenizer.nextToken();
                String iv = tokenizer.nextToken();
                String cipherText = tokenizer.nextToken();

                // Decrypt token payload and return the decrypted token
                byte[] rawIV = Base64.decodeString(iv);
                byte[] rawCipherText = Base64.decodeString(cipherText);

                // The key bytes must be a valid AES key length (16, 24 or 32 bytes). A null or
                // empty array makes the SecretKeySpec constructor throw IllegalArgumentException.
                byte[] secretPassword = (byte[]) sessionContext
                    .get(GenericConstants.CIPHER_KEY);
                Key encryptionKey = new SecretKeySpec(secretPassword,
                    "AES");
                AESEncrypter decrypter = AESEncrypter.getInstance();
                byte[] rawPlainText = decrypter.decrypt(rawCipherText,
                    encryptionKey, rawIV);
                decryptedToken = new String(rawPlainText,
                    "UTF-8");
            }
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName,
                LogHelper.toSecureString(decryptedToken));
        }
        return decryptedToken;
    }

    @Override
    protected String encryptSessionToken(String plainSessionToken,
        Map<?, ?> sessionContext) throws Exception {

        String methodName = "encryptSessionToken";
        if (LOGGER.isLoggable(Level.FINER)) {
            Object params[] = { LogHelper.toSecureString(plainSessionToken),
                    sessionContext.getClass().getName() };
            LOGGER.entering(CLASS_NAME, methodName, params);
        }

        String encryptedToken = null;
        if (plainSessionToken != null) {
            // A fresh 16-byte IV is made for every token, matching the AES block size. It is sent
            // in clear in the token so decryptSessionToken can use it again.
            byte[] rawIV = CryptoUtil
                .generateRandomIV(16);
            byte[] secretPassword = (byte[]) sessionContext
                .get(GenericConstants.CIPHER_KEY);
            byte[] rawPlainText = plainSessionToken
                .getBytes("UTF-8");

            Key encryptionKey = new SecretKeySpec(secretPassword,
                "AES");
            AESEncrypter encrypter = AESEncrypter.getInstance();
            byte[] rawCiperText = encrypter.encrypt(rawPlainText,
                encryptionKey, rawIV);

            String iv = Base64.encodeToString(rawIV);
            String cipherText = Base64.encodeToString(rawCiperText);

            // The result has the form "VERSION_4~<base64 IV>~<base64 ciphertext>", which
            // decryptSessionToken splits into exactly three fields.
            encryptedToken = new StringBuilder(getSSOTokenVersion().name())
                .append("~")
                .append(iv)
                .append("~")
                .append(cipherText).toString();
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS_NAME, methodName,
                LogHelper.toSecureString(encryptedToken));
        }
        return encryptedToken;
    }

}
