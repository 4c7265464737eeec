// Stand-in for the access manager server's token service: creates the module class that a ConfigurationEntry names.
package oracle.security.am.engines.tpe;

/**
 * Creates token issuers and validators from a {@link Configuration}: the entry of the given name
 * names a module class, which is loaded, created with its no-arg constructor and initialized with
 * the entry's options.
 */
public class TokenServiceFactory {
    private final Configuration configuration;

    public TokenServiceFactory(Configuration configuration) {
        this.configuration = configuration;
    }

    public TokenIssuer getTokenIssuer(String name) throws TokenProcessingException {
        ConfigurationEntry entry = findEntry(name);
        TokenIssuerModule module = newModule(name, entry, TokenIssuerModule.class);
        module.init(entry.getOptions());
        return new TokenIssuer(module);
    }

    public TokenValidator getTokenValidator(String name) throws TokenProcessingException {
        ConfigurationEntry entry = findEntry(name);
        TokenValidatorModule module = newModule(name, entry, TokenValidatorModule.class);
        module.init(entry.getOptions());
        return new TokenValidator(module);
    }

    private ConfigurationEntry findEntry(String name) throws TokenProcessingException {
        if (configuration == null) {
            throw new TokenProcessingException("No token configuration given");
        }
        ConfigurationEntry entry = configuration.getConfigurationEntry(name);
        if (entry == null) {
            throw new TokenProcessingException("No token processor is configured under the name " + name);
        }
        return entry;
    }

    private static <T> T newModule(String name, ConfigurationEntry entry, Class<T> moduleType)
        throws TokenProcessingException {
        String className = entry.getTokenProcessorName();
        if (className == null || className.trim().length() == 0) {
            throw new TokenProcessingException("Token processor " + name + " names no class");
        }
        Class<?> moduleClass;
        try {
            moduleClass = Class.forName(className.trim());
        } catch (ClassNotFoundException e) {
            throw new TokenProcessingException("Class of token processor " + name + " not found: " + className, e);
        } catch (LinkageError e) {
            throw new TokenProcessingException("Class of token processor " + name + " cannot be loaded: "
                + className, e);
        }
        if (!moduleType.isAssignableFrom(moduleClass)) {
            throw new TokenProcessingException("Class " + className + " of token processor " + name
                + " is not a " + moduleType.getName());
        }
        try {
            return moduleType.cast(moduleClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new TokenProcessingException("Token processor " + name + " cannot be created from class "
                + className, e);
        } catch (RuntimeException e) {
            throw new TokenProcessingException("Token processor " + name + " cannot be created from class "
                + className, e);
        } catch (LinkageError e) {
            throw new TokenProcessingException("Token processor " + name + " cannot be created from class "
                + className, e);
        }
    }
}
