// Stand-in for the access manager server's crypto helpers: hex to bytes, SHA-1 digest in Base64, random IVs.
package oracle.security.am.common.utilities.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class CryptoUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtil() {
    }

    /**
     * Turns hex text (upper or lower case, two digits a byte) into bytes.
     *
     * @throws IllegalArgumentException on null, odd length or a non-hex digit
     */
    public static byte[] hexToRaw(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex data must have an even length");
        }
        byte[] raw = new byte[hex.length() / 2];
        for (int i = 0; i < raw.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex digit at position " + (2 * i));
            }
            raw[i] = (byte) ((high << 4) | low);
        }
        return raw;
    }

    /** SHA-1 digest of the data, as standard Base64 text. */
    public static String sha1DigestB64(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(data);
            return new String(java.util.Base64.getEncoder().encode(hash), StandardCharsets.US_ASCII);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-1 is not available", e);
        }
    }

    /** len random bytes from a SecureRandom. */
    public static byte[] generateRandomIV(int len) {
        byte[] iv = new byte[len];
        RANDOM.nextBytes(iv);
        return iv;
    }
}
