/*
 * Supplies the NAP version 4 variant of the request token handling; the string conversions are the
 * identity on String row data.
 */
package oracle.security.am.engines.sso.token.request;

import oracle.security.am.common.nap.constants.ObNapConstants;
import oracle.security.am.engines.common.adapters.SSOToken;

/**
 * NAP V4 handler for the SSO request token.
 */
public class SSORequestTokenV4Handler extends AbstractSSORequestTokenHandler {
    @Override
    public ObNapConstants.NAPVersion getSSOTokenVersion() {
        return ObNapConstants.NAPVersion.VERSION_4;
    }

    @Override
    public String getDataString(SSOToken token) {
        // The cast throws ClassCastException when the row data is not a String.
        return (String)token.getRowData();
    }

    @Override
    public String getDataObject(String stringData) {
        return stringData;
    }

}
