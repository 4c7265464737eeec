/*
 * Names the issuer class for SSO server tokens. This is the entry chosen for the
 * SSOServerTokenProvider name, and it defines no options.
 */
package oracle.security.am.engines.sso.token;

import java.util.Map;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.tpe.ConfigurationEntry;

public class SSOConfigurationEntryImpl 
    implements ConfigurationEntry 
{

    private static Logger logger = OAMLogger.getLogger(Component.SSOE);
    
    
    public SSOConfigurationEntryImpl()
    {
    }
    
    public Map getOptions() {
        // Returns null rather than an empty map, since this entry carries no options.
        return null;
    }
  public String getTokenProcessorName() 
  {
      logger.entering("SSOConfigurationEntryImpl","getTokenProcessorName");
      // Returned as a plain string; the class itself is not loaded or checked here.
      String tokenProecessorClassName =
                  "oracle.security.am.engines.sso.token.server.SSOTokenIssuerModuleImpl";
      logger.exiting("SSOConfigurationEntryImpl","getTokenProcessorName", tokenProecessorClassName);
      return tokenProecessorClassName;
  }

}
