/*
 * Maps SSO sessions onto one session manager that every instance and subclass shares. The first
 * constructor call creates that manager once, under double-checked locking, from the
 * implementation name in the session configuration. Retrieve, delete, list, count and
 * create-or-update all delegate to the manager. Their results pass through mapToSSOSession and are
 * marked in sync, and most are stamped with the subclass's session type. createUpdateSession
 * builds one attribute map from the stored, custom and mandatory values, then finds an existing
 * session by id and then by user before it creates or updates. Subclasses supply the session type,
 * the lookups, the pre-create and pre-update hooks and the impersonation setup.
 */
package oracle.security.am.engines.sso.adapter;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.LogHelper;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.sme.Session;
import oracle.security.am.engines.sme.SessionManager;
import oracle.security.am.engines.sme.SessionManagerFactory;
import oracle.security.am.engines.sme.exceptions.SessionAlreadyExistsException;
import oracle.security.am.engines.sme.mgr.SessionManagerUtility;
import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.SubjectAttributes;
import oracle.security.am.engines.sso.resource.LoggingMessageKeys;

public abstract class AbstractSessionAdapterImpl implements SessionManagementAdapter {

	private static final String CLASS_NAME = AbstractSessionAdapterImpl.class.getName();

	protected static final Logger LOGGER = OAMLogger.getLogger(Component.SSOE);
	
	/**
	 * Shared by all instances and subclasses. It is written only inside the synchronized block,
	 * before the volatile flag is set, so a thread that reads the flag as true also sees this
	 * value.
	 */
	private static SessionManager s_sessionManager = null;
	
	/**
	 * One-time initialization guard; it is read without the lock on the fast path and set to true
	 * only after the manager has been assigned.
	 */
	private static volatile boolean s_initiazed = false;
	
	/**
	 * Default, but protects against instantiation
	 */
	protected AbstractSessionAdapterImpl() {
		final String methodName = "AbstractSessionAdapterImpl";
		
		LOGGER.entering(CLASS_NAME, methodName);
		
		// Runs before the subclass hook, so initImpersonationAdapter can already use
		// getSessionManager. The hook is called from this constructor, so subclass field
		// initializers have not run yet when it executes.
		checkAndInit();
		
		initImpersonationAdapter();
		
		LOGGER.exiting(CLASS_NAME, methodName);
	}
	
	private final void checkAndInit() {
		final String methodName = "checkAndInit";
		
		LOGGER.entering(CLASS_NAME, methodName);
		
		// First, practice safe threading...
		if (!s_initiazed) {
			synchronized (AbstractSessionAdapterImpl.class) {
				// have to check again because we might be blocking on the sync primitive
				if (!s_initiazed) {
					final OAMSessionConfiguration sessionConfiguration = OAMSessionConfiguration.getInstance();
					
					final String smImplementation = sessionConfiguration.getSessionManagerImplementation();
					
					if (LOGGER.isLoggable(Level.FINE)) {
						String message = "Initializing SessionManager: {0}";
						LOGGER.logp(	Level.FINE,
										CLASS_NAME,
										methodName,
										message,
										smImplementation);
					}
							
					//initialize the session manager factory and create the sme mgr
					s_sessionManager = SessionManagerFactory.getSessionManager(smImplementation, new Object[0]);
				
					// The flag is set last. If the factory call throws, the flag stays false and
					// the next construction tries again.
					s_initiazed = true;
				} // end of if s_initialized
			}
		} // end of if s_initialized
		
		LOGGER.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Always throws. An AmRuntimeException is rethrown unchanged; any other exception is wrapped
	 * under the adapter-init message key, so callers see a single exception type.
	 */
	protected static final void throwInitializationException(final String className,
															 final String methodName,
															 final Exception e) {
		LOGGER.logp(	Level.SEVERE,
							className,
							methodName,
							LoggingMessageKeys.ERROR_SME_ADAPTER_INIT);
		
		final AmRuntimeException ame = (e instanceof AmRuntimeException)
				? (AmRuntimeException) e
				: new AmRuntimeException(LoggingMessageKeys.ERROR_SME_ADAPTER_INIT, e);
		
		LOGGER.throwing(className, methodName, ame);
		throw ame;
	}
	
	/**
	 * A null value removes the key instead of storing null. For example, a stored
	 * "ClientIPAddress" copied from the internal session is dropped when the new address is null.
	 */
	protected final void updateAttributeInMap(final Map<String, Serializable> userAttrs,
											  final String key,
											  final Serializable value) {
		final String methodName = "updateAttributeInMap";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			final Object[] params = { userAttrs, key, value };
			
			LOGGER.entering(CLASS_NAME, methodName, params);
		}
		
		if (value != null) {
			userAttrs.put(key, value);
		} else {
			// if the value that we are being asked to persist is nothing, then just remove it from the map.
			userAttrs.remove(key);
		}
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}
	
