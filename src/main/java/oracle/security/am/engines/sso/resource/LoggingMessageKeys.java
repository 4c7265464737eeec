/*
 * Holds the message IDs that serve as keys in the SSO engine logging bundle and in each of its
 * locale variants, so callers and bundles share one spelling.
 */
package oracle.security.am.engines.sso.resource;

public class LoggingMessageKeys
{
  public static final String ERROR_SESSION_TOKEN_PARSE = "OAMSSA-10001";
  public static final String ERROR_SESSION_TOKEN_MARSHAL = "OAMSSA-10002";
  public static final String ERROR_INVLID_SSO_SESSION = "OAMSSA-10003";
  public static final String ERROR_SME_ADAPTER_INIT = "OAMSSA-10004";
  public static final String ERROR_PAT_ADAPTER_INIT = "OAMSSA-10005";
  public static final String INFO_SSO_INIT = "OAMSSA-10006";
  public static final String INFO_SSO_SESSION_CREATION = "OAMSSA-10007";
  public static final String INFO_SSO_SESSION_RETRIEVE = "OAMSSA-10008";
}
