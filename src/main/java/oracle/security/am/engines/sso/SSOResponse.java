package oracle.security.am.engines.sso;

import java.util.HashMap;
import java.util.Map;

import oracle.security.am.common.policy.runtime.RuntimeResponse;
import oracle.security.am.common.utilities.server.StringTokenUtil;

/**
 * <p>SSOResponse is a runtime response that can be written to and read back from a string token.</p>
  */
 public  class SSOResponse extends RuntimeResponse 
{
   
  /**
   * Token keys shared by toToken and create; both must agree.
   */
  private static final String TOKEN_TYPE = "T";
  private static final String TOKEN_VALUE = "V";
  private static final String TOKEN_NAME = "N";
  private static final long serialVersionUID = 1L;
  
  /**
   * Creates a copy of the given <code>RuntimeResponse</code>
   */
  public SSOResponse(RuntimeResponse res)
  {
    super (res.getName(), res.getResponseType(), res.getValue());
  }
  
  /**
   * Creates a Response with the given name, type and value
   */
  public SSOResponse(String name, ResponseType type, String value)
  {
    super (name, type, value);
  }
  
  public String toToken()
  {
    Map<String,String> tokenAttrs = new HashMap<String,String>();
    tokenAttrs.put(TOKEN_NAME,name);
    tokenAttrs.put(TOKEN_VALUE, value);
    // A null type is stored as null, and create turns a missing type back into null.
    tokenAttrs.put(TOKEN_TYPE, type==null?null:type.name());
    
    // '|' separates entries here, not '~' as in SSOResource tokens.
    return StringTokenUtil.constructStringToken(tokenAttrs, '=', '|');
  }

  /**
   * Recreates a response from a token produced by toToken().
   * @param token
   * @return
   */
  public static SSOResponse create(String token)
  {
    Map<String,String> attrs = StringTokenUtil.parseStringToken(token, '=', '|');
    
    String name = attrs.get(TOKEN_NAME);
    String value = attrs.get(TOKEN_VALUE);
    String typeName = attrs.get(TOKEN_TYPE);
    // valueOf throws IllegalArgumentException if the name is not a ResponseType constant.
    ResponseType type = typeName==null?null:RuntimeResponse.ResponseType.valueOf(typeName);
    
    SSOResponse element = new SSOResponse(name, type, value);
    return element; 
  }
}
