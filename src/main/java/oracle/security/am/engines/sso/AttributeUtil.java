/*
 * Converts between in-memory session attribute maps and a flat delimited string, in both
 * directions. Outbound, toObjectStringMap turns each value into its string form through
 * PluginAttribute.toStringForm, and StringTokenUtil joins the pairs with '#' and '|'. Inbound,
 * toObjectMapForm splits the string with the same two separators. For each name, getObject looks
 * up the attribute class in the "COOKIE" section of the request cache config, creates an instance
 * and fills it with fromString. Resolved classes are kept in a shared static cache keyed by object
 * name.
 */
package oracle.security.am.engines.sso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.policy.runtime.RuntimeAuthnScheme;
import oracle.security.am.common.utilities.config.ConfigServiceHelper;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.common.utilities.server.StringTokenUtil;
import oracle.security.am.engines.sso.adapter.SSOAuthnScheme;
import oracle.security.am.plugin.PluginAttribute;

public class AttributeUtil {
  public AttributeUtil() {
  }
  /**
   * Passed as the source class name in every log record written here.
   */
  public final static String CLASS_NAME =
    "oracle.security.am.engines.sso.AttributeUtil";
  public final static String CLASS_HEAD_START =  "$(";

  public final static String CLASS_START =  "{";
  public final static String CLASS_END = "}";
  public final static String CLASS_HEAD_END = ")";
  public final static String SEP = "::";
  public final static String CLASS_SEP = "$$$";
  public final static String EQ = "==";
  /**
   * Fixed prefix that toSerailizedForm puts in front of every serialized object, whatever its key.
   */
  public final static String OBJ_ID_TAG = "obj";
  /**
   * Separator passed to StringTokenUtil both when building and when parsing. Changing it breaks
   * strings written before the change.
   */
  public final static char OBJ_KEY_SEP_TAG = '|';
  public final static char OBJ_SEP_TAG = '#';


    protected static Logger LOGGER =
        OAMLogger.getLogger(Component.SSOE);

  /**
   * Hashtable, so concurrent requests can read and fill it without extra locking. Entries are
   * never evicted, so a name's class is resolved from config once only.
   */
  protected static Map<String,Class> classCache = new Hashtable <String,Class>();
  

  /**
   * Returns one string entry per non-null value. A value that is neither an authentication scheme
   * key nor a PluginAttribute fails with ClassCastException.
   */
  public static Map<String,String> toObjectStringMap(Map<String, Object> cachedMap){
      Map<String,String> serializedMap = new HashMap<String,String>();
    if(LOGGER.isLoggable(Level.FINER))
      LOGGER.logp(Level.FINER,CLASS_NAME,"toObjectStringMap"," Cached MAP :"+cachedMap);
      
      for(String atttributeName : cachedMap.keySet()){
        if(LOGGER.isLoggable(Level.FINEST))
           LOGGER.logp(Level.FINEST,CLASS_NAME,"toObjectStringMap"," Cached MAP  Attr Name :"+atttributeName);

          PluginAttribute attribute=null;

       // These two keys hold RuntimeAuthnScheme objects rather than PluginAttributes, so they are
       // wrapped in SSOAuthnScheme to gain a string form. A null value under either key leaves
       // attribute null and the entry is skipped.
       if (atttributeName != null && (atttributeName.equals("authn_scheme") ||atttributeName.equals("oaam_authn_scheme")) ){
          if(cachedMap.get(atttributeName)!=null){
              attribute = new SSOAuthnScheme((RuntimeAuthnScheme)cachedMap.get(atttributeName));
          }
       }
       else
          attribute = (PluginAttribute)cachedMap.get(atttributeName);

        if(attribute != null){
          // Sets the key name on the attribute object itself, so a PluginAttribute taken straight
          // from cachedMap is changed in place. The output entry is then keyed by getKeyName.
          attribute.setKeyName(atttributeName);
          serializedMap.put(attribute.getKeyName(),attribute.toStringForm());
            if(LOGGER.isLoggable(Level.FINEST))
              LOGGER.logp(Level.FINEST,CLASS_NAME,"toObjectStringMap"," Cached MAP  Attr  :"+attribute);
        }

      }
  return   serializedMap;
  }


  /**
   * Same result as toSerailizedObjectString(toObjectStringMap(cachedMap)), a single '#'/'|' string
   * that toObjectMapForm can parse back.
   */
  public static String  toObjectString(Map<String, Object> cachedMap){
    Map<String,String>  stringMap =  toObjectStringMap( cachedMap);
     String serializedStr = toSerailizedObjectString(stringMap);
     
     return serializedStr;
  }

