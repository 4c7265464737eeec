/*
 * Keeps the state of one single sign-on session: its id, application id, client IP, session index,
 * partner set, authenticated subject, internal Session, authentication response, custom and
 * user-defined attributes, impersonator and session type. Setters that change the authentication
 * response or either attribute store also raise updateSession. isUpdateSession combines that flag
 * with the subject identity's own flag and clears the identity's flag as it reads it. The
 * creation, expiry, update and access times come from the internal Session, so setInternalSession
 * must be called before they are read.
 */
package oracle.security.am.engines.sso;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.security.am.common.policy.runtime.RuntimeResource;
import oracle.security.am.engines.common.adapters.SSOSessionType;
import oracle.security.am.engines.sme.Session;
import oracle.security.am.plugin.AMSession;
import oracle.security.am.plugin.AMSubject;

public class SSOSession implements AMSession{
    private String id;
    private String applicationId;
    private String clientIPAddress;
    private String sessionIndex;
    private boolean sessionInSync;
    private SSOPartnerSet partners;
    private SSOSubject subject;
    private Session session;
    private ResponseObject authnResponse;
    /**
     * Extra serializable values by name. Only setCustomSessionAttribute raises the update flag.
     */
    private Map<String, Serializable> customSessionAttributes;
    private boolean updateSession;
    private String impersonatorUser;
    private RuntimeResource requestedResource;
    private SubjectAttributes userDefinedAttributes;
    /**
     * Decides what getSessionIndex returns. isAnonymous checks it.
     */
    private SSOSessionType sessionType = SSOSessionType.MULTIPLE_SESSION;
    /**
     * The index getSessionIndex reports for every anonymous session, whatever sessionIndex holds.
     */
    private static String ANON_SEESION_INDEX = "ANONYMOUS";

