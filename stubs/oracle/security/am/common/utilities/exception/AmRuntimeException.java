// Stand-in for the access manager server's unchecked runtime exception.
package oracle.security.am.common.utilities.exception;

public class AmRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AmRuntimeException(String message) {
        super(message);
    }

    public AmRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
