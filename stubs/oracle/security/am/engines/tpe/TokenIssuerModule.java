// Stand-in for the access manager server's token service: a module that issues tokens.
package oracle.security.am.engines.tpe;

import java.util.Map;

/**
 * Issues tokens; created by {@link TokenServiceFactory} with a no-arg constructor, then init.
 */
public interface TokenIssuerModule {

    TokenResult issue(TokenContext context) throws TokenProcessingException;

    void init(Map options) throws TokenProcessingException;
}
