/*
 * Spanish SSO engine logging messages keyed by the LoggingMessageKeys IDs. ResourceBundle selects
 * this class for locales whose language is Spanish and falls back to the base
 * LoggingResourceBundle for any key missing here. Its getBundle, get and res do not name this
 * class: they resolve the base family for the JVM default locale, so the text they return follows
 * that locale.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_es extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Cached bundle, null until the first getBundle call.
   */
  private static ResourceBundle instance;

  public final static ResourceBundle getBundle()
  {
    if(instance == null)
    {
      // Uses the default locale at the moment of the first call, so a later Locale.setDefault does
      // not change the cached result.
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
    // res delegates here, and an unknown key raises MissingResourceException.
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

  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "Fallo al analizar el token del servidor SSO."
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "Fallo al canalizar los datos del token del servidor SSO."
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "La sesión de SSO no es válida."
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "Fallo de inicialización del adaptador de SME."
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "Fallo de inicialización del adaptador de PAT."
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "La inicialización del motor de SSO ha terminado."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "Sesión creada con el identificador de sesión: {0}."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "Sesión recuperada con el identificador de sesión: {0}."
      }
    };
}
