// Stand-in for the access manager server's policy runtime: the resource a request asks for.
package oracle.security.am.common.policy.runtime;

import java.io.Serializable;

/**
 * A requested resource: name, type, URL, operation, host and port.
 */
public class RuntimeResource implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String resourceName;
    private final String resourceType;
    private final String resourceURL;
    private final String operation;
    private final String host;
    private final int port;

    /**
     * A resource known only by its URL, host and port (no name, type or operation).
     */
    public RuntimeResource(String url, String host, int port) {
        this(null, null, url, null, host, port);
    }

    public RuntimeResource(String name, String type, String url, String operation, String host, int port) {
        this.resourceName = name;
        this.resourceType = type;
        this.resourceURL = url;
        this.operation = operation;
        this.host = host;
        this.port = port;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getResourceURL() {
        return resourceURL;
    }

    public String getOperation() {
        return operation;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
