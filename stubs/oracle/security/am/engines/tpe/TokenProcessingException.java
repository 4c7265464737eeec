// Stand-in for the access manager server's token service: the checked failure of token processing.
package oracle.security.am.engines.tpe;

/**
 * A token processor could not be created or could not process a token.
 */
public class TokenProcessingException extends Exception {
    private static final long serialVersionUID = 1L;

    public TokenProcessingException(String message) {
        super(message);
    }

    public TokenProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
