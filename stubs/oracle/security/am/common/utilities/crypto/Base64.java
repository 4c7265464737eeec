// Stand-in for the access manager server's Base64 helper: standard Base64 text of bytes and back.
package oracle.security.am.common.utilities.crypto;

public final class Base64 {

    private Base64() {
    }

    public static String encodeToString(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /** @throws IllegalArgumentException if the text is not standard Base64 */
    public static byte[] decodeString(String text) {
        return java.util.Base64.getDecoder().decode(text);
    }
}
