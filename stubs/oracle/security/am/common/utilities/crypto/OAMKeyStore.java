// Stand-in for the access manager server's key store: turns the server key's stored hex data into the raw AES key.
package oracle.security.am.common.utilities.crypto;

public final class OAMKeyStore {

    private static final OAMKeyStore INSTANCE = new OAMKeyStore();

    private OAMKeyStore() {
    }

    public static OAMKeyStore getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the key data (hex) as a raw AES key.
     *
     * @throws IllegalArgumentException on null or bad hex, or a key length
     *         other than 16, 24 or 32 bytes
     */
    public byte[] decryptKeyData(String hexKeyData) {
        if (hexKeyData == null) {
            throw new IllegalArgumentException("No key data");
        }
        byte[] key = CryptoUtil.hexToRaw(hexKeyData.trim());
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            throw new IllegalArgumentException("Key data of " + key.length
                + " bytes is no AES key (16, 24 or 32 bytes)");
        }
        return key;
    }
}
