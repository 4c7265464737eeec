/*
 * French SSO engine logging messages under the LoggingMessageKeys IDs, chosen by ResourceBundle
 * for French-language locales. As in the other variants, getBundle loads the base name for the
 * default locale and caches it. As a result, get and res return French text only under a French
 * default locale.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_fr extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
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
    return getBundle().getString(msgKey);
  }

  /**
  * Get a logging resource
  * @param msgKey message key
  * @return message
  */
  public static String res(final String msgKey)
  {
    // Alias of get, with the same lookup and the same exceptions.
    return get(msgKey);
  }

  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself.
    return contents;
  }

  /**
   * The two session messages carry a {0} argument, and in them the doubled apostrophe is the
   * MessageFormat escape for one apostrophe. So "l''ID {0}" formats as "l'ID" followed by the
   * session ID.
   */
  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "Echec de l'analyse du jeton du serveur SSO."
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "Echec de la sérialisation du jeton du serveur SSO."
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "Session SSO non valide."
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "Echec de l'initialisation de l'adaptateur SME."
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "Echec de l'initialisation de l'adaptateur PAT."
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "L'initialisation du moteur SSO est terminée."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "Session créée avec l''ID {0}."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "Session portant l''ID {0} extraite."
      }
    };
}
