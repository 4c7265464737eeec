// Stand-in for the access manager server's NAP hex coder: %XX-escapes chosen characters of a string (URL-safe cookies).
package oracle.security.am.common.nap.util;

import oracle.security.am.common.exceptions.NAPException;

public final class ObHexCoder {

    private static final char ESCAPE = '%';

    private static final String HEX_DIGITS = "0123456789ABCDEF";

    private static final ObHexCoder INSTANCE = new ObHexCoder();

    private ObHexCoder() {
    }

    public static ObHexCoder instance() {
        return INSTANCE;
    }

    /**
     * Writes each character of s that is listed in chars, and '%' itself, as
     * '%' and two upper case hex digits.
     */
    public String encode(String s, byte[] chars) {
        StringBuilder out = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == ESCAPE || isListed(c, chars)) {
                out.append(ESCAPE).append(HEX_DIGITS.charAt((c >> 4) & 0xF))
                    .append(HEX_DIGITS.charAt(c & 0xF));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * Turns every %XX back into its character.
     *
     * @throws NAPException on null input or a '%' not followed by two hex digits
     */
    public String decode(String s) throws NAPException {
        if (s == null) {
            throw new NAPException("Nothing to decode");
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ESCAPE) {
                out.append(c);
                continue;
            }
            int high = (i + 2 < s.length()) ? Character.digit(s.charAt(i + 1), 16) : -1;
            int low = (i + 2 < s.length()) ? Character.digit(s.charAt(i + 2), 16) : -1;
            if (high < 0 || low < 0) {
                throw new NAPException("Malformed escape at position " + i);
            }
            out.append((char) ((high << 4) | low));
            i += 2;
        }
        return out.toString();
    }

    private static boolean isListed(char c, byte[] chars) {
        if (c > 0xFF || chars == null) {
            return false;
        }
        for (int i = 0; i < chars.length; i++) {
            if ((chars[i] & 0xFF) == c) {
                return true;
            }
        }
        return false;
    }
}
