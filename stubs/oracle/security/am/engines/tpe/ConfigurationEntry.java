// Stand-in for the access manager server's token service: one token processor entry (its class and options).
package oracle.security.am.engines.tpe;

import java.util.Map;

/**
 * One token processor: the class that implements it and the options its init receives.
 */
public interface ConfigurationEntry {

    /**
     * @return the options passed to the module's init (may be null)
     */
    Map getOptions();

    /**
     * @return the fully qualified name of the module class
     */
    String getTokenProcessorName();
}
