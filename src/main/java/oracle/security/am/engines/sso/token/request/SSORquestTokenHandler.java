package oracle.security.am.engines.sso.token.request;

import java.util.Map;

import oracle.security.am.common.nap.constants.ObNapConstants;
import oracle.security.am.engines.common.adapters.SSOToken;

/*
 * This interface provides the abstraction for constructing and parsing
 * the SSO request tokens of a given NAP version.
 */
public interface SSORquestTokenHandler {
    
    public SSOToken constructToken(SSOToken sessionToken, Map<?, ?> sessionContext);
    
    /**
     * The issuer module passes the context's version here and true for bNAPTypeSwitch.
     */
    public SSOToken parseToken(SSOToken sessionToken, Map<?, ?> sessionContext,
                                     ObNapConstants.NAPVersion sessionTokenVersion, boolean bNAPTypeSwitch);
    
    public ObNapConstants.NAPVersion getSSOTokenVersion();
    
    /**
     * In the V3 and V4 handlers, this casts row data to String.
     */
    public String getDataString(SSOToken token);
    
    public String getDataObject(String stringData);
}
