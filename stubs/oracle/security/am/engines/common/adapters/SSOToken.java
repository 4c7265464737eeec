// Stand-in for the access manager server's request token holder: carries a token's plain row data and/or its encrypted form.
package oracle.security.am.engines.common.adapters;

public class SSOToken {

    private final String m_rowData;
    private String m_encryptedToken;

    /**
     * @param encryptedToken the encrypted form of a token
     */
    public SSOToken(String encryptedToken) {
        this(encryptedToken, false);
    }

    /**
     * @param value the plain row data (isRowData true) or the encrypted token (isRowData false)
     * @param isRowData whether value is the plain row data
     */
    public SSOToken(String value, boolean isRowData) {
        if (isRowData) {
            m_rowData = value;
        } else {
            m_rowData = null;
            m_encryptedToken = value;
        }
    }

    /**
     * @return the plain row data (a String), or null when this holds only the encrypted form
     */
    public Object getRowData() {
        return m_rowData;
    }

    public String getEncryptedToken() {
        return m_encryptedToken;
    }

    public void setEncryptedToken(String encryptedToken) {
        m_encryptedToken = encryptedToken;
    }

    /**
     * Describes the token without showing its contents, which the engine logs.
     */
    @Override
    public String toString() {
        return "SSOToken[rowData length=" + (m_rowData == null ? 0 : m_rowData.length())
                + ", encrypted length=" + (m_encryptedToken == null ? 0 : m_encryptedToken.length()) + "]";
    }
}
