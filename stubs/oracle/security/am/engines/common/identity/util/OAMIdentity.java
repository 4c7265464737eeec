// Stand-in for the access manager server's identity: a JAAS subject with the id store it came from and its session flags.
package oracle.security.am.engines.common.identity.util;

import java.io.Serializable;
import java.security.Principal;
import java.util.Set;

import javax.security.auth.Subject;

public class OAMIdentity implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Subject m_subject;
    private String m_idStoreReference;
    private boolean m_updateSession;
    private boolean m_anonymous;

    public OAMIdentity(Subject subject) {
        m_subject = subject;
    }

    public Subject getJaasSubject() {
        return m_subject;
    }

    /**
     * @return the principals of the subject (the subject's own set)
     */
    public Set<Principal> getPrincipals() {
        return m_subject.getPrincipals();
    }

    /**
     * @return the name of the identity store the identity came from (the session adapters take it as the identity domain), or null
     */
    public String getIdStoreReference() {
        return m_idStoreReference;
    }

    /**
     * The host's way in: the server sets the identity store an identity came from.
     */
    public void setIdStoreReference(String idStoreReference) {
        m_idStoreReference = idStoreReference;
    }

    /**
     * @return whether the identity changed in a way the session has to store
     */
    public boolean isUpdateSession() {
        return m_updateSession;
    }

    public void setUpdateSession(boolean updateSession) {
        m_updateSession = updateSession;
    }

    public void setAnonymous(boolean anonymous) {
        m_anonymous = anonymous;
    }

    @Override
    public String toString() {
        StringBuilder names = new StringBuilder();
        for (Principal principal : m_subject.getPrincipals()) {
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(principal.getName());
        }
        return "OAMIdentity[principals=[" + names + "], idStore=" + m_idStoreReference
                + ", anonymous=" + m_anonymous + ", updateSession=" + m_updateSession + "]";
    }
}
