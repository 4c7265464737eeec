/*
 * Holds one string value for a session plus its key name. toStringForm writes both as a map, the
 * value under ATTR_TAG and the key name under KEY_TAG, joined by StringTokenUtil with '=' and '~'.
 * fromString reads them back from those same two entries.
 */
package oracle.security.am.engines.sso;

import java.util.HashMap;
import java.util.Map;

import oracle.security.am.common.utilities.server.StringTokenUtil;

public class StringAttribute
  implements SessionAttribute
{
  public static String OBJ_NAME_SEP_TAG = "_";

  protected static String ATTR_TAG = "atr";
  protected String attribute;
  protected String keyName;
  protected String ObjName = "sab";

  public StringAttribute()
  {
  }

  public StringAttribute(String aAttribute)
  {
    this.attribute = aAttribute;
  }

  /**
   * Unlike the String constructor, which stores null as given, this one turns null into an empty
   * string. A String-typed argument always selects the other overload, so its nulls are kept.
   */
  public StringAttribute(Object aAttribute) {
    if (aAttribute != null)
      this.attribute = aAttribute.toString();
    else
      this.attribute = "";
  }

  public void fromString(String token)
  {
    Map<String, String> attrs = AttributeUtil.toMapForm(token);
    this.attribute = attrs.get(ATTR_TAG);
    this.keyName = attrs.get(KEY_TAG);
  }

  public String getKeyName() {
    return this.keyName;
  }

  public String getObjName()
  {
    return this.ObjName;
  }

  /**
   * ObjName is not written, so an instance rebuilt with fromString keeps the default "sab" unless
   * setObjName is called.
   */
  public String toStringForm()
  {
    Map<String, String> objectMap = new HashMap<String, String>(3);

    objectMap.put(ATTR_TAG, this.attribute);
    objectMap.put(KEY_TAG, this.keyName);

    String attrVal = StringTokenUtil.constructStringToken(objectMap, '=', '~');
    return attrVal;
  }

  public void setKeyName(String keyName) {
    this.keyName = keyName;
  }

  public void setObjName(String objName) {
    this.ObjName = objName;
  }

  public String toString()
  {
    return this.attribute;
  }

  public String getAttribute() {
    return this.attribute;
  }
}
