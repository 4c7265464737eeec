/*
 * English logging messages for the SSO engine, keyed by the message IDs in LoggingMessageKeys. The
 * static getBundle resolves the bundle family for the JVM default locale once and caches it, and
 * get and res each read one key from that cached bundle. Locale-suffixed variants reuse the same
 * keys, and ResourceBundle falls back to this class for any key a variant lacks.
 */
package oracle.security.am.engines.sso.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import oracle.core.ojdl.logging.MessageIdKeyResourceBundle;

/**
 * Logging resource bundle
 *
 * @see LoggingMessageKeys
 */
public class LoggingResourceBundle extends ListResourceBundle implements MessageIdKeyResourceBundle
{
  /**
   * Null until the first getBundle call, then the bundle resolved for the default locale at that
   * moment.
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
    // Throws MissingResourceException when the key is in none of the resolved bundles.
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
   * Two entries carry a {0} placeholder for the session ID, and the rest take no arguments.
   */
  static final Object[][] contents =
    {
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_PARSE,
        "SSO server token parsing failed."
      },
      {
        LoggingMessageKeys.ERROR_SESSION_TOKEN_MARSHAL,
        "SSO server token Marshaling failed."
      },
      {
        LoggingMessageKeys.ERROR_INVLID_SSO_SESSION,
        "SSO Session is not valid."
      },
      {
        LoggingMessageKeys.ERROR_SME_ADAPTER_INIT,
        "Initialization of the SME adapter failed."
      },
      {
        LoggingMessageKeys.ERROR_PAT_ADAPTER_INIT,
        "Initialization of the PAT Adapter failed."
      },
      {
        LoggingMessageKeys.INFO_SSO_INIT,
        "Initialization of the SSO Engine is complete."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_CREATION,
        "Created session with session Id {0}."
      },
      {
        LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE,
        "Retrieved session with session Id {0}."
      }
    };
}
