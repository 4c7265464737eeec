/*
 * Maps a token provider name to the configuration entry that names its issuer class. Lookup
 * compares the name case-insensitively against three provider constants and builds a new entry
 * object on each call. The entries hold no instance state, so nothing is shared between calls.
 */
package oracle.security.am.engines.sso.token;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.tpe.Configuration;
import oracle.security.am.engines.tpe.ConfigurationEntry;

public class SSOTokenConfigurationImpl 
    implements Configuration 
{

    /**
     * Provider names accepted by getConfigurationEntry, matched ignoring case.
     */
    public static String TOKEN_PROVIDER_SSO_SERVER_TOKEN =
        "SSOServerTokenProvider";
    public static String TOKEN_PROVIDER_OBSSO_TOKEN = "OBSSOTokenProvider";
    public static String TOKEN_PROVIDER_SSO_REQUEST_TOKEN = "SSORequestTokenProvider";
    
    private static Logger logger = OAMLogger.getLogger(Component.SSOE);
    
    
    public SSOTokenConfigurationImpl()
    {
    }
    
 

    public ConfigurationEntry getConfigurationEntry(String name) {
        ConfigurationEntry configEntry = null;
        // The FINER check skips building the argument array when method tracing is off.
        if(logger.isLoggable(Level.FINER)){            
            logger.entering("SSOTokenConfigurationImpl",
                        "getConfigurationEntry", new String[]{name});            
        }
        // A null name throws NullPointerException here. For example, "ssoservertokenprovider"
        // still matches the first constant despite its case.
        if (name.equalsIgnoreCase(TOKEN_PROVIDER_SSO_SERVER_TOKEN))
        {

            configEntry = new SSOConfigurationEntryImpl();
        }
        else if (name.equalsIgnoreCase(TOKEN_PROVIDER_SSO_REQUEST_TOKEN))
        {

            configEntry = new SSORequestTokenEntryImpl();
        }
        else if (name.equalsIgnoreCase(TOKEN_PROVIDER_OBSSO_TOKEN))
        {
            configEntry = new OBSSOTokenConfigurationEntryImpl();
        }
        
        if(logger.isLoggable(Level.FINER)){
            logger.exiting("SSOTokenConfigurationImpl", 
                        "getConfigurationEntry", 
                        configEntry == null ? null : configEntry.getClass().getName());
        }
        // An unrecognised name falls through every branch and returns null.
        return configEntry;
    }

}
