/*
 * Traditional Chinese SSO engine logging messages keyed by the LoggingMessageKeys IDs. The class
 * is a ResourceBundle candidate for Chinese locales with country TW and falls back to the base
 * bundle for absent keys. Like its siblings, its static lookups resolve the base name for the
 * default locale and keep the result in a static field.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_zh_TW extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Distinct from the cache field of each sibling class.
   */
  private static ResourceBundle instance;

  public final static ResourceBundle getBundle()
  {
    if(instance == null)
    {
      instance = ResourceBundle.getBundle(
          "oracle.security.am.engines.sso.resource.LoggingResourceBundle");
    }
    return instance;
  }

  /**
  * Get a logging resource
  * @param msgKey message key
  * @return message
  */
  public static String get(String msgKey)
  {
    // Looks up msgKey in that cached bundle; a missing key throws MissingResourceException.
    return getBundle().getString(msgKey);
  }

  /**
  * Get a logging resource
  * @param msgKey message key
  * @return message
  */
  public static String res(final String msgKey)
  {
    return get(msgKey);
  }

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * {0} keeps index 0 for the session ID in the last two rows.
   */
  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "SSO 伺服器記號剖析失敗."
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "SSO 伺服器記號封送處理失敗."
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "SSO 階段作業無效."
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "初始化 SME 轉接器失敗."
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "初始化「PAT 轉接器」失敗."
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "初始化「SSO 引擎」完成."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "已建立 ID 為 {0} 的階段作業."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "已擷取 ID 為 {0} 的階段作業."
      }
    };
}
