/*
 * Plugs into the token processing engine as both issuer and validator for SSO request tokens. Both
 * issue and validate read a NAP version and an SSOToken from the context's other properties. They
 * get a version-specific handler from SSORequestTokenHandlerFactory and have it construct or parse
 * a token inside a timed diagnostic phase. The outcome is wrapped in SSORequestTokenImpl and a
 * TokenResultImpl whose second argument is 0 when a token was produced and -1 otherwise, and a
 * matching success or failure event is recorded. The DiagnosticUtil that both methods use is
 * obtained once, when the class loads.
 */
package oracle.security.am.engines.sso.token.request;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.diagnostic.DiagnosticException;
import oracle.security.am.common.diagnostic.DiagnosticUtil;
import oracle.security.am.common.nap.constants.ObNapConstants;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.constant.GenericConstants;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.common.adapters.SSOToken;
import oracle.security.am.engines.sso.diagnostic.SSOEngineDiagnosticConfigMediator;
import oracle.security.am.engines.sso.diagnostic.SSOEngineEventCollector;
import oracle.security.am.engines.sso.diagnostic.SSOEnginePhaseEventCollector;
import oracle.security.am.engines.tpe.Token;
import oracle.security.am.engines.tpe.TokenContext;
import oracle.security.am.engines.tpe.TokenIssuerModule;
import oracle.security.am.engines.tpe.TokenProcessingException;
import oracle.security.am.engines.tpe.TokenResult;
import oracle.security.am.engines.tpe.TokenResultImpl;
import oracle.security.am.engines.tpe.TokenValidatorModule;

/**
 * This is default ISSUER module of the TPE to do sanity processing for SSO
 * token.
 */
