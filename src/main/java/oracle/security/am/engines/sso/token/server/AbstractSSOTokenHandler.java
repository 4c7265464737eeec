/*
 * Implements the shared construct and parse flow for server session tokens and leaves the
 * format-specific steps to subclasses. Construction builds a key/value map from the session, turns
 * it into an integrity-checked plain string, encrypts that string and wraps the result. When the
 * class-wide TokenCache is present and enabled, the encrypted string is cached against the map.
 * Parsing checks that cache first; otherwise it checks the version prefix, decrypts, verifies
 * integrity and rebuilds the session. Any exception raised inside either flow is rethrown as
 * AmRuntimeException with the original as its cause.
 */
package oracle.security.am.engines.sso.token.server;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.LogHelper;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.common.adapters.SSOSessionToken;
import oracle.security.am.engines.sso.SSOSession;

/**
 * An abstract layer to be used by the specific handlers to implement common
 * functionality.
 */
public abstract class AbstractSSOTokenHandler implements SSOTokenHandler {
    private static final String CLASS_NAME = AbstractSSOTokenHandler.class.getName();
    protected static final Logger LOGGER =
            OAMLogger.getLogger(Component.SSOE);

    protected static final String SESSION_ID = "SID";
    protected static final String SESSION_TYPE = "STY";
    protected static final String USER_DN = "UDN";
    protected static final String AUTH_LEVEL = "ACL";
    protected static final String CLIENT_IP = "CIP";
    protected static final String SESSION_REFRESH_TIME = "SRT";
    protected static final String SESSION_EXPIRY_TIME = "SET";
    protected static final String SALT = "SLT";

    /**
     * Shared by all handler subclasses. It stays null when TokenCache.getInstance throws, and each
     * use below checks for null and for isTokenCacheEnabled before touching it.
     */
    private static TokenCache s_tokenCache;

    static {
        // A failure here is logged only at FINER and otherwise ignored, so token handling carries
        // on without caching.
        try {
            s_tokenCache = TokenCache.getInstance();
        }
        catch (Exception e) {
            s_tokenCache = null;
            if ( LOGGER.isLoggable(Level.FINER) ) {
                final String message =
                        "Ignoring token cache init failure";
                LOGGER.logp(Level.FINER, CLASS_NAME, CLASS_NAME, message, e);
            }
        }
    }

    @Override
    public SSOSessionToken constructSessionToken(final SSOSession ssoSession,
                                                 final Map<?, ?> sessionContext) {
        final String methodName = "constructSessionToken";
        if ( LOGGER.isLoggable(Level.FINER) ) {
            final Object[] params =
            { ssoSession, LogHelper.toSecureString(sessionContext) };
            LOGGER.entering(CLASS_NAME, methodName, params);
        }

        SSOSessionToken ssoSessionToken = null;
        try {
            // The order matters: the plain token is built from this map, and it is the map, not
            // the string, that gets cached. A later parse can then skip decryption and the
            // integrity check.
            final Map<String, String> tokenContents =
                    constructTokenMap(ssoSession, sessionContext);
            final String plainSessionToken =
                    constructIntegrityCheckedPlainToken(tokenContents,
                                                        sessionContext);
            final String encryptedSessionToken =
                    encryptSessionToken(plainSessionToken, sessionContext);
            ssoSessionToken = new SSOSessionToken(encryptedSessionToken);

            if ( (s_tokenCache != null) &&
                 s_tokenCache.isTokenCacheEnabled() ) {
                // Keyed by the exact encrypted string handed out, so only an identical token
                // string presented to parseSessionToken hits this entry.
                s_tokenCache.put(encryptedSessionToken, tokenContents);

                if ( LOGGER.isLoggable(Level.FINER) ) {
                    final String message =
                            "Added to token cache - key: {0} and value: {1}";
                    final Object[] params =
                    { LogHelper.toSecureString(encryptedSessionToken),
                      ssoSessionToken };
                    LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message,
                                params);
                }
            }
        }
        catch (Exception e) {
            // Checked exceptions from the abstract steps and runtime exceptions from the cache are
            // wrapped alike; nothing is returned on failure.
            final String message =
                    "Exception while constructing session token";
            final AmRuntimeException ame =
                    new AmRuntimeException(message, e);
            LOGGER.throwing(CLASS_NAME, methodName, ame);
            throw ame;
        }
        LOGGER.exiting(CLASS_NAME, methodName, ssoSessionToken);

