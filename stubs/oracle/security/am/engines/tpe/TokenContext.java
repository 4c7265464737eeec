// Stand-in for the access manager server's token service: the input of a token issue or validation.
package oracle.security.am.engines.tpe;

import java.util.Map;

/**
 * The properties a token module works on.
 */
public interface TokenContext {

    /**
     * @return the context properties (key to value)
     */
    Map getOtherProperties();
}