public class SSORequestTokenIssuerModuleImpl implements TokenIssuerModule,
        TokenValidatorModule {
    private static final String CLASS_NAME = SSORequestTokenIssuerModuleImpl.class.getName();
    private static final Logger LOGGER =
        OAMLogger.getLogger(Component.SSOE);
    
    /**
     * Shared by every instance for phase timing and event counts, and assigned only in the static
     * block below.
     */
    private static DiagnosticUtil s_digUtil = null;
    
    static {
        // A DiagnosticException here is logged at INFO and swallowed, so class loading still
        // succeeds with s_digUtil left at null.
        try {
            s_digUtil = DiagnosticUtil.getInstance(new SSOEngineDiagnosticConfigMediator());
        } catch (DiagnosticException e) {
            if ( LOGGER.isLoggable(Level.INFO) ) {
                final String message = "Ignoring Exception while registering SSO Engine metric collectors";
                LOGGER.logp(Level.INFO, CLASS_NAME, CLASS_NAME, message, e);
            }
        }
        
    }

    /**
     * Builds the request token from the request cache data and the token
     * version found in the context properties.
     * 
     * @param context the token context
     * @return the token result
     */
    @Override
    public TokenResult issue(TokenContext context)
            throws TokenProcessingException {
        final String methodName = "issue";
        LOGGER.entering(CLASS_NAME, methodName);

        final Map<?, ?> contextProps = context.getOtherProperties();
        // The version is checked before the cache data, so a context lacking both reports the
        // version error. That exception is thrown without a LOGGER.throwing call, unlike the token
        // check below.
        ObNapConstants.NAPVersion version = (ObNapConstants.NAPVersion)context.getOtherProperties().get(
            GenericConstants.TOKEN_VERSION);
        if ( version == null ) {
            final String message = "Invalid token version specified";
            throw new AmRuntimeException(message);
        }

        // The request cache data is stored under an internal key
        final SSOToken ssoToken = (SSOToken)contextProps.get("requestCacheData");
        // A missing entry and an entry without row data are both rejected before any diagnostic
        // phase is started, so neither is counted as a marshaling failure.
        if ( ssoToken == null || ssoToken.getRowData() == null ) {
            final String message = "SSO Token is null or invalid";
            final AmRuntimeException ame = new AmRuntimeException(message);
            LOGGER.throwing(CLASS_NAME, methodName, ame);
            throw ame;
        }

        
        // Starts true and is cleared only after constructToken returns, so any exception from the
        // factory or the handler leaves it true for the finally block.
        boolean errorOccured = true;
        long startTime = s_digUtil.startEvent(SSOEnginePhaseEventCollector.TOKEN_MARSHAL);
        SSOToken requestToken = null;
        try {
            SSORquestTokenHandler tokenHandler =
                    SSORequestTokenHandlerFactory.getServerTokenHandler(version);

            requestToken = tokenHandler.constructToken(ssoToken, contextProps);

            errorOccured = false;
        }
        finally {
            // On the exception path the phase is aborted, a failure event is recorded and the
            // exception propagates. On a normal return the phase is ended even when the handler
            // returned null.
            endPhaseEvent(SSOEnginePhaseEventCollector.TOKEN_MARSHAL, errorOccured, startTime);
            if ( errorOccured ) {
                s_digUtil.ocurredEvent(SSOEngineEventCollector.TOKEN_MARSHALING_FAILURE);
            }
        }

        if ( LOGGER.isLoggable(Level.FINE) ) {
            final String message = "SessionToken after creation of token: {0}";
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName, message, requestToken);
        }

        Token token = new SSORequestTokenImpl(requestToken);

        TokenResultImpl impl = null;
        // A null from constructToken still yields a result rather than an exception. The phase has
        // already ended normally above, so the failure is counted here, the result carries the
        // code -1, and the token wrapper holds null.
        if ( requestToken == null ) {
            impl = new TokenResultImpl(0, -1, token);
            s_digUtil.ocurredEvent(SSOEngineEventCollector.TOKEN_MARSHALING_FAILURE);
        }
        else {
            impl = new TokenResultImpl(0, 0, token);
            s_digUtil.ocurredEvent(SSOEngineEventCollector.TOKEN_MARSHALING_SUCCESS);
        }

        LOGGER.exiting(CLASS_NAME, methodName, impl);

        return impl;
    }

    @Override
    public TokenResult validate(TokenContext context)
            throws TokenProcessingException {
        final String methodName = "validate";
        LOGGER.entering(CLASS_NAME, methodName);

        final Map<?, ?> contextProps = context.getOtherProperties();
        // Looks up the same key string that SSORequestTokenValidationContext fills. When the entry
        // is absent, no handler is consulted and no phase is started, yet a failure event is still
        // recorded below.
        final SSOToken sessionToken =
                (SSOToken)contextProps.get("SSORequestToken");

        if ( LOGGER.isLoggable(Level.FINE) ) {
            final String message = "Raw Session Token: {0}";
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName, message, sessionToken);
        }

        Token token = null;
        SSOToken ssoTokenParsed = null;
        if ( sessionToken != null ) {
            ObNapConstants.NAPVersion version =
                    (ObNapConstants.NAPVersion)context.getOtherProperties().get(
                        GenericConstants.TOKEN_VERSION);
            boolean errorOccured = true;
            long startTime = s_digUtil.startEvent(SSOEnginePhaseEventCollector.TOKEN_UNMARSHAL);
            try {
                SSORquestTokenHandler ssoTokenHandler =
                        SSORequestTokenHandlerFactory.getServerTokenHandler(version);
                // A null handler skips parsing but still clears errorOccured, so the phase ends
                // normally and the result falls to the -1 branch. The final true is passed as
                // bNAPTypeSwitch.
                if ( ssoTokenHandler != null ) {
                    ssoTokenParsed =
                            ssoTokenHandler.parseToken(sessionToken, contextProps,
                                version, true);
                }
                errorOccured = false;
            }
            finally {
                endPhaseEvent(SSOEnginePhaseEventCollector.TOKEN_UNMARSHAL, errorOccured, startTime);
                if ( errorOccured ) {
                    s_digUtil.ocurredEvent(SSOEngineEventCollector.TOKEN_UNMARSHALING_FAILURE);
                }
            }
        }

        if ( LOGGER.isLoggable(Level.FINE) ) {
            final String message = "Session after processing token: {0}";
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName, message, ssoTokenParsed);
        }



        TokenResultImpl impl = null;
        // Example: with no SSORequestToken entry, ssoTokenParsed stays null, giving
        // TokenResultImpl(0, -1, null) and one unmarshaling failure event. If parsing threw, the
        // finally block has already recorded the failure and this point is never reached.
        if ( ssoTokenParsed != null ) {
            token = new SSORequestTokenImpl(ssoTokenParsed);
            impl = new TokenResultImpl(0, 0, token);
            s_digUtil.ocurredEvent(SSOEngineEventCollector.TOKEN_UNMARSHALING_SUCCESS);
        }
        else {
            impl = new TokenResultImpl(0, -1, token);
            s_digUtil.ocurredEvent(SSOEngineEventCollector.TOKEN_UNMARSHALING_FAILURE);
        }
        LOGGER.exiting(CLASS_NAME, methodName, impl);

        return impl;
    }

    /**
     * Takes no options; the module needs no setup beyond the static diagnostic registration.
     */
    @Override
    public void init(Map options) throws TokenProcessingException {

    }

    /**
     * Ends the phase timer normally on success, or aborts it when errorOccured is true. Both issue
     * and validate call this from their finally blocks, so every started phase is closed exactly
     * once.
     */
    private static void endPhaseEvent(final SSOEnginePhaseEventCollector phaseEvent,
                                      final boolean errorOccured, final long startTime) {
        if ( errorOccured ) {
            s_digUtil.abortEvent(phaseEvent, startTime);
        }
        else {
            s_digUtil.endEvent(phaseEvent, startTime);
        }
    }


}