        return ssoSessionToken;
    }

    /**
     * Construction hooks for subclasses, called by constructSessionToken in the order map, plain
     * token, encryption. Each may throw any exception, which the caller wraps.
     */
    protected abstract Map<String, String> constructTokenMap(/* @In */
                                                             SSOSession ssoSession,
                                                             /* @In */
                                                             Map<?, ?> sessionContext)
            throws Exception;

    protected abstract String constructIntegrityCheckedPlainToken(/* @In */
                                                                  Map<String, String> tokenContents,
                                                                  /* @In */
                                                                  Map<?, ?> sessionContext)
            throws Exception;

    protected abstract String encryptSessionToken(/* @In */
                                                  String plainSessionToken,
                                                  /* @In */
                                                  Map<?, ?> sessionContext)
            throws Exception;

    @Override
    public SSOSession parseSessionToken(/* @In */
                                        SSOSessionToken ssoToken,
                                        /* @In */
                                        Map<?, ?> sessionContext) {
        final String methodName = "parseSessionToken";
        if ( LOGGER.isLoggable(Level.FINER) ) {
            final Object[] params =
            { ssoToken, LogHelper.toSecureString(sessionContext) };
            LOGGER.entering(CLASS_NAME, methodName, params);
        }

        // ssoToken must be non-null. This call sits outside the try, so a failure here is not
        // wrapped in AmRuntimeException.
        final String encryptedToken = ssoToken.getEncryptedSSOSessionToken();
        SSOSession ssoSession = null;
        try {
            Map<String, String> content = null;
            if ( s_tokenCache != null &&
                 s_tokenCache.isTokenCacheEnabled() &&
                 s_tokenCache.containsKey(encryptedToken) ) {
                if ( LOGGER.isLoggable(Level.FINER) ) {
                    final String message =
                            "Retrieving from token cache with key: {0}";
                    LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message,
                                LogHelper.toSecureString(encryptedToken));
                }
                // A cache entry can still hold null, in which case the check below falls through
                // to full decryption.
                content = s_tokenCache.get(encryptedToken);
            }

            if ( content == null ) {
                // The version is checked before decrypting, so a token of another version never
                // reaches this subclass's decryptSessionToken. On a mismatch, content stays null
                // and the method returns a null session instead of throwing.
                final boolean isValidVersion =
                        validateTokenVersion(encryptedToken);
                if ( isValidVersion ) {
                    final String decryptedToken =
                            decryptSessionToken(encryptedToken, sessionContext);
                    content =
                            constructIntegrityCheckedTokenMap(decryptedToken,
                                                              sessionContext);
                }
                else if ( LOGGER.isLoggable(Level.FINE) ) {
                    final String message =
                            "Configured SSO token version is different from actual SSO token version";
                    LOGGER.logp(Level.FINE, CLASS_NAME, methodName, message);
                }
            }

            // Content is null here after a version mismatch with no cache hit, or when
            // constructIntegrityCheckedTokenMap itself returned null. Either way the method
            // returns null.
            if ( content != null ) {
                ssoSession = constructSession(content, sessionContext);
            }
        }
        catch (Exception e) {
            final String message =
                    "Exception while parsing session token";
            final AmRuntimeException ame =
                    new AmRuntimeException(message, e);
            LOGGER.throwing(CLASS_NAME, methodName, ame);
            throw ame;
        }
        LOGGER.exiting(CLASS_NAME, methodName, ssoSession);

        return ssoSession;
    }

    protected boolean validateTokenVersion(final String encryptedToken) {
        final String methodName = "validateTokenVersion";
        LOGGER.logp(Level.FINER, CLASS_NAME, methodName,
                    LogHelper.toSecureString(encryptedToken));

        // The version enum's name followed by a tilde must open the encrypted string. Example: a
        // VERSION_4 handler accepts "VERSION_4~abc" but rejects "VERSION_3~abc", "VERSION_4abc"
        // and a null token.
        final String tokenPrefix = getSSOTokenVersion().name() + "~";
        final boolean isValid =
                (encryptedToken != null && encryptedToken.startsWith(tokenPrefix));
        LOGGER.exiting(CLASS_NAME, methodName, isValid);

        return isValid;
    }

    /**
     * Parsing hooks for subclasses, called by parseSessionToken as decryptSessionToken, then
     * constructIntegrityCheckedTokenMap, then constructSession. This reverses the construction
     * steps.
     */
    protected abstract SSOSession constructSession(/* @In */
                                                   Map<String, String> content,
                                                   /* @In */
                                                   Map<?, ?> sessionContext)
            throws Exception;

    protected abstract Map<String, String> constructIntegrityCheckedTokenMap(/* @In */
                                                                             String decryptedToken,
                                                                             /* @In */
                                                                             Map<?, ?> sessionContext)
            throws Exception;

    protected abstract String decryptSessionToken(/* @In */
                                                  String sessionToken,
                                                  /* @In */
                                                  Map<?, ?> sessionContext)
            throws Exception;

}
