/*
 * Holds the details of a single sign-on request from an agent, such as its name, partner id,
 * requested and cancel URLs, type and state, and turns them into a string token and back.
 * toStringForm calls readState to put each field under a short tag, then hands the map to
 * StringTokenUtil with '=' and '~' as separators. fromString parses with the same separators, and
 * updateState writes the values back. Both hooks are protected, so subclasses can override them to
 * carry more fields. Fields that readState skips, such as the request method, post parameters and
 * id, do not travel in the token.
 */
package oracle.security.am.engines.sso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.common.utilities.server.StringTokenUtil;

public class SSORequestToken implements SessionAttribute {
    
    protected static Logger LOGGER = OAMLogger.getLogger(Component.SSOE);

    private static String CLASS_NAME = "oracle.security.am.engines.sso.SSORequestToken";
    
   

    /**
     * Type codes kept in type; readState writes them in decimal, so TYPE_OSSO_11G travels as "110"
     * and TYPE_OAM_11G as "11".
     */
    public static final int TYPE_OAM_11G = 0x0B;
    public static final int TYPE_OAM = 0x01;
    public static final int TYPE_OSSO = 0x64;
    public static final int TYPE_OAM_10G = 0x0A;
    public static final int TYPE_OSSO_11G = 0x6E;
    public static final int TYPE_OSSO_10G = 0x6F;
    public static final int TYPE_GENERIC = 0x00;

    /**
     * Short tags used as map keys in the token; readState and updateState must use the same tag
     * for a field, or its value is lost on the round trip.
     */
    protected static String AGENT_NAME_TAG ="an";
    protected static String VERSION_TAG = "v";
    protected static String AGENT_ID_TAG ="ai";
    protected static String SITE_TIME_TAG ="st";
    protected static String REQ_ENCODED_URL_TAG ="reu";
    protected static String REQ_URL_PREFIX_TAG ="up";
    protected static String REQ_URL_TAG ="ru";
    protected static String RES_URL_TAG ="rsu";
    protected static String CANCEL_URL_TAG = "cu";
    protected static String AGENT_HOST_TAG ="ah";
    protected static String TYPE_TAG = "t";
    protected static String AUTH_TYPE_TAG = "at";
    protected static String AGENT_STATE_TAG = "as";
    protected static String VERSION_3 = "3";
    protected static String RETURN_HOST = "rh";
    protected int id;

    protected String agentName;
    /**
     * Defaults to VERSION_3, but updateState overwrites it with whatever the v tag holds, null
     * included.
     */
    protected String version = VERSION_3;
    protected int type;
    protected String partnerId;
    protected String authType;
    protected String agentState;
    protected String siteTime;
    protected String requestedUrl;
    protected String encodedUrl;
    protected String requestedUrlPrefix;
    protected String agentHost;
    /**
     * Written under KEY_TAG by readState and restored from it by updateState, which assigns the
     * field directly without the setter.
     */
    protected String keyName = "sso_request_token";
    protected String returnHost;
    protected String cancelUrl;
    
    protected String fcpMethod;
    protected String requestMethod; 
    protected Map<String,String> postParameters;
  
    
    protected String resourceUrl;
    
    
    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
    
    

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public String getReturnHost() {
        return returnHost;
    }

    public void setReturnHost(String returnHost) {
        this.returnHost = returnHost;
    }

