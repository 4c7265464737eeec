package oracle.security.am.engines.sso.adapter;

import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.common.adapters.SSOSessionType;

/**
 * Factory for returning an instance of the correct type of SessionManager adapter, based on the session type.
 */
public class SessionManagementAdapterFactory {

  private static final String CLASS_NAME = SessionManagementAdapterFactory.class.getName();
  protected static final Logger LOGGER = OAMLogger.getLogger(Component.SSOE);

  /**
   * Returns the correct type of SessionManagementAdapter based on the input type.
   * @param  sessionType  Indicates the type of session for which an adapter is required.
   * @return              Returns an instance of the correct SessionManagementAdapter, or null for a null or unknown type.
   */
  public static SessionManagementAdapter getAdapter(SSOSessionType sessionType) {
    String method = "getAdapter";
    LOGGER.entering(CLASS_NAME, method, sessionType);

    SessionManagementAdapter adapter = null;
    // The guard is required because switching on a null enum throws NullPointerException.
    if (sessionType != null) {
      switch (sessionType) {
      case MULTIPLE_SESSION:
        adapter = MultipleUserSessionAdapterImpl.getInstance();
        break;
      case UNIFIED_SESSION:
        adapter = UnifiedUserSessionAdapterImpl.getInstance();
        break;
      case ANONYMOUS_SESSION:
        adapter = AnonymousUserSessionAdapterImpl.getInstance();
        break;
      // Any other SSOSessionType leaves the adapter null, so a new session type needs its own case
      // here.
      default:
        break;
      }
    }

    LOGGER.exiting(CLASS_NAME, method, adapter);
    return adapter;
  }
}
