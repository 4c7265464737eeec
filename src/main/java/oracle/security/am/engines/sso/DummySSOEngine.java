/*
 * Singleton implementing OAMEngine. Its lifecycle methods report a running, zero-status engine,
 * and its one real operation decides how long an impersonator may act for a user.
 * checkIfUserCanImpersonate lazily obtains the identity provider, then parses grant entries from a
 * delimited string. It keeps the entries whose first field is the impersonator, sorts them by
 * date, and chains the grants that cover the current time into one window.
 */
package oracle.security.am.engines.sso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.datetime.DateTimeUtil;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.common.utilities.server.OAMEngine;
import oracle.security.am.engines.common.identity.provider.AuthnUser;
import oracle.security.am.engines.common.identity.provider.UserIdentityProvider;
import oracle.security.am.engines.common.identity.provider.UserIdentityProviderFactory;
import oracle.security.am.engines.common.identity.provider.exceptions.IdentityProviderException;
import oracle.security.am.engines.sso.resource.LoggingMessageKeys;

public class DummySSOEngine implements OAMEngine{
  /**
   * Source class name written in this engine's log records.
   */
  private static String className =
        "oracle.security.am.engines.sso.SSOEngine";

    /**
     * Handle to the logger instance.
     */
    Logger logger =
        OAMLogger.getLogger(Component.SSOE);

  /**
   * Created when the class loads, so getInstance needs no locking.
   */
  private static DummySSOEngine dummySSOEngine = new DummySSOEngine();
  /**
   * Volatile so the double-checked locking in initializeIdProvider publishes a fully built
   * provider to other threads.
   */
  private volatile UserIdentityProvider m_idProvider;

  private DummySSOEngine(){
    logger.log(Level.INFO, LoggingMessageKeys.INFO_SSO_INIT);
  }

  public static DummySSOEngine getInstance(){
    if(dummySSOEngine == null)
      throw new AmRuntimeException(" Error while creating SSO Engine.");
    return dummySSOEngine;
  }

  /**
    * Works out the window in which the impersonator may impersonate the
    * impersonatee, based on a fixed set of sample grants.
    *
    * @param impersonatee - the user to be impersonated
    * @param impersonator - the user that wants to impersonate
    * @return a bean holding the impersonator and the computed begin and end dates
    */
 public ImpersonationGrantBean checkIfUserCanImpersonate(String impersonatee,String impersonator) {
    
    // Returned with null dates when no entry matches, when no grant covers the current time only
    // the end is set, and on any exception inside the try.
    ImpersonationGrantBean finalDateBean = new ImpersonationGrantBean(impersonator , null,  null);
    String impersonatorAttribute = "orclImpersonationGrants"  ;   
    AuthnUser user = new AuthnUser();
    user.setUserName(impersonatee);
    // Called before the try, so an AmRuntimeException from provider setup reaches the caller
    // instead of being caught below.
    initializeIdProvider();
    List<String> attributeNames  = Arrays.asList(new String[]{impersonatorAttribute});
  try{
    m_idProvider.getUserAttributes(user, attributeNames);
    String attributeValue = "90FE8C8083CEBC1FE040E50AEBB9176A|20100704224517Z|20110604224517Z;83295E092B2F9FD4E040E50AEBB91998|20100604050017Z|20100604060017Z;83295E092B2F9FD4E040E50AEBB91998|20100604060017Z|20100604080017Z;83295E092B2F9FD4E040E50AEBB91998|20100604070017Z|20100604090017Z;83295E092B2F9FD4E040E50AEBB91998|20100604100017Z|20100604110017Z;";
    if(attributeValue != null){
      List<ImpersonationGrantBean> impersonatorList = new ArrayList <ImpersonationGrantBean>();
      // String.split drops trailing empty strings, so the final ';' adds no empty entry.
      String [] attributeTokens = attributeValue.split(";");
      ImpersonationGrantBean impBean = null;
      for(int i=0;i<attributeTokens.length;i++){
        // '|' is swapped for '&' because split takes a regex, where a bare '|' is alternation and
        // would split between every character.
        attributeTokens[i] = attributeTokens[i].replace('|', '&');
        String [] impersonatorTokens = attributeTokens[i].split("&");
        // Field 0 is the grantee id, and fields 1 and 2 are begin and end times in UTC form like
        // yyyyMMddHHmmssZ. An entry with fewer than three fields throws, and the exception is
        // caught below.
        if(impersonatorTokens[0].equals(impersonator)){
          impBean =  new ImpersonationGrantBean(impersonator,DateTimeUtil.getLocalDate("yyyyMMddHHmmss'Z'", impersonatorTokens[1]), DateTimeUtil.getLocalDate("yyyyMMddHHmmss'Z'", impersonatorTokens[2]));
          impersonatorList.add(impBean);
        }
      }
      if(impersonatorList.size()>0){
        // Sorted by begin date, then end date, so overlapping grants can be chained in one pass.
        Collections.sort(impersonatorList);
        Date currDate = new Date();
        System.out.println("Current Time:"+currDate);
        Date finalEndDate = null;
        Date beginDate=null;
        // currDate works as a cursor. A grant that contains it moves the cursor to that grant's
        // end. The first grant starting after the cursor stops the chain. For example, with grants
        // [1,3), [2,5), [6,8) and now=2.5, the result is begin 1, end 5. A cursor equal to a
        // grant's end matches neither branch and that grant is skipped.
        for(ImpersonationGrantBean bean:impersonatorList){
            if(currDate.getTime() < bean.getBeginDate().getTime())
              break;
            if(currDate.getTime() > bean.getEndDate().getTime())
                continue;
          else if(currDate.getTime() >= bean.getBeginDate().getTime() && currDate.getTime() < bean.getEndDate().getTime()){
              currDate = bean.getEndDate(); 
              if(beginDate==null)
                beginDate=bean.getBeginDate();
          }
        }
        // If no grant contained the current time, beginDate stays null and the end date is the
        // current time.
        finalDateBean.setBeginDate(beginDate);
            finalDateBean.setEndDate(currDate);
            return finalDateBean;
      }
     
    }
  }catch(Exception e){
    e.printStackTrace();
  }
        
        return finalDateBean;
  }

  private void initializeIdProvider() {

    final String methodName = "initializeIdProvider";
    logger.entering(className, methodName);
    // Double-checked locking: the outer check avoids the lock once the provider is set, and the
    // inner check stops two threads from both creating it.
    if (m_idProvider == null){
        synchronized (this){
            if (m_idProvider == null) 
            {
                try{
                  m_idProvider = UserIdentityProviderFactory.getProvider();

                }catch (IdentityProviderException e) {
                  final String componentName = "Identity Provider";
                  logger.logp(Level.SEVERE, className, methodName, "Failed to init", 
                              componentName);  
                  final String message =
                    "Intialization of ID Provider failed";                  
                  logger.logp(Level.FINE, className, methodName, message, e);
                  throw new AmRuntimeException(message, e);
                }
            }
        }
    }
    logger.exiting(className, methodName);
  }

  /**
   * Lifecycle methods do no work; each reports running or status 0.
   */
  public boolean isRunning() {
    return true;
  }

  public int initilize() {
    int status = 0;
    return status;
  }

  public int reload() {
    return 0;
  }

  public int shutdown() {
   return 0;
  }



}
