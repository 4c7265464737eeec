// Stand-in for the access manager server's NAP exception: a checked failure of the agent protocol (cookie) code.
package oracle.security.am.common.exceptions;

public class NAPException extends Exception {

    private static final long serialVersionUID = 1L;

    public NAPException(String message) {
        super(message);
    }

    public NAPException(String message, Throwable cause) {
        super(message, cause);
    }
}
