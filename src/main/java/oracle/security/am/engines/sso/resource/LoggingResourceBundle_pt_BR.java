/*
 * Brazilian Portuguese SSO engine logging messages under the LoggingMessageKeys IDs. Its two-part
 * suffix places it in the ResourceBundle candidate list only for locales with language pt and
 * country BR. The static helpers resolve the base name under the JVM default locale and cache the
 * result.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

public class LoggingResourceBundle_pt_BR extends ListResourceBundle
  implements MessageIdKeyResourceBundle
{
  /**
   * Stays null until getBundle first runs.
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
    // Raises MissingResourceException when neither the resolved bundle nor its parents define
    // msgKey; a null key raises NullPointerException.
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
   * Each row pairs one LoggingMessageKeys ID with its translation, in the same order as the base
   * bundle.
   */
  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "Falha de parse do token do servidor SSO"
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "Falha ao fazer marshall do token do servidor SSO"
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "Sessão de SSO inválida."
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "Falha na inicialização do adaptador SME."
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "Falha na inicialização do Adaptador PAT."
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "Inicialização do Mecanismo de SSO está completa."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "Criou uma sessão com o Id de sessão {0}."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "Recuperou uma sessão com o Id de sessão {0}."
      }
    };
}
