// Stand-in for the access manager server's token service: a module that validates tokens.
package oracle.security.am.engines.tpe;

import java.util.Map;

/**
 * Validates tokens; created by {@link TokenServiceFactory} with a no-arg constructor, then init.
 */
public interface TokenValidatorModule {

    TokenResult validate(TokenContext context) throws TokenProcessingException;

    void init(Map options) throws TokenProcessingException;
}
