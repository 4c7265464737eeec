// Stand-in for the access manager server's token service: issues tokens through an initialized issuer module.
package oracle.security.am.engines.tpe;

/**
 * Issues tokens with the module that {@link TokenServiceFactory} created.
 */
public final class TokenIssuer {
    private final TokenIssuerModule module;

    TokenIssuer(TokenIssuerModule module) {
        this.module = module;
    }

    public TokenResult issue(TokenContext context) throws TokenProcessingException {
        return module.issue(context);
    }
}
