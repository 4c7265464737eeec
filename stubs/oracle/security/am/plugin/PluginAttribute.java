// Stand-in for the access manager server's plugin API: an attribute that is stored as a string under a key.
package oracle.security.am.plugin;

/**
 * An attribute that writes itself to a string, reads itself back from it, and knows its key.
 */
public interface PluginAttribute {

    String toStringForm();

    void fromString(String token);

    String getKeyName();

    void setKeyName(String keyName);
}
