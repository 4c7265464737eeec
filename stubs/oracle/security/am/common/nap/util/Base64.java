// Stand-in for the access manager server's NAP Base64 codec: standard Base64 on byte arrays.
package oracle.security.am.common.nap.util;

public final class Base64 {

    private Base64() {
    }

    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    /**
     * Decodes standard Base64. Leniently: characters outside the Base64
     * alphabet are skipped, decoding stops at the first '=' and a dangling
     * last character is dropped, so garbage gives garbage bytes rather than an
     * exception.
     */
    public static byte[] decodeBase64(byte[] data) {
        StringBuilder clean = new StringBuilder(data.length);
        for (int i = 0; i < data.length; i++) {
            char c = (char) (data[i] & 0xFF);
            if (c == '=') {
                break;
            }
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                || c == '+' || c == '/') {
                clean.append(c);
            }
        }
        if (clean.length() % 4 == 1) {
            clean.setLength(clean.length() - 1);
        }
        return java.util.Base64.getDecoder().decode(clean.toString());
    }
}
