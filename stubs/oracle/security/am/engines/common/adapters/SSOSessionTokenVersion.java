// Stand-in for the access manager server's session token versions: maps the configured version number to a version.
package oracle.security.am.engines.common.adapters;

public enum SSOSessionTokenVersion {
    VERSION_4(4);

    private final int m_number;

    SSOSessionTokenVersion(int number) {
        m_number = number;
    }

    /**
     * @param number a version number, such as 4
     * @return the version of that number, or null for an unknown number
     */
    public static SSOSessionTokenVersion fromInteger(int number) {
        for (SSOSessionTokenVersion version : values()) {
            if (version.m_number == number) {
                return version;
            }
        }
        return null;
    }
}
