package oracle.security.am.engines.sso;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.audit.AuditHandler;
import oracle.security.am.common.audit.events.EventUserAccountLocked;
import oracle.security.am.common.utilities.config.ConfigServiceHelper;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.constant.NotificationID;
import oracle.security.am.common.utilities.datetime.DateTimeUtil;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.common.utilities.server.OAMEngine;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.common.identity.provider.AuthnUser;
import oracle.security.am.engines.common.identity.provider.UserIdentityProvider;
import oracle.security.am.engines.common.identity.provider.UserIdentityProviderFactory;
import oracle.security.am.engines.common.identity.provider.exceptions.IdentityProviderException;
import oracle.security.am.engines.sso.adapter.SessionManagementAdapter;
import oracle.security.am.engines.sso.adapter.SessionManagementAdapterFactory;
import oracle.security.am.engines.sso.resource.LoggingMessageKeys;
import oracle.security.jps.service.audit.AuditContext;

/**
 * Process-wide singleton. The one instance is created when the class loads, and getInstance hands
 * out that same instance.
 */
public class SSOEngine implements OAMEngine{

	private static String className = SSOEngine.class.getName();
    private static SSOEngine ssoEngine = null;    
    private static long MAX_INACTIVITY_TIMOUT_CONVERSION = 60000;
    /**
     * Volatile so the double-checked lazy set-up in initializeIdProvider publishes a fully built
     * provider to other threads.
     */
    private volatile UserIdentityProvider m_idProvider;

    static{
    	ssoEngine = new SSOEngine();
    }
    
    Logger logger = OAMLogger.getLogger(Component.SSOE);
	
    private SSOEngine() 
	{
        logger.log(Level.INFO, LoggingMessageKeys.INFO_SSO_INIT);
    }
	
    public static SSOEngine getInstance() 
    {
        if (ssoEngine == null) {
            throw new AmRuntimeException(" Error while creating SSO Engine.");
        }
        return ssoEngine;
    } 
    
    public boolean isValidSession(SSOSession session) 
    {
        String methodName = "isValidSession";
        

             
        if (logger.isLoggable(Level.FINER) ){
            logger.entering(className, methodName, session);
        }
        
        // Only checks that the session, its id and its subject are all non-null. Expiry and
        // inactivity are not looked at here.
        boolean isValid = (session != null && session.getId() != null && session.getSubject() != null);
        
        if (logger.isLoggable(Level.FINER) ){
            logger.exiting(className, methodName, Boolean.valueOf(isValid) );
        }

      
        return isValid;
    }
	
	/**
	 * A null id is ignored. Notification types without a case below do nothing.
	 */
	public void handleNotifications(NotificationID notificationID,Map<String,Object> details ) 
    {
        if (notificationID == null) {
            return;
        }
        
        String sessionID;
        switch (notificationID) {		
        	case CONFIG_CHANGE_RELOAD:
            try {
            	
            	if(logger.isLoggable(Level.FINER) ){
            		logger.logp(Level.FINER, className, "handleNotifications", "Reloading the ConfigAdpter");
            	}
            	
            	// Loaded and called by name. invoke(null) requires the method to be static, and
            	// any failure here is only logged at FINE.
            	String configAdapter = "oracle.security.am.controller.adapter.ConfigServiceAdapter";
            	Class<?> cls = Class.forName(configAdapter);
            	Method m = cls.getDeclaredMethod("setReloadStatusTrue");
            	m.invoke(null);
            	//Reload AuditHandler
            	AuditHandler.reload();
            	
            	if(logger.isLoggable(Level.FINER) ){
            		logger.logp(Level.FINER, className, "handleNotifications", "Reloading the audit config. Done.");
            	}
            	
            } catch (Exception e) {
              //Failure is only logged
              if(logger.isLoggable(Level.FINE) ){
                  logger.logp(Level.FINE, className, "handleNotifications", "Error reloading the ConfigAdpter", e);
              }
            }
            
            // Runs whether or not the reflective reload above succeeded.
            ConfigServiceHelper.getInstance().setReloadStatusTrue();
        	break;
        	
        	case USER_ACCOUNT_LOCKED:
        	{
        		// A locked account is audited first, then every session of the user is removed.
        		deleteUserSessions(details,true);
        		break;
        	}
        	
        	case SESSION_DELETE:
        		// details must be non-null here. Only a notification without "sessionID" removes
        		// sessions; one that names a single session does nothing in this engine.
        		sessionID = (String) details.get("sessionID");
        		if(sessionID ==null){
        			//Delete all session associated with the user
        			deleteUserSessions(details,false);
        		}
        		break;
        }
            
    }