    public String getPartnerId() {
        return partnerId;
    }


    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }


    public int getId() {
        return id;
    }


    public void setId(int id) {
        this.id = id;
    }


    public String getVersion() {
        return version;
    }


    public void setVersion(String version) {
        this.version = version;
    }


    public String getAuthType() {
        return authType;
    }


    public void setAuthType(String authType) {
        this.authType = authType;
    }


    public String getAgentState() {
        return agentState;
    }


    public void setAgentState(String agentState) {
        this.agentState = agentState;
    }


    public void setSiteTime(String siteTime) {
        this.siteTime = siteTime;
    }


    /**
     * Lazily fills siteTime with the current time in milliseconds as a decimal string and keeps
     * it, so later calls return the same value; readState reads the field itself, so a token built
     * before any call carries null here.
     */
    public String getSiteTime() {
        if (siteTime == null) {
            siteTime = "" + System.currentTimeMillis();
        }
        return siteTime;
    }


    public String getRequestedUrl() {
        return requestedUrl;
    }
    
    public String getEncodedUrl() {
        return encodedUrl;
    }


    public void setRequestedUrl(String requestedUrl) {
        this.requestedUrl = requestedUrl;
    }
    
    public void setEncodedUrl(String encodedUrl) {
        this.encodedUrl = encodedUrl;
    }


    public String getRequestedUrlPrefix() {
        return requestedUrlPrefix;
    }


    public void setRequestedUrlPrefix(String requestedUrlPrefix) {
        this.requestedUrlPrefix = requestedUrlPrefix;
    }


    public String getAgentHost() {
        return agentHost;
    }


    public void setAgentHost(String agentHost) {
        this.agentHost = agentHost;
    }


    public int getType() {
        return type;
    }


    public void setType(int type) {
        this.type = type;
    }


    /**
     * Falls back to partnerId when no agent name is set; readState still writes the raw field, so
     * a null agent name goes into the token as null.
     */
    public String getAgentName() {
        if (agentName == null) return partnerId;
        return (agentName);
    }


    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }


    public String getFcpMethod() {
        return fcpMethod;
    }


    public void setFcpMethod(String fcpMethod) {
        this.fcpMethod = fcpMethod;
    }
    
    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRequestMethod() {
        return requestMethod;
    }



    public void setPostParameters(Map<String,String> postParameters) {
        this.postParameters = postParameters;
    }


    public Map<String, String> getPostParameters() {
        return postParameters;
    }


    public String getKeyName() {
        return keyName;
    }

    public String getObjName() {
        return "srt";
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getRequestProtocol() {
        
        String urlString = requestedUrlPrefix;
        String protocol = "http";
        if (requestedUrlPrefix == null) {
            urlString = requestedUrl; 
        }
        try {
            URL url = new URL(urlString);
            protocol = url.getProtocol();
        } catch (MalformedURLException e) {
            // keep the default protocol
        }
        
        return protocol;
    }
    
    public String toStringForm() {
    
        Map<String, String> attributes = new HashMap<String, String>();
        
        // A subclass override of readState can add its own tags here before the token is built.
        readState(attributes);
        
        String token = StringTokenUtil.constructStringToken(attributes, '=', '~');
        
        if (LOGGER.isLoggable(Level.FINE)){
            String message="Attributes: {0}. String Token: {1}";
            Object[] params = {attributes, token};
            LOGGER.logp(Level.FINE, CLASS_NAME, "toStringForm",message,params);
        }
        
        return token;
    }
    
    protected void readState(Map<String, String> attributes) {
        attributes.put(AGENT_NAME_TAG, agentName);
        attributes.put(VERSION_TAG, version);
        attributes.put(AGENT_ID_TAG, partnerId);
        attributes.put(SITE_TIME_TAG, siteTime);
        attributes.put(REQ_ENCODED_URL_TAG, encodedUrl);
        attributes.put(REQ_URL_PREFIX_TAG, requestedUrlPrefix);
        attributes.put(CANCEL_URL_TAG, cancelUrl);
        attributes.put(REQ_URL_TAG, requestedUrl);
        attributes.put(AGENT_HOST_TAG, agentHost);
        attributes.put(TYPE_TAG, ""+type);
        attributes.put(AUTH_TYPE_TAG, authType);
        attributes.put(AGENT_STATE_TAG, agentState);
        attributes.put(RETURN_HOST, returnHost);
        attributes.put(KEY_TAG, keyName);
    }

    /**
     * Uses the same separators as toStringForm, so a token it produced restores the same field
     * values.
     */
    @Override
    public void fromString(String token) {
        Map<String, String> attributes = StringTokenUtil.parseStringToken(token, '=', '~');
        if (LOGGER.isLoggable(Level.FINE)){
            String message="String Token: {0}, Parsed Attributes: {1}";
            Object[] params = {token, attributes};
            LOGGER.logp(Level.FINE, CLASS_NAME, "fromString",
                    message,params);
        }
        updateState(attributes);
    }
    
    /**
     * Each string field is reassigned from the map, so a tag missing from the token sets that
     * field to null rather than keeping its earlier value; values go to the field and again
     * through the setter, so overridden setters in a subclass see them too.
     */
    protected void updateState(Map<String, String> attributes) {
        agentName = attributes.get(AGENT_NAME_TAG);
        setAgentName(agentName);
        version = attributes.get(VERSION_TAG);
        setVersion(version);
        partnerId = attributes.get(AGENT_ID_TAG);
        setPartnerId(partnerId);
        siteTime = attributes.get(SITE_TIME_TAG);
        setSiteTime(siteTime);
        encodedUrl = attributes.get(REQ_ENCODED_URL_TAG);
        setEncodedUrl(encodedUrl); 
        requestedUrlPrefix = attributes.get(REQ_URL_PREFIX_TAG);
        setRequestedUrlPrefix(requestedUrlPrefix);
        cancelUrl = attributes.get(CANCEL_URL_TAG);
        setCancelUrl(cancelUrl);
        requestedUrl = attributes.get(REQ_URL_TAG);
        // resourceUrl is copied from this same value below and is never written by readState, so
        // after parsing it always mirrors requestedUrl.
        setRequestedUrl(requestedUrl);
        //Set the same here also
        setResourceUrl(requestedUrl);
        agentHost = attributes.get(AGENT_HOST_TAG);
        setAgentHost(agentHost);
        authType = attributes.get(AUTH_TYPE_TAG);
        setAuthType(authType);
        agentState = attributes.get(AGENT_STATE_TAG);
        setAgentState(agentState);
        this.keyName = attributes.get(KEY_TAG);
        returnHost = attributes.get(RETURN_HOST);
        setReturnHost(returnHost);
        // type is replaced only when the tag is non-blank, so a missing tag keeps the current
        // value, e.g. 0 (TYPE_GENERIC) on a new object; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        String typeStr = attributes.get(TYPE_TAG);
        if (typeStr != null && !(typeStr.trim().equals(""))) {
            type = Integer.parseInt(typeStr);
        }
    }

    /**
     * Lists the main fields for logging; cancelUrl, keyName, the request method and the post
     * parameters are left out.
     */
    public String toString() {
        String value = "";
        
        value += " agentName="+agentName;
        value += " version="+version;
        value += " type="+type;
        value += " partnerId="+partnerId;
        value += " authType="+authType;
        value += " agentState="+agentState;
        value += " siteTime="+siteTime;
        value += " requestedUrl="+requestedUrl;
        value += " encodedUrl="+encodedUrl;
        value += " requestedUrlPrefix="+requestedUrlPrefix;
        value += " agentHost="+agentHost;
        value += " returnHost="+returnHost;
        
        return value;
    }
}
