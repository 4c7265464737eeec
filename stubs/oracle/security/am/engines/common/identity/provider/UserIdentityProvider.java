// Stand-in for the access manager server's user directory: reads users and their attributes from a properties file.
package oracle.security.am.engines.common.identity.provider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.security.am.engines.common.identity.provider.exceptions.IdentityProviderException;

/**
 * A user directory kept in a UTF-8 properties file, one line per attribute:
 * {@code <userName>.<attributeName>=<value>} (the key splits at its last dot, so user names may hold dots).
 * The file is read on each call, so changes to it show at once.
 */
public class UserIdentityProvider {

    private final File m_file;

    UserIdentityProvider(File file) {
        m_file = file;
    }

    /**
     * @param user the user to look up
     * @param names the attribute names wanted
     * @return the wanted attributes the user has, name to value
     * @throws IdentityProviderException when the user is unknown or the file can not be read
     */
    public Map<String, String> getUserAttributes(AuthnUser user, List<String> names) throws IdentityProviderException {
        String userName = (user == null) ? null : user.getUserName();
        if (userName == null) {
            throw new IdentityProviderException("No user name given");
        }
        Properties store = read();
        Map<String, String> userAttributes = new HashMap<String, String>();
        boolean known = false;
        for (String key : store.stringPropertyNames()) {
            int dot = key.lastIndexOf('.');
            if (dot <= 0 || !key.substring(0, dot).equals(userName)) {
                continue;
            }
            known = true;
            String name = key.substring(dot + 1);
            if (names != null && names.contains(name)) {
                userAttributes.put(name, store.getProperty(key));
            }
        }
        if (!known) {
            throw new IdentityProviderException("Unknown user: " + userName);
        }
        return userAttributes;
    }

    private Properties read() throws IdentityProviderException {
        Properties store = new Properties();
        try {
            Reader reader = new InputStreamReader(new FileInputStream(m_file), "UTF-8");
            try {
                store.load(reader);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IdentityProviderException("Identity store can not be read: " + m_file, e);
        }
        return store;
    }
}
