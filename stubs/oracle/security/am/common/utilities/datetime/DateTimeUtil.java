// Stand-in for the access manager server's date utility: parses and formats dates with SimpleDateFormat patterns.
package oracle.security.am.common.utilities.datetime;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Patterns are SimpleDateFormat patterns read with Locale.ENGLISH. Parsing is
 * strict: the whole value must match, otherwise IllegalArgumentException.
 */
public final class DateTimeUtil {

    private static final String NULL_TEXT = "null";

    private DateTimeUtil() {
    }

    /** Reads value as a UTC time (the grant dates "yyyyMMddHHmmss'Z'"). */
    public static Date getLocalDate(String pattern, String value) {
        return parse(pattern, value, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Reads value in the JVM's default time zone; the inverse of formatDate.
     * Null, empty or "null" (what formatDate(null) ends up as when appended to
     * a StringBuilder) gives null.
     */
    public static Date getDate(String pattern, String value) {
        if (value == null || value.trim().length() == 0 || NULL_TEXT.equals(value.trim())) {
            return null;
        }
        return parse(pattern, value, TimeZone.getDefault());
    }

    /** Formats date in the JVM's default time zone; null gives null. */
    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(date);
    }

    private static Date parse(String pattern, String value, TimeZone zone) {
        if (value == null) {
            throw new IllegalArgumentException("No date value for pattern " + pattern);
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(zone);
        format.setLenient(false);
        String text = value.trim();
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        if (date == null || position.getIndex() != text.length()) {
            int errorIndex = (date == null) ? position.getErrorIndex() : position.getIndex();
            throw new IllegalArgumentException("Date '" + value + "' does not match pattern '"
                + pattern + "'", new java.text.ParseException(text, Math.max(errorIndex, 0)));
        }
        return date;
    }
}
