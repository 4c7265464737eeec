/*
 * Turns an SSO session into a session token and a session token back into a session, and serves as
 * both the token issuer and the token validator. issue reads the session and token version from
 * the context's other properties and asks the server token handler for that version to build a
 * token, which it wraps in an SSOTokenImpl. validate reads an SSOSessionToken from the same
 * properties and has the handler parse it back into a session. Both steps run inside a timed
 * diagnostic phase on the shared static s_digUtil, and each records a success or failure event for
 * its outcome.
 */
package oracle.security.am.engines.sso.token.server;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.diagnostic.DiagnosticException;
import oracle.security.am.common.diagnostic.DiagnosticUtil;
import oracle.security.am.common.diagnostic.TracingField;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.constant.GenericConstants;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.common.adapters.SSOSessionToken;
import oracle.security.am.engines.common.adapters.SSOSessionTokenVersion;
import oracle.security.am.engines.sso.SSOSession;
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
 * An implementation of TokenIssuerModule interface. An implementation of
 * TokenValidatorModule interface.
 */
public class SSOTokenIssuerModuleImpl implements
    TokenIssuerModule,
    TokenValidatorModule
{
    private static final String CLASS_NAME = SSOTokenIssuerModuleImpl.class
        .getName();

    private static final Logger LOGGER = OAMLogger.getLogger(Component.SSOE);

    /**
     * Stays null if creating the diagnostic instance throws in the static block below, because
     * that exception is only logged and then ignored.
     */
    private static DiagnosticUtil s_digUtil = null;
    
    static {
        try {
            s_digUtil = DiagnosticUtil
                .getInstance(new SSOEngineDiagnosticConfigMediator());
        }
        catch (DiagnosticException e) {
            if(LOGGER.isLoggable(Level.INFO)){
            	String logMsg = "Ignoring Exception while registering SSO Engine metric collectors";
            	LOGGER.logp(Level.INFO, CLASS_NAME, CLASS_NAME, 
            				logMsg, e);
            }
        }
    }

    public SSOTokenIssuerModuleImpl() {
    }

    /**
     * @see oracle.security.am.engines.tpe.TokenIssuerModule#issue(oracle.security.am.engines.tpe.TokenContext)
     */
    public TokenResult issue(TokenContext context)
        throws TokenProcessingException
    {
        String methodName = "issue";
        LOGGER.entering(CLASS_NAME, methodName);
        // The session, token version and other values the handler needs are all taken from this
        // one properties map, which is also passed on to the handler.
        Map<?, ?> contextProps = context.getOtherProperties();

        SSOSessionTokenVersion version = (SSOSessionTokenVersion) context
            .getOtherProperties().get(GenericConstants.TOKEN_VERSION);
        // A missing version fails before any diagnostic phase starts, because
        // getServerTokenHandler needs the version to pick a handler.
        if (version == null) {
            String logMsg = "Invalid token version specified";
            AmRuntimeException ame = new AmRuntimeException(logMsg);
            throw ame;
        }

        // Check for valid ssoSession
        SSOSession ssoSession = (SSOSession) contextProps
            .get("session");
        // Both a null session and a session without an id are rejected, because the id is needed
        // for the tracing field that is set next.
        if (ssoSession == null || ssoSession.getId() == null) {
            String logMsg = "SSO Session is null or invalid";
            AmRuntimeException ame = new AmRuntimeException(logMsg);
            LOGGER.throwing(CLASS_NAME, methodName, ame);
            throw ame;
        }

        // Starts as true and is cleared only after the handler returns, so an exception from the
        // handler leaves it true and the finally block aborts the phase.
        boolean errorOccured = true;
        long startTime = -1l;

        // add session id to tracing
        s_digUtil.setTracingField(TracingField.SESSION_ID, ssoSession.getId());

        // Marshalling i.e. creating a token from SSO session.
        startTime = s_digUtil
            .startEvent(SSOEnginePhaseEventCollector.TOKEN_MARSHAL);
        SSOSessionToken sessionToken = null;
        try {
            SSOTokenHandler tokenHandler = SSOTokenHandlerFactory
                .getServerTokenHandler(version);
            sessionToken = tokenHandler.constructSessionToken(ssoSession,
                contextProps);
            errorOccured = false;
        }
        finally {
            // Runs whether or not the handler throws, so every started TOKEN_MARSHAL phase is
            // ended or aborted; any exception still propagates after this block.
            endPhaseEvent(SSOEnginePhaseEventCollector.TOKEN_MARSHAL,
                errorOccured, startTime);
            if (errorOccured) {
                s_digUtil
                    .ocurredEvent(SSOEngineEventCollector.TOKEN_MARSHALING_FAILURE);
            }
        }

        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName,
                "SessionToken after creation of token: {0}", sessionToken);
        }

        // The token is built even when sessionToken is null, so callers always get a token object
        // and must check the result code.
        Token token = new SSOTokenImpl(sessionToken);
        TokenResultImpl result = null;
        // A handler that returns null without throwing ends the phase normally but still counts as
        // a marshaling failure, and the result carries -1 instead of 0 as its second argument.
        if (sessionToken == null) {
            result = new TokenResultImpl(0, -1, token);
            s_digUtil
                .ocurredEvent(SSOEngineEventCollector.TOKEN_MARSHALING_FAILURE);
        }
        else {
            result = new TokenResultImpl(0, 0, token);
            s_digUtil
                .ocurredEvent(SSOEngineEventCollector.TOKEN_MARSHALING_SUCCESS);
        }

        LOGGER.exiting(CLASS_NAME, methodName, result);
        return result;
    }

    /**
     * @see oracle.security.am.engines.tpe.TokenValidatorModule#validate(oracle.security.am.engines.tpe.TokenContext)
     */
    public TokenResult validate(TokenContext context)
        throws TokenProcessingException
    {
        String methodName = "validate";
        LOGGER.entering(CLASS_NAME, methodName);

        Map<?, ?> contextProps = context.getOtherProperties();

        // When this entry is absent, no phase is started and the method falls through to the
        // failure result with a null token.
        SSOSessionToken sessionToken = (SSOSessionToken) contextProps
            .get("SSOSessionToken");
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName,
                "Encrypted Session Token: {0}", sessionToken);
        }

        Token token = null;
        SSOSession ssoSession = null;

        if (sessionToken != null) {
            SSOSessionTokenVersion version = (SSOSessionTokenVersion) context
                .getOtherProperties().get(GenericConstants.TOKEN_VERSION);

            boolean errorOccured = true;
            long startTime = -1l;

            // UnMarshalling i.e. processing/creating a session from token
            startTime = s_digUtil
                .startEvent(SSOEnginePhaseEventCollector.TOKEN_UNMARSHAL);
            try {
                SSOTokenHandler ssoTokenHandler = SSOTokenHandlerFactory
                    .getServerTokenHandler(version);
                // A null handler for the version leaves ssoSession null, which ends the phase
                // normally and is then reported as a failure result below.
                if (ssoTokenHandler != null) {
                    ssoSession = ssoTokenHandler.parseSessionToken(sessionToken,
                        contextProps);
                }
                errorOccured = false;
            }
            finally {
                endPhaseEvent(SSOEnginePhaseEventCollector.TOKEN_UNMARSHAL,
                    errorOccured, startTime);
                if (errorOccured) {
                    s_digUtil
                        .ocurredEvent(SSOEngineEventCollector.TOKEN_UNMARSHALING_FAILURE);
                }
            }
        }

        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.logp(Level.FINE, CLASS_NAME, methodName,
                "Session after processing token: {0}", ssoSession);
        }

        TokenResultImpl result = null;
        // The session id is traced only once a session is recovered, unlike issue, which sets it
        // before marshaling.
        if (ssoSession != null) {
            token = new SSOTokenImpl(ssoSession);
            result = new TokenResultImpl(0, 0, token);
            // add session id to tracing
            s_digUtil.setTracingField(TracingField.SESSION_ID,
                ssoSession.getId());
            s_digUtil
                .ocurredEvent(SSOEngineEventCollector.TOKEN_UNMARSHALING_SUCCESS);
        }
        else {
            // token is still null here, so a failed validation returns a result with no token and
            // -1 as its second argument.
            result = new TokenResultImpl(0, -1, token);
            s_digUtil
                .ocurredEvent(SSOEngineEventCollector.TOKEN_UNMARSHALING_FAILURE);
        }

        LOGGER.exiting(CLASS_NAME, methodName, result);
        return result;
    }

    // Empty method
    public void init(Map options) throws TokenProcessingException {

    }

    /**
     * Aborts the phase when the handler threw and ends it otherwise; in both cases startTime is
     * the value that startEvent returned for the same phase.
     */
    private static void endPhaseEvent(SSOEnginePhaseEventCollector phaseEvent,
        boolean errorOccured, long startTime)
    {
        if (errorOccured) {
            s_digUtil.abortEvent(phaseEvent, startTime);
        }
        else {
            s_digUtil.endEvent(phaseEvent, startTime);
        }

    }

}
