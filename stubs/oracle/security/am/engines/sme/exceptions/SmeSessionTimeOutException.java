// Stand-in for the access manager server's session manager: the session looked for has been idle too long.
package oracle.security.am.engines.sme.exceptions;

import oracle.security.am.engines.sme.Session;

public class SmeSessionTimeOutException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Session m_session;

    /**
     * @param message what happened
     * @param session the timed-out session
     */
    public SmeSessionTimeOutException(String message, Session session) {
        super(message);
        m_session = session;
    }

    public Session getSession() {
        return m_session;
    }
}
