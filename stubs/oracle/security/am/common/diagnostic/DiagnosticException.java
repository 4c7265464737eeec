// Stand-in for the access manager server's diagnostics: a diagnostic configuration that cannot be used.
package oracle.security.am.common.diagnostic;

/**
 * A component's diagnostic configuration is invalid or cannot be registered.
 */
public class DiagnosticException extends Exception {
    private static final long serialVersionUID = 1L;

    public DiagnosticException(String message) {
        super(message);
    }

    public DiagnosticException(String message, Throwable cause) {
        super(message, cause);
    }
}
