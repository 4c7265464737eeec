/*
 * Italian SSO engine logging messages keyed by the IDs in LoggingMessageKeys. ResourceBundle uses
 * this class for Italian-language locales and falls back to the base bundle for absent keys. The
 * class also exposes static getBundle, get and res, which look up the base family under the
 * default locale rather than this class directly.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_it extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Holds the first resolved bundle for the life of the class.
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
    // Looks up msgKey in the cached bundle, throwing MissingResourceException if no bundle in its
    // chain has the key.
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
   * Eight rows, one per LoggingMessageKeys constant; each session message keeps the {0} index used
   * by the base text.
   */
  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "Analisi del token del server SSO non riuscita."
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "Marshalling del token del server SSO non riuscito."
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "Sessione SSO non valida."
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "Inizializzazione dell'adattatore SME non riuscita."
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "Inizializzazione dell'adattatore PAT non riuscita."
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "Inizializzazione del motore SSO completata."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "Creata sessione con ID {0}."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "Recuperata sessione con ID {0}."
      }
    };
}
