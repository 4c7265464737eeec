/*
 * Supplies the token configuration entry for OBSSO mode. It names the class that issues OBSSO
 * tokens and defines no options.
 */
package oracle.security.am.engines.sso.token;

import java.util.Map;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.tpe.ConfigurationEntry;

/**
 * obsso mode token configuration entry used by SSO Engine
 */
public class OBSSOTokenConfigurationEntryImpl 
    implements ConfigurationEntry 
{

    private static final Logger LOGGER =
        OAMLogger.getLogger(Component.SSOE);
    private static final String CLASS_NAME =
        OBSSOTokenConfigurationEntryImpl.class.getName();
    
    
    public OBSSOTokenConfigurationEntryImpl()
    {
    }
    
    public Map getOptions() {
        // No options are defined for this entry, so callers receive null, not an empty map.
        return null;
    }
  public String getTokenProcessorName() 
  {
      String methodName = "getTokenProcessorName";
      LOGGER.entering(CLASS_NAME, methodName);
      // Fully qualified issuer class name, returned as a string. The class is neither loaded nor
      // checked here, so nothing in that package is needed at compile time.
      String tokenProecessorClassName =
                  "oracle.security.am.proxy.oam.token.obsso.OBSSOTokenIssuerModuleImpl";
      LOGGER.exiting(CLASS_NAME, methodName, tokenProecessorClassName);
      return tokenProecessorClassName;
  }

}
