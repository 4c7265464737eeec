// Stand-in for the access manager server's token service: the outcome of a token issue or validation.
package oracle.security.am.engines.tpe;

/**
 * Outcome of a token operation.
 */
public interface TokenResult {

    /**
     * @return 0 on success, any other value on failure
     */
    int getResult();

    /**
     * @return the token produced, null when there is none
     */
    Token getToken();
}
