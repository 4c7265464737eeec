// Stand-in for the access manager server's components: each has its logger and message bundle.
package oracle.security.am.common.utilities.constant;

public enum Component {
    SSOE("oracle.oam.engine.sso", "oracle.security.am.engines.sso.resource.LoggingResourceBundle");

    private final String m_loggerName;
    private final String m_bundleName;

    private Component(String loggerName, String bundleName) {
        m_loggerName = loggerName;
        m_bundleName = bundleName;
    }

    public String getLoggerName() {
        return m_loggerName;
    }

    public String getBundleName() {
        return m_bundleName;
    }
}
