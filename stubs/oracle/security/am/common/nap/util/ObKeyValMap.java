// Stand-in for the access manager server's NAP key/value map: the "k1=v1 k2=v2" text inside a NAP cookie.
package oracle.security.am.common.nap.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keys and values are written with every character other than [A-Za-z0-9._-]
 * as '%' and two hex digits per UTF-8 byte, so the text is pure ASCII and may
 * carry spaces, '=', '%' and any other text.
 */
public class ObKeyValMap {

    private static final String HEX_DIGITS = "0123456789ABCDEF";

    private final Map<String, String> m_map = new LinkedHashMap<String, String>();

    public ObKeyValMap() {
    }

    /**
     * Parses what GetString wrote (a trailing " vdt=..." is read as one more
     * key). Leniently: a piece without '=' or with a bad escape is skipped.
     */
    public ObKeyValMap(String text) {
        if (text == null) {
            return;
        }
        String[] pieces = text.split(" ");
        for (int i = 0; i < pieces.length; i++) {
            int eq = pieces[i].indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = unescape(pieces[i].substring(0, eq));
            String value = unescape(pieces[i].substring(eq + 1));
            if (key != null && value != null) {
                m_map.put(key, value);
            }
        }
    }

    /** Sets key to value; a null key or value is left out. */
    public void SetValAlias(String key, String value) {
        if (key != null && value != null) {
            m_map.put(key, value);
        }
    }

    /** The value of key, or null. */
    public String GetVal(String key) {
        return m_map.get(key);
    }

    /** "k1=v1 k2=v2 ..." in the order the keys were set, escaped. */
    public String GetString() {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> entry : m_map.entrySet()) {
            if (out.length() > 0) {
                out.append(' ');
            }
            escape(out, entry.getKey());
            out.append('=');
            escape(out, entry.getValue());
        }
        return out.toString();
    }

    private static void escape(StringBuilder out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            if ((b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z') || (b >= '0' && b <= '9')
                || b == '.' || b == '_' || b == '-') {
                out.append((char) b);
            } else {
                out.append('%').append(HEX_DIGITS.charAt(b >> 4)).append(HEX_DIGITS.charAt(b & 0xF));
            }
        }
    }

    /** Undoes escape; null on a malformed escape. */
    private static String unescape(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '%') {
                if (c > 0x7F) {
                    return null;
                }
                bytes.write(c);
                continue;
            }
            int high = (i + 2 < text.length()) ? Character.digit(text.charAt(i + 1), 16) : -1;
            int low = (i + 2 < text.length()) ? Character.digit(text.charAt(i + 2), 16) : -1;
            if (high < 0 || low < 0) {
                return null;
            }
            bytes.write((high << 4) | low);
            i += 2;
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
