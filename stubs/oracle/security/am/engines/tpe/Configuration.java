// Stand-in for the access manager server's token service: the set of named token processor entries.
package oracle.security.am.engines.tpe;

/**
 * Named token processor entries that a {@link TokenServiceFactory} reads.
 */
public interface Configuration {

    /**
     * @param name the token processor's name
     * @return its entry, or null when no entry has that name
     */
    ConfigurationEntry getConfigurationEntry(String name);
}
