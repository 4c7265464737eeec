// Stand-in for the access manager server's identity provider exception: a user directory could not answer.
package oracle.security.am.engines.common.identity.provider.exceptions;

public class IdentityProviderException extends Exception {

    private static final long serialVersionUID = 1L;

    public IdentityProviderException(String message) {
        super(message);
    }

    public IdentityProviderException(String message, Throwable cause) {
        super(message, cause);
    }
}
