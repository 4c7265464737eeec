/*
 * Korean SSO engine logging messages keyed by the LoggingMessageKeys IDs. ResourceBundle selects
 * this class for Korean-language locales, with the base bundle as parent for any key absent here.
 * The static getBundle, get and res resolve the base name under the default locale instead of this
 * class.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_ko extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Filled on the first getBundle call.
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
    // Returns the pattern text as stored, leaving {0} unfilled.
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

  /**
   * Supplies the static rows that ListResourceBundle indexes on first lookup.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The two session messages keep {0} inside the sentence, and index 0 still stands for the
   * session ID.
   */
  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "SSO 서버 토큰의 구문 분석을 실패했습니다."
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "SSO 서버 토큰 마셜링을 실패했습니다."
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "SSO 세션이 부적합합니다."
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "SME 어댑터의 초기화를 실패했습니다."
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "PAT 어댑터의 초기화를 실패했습니다."
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "SSO 엔진의 초기화가 완료되었습니다."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "세션 ID가 {0}인 세션을 생성했습니다."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "세션 ID가 {0}인 세션을 검색했습니다."
      }
    };
}
