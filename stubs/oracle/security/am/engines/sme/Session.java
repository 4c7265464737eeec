// Stand-in for the access manager server's session manager: the view of one stored SSO session.
package oracle.security.am.engines.sme;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public interface Session extends Serializable {

    String getSessionid();

    String getUserid();

    /** @return the identity domain (id store) of the user, or null */
    String getIdentityDomain();

    String getSessionIndex();

    Date getCreationInstant();

    Date getExpiryInstant();

    Date getLastAccessTime();

    Date getLastUpdateTime();

    Serializable getUserAttribute(String key);

    Map<String, Serializable> getUserAttributes();

    void setUserAttributes(Map<String, Serializable> attributes);
}
