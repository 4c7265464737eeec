// Stand-in for the access manager server's policy runtime: access constants (the authentication classes).
package oracle.security.am.common.policy.runtime;

/**
 * Constants of the access runtime.
 */
public interface AccessConstants {

    /**
     * The class of authentication a subject went through.
     */
    enum AUTH_CLASS {
        UNSPECIFIED, PASSWORD, X509
    }
}
