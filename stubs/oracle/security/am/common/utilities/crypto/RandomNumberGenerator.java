// Stand-in for the access manager server's random number generator: random alphanumeric salts.
package oracle.security.am.common.utilities.crypto;

import java.security.SecureRandom;

public final class RandomNumberGenerator {

    private static final String ALPHANUMERIC =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final RandomNumberGenerator INSTANCE = new RandomNumberGenerator();

    private final SecureRandom m_random = new SecureRandom();

    private RandomNumberGenerator() {
    }

    public static RandomNumberGenerator getInstance() {
        return INSTANCE;
    }

    /** A string of length random characters from [A-Za-z0-9]. */
    public String generateRandomSalt(int length) {
        StringBuilder salt = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            salt.append(ALPHANUMERIC.charAt(m_random.nextInt(ALPHANUMERIC.length())));
        }
        return salt.toString();
    }
}
