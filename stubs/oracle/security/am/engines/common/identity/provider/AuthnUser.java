// Stand-in for the access manager server's user reference: names the user a directory look-up is for.
package oracle.security.am.engines.common.identity.provider;

public class AuthnUser {

    private String m_userName;

    public AuthnUser() {
    }

    public String getUserName() {
        return m_userName;
    }

    public void setUserName(String userName) {
        m_userName = userName;
    }
}
