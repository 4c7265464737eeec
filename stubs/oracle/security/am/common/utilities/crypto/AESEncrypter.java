// Stand-in for the access manager server's AES encrypter: AES/CBC/PKCS5Padding with a given key and IV.
package oracle.security.am.common.utilities.crypto;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public final class AESEncrypter {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final AESEncrypter INSTANCE = new AESEncrypter();

    private AESEncrypter() {
    }

    public static AESEncrypter getInstance() {
        return INSTANCE;
    }

    /** Encrypts data with the AES key and the 16-byte IV. */
    public byte[] encrypt(byte[] data, Key key, byte[] iv) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    /** Decrypts what encrypt produced with the same key and IV. */
    public byte[] decrypt(byte[] data, Key key, byte[] iv) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private byte[] run(int mode, byte[] data, Key key, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
