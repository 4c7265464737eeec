/*
 * Supplies the key-value map that TPEAdapter wraps into each token request.
 */
package oracle.security.am.engines.sso.adapter;

import java.util.Map;

public interface TokenContext {

    public Map<Object, Object> getContextMap();

}
