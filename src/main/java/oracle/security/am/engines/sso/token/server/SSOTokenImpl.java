package oracle.security.am.engines.sso.token.server;

import oracle.security.am.engines.tpe.Token;

/**
 * The implementation of the Token interface required by TPE.
 */
public class SSOTokenImpl implements Token {
    private Object token = null;

    public SSOTokenImpl(Object aToken) {
        token = aToken;
    }

    /**
     * Returns the session token.
     * 
     * @return the wrapped token
     */
    public Object getToken() {
        return token;
    }

    /**
     * The type string is the same for every instance, whatever object is wrapped.
     */
    public String getType() {
        return "AM_SSO_SERVER_TOKEN";
    }
    
    /**
     * The output embeds the wrapped value's own toString text.
     */
    public String toString() {
        final StringBuffer buff = new StringBuffer(64);

        buff.append(" Token : SSOTokenImpl: value:");
        buff.append(token);

        return buff.toString();
    }
}
