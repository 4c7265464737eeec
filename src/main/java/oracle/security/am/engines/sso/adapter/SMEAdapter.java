/*
 * Copies the non-HTTP state of an SME Session into an SSOSession supplied by the caller, reading
 * most values from the session's user-attribute map under fixed keys. The single static method
 * fills and returns the same SSOSession object it was given. A null session only clears the id.
 */
package oracle.security.am.engines.sso.adapter;

import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.exception.AmRuntimeException;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.engines.sme.Session;
import oracle.security.am.engines.sso.ResponseObject;
import oracle.security.am.engines.sso.SSOPartnerSet;
import oracle.security.am.engines.sso.SSOSession;
import oracle.security.am.engines.sso.SSOSubject;
import oracle.security.am.engines.sso.SubjectAttributes;
import oracle.security.am.engines.sso.resource.LoggingMessageKeys;

public class SMEAdapter {
  private static final String CLASS_NAME = SMEAdapter.class.getName();
  private static Logger logger = OAMLogger.getLogger(Component.SSOE);

  /**
   * Extract session non HTTP dependent attributes
   * 
   * @param session  SME session to read from
   * @param ssoSession  SSOSession to populate
   * @return SSOSession  session
   */
  protected static SSOSession mapToSSOSession(Session session, SSOSession ssoSession) {
    String methodName = "mapToSSOSession";
    logger.entering(CLASS_NAME, methodName, session);
    // With no SME session, only the id is cleared to null, and every other field of ssoSession is
    // left as it was.
    if (session == null) {
      ssoSession.setId(null);
      return ssoSession;
    }
    String sessionId = session.getSessionid();
    if (session == null) {
      String message = "Session " + sessionId + " does not exist in SME";
      logger.logp(Level.FINE, CLASS_NAME, methodName, message);
      throw new AmRuntimeException(message);
    }
    if (logger.isLoggable(Level.CONFIG)) {
      logger.logp(Level.CONFIG, CLASS_NAME, methodName, LoggingMessageKeys.INFO_SSO_SESSION_RETRIEVE, session);
    }

    ssoSession.setId(sessionId);

    Map<String, Serializable> userAttribs = session.getUserAttributes();

    // A missing subject is only logged; null is still stored on the SSOSession.
    SSOSubject subject = (SSOSubject) userAttribs.get("SSOSubject");
    if (null == subject) {
      String message = "Could not retrieve subject from SME session";
      logger.logp(Level.FINE, CLASS_NAME, methodName, message);
    }
    ssoSession.setSubject(subject);

    String impersonatorID = null;
    // Cleared explicitly when absent, so a reused SSOSession does not keep a previous
    // impersonator.
    if(userAttribs.get("impersonatorID")!=null){
      impersonatorID =userAttribs.get("impersonatorID").toString();
      ssoSession.setImpersonatorUser(impersonatorID);
    }else{
      ssoSession.setImpersonatorUser(null);
    }

    SSOPartnerSet partnerSet = (SSOPartnerSet) userAttribs.get("PartnerList");
    if (partnerSet != null) {
      // When no partner list is stored, nothing is added and the SSOSession's partners stay
      // unchanged.
      ssoSession.addAllPartners(partnerSet.getAllPartnerInfo());
    }

    Serializable ipAttribute = userAttribs.get("ClientIPAddress");
    // Stored as its text form. This field, the authentication response and the user-defined
    // attributes are set only when present, otherwise the SSOSession keeps its existing values.
    if (ipAttribute != null) {
      ssoSession.setClientIPAddress(ipAttribute.toString());
    }

    if (userAttribs.get("AuthnResponses") != null) {
      ResponseObject authnResponse = (ResponseObject) userAttribs.get("AuthnResponses");
      ssoSession.setAuthnResponse(authnResponse);
    }

    if (userAttribs.get("UserDefinedSessionAttributes") != null) {
      ssoSession.setUserDefinedAttributes((SubjectAttributes) userAttribs.get("UserDefinedSessionAttributes"));
    }

    // Keeps a reference to the SME session object itself on the SSOSession.
    ssoSession.setInternalSession(session);

    ssoSession.setSessionIndex(session.getSessionIndex());

    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASS_NAME, methodName, ssoSession);
    }

    return ssoSession;
  }


}
