// Stand-in for the access manager server's NAP cookie decryptor: undoes CookieEncryptor.doAESEncryption.
package oracle.security.am.common.nap.util.decryptor;

import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import oracle.security.am.common.exceptions.NAPException;

public final class CookieDecryptor {

    private static final int IV_LENGTH = 16;

    private CookieDecryptor() {
    }

    /**
     * Decrypts a 16-byte IV followed by AES/CBC/PKCS5Padding cipher text.
     *
     * @return the plain bytes, or null when the data cannot be decrypted with
     *         this key (null, too short, not whole blocks, bad padding)
     * @throws NAPException on a null key or one that is not 16, 24 or 32 bytes
     */
    public static byte[] doAESDecryption(byte[] key, byte[] data) throws NAPException {
        if (key == null || (key.length != 16 && key.length != 24 && key.length != 32)) {
            throw new NAPException("Invalid AES key");
        }
        if (data == null || data.length < 2 * IV_LENGTH || data.length % IV_LENGTH != 0) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(data, 0, IV_LENGTH));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (BadPaddingException e) {
            return null;
        } catch (IllegalBlockSizeException e) {
            return null;
        } catch (GeneralSecurityException e) {
            throw new NAPException("AES decryption failed", e);
        }
    }
}