	public boolean isRunning() 
	{
		
		return true;
	}

	public int initilize() 
	{
	    int status = 0;
	    return status;
	}

	public int reload() 
	{
	    return 0;
	}

	public int shutdown() 
	{
	    return 0;
	}
	
	/**
	 * Removes every session of the user in "username" across all session types. The audit event is
	 * built each time but logged only for a locked account.
	 */
	private void deleteUserSessions(Map<String,Object> details,boolean accountLockedEvent)
    {
    	
    	String userId = (String)details.get("username");
    	AuditContext context = new AuditContext();
		
		EventUserAccountLocked accountLocked = new EventUserAccountLocked(context, Boolean.TRUE, "OIM", userId, null, null);
		
    	if(accountLockedEvent){	
    		//log the user account locked event
    		accountLocked.setUserID(userId);
    		AuditHandler auditHandler = AuditHandler.getInstance();
    		auditHandler.log(accountLocked);
    	}    
    	
    	SessionManagementAdapter sme = null;
    	
    	for(SSOSessionType sessionType:SSOSessionType.values()){
	    	
	    	 //Delete all the sessions
	        sme = SessionManagementAdapterFactory.getAdapter(sessionType);
	    	
	    	Set<SSOSession> userSessionsSet = sme.listUserSessions(userId, false);
			
	    	 for(SSOSession session : userSessionsSet){
		    	 if(logger.isLoggable(Level.FINE) ){
		             logger.logp(Level.FINE, className, className, "Deleting session with ID : "+session.getId() );
		         } 
		    	 sme.deleteSession(session.getId());
	    	 }
    	}
    }

