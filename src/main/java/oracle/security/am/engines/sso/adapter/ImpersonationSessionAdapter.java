package oracle.security.am.engines.sso.adapter;

import java.util.Date;

import oracle.security.am.engines.sso.SSOSession;

/**
 * This is the contract for starting and ending impersonation. Callers must use the returned
 * SSOSession afterwards, which may be the same object they passed in.
 */
public interface ImpersonationSessionAdapter {

    /**
     * Begin impersonating the given userid.
     *
     * @param ssoSession the impersonator's current SSOSession
     * @param impersonatee the id to impersonate
     * @param grantExpiryDate expiry of the impersonation grant
     * @return the session representing the impersonated identity
     */
    public SSOSession createImpersonationSession(SSOSession ssoSession,
            String impersonatee,
            Date grantExpiryDate);

    /**
     * Return to the impersonator's identity for this SSOSession.
     *
     * @param ssoSession the session to return an identity
     * @return an SSOSession that no longer represents an impersonated identity
     */
    public SSOSession endImpersonationSession(SSOSession ssoSession);
}
