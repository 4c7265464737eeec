/*
 * Simplified Chinese SSO engine logging messages under the LoggingMessageKeys IDs, a
 * ResourceBundle candidate when the requested locale is Chinese for China. The static getBundle,
 * get and res resolve the base family for the JVM default locale and cache it. They do not return
 * this class unless that locale selects it.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_zh_CN extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Null until first use, then the cached bundle.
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
    // Unknown keys raise MissingResourceException.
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
    // Exposes the static rows to ListResourceBundle.
    return contents;
  }

  /**
   * The session messages embed {0} for the session ID, with the same index as the base text.
   */
  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "SSO 服务器标记语法分析失败。"
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "SSO 服务器标记编集失败。"
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "SSO 会话无效。"
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "初始化 SME 适配器失败。"
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "初始化 PAT 适配器失败。"
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "SSO 引擎初始化完成。"
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "已创建会话 ID 为 {0} 的会话。"
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "已检索会话 ID 为 {0} 的会话。"
      }
    };
}