    /***
* Serializes every object's attribute map, prefixes each result with
* OBJ_ID_TAG and OBJ_SEP_TAG, and joins the tokens with OBJ_KEY_SEP_TAG.
***/
  public static String toSerailizedForm(Map<String, Map<String, String>> serailizedMap){
    List <String> tokenList =  new ArrayList<String> ();
    // Tokens follow the key iteration order of the given map, which for a HashMap is unspecified.
    for(String objectname:serailizedMap.keySet()){
         String objectStr = toSerailizedObjectString(serailizedMap.get(objectname));
         String objectSerializedStr = OBJ_ID_TAG + OBJ_SEP_TAG + objectStr;
         tokenList.add(objectSerializedStr);

    }
    return StringTokenUtil.constructStringToken(tokenList, OBJ_KEY_SEP_TAG);
  }

  /**
   * Uses the same separator pair, in the same order, as the parse in toObjectMapForm; the two must
   * stay in step.
   */
  public static String toSerailizedObjectString(Map<String, String> serailizedMap){

    String objectStr = StringTokenUtil.constructStringToken(serailizedMap,OBJ_SEP_TAG , OBJ_KEY_SEP_TAG);
    return objectStr;

  }

    /***
 * Parses a serialized string into attribute objects keyed by object name.
 * Returns an empty map for a null or blank string.
 */
  public static Map <String,Object> toObjectMapForm(String serializedStr){
    Map <String,Object> objectMap = new HashMap<String,Object>();
    // Blank input never reaches the tokenizer.
    if(serializedStr == null||serializedStr.trim().equals("")){
      return objectMap;
    }
    Map <String,String > tokenMap=
      StringTokenUtil.parseStringToken(serializedStr, OBJ_SEP_TAG,OBJ_KEY_SEP_TAG);
    for(String objName:tokenMap.keySet()){
      // A null result, caused by a class that cannot be loaded or instantiated, drops the entry
      // instead of failing the whole parse.
      PluginAttribute sessAttr =getObject(objName, tokenMap.get(objName),tokenMap);
      if(sessAttr != null){
        objectMap.put(objName, sessAttr);
      }

    }
    if(LOGGER.isLoggable(Level.FINER))
       LOGGER.logp(Level.FINER,CLASS_NAME,"toObjectMapForm"," ObjectMap :"+objectMap);


    return objectMap;
  }


  /**
   * Uses '=' and '~', not the '#'/'|' pair, so it cannot parse strings from
   * toSerailizedObjectString. No null or blank check is made here.
   */
  public static Map <String,String>  toMapForm(String serializedStr){
    Map <String,String > tokenMap=
     StringTokenUtil.parseStringToken(serializedStr, '=','~');

    return tokenMap;
  }
  

  static PluginAttribute  getObject(String objectName, String sealizedStr,Map<String,String> tokenMap){
    Class objectClass = null;
    PluginAttribute sessionAttribute = null;
    try {
      if(LOGGER.isLoggable(Level.FINEST))
          LOGGER.logp(Level.FINEST,CLASS_NAME,"getObject","Object :"+objectName+"Class "+getClassName(objectName));
      
      // The class is looked up by object name, so two names that map to the same class each get
      // their own cache entry.
      objectClass = classCache.get(objectName);
      if(objectClass == null){
        // Class.forName uses the class name from config, or StringAttribute when the name has no
        // entry.
        objectClass = Class.forName(getClassName(objectName));
        classCache.put(objectName, objectClass);
      }
      // newInstance needs a public no-argument constructor. A class that is not a PluginAttribute
      // fails the cast with ClassCastException, which is not caught here. Exceptions thrown by
      // fromString also propagate.
      sessionAttribute = (PluginAttribute)objectClass.newInstance();
      sessionAttribute.fromString(sealizedStr);
    } catch (ClassNotFoundException e) {
      // Any of these three checked exceptions is printed and null is returned, so the caller skips
      // the entry.
      e.printStackTrace();
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    return sessionAttribute;
  }


  static String getClassName(String objectName ){
    ConfigServiceHelper helper =ConfigServiceHelper.getInstance();
    Map <String,Map <String,String>> cacheConfig = helper.getRequestCacheConfig();
    // Expects the request cache config to have a "COOKIE" section; without it the next get throws
    // NullPointerException.
    Map <String,String> cookieCacheConfig = cacheConfig.get("COOKIE");
    if(LOGGER.isLoggable(Level.FINEST))
        LOGGER.logp(Level.FINEST,CLASS_NAME,"getClassName","Object Name:"+objectName);
    
    String className = cookieCacheConfig.get(objectName);
    // For example, an object name with no configured class is rebuilt as a StringAttribute.
    if(className == null){
      className = "oracle.security.am.engines.sso.StringAttribute";        
    }
    if(LOGGER.isLoggable(Level.FINEST))
        LOGGER.logp(Level.FINEST,CLASS_NAME,"getClassName","Class Name for object :"+objectName+"  "+className);

    return className;
  }



}
