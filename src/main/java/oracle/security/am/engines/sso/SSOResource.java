/*
 * Holds one protected resource (name, type, URL, operation, host, port and protocol) and turns it
 * into a flat string token and back so it can be kept as a session attribute. Constructors chain
 * down to the six-argument or three-argument one, which pass the values to RuntimeResource and
 * also keep copies here. toStringForm writes those copies, together with the key name, into a
 * token. fromString overwrites the same copies from such a token. The getters return the local
 * copies, so they show whatever fromString last read.
 */
package oracle.security.am.engines.sso;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.security.am.common.policy.runtime.RuntimeResource;
import oracle.security.am.common.utilities.server.StringTokenUtil;

public  class SSOResource extends RuntimeResource implements SessionAttribute, Serializable
{
    private static final long  serialVersionUID = 1L;
    public static final String PROTOCOL_HTTP    = "HTTP";
    public static final String PROTOCOL_HTTPS   = "HTTPS";
    /**
     * Short keys for the token that toStringForm writes and fromString reads. Changing one stops
     * tokens already written from being read back.
     */
    protected static final String PROTOCOL          = "pr";
    protected static final String RES_NAME = "rn";
    protected static final String OPERATION = "op";
    protected static final String RES_TYPE = "r";
    protected static final String RES_URL  = "ru";
    protected static final String HOST = "h";
    protected static final String PORT = "p";
    protected static final String OBJ_ID = "res";
    private String protocol;
    private String resourceName;
    private String operation;
    private String resourceType;
    private String resourceURL;
    private String host;
    int port;
    /**
     * Written into the token under the inherited KEY_TAG. fromString replaces it with null when
     * the token has no such entry.
     */
    private String keyName = "resource_id";
    
    public SSOResource (RuntimeResource another)
    {
        // Goes through the six-argument constructor, so a null argument fails on its first getter
        // call. Protocol is fixed to HTTP here, and the two-argument constructor then overrides
        // it.
        this(another.getResourceName(), another.getResourceType(), another.getResourceURL(), another.getOperation(),another.getHost(), another.getPort());
        protocol = PROTOCOL_HTTP;
    }
    
    public SSOResource ()
    {
      // Runs the three-argument constructor, so resource name, type, operation and protocol stay
      // null.
      this ("", "", 0);
    }

    //Copy constructor
    public SSOResource (RuntimeResource res, String protocolStr)
    {
        this(res);
        protocol = protocolStr;
    }

    public SSOResource (String resourceName, String resourceType, String resourceURL, String operation, String host, int port,
                        String aProtocol)
    {
        this(resourceName, resourceType, resourceURL, operation, host, port);
        protocol = aProtocol;
    }

    public SSOResource (String resourceName, String resourceType, String resourceURL, String host, int port)
    {
        // The operation defaults to "view".
        this(resourceName, resourceType, resourceURL, "view", host, port);
    }

    public SSOResource (String resourceURL, String host, int port)
    {
        // Only URL, host and port are set. Name, type, operation and protocol stay null.
        super(resourceURL, host,port);
        this.resourceURL   = resourceURL;
        this.host          = host;
        this.port          = port;
    }

    public SSOResource (String resourceName, String resourceType, String resourceURL, String operation, String host, int port)
    {
        super(resourceName, resourceType, resourceURL, operation, host,port);
        this.resourceName  = resourceName;
        this.resourceType  = resourceType;
        this.resourceURL   = resourceURL;
        this.operation     = operation;
        this.host          = host;
        this.port          = port;
    }

    public void fromString (String token)
    {
        // Every key missing from the token sets its field to null, port excepted.
        Map<String, String> attributes = AttributeUtil.toMapForm(token);
        protocol     = attributes.get(PROTOCOL);
        resourceName = attributes.get(RES_NAME);
        operation    = attributes.get(OPERATION);
        resourceType = attributes.get(RES_TYPE);
        resourceURL  = attributes.get(RES_URL);
        host         = attributes.get(HOST);
        keyName      = attributes.get(KEY_TAG);
        String portStr = attributes.get(PORT);
        // A blank or missing port keeps the current value. A non-numeric one makes
        // Integer.parseInt throw NumberFormatException, after the other fields have already been
        // overwritten. For example, "p" set to 443 gives a port of 443.
        if (portStr != null && !portStr.trim().equals(""))
        port         = Integer.parseInt(portStr);
    }

    public String toStringForm ()
    {
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put(PROTOCOL, protocol);
        attributes.put(RES_NAME, resourceName);
        attributes.put(OPERATION, operation);
        attributes.put(RES_TYPE, resourceType);
        attributes.put(RES_URL, resourceURL);
        attributes.put(HOST, host);
        // The port is always written, as "0" when it was never set.
        attributes.put(PORT, "" +port);
        attributes.put(KEY_TAG, keyName);
        // Uses '=' and '~' as the separators. fromString reads the result back through
        // AttributeUtil.toMapForm.
        String token = StringTokenUtil.constructStringToken(attributes, '=', '~');
        return (token);
    }

    public String toString()
    {
        String val = " RESOURCE :: ";
        // Only for reading by people. It leaves out the key name and is not the token format that
        // fromString parses.
        val = val + " PROTOCOL: "+protocol+" RES_NAME: "+resourceName+" OPERATION: "+operation+" RES_TYPE: "+resourceType+" RES_URL: "+resourceURL+" HOST: "+host+" PORT: "+port;
        return val;
    }

    public String getKeyName()
    {
        return keyName;
    }

    public String getObjName() {
        return OBJ_ID;
    }

    public void setKeyName(String keyName)
    {
        this.keyName = keyName;
    }

    public String getHost()
    {
        return host;
    }

    public String getOperation()
    {
        return operation;
    }

    public int getPort()
    {
        return port;
    }

    public String getResourceName()
    {
        return resourceName;
    }

    public String getResourceType()
    {
        return resourceType;
    }

    /**
     * Returns the copy held in this class, which fromString updates.
     */
    public String getResourceURL()
    {
        return resourceURL;
    }

}