	@Override
	public SSOSession deleteSession(final String sessionId) {
		final String methodName = "deleteSession";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS_NAME, methodName, sessionId);
		}
		
		// The manager utility removes the session; what comes back is converted only so the caller
		// can see what was deleted.
		final Session session = SessionManagerUtility.deleteSession(sessionId, getSessionManager());
		
		SSOSession ssoSession = new SSOSession();
		ssoSession.setId(sessionId);
		// The id is set before mapping, so the returned object carries the requested id. The type
		// is stamped after mapping, and only when the mapping returned an object.
		ssoSession = mapToSSOSession(session, ssoSession);
		//set the session type
		if(ssoSession != null) {
			ssoSession.setSessionInSync(true);
        	ssoSession.setSessionType(getSessionType());
		}
		
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS_NAME, methodName, ssoSession);
		}
		
		return ssoSession;
	}
		
	/**
	 * The domain-specific lookup is used whenever idDomain is non-null, including an empty string.
	 * createSession, by contrast, treats an empty domain like null.
	 */
	protected final void deleteSessionsForUser(final String userId, final String idDomain) {
		final String methodName = "deleteSessionsForUser";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			final Object[] params = { userId, idDomain };
			
			LOGGER.entering(CLASS_NAME, methodName, params);
		}
		
		final Set<?> sessionIds = (idDomain != null)
				? getSessionManager().getSessionidsForUserid(userId, idDomain)
				: getSessionManager().getSessionidsForUserid(userId);
		
		if (LOGGER.isLoggable(Level.FINER)) {
			final String message = "Sessions for user: {0} and ID Domain: {1} - {2}";
			final Object[] params = { userId, idDomain, sessionIds };
			
			LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message, params);
		}
		
		if ((sessionIds != null) && (sessionIds.size() > 0)) {
			for (Object sessionId : sessionIds) {
				// Each id is deleted through deleteSession, which a subclass may override; the
				// returned sessions are discarded. The cast requires the manager to return ids as
				// strings.
				deleteSession( (String) sessionId);
			}
		}
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}
	
	@Override
	public final Map<String, ? extends Serializable> getSessionAttributesMap(final String sessionId) {
		final String methodName = "getSessionAttributesMap";
        
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS_NAME, methodName, sessionId);
        }
        
        final Map<String, ? extends Serializable> sessionAttributes = getSessionManager().getSessionAttributesMap(sessionId);
        
        if (LOGGER.isLoggable(Level.FINER)) {
            // Only the secure string form of the attribute map is logged, not the raw values.
            LOGGER.exiting(CLASS_NAME, methodName, LogHelper.toSecureString(sessionAttributes));
        }
        
        return sessionAttributes;
    }
	
	@Override
	public final long getSessionCount() {
		final String methodName = "getSessionCount";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS_NAME, methodName);
		}
		
		final Set<?> sessions = SessionManagerUtility.getAllSessionids(getSessionManager());
		
		// A null id set from the manager counts as zero sessions.
		final long size = (sessions != null) ? sessions.size() : 0;
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS_NAME, methodName, Long.valueOf(size));
		}
		
		return size;
	}
	
	@Override
	public final String getSessionId(final Map<String, ? extends Serializable> sessionAttributes) {
		final String methodName = "getSessionId";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS_NAME, methodName, LogHelper.toSecureString(sessionAttributes));
		}
		
		final String sessionId = getSessionManager().getSessionId(sessionAttributes);
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS_NAME, methodName, sessionId);
		}
		
		return sessionId;
	}
			
	
	@Override
	public Set<SSOSession> listUserSessions(String userId, boolean caseSensitiveUserSearch) {
		final String methodName = "listUserSessions";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			final Object[] params = { userId, caseSensitiveUserSearch };
			
			LOGGER.entering(CLASS_NAME, methodName, params);
		}
		
		Set<?> sessions = null;

		// A case-sensitive search matches the stored user id directly. Otherwise the search uses
		// the "OAMUserIdentifier" attribute, which createUpdateSession stores in lowercase. For
		// example, "JSMITH" is lowered to "jsmith" and matches a session created for "JSmith".
		if (caseSensitiveUserSearch) {
			sessions = getSessionManager().getSessionidsForUserid(userId);
		} else {
			sessions = getSessionManager().getSessionidsWithUserAttributeEntry("OAMUserIdentifier", userId.toLowerCase());
		}
		
		final Set<SSOSession> ssoSessions = new HashSet<SSOSession>();
		
		if (sessions != null) {
			for (Object sessionObj : sessions) {
				final String sessionID = (String)sessionObj;
				// Each id is loaded on its own through retrieveSession, so this costs one lookup
				// per session. A session whose mapping yields null is added to the set as a single
				// null element.
				final SSOSession ssoSession = retrieveSession(sessionID);
				
				ssoSessions.add(ssoSession);
			}
		}
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS_NAME, methodName, ssoSessions);
		}
		
		return ssoSessions;
	}
		
	@Override
	public SSOSession retrieveDisconnectedSession(final String sessionId, Date lastActivityTime) {
		final String methodName = "retrieveDisconnectedSession";
        
        if (LOGGER.isLoggable(Level.FINER)) {
        	final Object[] params = { sessionId, lastActivityTime};
        	
            LOGGER.entering(CLASS_NAME,
                                   methodName,
                                   params);
        }
		
		// A null id is rejected with a SEVERE log and an AmRuntimeException before the manager is
		// touched.
		if (sessionId == null) {
			LOGGER.logp(	Level.SEVERE,
							CLASS_NAME,
							methodName,
							LoggingMessageKeys.ERROR_INVLID_SSO_SESSION);
			
			final String message = "Session is null or not valid";
			final AmRuntimeException ame = new AmRuntimeException(message);
			
			LOGGER.throwing(CLASS_NAME, methodName, ame);
			
			throw ame;
		}
		
		// With no activity time this is a plain lookup by id. With a time, the utility performs
		// the disconnected-session lookup for that moment.
		final Session session = (lastActivityTime == null)
		 					      ? getSessionManager().findSession(sessionId)
		 					   		   : SessionManagerUtility.getDisconnectedSession(getSessionManager(), 
		 					   				   										  sessionId, 
		 					   				   										  lastActivityTime);
		
		
		if (LOGGER.isLoggable(Level.FINER)) {
		    final String message = "Session After find session: {0}";
		    
		    LOGGER.logp(Level.FINER, CLASS_NAME, methodName, message, session);
		}
		
    	SSOSession ssoSession = new SSOSession();
        ssoSession.setId(sessionId);
        // Here the type is set before mapping, so a mapping that sets its own type wins.
        // deleteSession sets the type after mapping instead.
        ssoSession.setSessionType (getSessionType()); 
        ssoSession = mapToSSOSession(session, ssoSession);
        if(ssoSession != null) {
				ssoSession.setSessionInSync(true);
        }
				
		LOGGER.exiting(CLASS_NAME, methodName, ssoSession);
		
		return ssoSession;
	}
	
	/**
	 * Host environment specific implementations will override this method as appropriate
	 * @param sessionObj
	 * @param session
	 * @return {@link SSOSession}
	 */
	protected SSOSession mapToSSOSession(Session sessionObj, SSOSession session) {
		// Every conversion in this class goes through this method, so an override changes what
		// every public method returns.
		return SMEAdapter.mapToSSOSession(sessionObj, session);
	}
		
	@Override
	public final SSOSession retrieveSession(final String sessionId) {
		final String methodName = "retrieveSession";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS_NAME, methodName, sessionId);
		}
		
		// A null activity time always takes the plain lookup path, and the null-id check still
		// applies.
		final SSOSession session = retrieveDisconnectedSession(sessionId, null);
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS_NAME, methodName, session);
		}
		
		return session;
	}
	
	@Override
	public void updateSessionAttributes(SSOSession smeSession, SubjectAttributes userDefinedAttributes) {
		final String methodName = "updateSessionAttributes";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			Object[] params = { smeSession, userDefinedAttributes };
			
			LOGGER.entering(CLASS_NAME, methodName, params);
		}
		
		// The whole SubjectAttributes object is stored under "UserDefinedSessionAttributes" first,
		// even when it is null. Its entries are then also written as separate attributes below.
		getSessionManager().setUserAttribute(smeSession.getId(),
			                                 "UserDefinedSessionAttributes", 
				                             userDefinedAttributes);
		
		Set<String> mandatoryKeys = getMandatoryAttributeKeys();
		if(userDefinedAttributes != null && userDefinedAttributes.getAllAttributes() != null) {
			Map<String, String> userDefAttrs = userDefinedAttributes.getAllAttributes();
			Set<String> keys = userDefAttrs.keySet();
			for(String key : keys) {
				// Keys that clash with a mandatory key are skipped with a warning, so user data
				// cannot overwrite system attributes. For example, keys {"dept", "SSOSubject"}
				// store "dept" and log a warning for "SSOSubject".
				if(! mandatoryKeys.contains(key)) {
					getSessionManager().setUserAttribute(smeSession.getId(),
						                                 key, 
						                                 userDefAttrs.get(key));
				}else{
					String msg = "Can not be persist user defined attribute \"" + key + 
					    "\" because it is system attribute.\n" +
					    "List of system attributes: " + mandatoryKeys.toString() ;
					LOGGER.logp(Level.WARNING, CLASS_NAME, methodName, msg);
				}				
			}
		}
		
		LOGGER.exiting(CLASS_NAME, methodName);
	}
	
	@Override
	public SSOSession createUpdateSession(SSOSession ssoSession) {
		final String methodName = "createUpdateSession";
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS_NAME, methodName, ssoSession);
		}
		
		try {
			if (LOGGER.isLoggable(Level.FINE)) {
				final String message = "Subject in createUpdateSession: {0}";
				
				LOGGER.logp(	Level.FINE,
								CLASS_NAME,
								methodName,
								message,
								ssoSession.getSubject());
			}
			
			//get the ID Domain and UserId
			final String userId = ssoSession.getSubject().getUserId();
			String idDomain = null;
			if (ssoSession.getSubject().getJAASSubject() != null) {
				// The id domain comes from the JAAS subject's id store reference. With no JAAS
				// subject it stays null, and later lookups and creation use their domainless
				// forms.
				idDomain = ssoSession.getSubject().getJAASSubject().getIdStoreReference();
			}
			
			//create the user attribute map
			final HashMap<String, Serializable> userAttrs = new HashMap<String, Serializable>();
			
			// Stored attributes are copied first, so the custom and mandatory values written after
			// them take precedence over stale ones.
			if (ssoSession.getInternalSession() != null) {
				final Map<String, Serializable> sessionAttribute = ssoSession.getInternalSession().getUserAttributes();
				if (sessionAttribute != null) {
					userAttrs.putAll(sessionAttribute);			
				}
			}
			
			if (ssoSession.getCustomSessionAttributes() != null) {
				final Map<String, Serializable> customSessionAttributes = ssoSession.getCustomSessionAttributes();
				
				for (String key : customSessionAttributes.keySet()) {
					// Custom attributes can remove stored keys by mapping them to null.
					updateAttributeInMap(userAttrs, key, customSessionAttributes.get(key));
				}
			}
			
			Set<String> mandatoryKeys = getMandatoryAttributeKeys();
			
			//setAttributes iterating over mandatory attributes
			for (String key : mandatoryKeys) {
				if (key.equals("SSOSubject")) {
					updateAttributeInMap(userAttrs, key, ssoSession.getSubject());
				} else if (key.equals("PartnerList")) {
					updateAttributeInMap(userAttrs, key, ssoSession.getPartners());
				} else if (key.equals("ClientIPAddress")) {
					updateAttributeInMap(userAttrs, key, ssoSession.getClientIPAddress());
				} else if (key.equals("OAMUserIdentifier")) {
					// The identifier is lowercased so that the case-insensitive search in
					// listUserSessions can match it. A null userId throws here, and the catch
					// below wraps that exception.
					updateAttributeInMap(userAttrs, key, userId.toLowerCase());
				} else if (key.equals("AuthnResponses")) {
				    updateAttributeInMap( userAttrs, key,  ssoSession.getAuthnResponse() );
				} else if (key.equals("impersonatorID")) {
					updateAttributeInMap( userAttrs, key,  ssoSession.getImpersonatorUser() );
				} else if (key.equals("UserDefinedSessionAttributes")) {
					updateAttributeInMap( userAttrs, key,  ssoSession.getUserDefinedAttributes() );
				}
			}
			
			//See if there is an existing session to update or 
			//if a new one needs to be created
			Session session = null;
			
			//session id path first....
			if (ssoSession.getId() != null) {
				// A lookup by session id is tried first. The user and domain lookup is used only
				// when there is no id or when the id finds nothing.
				session = queryForExistingSession(ssoSession.getId());
			}
			
			if (session == null) {
				//user id/login id path next....
				session = queryForExistingSession(idDomain, userId);
			}
			
			if (session == null) {
				if (LOGGER.isLoggable(Level.FINE)) {
					final String message = "Creating session type: {0} for user: {1}";
					final Object[] params = { getSessionType(), userId };
					
					LOGGER.logp(	Level.FINE,
									CLASS_NAME,
									methodName,
									message,
									params);
				}
			
				//extension point
				onBeforeCreate(ssoSession);
			
				//create the initial session object
				session = createSession(userId, // user id
				                        ssoSession.getSessionIndex(), // session index
						                idDomain, // id domain
						                userAttrs); // user attr map
			} else {
				if (LOGGER.isLoggable(Level.FINE)) {
					final String message = "Updating session of type: {0} for user: {1} with Session ID: {2}, Session Index: {3}";
					final Object[] params = { getSessionType(), userId, session.getSessionid(), session.getSessionIndex() };
				
					LOGGER.logp(	Level.FINE,
									CLASS_NAME,
									methodName,
									message,
									params);
				}
				
				//extension point
				onBeforeUpdate(ssoSession);
				
				// An existing session has its whole attribute map replaced by the merged map, not
				// merged key by key.
				session = updateSession(session, userAttrs);
			}
			
			ssoSession = mapToSSOSession(session, ssoSession);
			
			// There is no null check here, unlike the other methods. A null mapping result throws
			// NullPointerException, which the catch below wraps.
			ssoSession.setSessionInSync(true);
			
			if (LOGGER.isLoggable(Level.FINE)) {
				final String message = "persisted Client Session to the SME: {0}";
				
				LOGGER.logp(	Level.FINE,
								CLASS_NAME,
								methodName,
								message,
								ssoSession);
			}
		} catch (Exception e) {
			AmRuntimeException ame = null;
		
			// An AmRuntimeException is rethrown as-is without a throwing log. Any other exception
			// is wrapped with a generic message and logged.
			if (e instanceof AmRuntimeException) {
				ame = (AmRuntimeException) e;
			} else {
				ame = new AmRuntimeException("Unable to create and persist user session", e);
				
				LOGGER.throwing(CLASS_NAME, methodName, ame);
			}
		
			throw ame;		
		}
		
		LOGGER.exiting(CLASS_NAME, methodName, ssoSession);
		
		return ssoSession;
	}
	
	protected Session updateSession(final Session session, final HashMap<String, Serializable> userAttrs) {
		final String methodName = "updateSession";
		
	if (LOGGER.isLoggable(Level.FINER)) {
		final Object[] params = { session, userAttrs };
		
		LOGGER.entering(CLASS_NAME, methodName, params);
	}
	
	// update the session
	session.setUserAttributes(userAttrs);
	getSessionManager().updateSession(session);
	
	if (LOGGER.isLoggable(Level.FINER)) {
		LOGGER.exiting(CLASS_NAME, methodName, session);
	}
	
	return session;
}
	
	protected Session createSession(final String userId, final String sessionIndex, final String idDomain, final HashMap<String, Serializable> userAttrs) {
		final String methodName = "createSession";
		
		// create new session
		if (LOGGER.isLoggable(Level.FINER)) {
			final Object[] params = { userId, sessionIndex, idDomain, userAttrs };
			
			LOGGER.entering(CLASS_NAME, methodName, params);
		}
		
		Session session = null;
		
		try {
			// The domain overload is used only for a non-empty domain; a null or empty domain
			// falls back to the domainless create.
			session = ((idDomain != null) && (idDomain.length() > 0))
                      ? getSessionManager().createSession(userId, idDomain, sessionIndex, null /* optional sme_meta_fields */, userAttrs)
                      : getSessionManager().createSession(userId, sessionIndex, null /* optional sme_meta_fields */, userAttrs);
		}
		catch (SessionAlreadyExistsException sae) {
			if (LOGGER.isLoggable(Level.FINE)) {
				String message =  "Session already present exception. Will retrieve existing session";
				LOGGER.logp(  Level.FINE,
						      CLASS_NAME,
						      methodName,
						      message, 
						      sae);
			}
			// An already existing session is returned instead of failing. The new attribute map is
			// not applied to it in this method.
			session = sae.getSession();
		}
		
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS_NAME, methodName, session);
		}
		
		return session;
	}
	
	protected Set<String> getMandatoryAttributeKeys() {
		// A fresh set is built on each call, so callers can modify it without affecting one
		// another.
		final Set<String> mandatoryAttrs = new HashSet<String>();
		mandatoryAttrs.add("SSOSubject");
		mandatoryAttrs.add("PartnerList");
		mandatoryAttrs.add("ClientIPAddress");
		mandatoryAttrs.add("OAMUserIdentifier");
		mandatoryAttrs.add("AuthnResponses");
		mandatoryAttrs.add("impersonatorID");
		mandatoryAttrs.add("UserDefinedSessionAttributes");
		return mandatoryAttrs;
	}
	
	protected final SessionManager getSessionManager() {
		// Null until the first constructor has completed initialization.
		return s_sessionManager;
	}
	
	protected abstract void initImpersonationAdapter();
	
	/**
	 * 
	 * Each host environment must define the session type.
	 * 
	 * @return  The session type.
	 *
	 */
	protected abstract SSOSessionType getSessionType();
	
	/**
	 * Returns an existing session based on the sessionId value given or null otherwise
	 * @param sessionId 
	 * @return existing session or null, if not found
	 */
	protected abstract Session queryForExistingSession(String sessionId);
	
	/**
	 * Returns an existing session based on the user id and id domain given or null otherwise
	 * @param idDomain 
	 * @param userId 
	 * @return existing session or null, if not found
	 */
	protected abstract Session queryForExistingSession(String idDomain, String userId);
	
	/**
	 * Called just before the session creation and properties are copied in.
	 * Can be used for any additional custom properties that a host environment
	 * wants to set.
	 * 
	 * @param smeSession The session about to be created
	 */
	protected abstract void onBeforeCreate(SSOSession smeSession);
	
	/**
	 * Called just before the session update and properties are copied in.
	 * Can be used for any additional custom properties that a host environment
	 * wants to set.
	 * 
	 * @param smeSession The session about to be updated
	 */
	protected abstract void onBeforeUpdate(SSOSession smeSession);
}
