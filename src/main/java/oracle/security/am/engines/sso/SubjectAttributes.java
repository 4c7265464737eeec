/*
 * Serializable set of named string attributes for a subject, held in one map. toToken joins the
 * map with ':' and '&' as separators, and create parses a token with the same two characters into
 * a new instance, so toToken output can be fed back to create.
 */
package oracle.security.am.engines.sso;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.security.am.common.utilities.log.LogHelper;
import oracle.security.am.common.utilities.server.StringTokenUtil;

public class SubjectAttributes
  implements Serializable
{
  private static final long serialVersionUID = 8024548356741824930L;
  private Map<String, String> stringMap;

  public SubjectAttributes()
  {
    this.stringMap = new HashMap<String, String>();
  }

  public String getStringAttribute(String atrName) {
    return this.stringMap.get(atrName);
  }

  public void setStringAttribute(String attributeName, String attributeValue) {
    this.stringMap.put(attributeName, attributeValue);
  }

  public String toString()
  {
    // Goes through LogHelper.toSecureString rather than the map's own toString, so attribute
    // values are not printed directly.
    return LogHelper.toSecureString(this.stringMap);
  }

  public String toToken()
  {
    return StringTokenUtil.constructStringToken(this.stringMap, ':', '&');
  }

  public static SubjectAttributes create(String token)
  {
    Map<String, String> attrs = StringTokenUtil.parseStringToken(token, ':', '&');

    SubjectAttributes subjectAttributes = new SubjectAttributes();
    subjectAttributes.stringMap.putAll(attrs);
    return subjectAttributes;
  }

  /**
   * Returns the internal map itself, so changes made through it change this object and every later
   * token it builds.
   */
  public Map<String, String> getAllAttributes() {
    return this.stringMap;
  }
}
