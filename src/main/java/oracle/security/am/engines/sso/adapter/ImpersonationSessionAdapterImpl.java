/*
 * Carries out impersonation through ImpersonationUtility with the SessionManager supplied at
 * construction, then copies the resulting SME session back onto the caller's SSOSession with
 * SMEAdapter.mapToSSOSession. Starting uses the original session's id and index; ending looks the
 * session up by the SSOSession's id. An AmRuntimeException passes through unchanged, while any
 * other exception is wrapped in a new AmRuntimeException with a short message.
 */
package oracle.security.am.engines.sso.adapter;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.sme.Session;
import oracle.security.am.engines.sme.SessionManager;
import oracle.security.am.engines.sme.mgr.ImpersonationUtility;
import oracle.security.am.engines.sso.SSOSession;

public class ImpersonationSessionAdapterImpl
        implements ImpersonationSessionAdapter {

    /**
     * Qualified class name
     */
    private static final String CLASS_NAME =
            ImpersonationSessionAdapterImpl.class.getName();

    /**
     * Logger instance
     */
    protected static final Logger LOGGER =
            OAMLogger.getLogger(Component.SSOE);
    /**
     * Set only by the constructor and passed to every ImpersonationUtility call.
     */
    private SessionManager m_sessionManager;

    /**
     * @param manager the session manager used for impersonation
     */
    public ImpersonationSessionAdapterImpl(SessionManager manager) {
        m_sessionManager = manager;
    }

    @Override
    public SSOSession createImpersonationSession(SSOSession ssoSession,
            String impersonatee,
            Date grantExpiryDate) {
        final String methodName = "createImpersonationSession";

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS_NAME, methodName, ssoSession);

        }
        try {

            HashMap<String, Serializable> userAttrs = new HashMap<String, Serializable>();
            // Id and index are read before the call because ssoSession is later replaced by the
            // mapped result.
            String origSessionIndex = ssoSession.getSessionIndex();
            String origSessionId = ssoSession.getId();

            // The impersonation session is started with this single marker attribute.
            userAttrs.put("imp_key", "imp_value");
            Session impersonationSession = ImpersonationUtility.startImpersonation(m_sessionManager,
                    origSessionId,
                    impersonatee,
                    origSessionIndex,
                    null,
                    userAttrs,
                    grantExpiryDate);
            ssoSession = SMEAdapter.mapToSSOSession(impersonationSession,
                    ssoSession);
        } catch (AmRuntimeException ame) {
            // Rethrown as is so the generic catch below does not wrap it a second time.
            throw ame; //NOPMD
        } catch (Exception e) {

            AmRuntimeException ame =
                    new AmRuntimeException("Unable to create and persist user Impersonation session",
                    e);
            throw ame;
        }
        // Logged at any level, unlike the FINER-guarded entry log.
        LOGGER.exiting(CLASS_NAME, methodName, ssoSession);
        return ssoSession;
    }

    @Override
    public SSOSession endImpersonationSession(SSOSession ssoSession) {
        final String methodName = "endImpersonationSession";

        if (LOGGER.isLoggable(Level.FINER)) {

            LOGGER.entering(CLASS_NAME, methodName, ssoSession);

        }
        Session origSession = null;
        try {

            origSession = ImpersonationUtility.endImpersonation(m_sessionManager,
                    ssoSession.getId());

            ssoSession = SMEAdapter.mapToSSOSession(origSession, ssoSession);
        } catch (AmRuntimeException ame) {
            throw ame; //NOPMD
        } catch (Exception e) {

            AmRuntimeException ame =
                    new AmRuntimeException("Unable to end Impersonation session", e);
            // Only this path logs the wrapped exception before throwing it.
            LOGGER.throwing(CLASS_NAME, methodName, ame);
            throw ame;
        }
        LOGGER.exiting(CLASS_NAME, methodName, ssoSession);
        return ssoSession;
    }
}
