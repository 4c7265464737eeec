// Stand-in for the access manager server's session types: names the kind of SSO session a token carries.
package oracle.security.am.engines.common.adapters;

public enum SSOSessionType {
    MULTIPLE_SESSION("MultipleSession"),
    UNIFIED_SESSION("UnifiedSession"),
    ANONYMOUS_SESSION("AnonymousSession");

    private final String m_value;

    SSOSessionType(String value) {
        m_value = value;
    }

    /**
     * @return the text form of the type, as written into session tokens
     */
    public String getValue() {
        return m_value;
    }

    /**
     * Inverse of {@link #getValue()}.
     *
     * @param value the text form of a type
     * @return the type of that text form, or null when no type has it
     */
    public static SSOSessionType fromString(String value) {
        for (SSOSessionType type : values()) {
            if (type.m_value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
