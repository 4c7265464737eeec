// Stand-in for the access manager server's token service: validates tokens through an initialized validator module.
package oracle.security.am.engines.tpe;

/**
 * Validates tokens with the module that {@link TokenServiceFactory} created.
 */
public final class TokenValidator {
    private final TokenValidatorModule module;

    TokenValidator(TokenValidatorModule module) {
        this.module = module;
    }

    public TokenResult validate(TokenContext context) throws TokenProcessingException {
        return module.validate(context);
    }
}
