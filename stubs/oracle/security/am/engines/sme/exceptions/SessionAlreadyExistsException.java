// Stand-in for the access manager server's session manager: a live session of that user, domain and index exists.
package oracle.security.am.engines.sme.exceptions;

import oracle.security.am.engines.sme.Session;

public class SessionAlreadyExistsException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Session m_session;

    /**
     * @param message what happened
     * @param session the session that already exists
     */
    public SessionAlreadyExistsException(String message, Session session) {
        super(message);
        m_session = session;
    }

    public Session getSession() {
        return m_session;
    }
}