	/**
	 * Reads the impersonatee's grant attribute. Grants are separated by ';' and their fields by
	 * '&' or '|', in the order impersonator, begin, end, with each date in yyyyMMddHHmmss'Z' form.
	 * The returned bean always names the impersonator. Its dates stay null when there is no
	 * attribute, no matching grant, or any exception.
	 */
	public ImpersonationGrantBean checkIfUserCanImpersonate(String impersonatee, String impersonator, String impersonatorAttribute) {
		
		ImpersonationGrantBean finalDateBean = new ImpersonationGrantBean(impersonator,null,null);
		Date currDate;
		
		AuthnUser user = new AuthnUser();
		user.setUserName(impersonatee);
		 
		if(logger.isLoggable(Level.FINE) ){
            logger.logp(Level.FINE, className, "checkIfUserCanImpersonate", " impersonator : " +impersonator+ " impersonatee : "+ impersonatee + " impersonation attribute : "+impersonatorAttribute);
		}
		
		List<String> attributeNames = Arrays.asList(impersonatorAttribute);
		Map<String, String> userAttributes;
		try {
			initializeIdProvider();
			userAttributes = m_idProvider.getUserAttributes(user, attributeNames);
			String impersonatorDateValue = userAttributes.get(impersonatorAttribute);
    		
			//Check if the attribute value is null
			if(impersonatorDateValue != null){
				//Split all the grants based on ';'
				List<ImpersonationGrantBean> impersonatorList = new ArrayList<ImpersonationGrantBean>();
				
				String [] impersonatorAttributeTokens = impersonatorDateValue.split(";");
				String [] impersonatorTokens = null;
				ImpersonationGrantBean impBean = null;
				
				// j never changes, so the impersonator is always compared against the first field.
				for (int i= 0,j=0; i< impersonatorAttributeTokens.length; i++)
				{
					//First token is the impersonator name, second token is begin date, third token is end date
					//Replace all '|' with '&'
					impersonatorAttributeTokens[i] = impersonatorAttributeTokens[i].replace('|', '&'); 
					
					//Split all the grants based on '&'
					impersonatorTokens = impersonatorAttributeTokens[i].split("&");
					
					//If any one of the grant matches the impersonator
					if(impersonatorTokens[j].equals(impersonator) )
					{
						
						// A matching grant with fewer than three fields, or an unparsable date,
						// throws. The catch below then returns the bean without dates.
						impBean = new ImpersonationGrantBean(impersonator, DateTimeUtil.getLocalDate("yyyyMMddHHmmss'Z'",impersonatorTokens[1]), DateTimeUtil.getLocalDate("yyyyMMddHHmmss'Z'",impersonatorTokens[2]));
						impersonatorList.add(impBean);
						if(logger.isLoggable(Level.FINE) ){
		                    logger.logp(Level.FINE, className, "checkIfUserCanImpersonate", "Begin and End Date got from grant"+DateTimeUtil.getLocalDate("yyyyMMddHHmmss'Z'",impersonatorTokens[1])+","+ DateTimeUtil.getLocalDate("yyyyMMddHHmmss'Z'",impersonatorTokens[2]));					    
		                 }
	    				
					}
										   
				}
				
				if(impersonatorList.size()>0)
				{
					// The loop below assumes this order puts earlier begin dates first, so it can
					// stop at the first future grant.
					Collections.sort(impersonatorList);
				}
				else
				{
					if(logger.isLoggable(Level.INFO) ){
	                    logger.logp(Level.INFO, className, "checkIfUserCanImpersonate", "No impersonators found");
					}
					return finalDateBean;
				}
				
				// Chains overlapping grants that cover now. Example with grants 1–10 and 8–20 and
				// now = 5: the first sets begin 1 and moves the cursor to 10, and the second
				// covers 10, moving it to 20. The result is 1–20.
				currDate = new Date();
				//Initialise the new start date and end date
				Date finalEndDate=null;
				Date beginDate=null;
				// loop the grants and find which one matches current date
				for (ImpersonationGrantBean bean : impersonatorList)
				{
					//If Current date is before that of the begin date of grant then break the loop. Since grant are
					//sorted and array is sorted, we can break the loop,
					if (currDate.getTime() < bean.getBeginDate().getTime())
					{
						break;
					}
					
					//If the current date is beyond that of the end date of the grant, then its time for another grant to be compared
					else if (currDate.getTime() > bean.getEndDate().getTime())
					{
						continue;
					}
					// If the Current date is a day in between begin date and end date, then there are 2 scenarios
					// 1) Grants are not overlapping. In this case we will continue with another grant and the same goes on
					// and current date will die in last.
					// 2) Grants are overlapping. There again two scenarios,
					//     a) CurrentDate > Begin Date of next grant (in this case we will set the current date as end date of this grant)
					//     b) CurrentDate < Begin date of next grant (this repeats again from a and b)
					else if (currDate.getTime() >= bean.getBeginDate().getTime() &&
							currDate.getTime() < bean.getEndDate().getTime())
					{
						// Moving the cursor to this grant's end lets a later grant that starts on
						// or before that end extend the window.
						currDate = bean.getEndDate();
						//Set the begin time of final date,
						//If begin date is not null we need not have to set again since grants are sorted. We will get the minimum begin date as of now
						if (beginDate == null)
						{
							beginDate = bean.getBeginDate();
						}
						
					}	        
				}
				
				// When no grant covers now, begin stays null and the end is the current time.
				finalDateBean.setBeginDate(beginDate);
				finalDateBean.setEndDate(currDate);
				
				if(logger.isLoggable(Level.FINER) ){
	                    logger.logp(Level.FINER, className, "checkIfUserCanImpersonate", "Start and end date" + beginDate+currDate);
				}
				
				return finalDateBean;
				   
				
			}
			else
			{
				if(logger.isLoggable(Level.FINE) ){
					logger.logp(Level.FINE, className, "checkIfUserCanImpersonate", "orclImpersonationGrants not found");
				}
			}
		} catch (AmRuntimeException e) {
			if(logger.isLoggable(Level.INFO) ){
				logger.logp(Level.INFO, className, "checkIfUserCanImpersonate", "Error in initialising id provider", e);
			}
		} catch (Exception e) {
			 if(logger.isLoggable(Level.INFO) ){
                logger.logp(Level.INFO, className, "checkIfUserCanImpersonate", "No grant found matching the user or Error in getting the grant",e);
			 }
		}

		return finalDateBean;

	}
	
	private void initializeIdProvider() 
    {  
        String methodName = "initializeIdProvider";
        
        logger.entering(className, methodName);
        
        
        
        
        // Double-checked locking. On failure the field stays null, so the next call tries again,
        // and the AmRuntimeException reaches the caller.
        if (m_idProvider == null ) {
            
            synchronized (this) {
                if (m_idProvider == null ) {
                    
                    try {
                            m_idProvider = UserIdentityProviderFactory.getProvider();
                        }
                        catch (IdentityProviderException e) {
                            
                            String componentName = "Identity Provider";
                            
                            logger.logp(Level.SEVERE, className, methodName, "Failed to init", componentName);

                            String message = "Intialization of ID Provider failed";
                            
                            logger.logp(Level.FINE, className, methodName,message, e);
                               
                            throw new AmRuntimeException(message, e); 
                        }    
                                        
                }
            }
        }
        
        logger.exiting(className, methodName);
    }
}
