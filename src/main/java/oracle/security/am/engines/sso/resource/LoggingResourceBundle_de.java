/*
 * German logging messages for the SSO engine, stored under the same LoggingMessageKeys IDs as the
 * base bundle. ResourceBundle picks this class for locales whose language is German. The static
 * helpers here resolve the base name with the JVM default locale, so they return this class's text
 * only when that default is German, and another variant's or the base text otherwise.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_de extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Set by the first getBundle call and reused afterwards; it is separate from the cached field of
   * the base class.
   */
  private static ResourceBundle instance;

  /**
  * Get resource bundle
  * @return the resource bundle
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
    // A key absent from the resolved bundle and its parents raises MissingResourceException.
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
   * Rows keep the base keys. The {0} in the last two rows stays as written so the session ID is
   * inserted at that spot.
   */
  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "SSO-Servertoken konnte nicht geparst werden."
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "SSO-Servertoken-Marshalling nicht erfolgreich."
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "SSO-Session ist ungültig."
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "Initialisierung des SME-Adapters nicht erfolgreich."
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "Initialisierung des PAT-Adapters nicht erfolgreich."
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "Initialisierung der SSO-Engine ist abgeschlossen."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "Session mit Session-ID {0} erstellt."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "Session mit Session-ID {0} abgerufen."
      }
    };
}
