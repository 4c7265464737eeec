// Stand-in for the access manager server's NAP helpers: %XX-encodes bytes into printable ASCII without spaces, and back.
package oracle.security.am.common.nap.util;

import java.io.ByteArrayOutputStream;

import oracle.security.am.common.exceptions.NAPException;

public final class APPUtils {

    private static final byte ESCAPE = (byte) '%';

    private static final String HEX_DIGITS = "0123456789ABCDEF";

    private APPUtils() {
    }

    /** Keeps bytes [A-Za-z0-9]; writes every other byte as '%' and two upper case hex digits. */
    public static byte[] hexEncodeSpecialChars(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xFF;
            if ((b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z') || (b >= '0' && b <= '9')) {
                out.write(b);
            } else {
                out.write(ESCAPE);
                out.write(HEX_DIGITS.charAt(b >> 4));
                out.write(HEX_DIGITS.charAt(b & 0xF));
            }
        }
        return out.toByteArray();
    }

    /**
     * The inverse of hexEncodeSpecialChars.
     *
     * @throws NAPException on a '%' not followed by two hex digits
     */
    public static byte[] HexDecodeSpecialChars(byte[] data) throws NAPException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        for (int i = 0; i < data.length; i++) {
            if (data[i] != ESCAPE) {
                out.write(data[i]);
                continue;
            }
            int high = (i + 2 < data.length) ? Character.digit((char) (data[i + 1] & 0xFF), 16) : -1;
            int low = (i + 2 < data.length) ? Character.digit((char) (data[i + 2] & 0xFF), 16) : -1;
            if (high < 0 || low < 0) {
                throw new NAPException("Malformed escape at position " + i);
            }
            out.write((high << 4) | low);
            i += 2;
        }
        return out.toByteArray();
    }
}
