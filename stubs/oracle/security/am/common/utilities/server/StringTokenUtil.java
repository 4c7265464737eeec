// Stand-in for the access manager server's string token utility: joins maps and lists into one escaped string and parses them back.
package oracle.security.am.common.utilities.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and parses separator-joined tokens. Separators and the escape
 * character inside keys, values and elements are written with a backslash
 * before them, so each parse gives back exactly what its construct was given
 * and a whole token can be a value inside another token. Null keys, values and
 * elements are left out. An empty list element is written as a backslash and a
 * marker letter so that a list of one empty string stays apart from an empty
 * list.
 */
public final class StringTokenUtil {

    private static final char ESCAPE = '\\';

    private StringTokenUtil() {
    }

    /**
     * Joins the entries as key, kvSep, value, separated by entrySep, in the
     * map's iteration order.
     */
    public static String constructStringToken(Map<String, String> map, char kvSep, char entrySep) {
        StringBuilder token = new StringBuilder();
        if (map == null) {
            return "";
        }
        boolean first = true;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            if (!first) {
                token.append(entrySep);
            }
            first = false;
            escape(token, entry.getKey(), kvSep, entrySep);
            token.append(kvSep);
            escape(token, entry.getValue(), kvSep, entrySep);
        }
        return token.toString();
    }

    /**
     * Parses a token built by constructStringToken(Map, kvSep, entrySep); the
     * order of the entries is kept. Null or empty input gives an empty map.
     */
    public static Map<String, String> parseStringToken(String token, char kvSep, char entrySep) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (token == null || token.length() == 0) {
            return map;
        }
        for (String piece : split(token, entrySep)) {
            int kvIndex = indexOfUnescaped(piece, kvSep);
            if (kvIndex < 0) {
                continue;
            }
            map.put(unescape(piece.substring(0, kvIndex)), unescape(piece.substring(kvIndex + 1)));
        }
        return map;
    }

    /**
     * Joins the elements separated by sep, in the collection's iteration order.
     */
    public static String constructStringToken(Collection<String> elements, char sep) {
        StringBuilder token = new StringBuilder();
        if (elements == null) {
            return "";
        }
        boolean first = true;
        for (String element : elements) {
            if (element == null) {
                continue;
            }
            if (!first) {
                token.append(sep);
            }
            first = false;
            if (element.length() == 0) {
                token.append(ESCAPE).append(emptyMarker(sep));
            } else {
                escape(token, element, sep, sep);
            }
        }
        return token.toString();
    }

    /**
     * Parses a token built by constructStringToken(Collection, sep). Null or
     * empty input gives an empty list.
     */
    public static List<String> parseStringToken(String token, char sep) {
        List<String> elements = new ArrayList<String>();
        if (token == null || token.length() == 0) {
            return elements;
        }
        String emptyPiece = new String(new char[] {ESCAPE, emptyMarker(sep)});
        for (String piece : split(token, sep)) {
            if (piece.equals(emptyPiece)) {
                elements.add("");
            } else {
                elements.add(unescape(piece));
            }
        }
        return elements;
    }

    private static char emptyMarker(char sep) {
        return (sep == 'e') ? 'E' : 'e';
    }

    private static void escape(StringBuilder out, String text, char sep1, char sep2) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ESCAPE || c == sep1 || c == sep2) {
                out.append(ESCAPE);
            }
            out.append(c);
        }
    }

    /** Removes one level of escaping; a lone trailing backslash is kept. */
    private static String unescape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ESCAPE && i + 1 < text.length()) {
                i++;
                c = text.charAt(i);
            }
            out.append(c);
        }
        return out.toString();
    }

    /** Splits on separators that are not escaped; the pieces stay escaped. */
    private static List<String> split(String token, char sep) {
        List<String> pieces = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < token.length(); i++) {
            char c = token.charAt(i);
            if (c == ESCAPE) {
                i++;
            } else if (c == sep) {
                pieces.add(token.substring(start, i));
                start = i + 1;
            }
        }
        pieces.add(token.substring(start));
        return pieces;
    }

    private static int indexOfUnescaped(String piece, char sep) {
        for (int i = 0; i < piece.length(); i++) {
            char c = piece.charAt(i);
            if (c == ESCAPE) {
                i++;
            } else if (c == sep) {
                return i;
            }
        }
        return -1;
    }
}
