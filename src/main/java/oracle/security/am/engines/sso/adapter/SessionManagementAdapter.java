package oracle.security.am.engines.sso.adapter;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.SubjectAttributes;

/**
 * This interface defines the APIs for communicating with the Session Manager. Different types of sessions supported by the Session Manager
 * require implementations of this interface to facilitate this. An instance of the appropriate implementation based on the type of session
 * may be obtained from the SessionManagementAdapterFactory.
 * A few terms to understand for using this interface:
 * 1. Core Attributes: These are the attributes required by the Engine of the session. These cannot be removed. Typically, modification
 * of core attributes would result modification of the session in a way not supported by the engine or the session manager or both.
 * 2. Client Attributes: These are attributes either sent in the incoming request by the user or are distributed to the SSO RP partners.
 * 3. User - Defined Attributes: These are attributes independent of any specific use case and in a way generic, with the name/value pair.
 * 4. Internal Attributes - These are attributes created, modified and consumed by engine components internally.
 * In order to create, delete or update session, an equivalent data structure would have to be populated with above attributes which will
 * be passed as method input parameters
 * The data structure that is used in this version is SSOSession.
 *
 */
public interface SessionManagementAdapter {

  /**
   * Deletes the session identified by the session ID.
   * 
   * @param sessionID  Session Identifier
   * @return SSOSession object containing session attributes that were stored in this session
   */
  SSOSession deleteSession(String sessionID);

  /**
   * Creates/Updates data for the session.
   * If the session doesn't exists it is created.
   * 
   * @param sessionMap  Entire Session data
   * @return SSOSession object containing session attributes that will be stored in a session
   */
  SSOSession createUpdateSession(SSOSession sessionMap);

  /**
   * Get number of active sessions in the session store.
   * 
   * @return Number of active sessions in the session store
   */
  long getSessionCount();

  /**
   * Retrieves session attributes from the backend session store and returns it as a Map.
   * 
   * @param sessionID  Session Identifier
   * @return Map of session data data 
   */
  Map<String, ? extends Serializable> getSessionAttributesMap(String sessionID);

  /**
   * Returns the session ID from the session attributes.
   * 
   * @param sessionData  Session objected to be converted to ID
   * @return SessionID
   */
  String getSessionId(Map<String, ? extends Serializable> sessionData);

  /**
   * Returns the list of sessions for the user.
   * 
   * @param userDN  Distinguished name of the user
   * @param activeSessionsOnly  Return active session i.e. tip session only
   * @return Set of sessions of the user in the session store
   */
  Set<SSOSession> listUserSessions(String userDN, boolean activeSessionsOnly);

  /**
   * Retrieves the session attributes stored in the Session Store in SSOSession interface.
   * 
   * @param sessionID  Session Identifier
   * @return SSOSession object containing session attributes that were stored in this session
   */
  SSOSession retrieveSession(String sessionID);

  /**
   * Used to retrieve timed out sessions.
   * 
   * @param sessionId
   * @param expiry
   * @return SSOSession object containing session attributes that were stored in this session
   */
  SSOSession retrieveDisconnectedSession(String sessionId, Date expiry);

  /**
   * This method can be used to add/update user defined/caveat and lastAccessTime attributes.
   * 
   * @param session  Session to update
   * @param userSessionAttributes Attributes to be updated
   */
  void updateSessionAttributes(SSOSession session, SubjectAttributes userSessionAttributes);

  /**
   * Returns the adapter for maintaining api mapping with ImpersonationSession
   * 
   * @return ImpersonationSessionAdapter
   */
  ImpersonationSessionAdapter getImpersonationSessionAdapter();

}