    public SSOSession() {
        // Start values: application "OAM", index "SSO", no partners, both flags false, and empty
        // attribute stores.
        applicationId = "OAM";
        sessionIndex = "SSO";
        partners = new SSOPartnerSet();
        sessionInSync = false;
        updateSession = false;
        customSessionAttributes = new HashMap<String, Serializable>();
        userDefinedAttributes = new SubjectAttributes();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPartnerInfo(SSOPartnerSet.SSOPartnerInfo partner) {
            // Adds to the partner set exactly as addPartnerInfo does. Existing partners are not
            // removed.
            partners.addPartnerInfo(partner);
    }

    public void addPartnerInfo(SSOPartnerSet.SSOPartnerInfo partner) {
            partners.addPartnerInfo(partner);
    }

    public void addAllPartners(List<SSOPartnerSet.SSOPartnerInfo> aPartners) {
        partners.addAllPartnerInfo(aPartners);      
    }

    public SSOPartnerSet getPartners() {
    return partners;
    }

    public void setApplicationId(String appId) {
    applicationId = appId;
    }

    public String getApplicationId() {
    return applicationId;
    }

    public void setSubject(SSOSubject aSubject) {
    subject = aSubject;
    }

    public SSOSubject getSubject() {
    return subject;
    }

    public AMSubject getAuthnSubject()
    {
      return subject;
    }

    public String getClientIPAddress() {
    return clientIPAddress;
    }

    /**
     * return SessionIndex of the user session.
     * Anonymous sessions share a fixed index.
     */
    public String getSessionIndex() {
        // For an anonymous session the stored index is ignored but kept, so changing the type back
        // makes it visible again.
        if (isAnonymous()) {
            return ANON_SEESION_INDEX;
        }
        return sessionIndex;
    }

    public void setSessionIndex(String sessionIndex) {
        this.sessionIndex = sessionIndex;
    }

    public Date getCreationInstant() {
    // Throws NullPointerException until setInternalSession has supplied a Session. The same holds
    // for the next three time getters.
    return session.getCreationInstant();
    }

    public Date getExpiryInstant() {
    return session.getExpiryInstant();
    }

    public Date getLastUpdateTime() {
    return session.getLastUpdateTime();
    }

    public Date getLastAccessTime() {
    return session.getLastAccessTime();
    }

    public Session getInternalSession() {
    return session;
    }

    public void setInternalSession(Session session) {
    this.session = session;
    }

    public boolean isSessionInSync() {
    return sessionInSync;
    }

    public void setSessionInSync(boolean sessionInSync) {
    this.sessionInSync = sessionInSync;
    }

    public ResponseObject getAuthnResponse() {
        return authnResponse;
    }

    public void setAuthnResponse(ResponseObject responseObj) {
        authnResponse = responseObj;
        /* set update session to true. */
        updateSession = true;
    }

    public boolean isAnonymous() {
        return (sessionType == SSOSessionType.ANONYMOUS_SESSION);
    }

    public void setClientIPAddress(String clientIPAddress) {
    this.clientIPAddress = clientIPAddress;
    }


    public void setCustomSessionAttribute(String name, Serializable value) {
        // A second value under the same name replaces the first, as with Map.put.
        customSessionAttributes.put(name, value);
        updateSession = true;
    }

    public Map<String, Serializable> getCustomSessionAttributes() {
        // Returns the live map. Changes made through it do not raise updateSession.
        return customSessionAttributes;
    }

    public void setUserDefinedAttribute(String name, String value) {
           // Writes into the current attribute object. setUserDefinedAttributes instead swaps in a
           // whole new object.
           userDefinedAttributes.setStringAttribute(name, value);
            updateSession = true;

    }

    public void setUserDefinedAttributes(SubjectAttributes userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
        updateSession = true;
    }

    public SubjectAttributes getUserDefinedAttributes() {
        return userDefinedAttributes;
    }


    public boolean isUpdateSession() {
        /* if either update session is set to true or the JAAS subject attribute is updated.*/
        
        boolean result = updateSession | subject.getJAASSubject().isUpdateSession();
        // The non-short-circuit | always reads the subject's identity, so a session with no
        // subject, or a subject with no identity, throws NullPointerException even when
        // updateSession is already true. Only the identity's flag is cleared here, not this
        // session's own flag.
        if(result){
            subject.getJAASSubject().setUpdateSession(false);
        }
        // Example: updateSession false, identity flag true gives true and clears the identity
        // flag, so the next call gives false. With updateSession true, each call keeps giving true
        // until setUpdateSession(false).
        return result;
    }

    /**
     * This is set if any data changes in the session.
     * @param updateSession sets update session value.
     */
    public void setUpdateSession(boolean updateSession) {
        // The only way to clear this session's own update flag.
        this.updateSession = updateSession;
    }

    /**
     * @return True if the current session is an impersonation session.
     */
    public boolean isImpersonating() {
        // Any non-null impersonator name counts, the empty string included.
        return (getImpersonatorUser() != null);
    }
    /**
     * set impersonator user name.
     *
     * This is used for impersonation. It contains the name of the user who initiated the impersonation.
     * @param impersonatorUser
     */
    public void setImpersonatorUser(String impersonatorUser) {
        this.impersonatorUser = impersonatorUser;
    }

    /**
     * Get impersonator user name.
     */
    public String getImpersonatorUser() {
        return impersonatorUser;
    }

    /**
     * Set the session type. 
     * Set ANONYMOUS_SESSION if it is an anonymous session.
     * default is set to multiple session type.
     * @param sessionType
     */
    public void setSessionType(SSOSessionType sessionType) {
        this.sessionType = sessionType;
    }

    /**
     * return session type. 
     */
    public SSOSessionType getSessionType() {
        return sessionType;
    }

    /**
     * Return String representation of the object.
     */
    public String toString() {
        // Goes through getSessionIndex, so an anonymous session shows "ANONYMOUS" rather than the
        // stored index.
        return new StringBuilder(super.toString()).append("\n Session Id: ").append(id).append("\n Session Type: ").append(sessionType).
        append("\n Application Id: ").append(applicationId).append("\n Partner Set: [").
        append(partners).append("]").append("\n Client IP: ").append(clientIPAddress).append("\n SSOSubject: [").
        append(subject).append("]").append("\n Session Index: ").append(getSessionIndex()).
        append("\n Auth Response: [").append(authnResponse).append("]").
        append("\n Custom Session Attributes: [").append(customSessionAttributes).append("]").
        append("\n User Defined Session Attributes: [").append(userDefinedAttributes).append("]").
        append("\n Session Sync: ").append(sessionInSync).
        append("\n-------------------------------------------------------").
        append("\n SME Session: [").append(session).append("]").
        append("\n-------------------------------------------------------").append("\n").toString();
    }

}
