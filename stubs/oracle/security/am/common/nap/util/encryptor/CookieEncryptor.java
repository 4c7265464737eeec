// Stand-in for the access manager server's NAP cookie encryptor: AES/CBC encryption with the IV in front, salts.
package oracle.security.am.common.nap.util.encryptor;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import oracle.security.am.common.exceptions.NAPException;

public final class CookieEncryptor {

    private static final int IV_LENGTH = 16;

    private static final int SALT_LENGTH = 16;

    private static final SecureRandom RANDOM = new SecureRandom();

    private CookieEncryptor() {
    }

    /**
     * AES/CBC/PKCS5Padding encryption under a random 16-byte IV; returns the IV
     * followed by the cipher text.
     *
     * @throws NAPException on a null key or one that is not 16, 24 or 32 bytes,
     *         null data, or a cipher failure
     */
    public static byte[] doAESEncryption(byte[] key, byte[] data) throws NAPException {
        if (key == null || (key.length != 16 && key.length != 24 && key.length != 32)) {
            throw new NAPException("Invalid AES key");
        }
        if (data == null) {
            throw new NAPException("No data to encrypt");
        }
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] cipherText = cipher.doFinal(data);
            byte[] result = new byte[IV_LENGTH + cipherText.length];
            System.arraycopy(iv, 0, result, 0, IV_LENGTH);
            System.arraycopy(cipherText, 0, result, IV_LENGTH, cipherText.length);
            return result;
        } catch (GeneralSecurityException e) {
            throw new NAPException("AES encryption failed", e);
        }
    }

    /** 16 random bytes as standard Base64 text. */
    public static String generateEncodedSalt() {
        byte[] salt = new byte[SALT_LENGTH];
        RANDOM.nextBytes(salt);
        return java.util.Base64.getEncoder().encodeToString(salt);
    }

    /** The signed byte values joined by commas, e.g. "1,-2,3"; null gives "null". */
    public static String getByteArrayAsString(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                out.append(',');
            }
            out.append(bytes[i]);
        }
        return out.toString();
    }
}
