// Stand-in for the access manager server's token service: a plain holder of a token operation's outcome.
package oracle.security.am.engines.tpe;

/**
 * Holds the status code, the result code (0 = success) and the token of a token operation.
 */
public class TokenResultImpl implements TokenResult {
    private final int status;
    private final int result;
    private final Token token;

    public TokenResultImpl(int status, int result, Token token) {
        this.status = status;
        this.result = result;
        this.token = token;
    }

    public int getResult() {
        return result;
    }

    public Token getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "TokenResult[status=" + status + ", result=" + result + ", token=" + token + "]";
    }
}
