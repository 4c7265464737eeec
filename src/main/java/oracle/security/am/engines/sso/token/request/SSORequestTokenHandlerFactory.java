package oracle.security.am.engines.sso.token.request;

import oracle.security.am.common.nap.constants.ObNapConstants.NAPVersion;
import oracle.security.am.common.utilities.exception.AmRuntimeException;

/**
 * This is a factory which returns the request token handler
 * for the token version passed.
 */
public class SSORequestTokenHandlerFactory {

  /**
   * The default constructor is private to restrict the instantiation.
   */
  private SSORequestTokenHandlerFactory() {
    // Do nothing
  }

  /**
   * Returns the token handler for the given token version.
   * 
   * @param tokenVersion The token version for which the handler is needed
   * @return The token handler, or null if no version is passed
   * @throws AmRuntimeException if the version is not supported
   */
  public static SSORquestTokenHandler getServerTokenHandler(NAPVersion tokenVersion) {

    SSORquestTokenHandler tokenHandler = null;

    // A null version gives a null handler rather than an exception.
    if (tokenVersion != null) {
      switch (tokenVersion) {
      case VERSION_3:
        tokenHandler = new SSORequestTokenV3Handler();
        break;
      case VERSION_4:
        tokenHandler = new SSORequestTokenV4Handler();
        break;
      // Any version other than 3 or 4 throws AmRuntimeException.
      default:
        String message =
          "ServerToken version not supported: " + tokenVersion;
        throw new AmRuntimeException(message);
      }
    }
    return tokenHandler;
  }
}
