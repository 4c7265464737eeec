// Stand-in for the access manager server's identity provider factory: opens the user directory file that the run names.
package oracle.security.am.engines.common.identity.provider;

import java.io.File;

import oracle.security.am.engines.common.identity.provider.exceptions.IdentityProviderException;

public final class UserIdentityProviderFactory {

    /** System property naming the user directory file (see {@link UserIdentityProvider}). */
    private static final String STORE_PROPERTY = "oam.identity.store";

    private UserIdentityProviderFactory() {
    }

    /**
     * @return a provider over the file that the system property {@value #STORE_PROPERTY} names
     * @throws IdentityProviderException when the property is not set or the file does not exist
     */
    public static UserIdentityProvider getProvider() throws IdentityProviderException {
        String path = System.getProperty(STORE_PROPERTY);
        if (path == null || path.trim().length() == 0) {
            throw new IdentityProviderException("No identity store: the system property " + STORE_PROPERTY + " is not set");
        }
        File file = new File(path);
        if (!file.isFile()) {
            throw new IdentityProviderException("Identity store file does not exist: " + path);
        }
        return new UserIdentityProvider(file);
    }
}
