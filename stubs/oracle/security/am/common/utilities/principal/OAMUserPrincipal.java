// Stand-in for the access manager server's user principal: a named java.security.Principal.
package oracle.security.am.common.utilities.principal;

import java.io.Serializable;
import java.security.Principal;

public class OAMUserPrincipal implements Principal, Serializable {

    private static final long serialVersionUID = 1L;

    private final String m_name;

    public OAMUserPrincipal(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OAMUserPrincipal)) {
            return false;
        }
        String other = ((OAMUserPrincipal) obj).m_name;
        return (m_name == null) ? other == null : m_name.equals(other);
    }

    @Override
    public int hashCode() {
        return (m_name == null) ? 0 : m_name.hashCode();
    }

    @Override
    public String toString() {
        return "OAMUserPrincipal: " + m_name;
    }
}
