/*
 * Exposes one shared instance whose methods issue and validate SSO session tokens and SSO request
 * tokens through the TPE token service. Each call builds a new SSOTokenConfigurationImpl and
 * TokenServiceFactory and asks the factory for an issuer or validator of either the server-token
 * or the request-token provider. It then wraps the caller's context map in a TokenContextImpl and
 * runs the issuer or validator on it. A result code of 0 returns the token's payload, cast to the
 * type the method declares, and any other code returns null. The class holds only static
 * constants, so no state carries over between calls and the methods may be called in any order.
 */
package oracle.security.am.engines.sso.adapter;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.common.adapters.SSOSessionToken;
import oracle.security.am.engines.common.adapters.SSOToken;
import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.token.SSOTokenConfigurationImpl;
import oracle.security.am.engines.sso.token.TokenContextImpl;
import oracle.security.am.engines.tpe.Configuration;
import oracle.security.am.engines.tpe.Token;
import oracle.security.am.engines.tpe.TokenIssuer;
import oracle.security.am.engines.tpe.TokenProcessingException;
import oracle.security.am.engines.tpe.TokenResult;
import oracle.security.am.engines.tpe.TokenServiceFactory;
import oracle.security.am.engines.tpe.TokenValidator;

/**
 * Adapter class that can be used for accessing the TPE module.
 * The calls can be used for creating and validating the tokens.
 */
public class TPEAdapter {
    private static final String CLASS_NAME = TPEAdapter.class.getName();
    private static final Logger LOGGER = OAMLogger.getLogger(Component.SSOE);

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static final TPEAdapter s_singleInstance = new TPEAdapter();

    private TPEAdapter(){

    }

    public static TPEAdapter getInstance() {
        return s_singleInstance;
    }

    public SSOSessionToken issueToken(TokenContext ctx) throws TokenProcessingException {
        final String methodName = "issueToken";
        LOGGER.entering(CLASS_NAME, methodName, ctx);

        // The configuration and factory are rebuilt on every call, and nothing from a previous
        // call is reused.
        Configuration configuration = new SSOTokenConfigurationImpl();
        TokenServiceFactory tsf = new TokenServiceFactory(configuration);
        // Selects the server-token provider; the request-token methods below differ only in asking
        // for TOKEN_PROVIDER_SSO_REQUEST_TOKEN.
        TokenIssuer tokenIssuer = tsf.getTokenIssuer(SSOTokenConfigurationImpl.TOKEN_PROVIDER_SSO_SERVER_TOKEN);
        if (LOGGER.isLoggable(Level.FINE))
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName, "Issuer Class: {0}", tokenIssuer.getClass().getName());

        //Create TokenContext from input map
        TokenContextImpl context = new TokenContextImpl(null, ctx.getContextMap());
        //make call to TokenIssuer
        TokenResult result = tokenIssuer.issue(context);

        //Construct the token to send back to caller
        final Token token = result.getToken();
        // Result code 0 means success and yields the payload as an SSOSessionToken; any other code
        // yields null. Callers must therefore test for null, because a failed issue result does
        // not raise an exception here, while a TokenProcessingException from issue passes straight
        // through.
        final SSOSessionToken ssoToken = (result.getResult() == 0) ? (SSOSessionToken) token.getToken()
                                                                                       : null;

        LOGGER.exiting(CLASS_NAME, methodName, ssoToken);

        return ssoToken;
    }

    /**
     * Works the same way as issueToken, but runs the server-token validator and hands back the
     * SSOSession that the validated token carries.
     */
    public SSOSession validateToken(TokenContext ctx) throws TokenProcessingException {
        final String methodName = "validateToken";
        LOGGER.entering(CLASS_NAME, methodName, ctx);

        Configuration configuration = new SSOTokenConfigurationImpl();
        TokenServiceFactory tsf = new TokenServiceFactory(configuration);
        TokenValidator tokenValidator = tsf.getTokenValidator(SSOTokenConfigurationImpl.TOKEN_PROVIDER_SSO_SERVER_TOKEN);
        if (LOGGER.isLoggable(Level.FINE))
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName, "Validator Class: {0}", tokenValidator.getClass().getName());

        //Create TokenContext from input map
        TokenContextImpl context = new TokenContextImpl(null, ctx.getContextMap());
        //make call to TokenValidator
        TokenResult result = tokenValidator.validate(context);

        //Construct the token to send back to caller
        final Token token = result.getToken();
        // For example, a result code of 0 returns the payload cast to SSOSession, and a code such
        // as 1 returns null.
        final SSOSession ssoToken = (result.getResult() == 0) ? (SSOSession) token.getToken()
                                                                                       : null;

        LOGGER.exiting(CLASS_NAME, methodName, ssoToken);

        return ssoToken;
    }

    //Request Token methods

    public SSOToken issueRequestToken(TokenContext ctx) throws TokenProcessingException {
        // Issues a request token through the request-token provider and returns its SSOToken
        // payload, or null when the result code is not 0.
        final String methodName = "issueToken";
        LOGGER.entering(CLASS_NAME, methodName, ctx);

        Configuration configuration = new SSOTokenConfigurationImpl();
        TokenServiceFactory tsf = new TokenServiceFactory(configuration);
        TokenIssuer tokenIssuer = tsf.getTokenIssuer(SSOTokenConfigurationImpl.TOKEN_PROVIDER_SSO_REQUEST_TOKEN);
        if (LOGGER.isLoggable(Level.FINE))
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName, "Issuer Class: {0}", tokenIssuer.getClass().getName());

        //Create TokenContext from input map
        TokenContextImpl context = new TokenContextImpl(null, ctx.getContextMap());
        //make call to TokenIssuer
        TokenResult result = tokenIssuer.issue(context);

        //Construct the token to send back to caller
        final Token token = result.getToken();
        // Applies the same success test as the session-token methods, with code 0 as the only
        // success case.
        final SSOToken ssoToken = (result.getResult() == 0) ? (SSOToken) token.getToken() : null;

        LOGGER.exiting(CLASS_NAME, methodName, ssoToken);

        return ssoToken;
    }

    /**
     * Validates a request token through the request-token provider and returns its SSOToken
     * payload, or null when the result code is not 0.
     */
    public SSOToken validateRequestToken(TokenContext ctx) throws TokenProcessingException {
        final String methodName = "validateToken";
        LOGGER.entering(CLASS_NAME, methodName, ctx);

        Configuration configuration = new SSOTokenConfigurationImpl();
        TokenServiceFactory tsf = new TokenServiceFactory(configuration);
        TokenValidator tokenValidator = tsf.getTokenValidator(SSOTokenConfigurationImpl.TOKEN_PROVIDER_SSO_REQUEST_TOKEN);
        if (LOGGER.isLoggable(Level.FINE))
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName, "Validator Class: {0}", tokenValidator.getClass().getName());

        //Create TokenContext from input map
        TokenContextImpl context = new TokenContextImpl(null, ctx.getContextMap());
        //make call to TokenValidator
        TokenResult result = tokenValidator.validate(context);

        //Construct the token to send back to caller
        final Token token = result.getToken();
        // Any result code other than 0 gives null, so a rejected request token is told apart from
        // a valid one only by a null return.
        final SSOToken ssoToken = (result.getResult() == 0) ? (SSOToken) token.getToken() : null;

        LOGGER.exiting(CLASS_NAME, methodName, ssoToken);

        return ssoToken;
    }
}
