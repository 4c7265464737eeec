/*
 * Japanese SSO engine logging messages under the LoggingMessageKeys IDs, picked by ResourceBundle
 * for Japanese-language locales. The static lookups resolve the base bundle name for the JVM
 * default locale and cache the result. They therefore yield this Japanese text only while that
 * default is Japanese.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_ja extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  private static ResourceBundle instance;

  /**
   * Resolves the bundle lazily, once, and every later call returns the cached instance unchanged.
   */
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
    // Missing keys surface as MissingResourceException from ResourceBundle.getString.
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
    // Hands ListResourceBundle the key/value rows, which it indexes on first lookup.
    return contents;
  }

  /**
   * {0} sits mid-sentence to fit Japanese word order, while its argument index still matches the
   * base message.
   */
  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "SSOサーバー・トークンの解析に失敗しました。"
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "SSOサーバー・トークンのマーシャリングに失敗しました。"
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "SSOセッションが有効ではありません。"
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "SMEアダプタの初期化に失敗しました。"
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "PATアダプタの初期化に失敗しました。"
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "SSOエンジンの初期化が完了しました。"
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "セッションID {0}のセッションを作成しました。"
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "セッションID {0}のセッションを取得しました。"
      }
    };
}
