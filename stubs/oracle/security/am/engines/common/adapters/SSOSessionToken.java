// Stand-in for the access manager server's session token holder: carries an encrypted SSO session token.
package oracle.security.am.engines.common.adapters;

public class SSOSessionToken {

    private final String m_encryptedToken;

    public SSOSessionToken(String encryptedToken) {
        m_encryptedToken = encryptedToken;
    }

    public String getEncryptedSSOSessionToken() {
        return m_encryptedToken;
    }

    /**
     * Names the token without showing it: the token is a bearer credential and the engine logs this object.
     */
    @Override
    public String toString() {
        return "SSOSessionToken[length=" + (m_encryptedToken == null ? 0 : m_encryptedToken.length()) + "]";
    }
}
