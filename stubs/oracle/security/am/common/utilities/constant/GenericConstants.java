// Stand-in for the access manager server's shared key names of settings and context maps.
package oracle.security.am.common.utilities.constant;

public final class GenericConstants {

    /** Key of the server key in the settings and of the cipher key in token contexts. */
    public static final String CIPHER_KEY = "CipherKey";

    /** Key of the token version in token contexts. */
    public static final String TOKEN_VERSION = "TokenVersion";

    private GenericConstants() {
    }
}
