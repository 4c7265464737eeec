// Stand-in for the access manager server's log helper: renders values for logs without their secrets.
package oracle.security.am.common.utilities.log;

import java.util.Iterator;
import java.util.Map;

public final class LogHelper {

    private static final String MASK = "****";
    private static final int SHOWN_CHARS = 4;

    private LogHelper() {
    }

    /**
     * Renders a value for a log line: key material (byte arrays) shows only its length, map entries
     * whose key names a key, password or secret are masked, and long strings (tokens) show only
     * their first characters.
     */
    public static String toSecureString(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof byte[]) {
            return "byte[" + ((byte[]) value).length + "]";
        }
        if (value instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            Iterator<?> entries = ((Map<?, ?>) value).entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) entries.next();
                String key = String.valueOf(entry.getKey());
                sb.append(key).append('=');
                sb.append(isSecretKey(key) ? MASK : toSecureString(entry.getValue()));
                if (entries.hasNext()) {
                    sb.append(", ");
                }
            }
            return sb.append('}').toString();
        }
        if (value instanceof String) {
            String text = (String) value;
            return text.length() > 2 * SHOWN_CHARS ? text.substring(0, SHOWN_CHARS) + MASK : text;
        }
        return String.valueOf(value);
    }

    private static boolean isSecretKey(String key) {
        String name = key.toLowerCase();
        return name.contains("key") || name.contains("password") || name.contains("secret");
    }
}
