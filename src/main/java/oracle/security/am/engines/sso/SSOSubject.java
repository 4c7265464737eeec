/*
 * Describes an authenticated user: the OAMIdentity that wraps a JAAS Subject, user id, DN, GUID,
 * authentication level, scheme, instant and class, and its subject attributes. The three
 * constructors fill different parts and leave the rest null or zero. getSubject and
 * getIdStoreReference pass through to the identity, so they need the identity to be set. Two
 * private helpers turn the identity's principals into a '~'-separated token of names and build a
 * new identity from such a token.
 */
package oracle.security.am.engines.sso;

import java.io.Serializable;
import java.security.Principal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.Subject;

import oracle.security.am.common.policy.runtime.AccessConstants;
import oracle.security.am.common.utilities.principal.OAMUserPrincipal;
import oracle.security.am.common.utilities.server.StringTokenUtil;
import oracle.security.am.engines.common.identity.util.OAMIdentity;
import oracle.security.am.plugin.AMSubject;

public  class SSOSubject implements AMSubject, Serializable 
{
  private static final long serialVersionUID = -696591779605245902L;
  SubjectAttributes subjectAttributes;
  OAMIdentity subject;
  private String userId;
  private String userDn;
  private String guid;
  private String authScheme;
  private int authLevel;
  private Date authInstant = null;
  /**
   * Starts as UNSPECIFIED, and the authentication instant starts as null, until their setters are
   * called.
   */
  private AccessConstants.AUTH_CLASS authClass = AccessConstants.AUTH_CLASS.UNSPECIFIED; 

  private static final String TOKEN_AUTHLEVEL = "AUTHLVL";
  private static final String TOKEN_AUTHSCHEME = "AUTHSCH";
  private static final String TOKEN_GUID = "GUID";
  private static final String TOKEN_USERDN = "USRDN";
  private static final String TOKEN_USERID = "USRID";
  private static final String TOKEN_SUBJECTATTRS = "SUBATTR";
  private static final String TOKEN_SUBJECT = "SUB";
  
  public SSOSubject(OAMIdentity aSubject, String aUserId, String aUserDn, String aGuid, int authlevel, SubjectAttributes aSubjectAttributes)
  {
    // Scheme, instant and class are not set here and keep their field defaults.
    userId =aUserId;
    subjectAttributes = aSubjectAttributes;
    subject = aSubject;
    userDn = aUserDn;
    guid =aGuid;
    authLevel = authlevel;
  }
  
  public SSOSubject(OAMIdentity aSubject)
  {
    // User id, DN, GUID and attributes stay null, and the level is 0.
    subject = aSubject;
  }
  
  public SSOSubject(String aUserId)
  {
    userId = aUserId;
  }
  
  public SubjectAttributes getSubjectAttributes()
  {
    return subjectAttributes;
  }
  
  @Deprecated
  public void setSubjectAttributes(SubjectAttributes aSubjectAttributes)
  {
    subjectAttributes = aSubjectAttributes;
  }
  
  public String getUserId()
  {
    return userId;
  }
  
  public Subject getSubject() 
  {
    // Throws NullPointerException for a subject built from a user id alone, since that constructor
    // sets no identity.
    return subject.getJaasSubject();
  }

  public OAMIdentity getJAASSubject()
  {
    return subject;
  }
  
  public String getUserDn()
  {
    return userDn;
  }
  
  public String getGUID()
  {
    return guid;
  }
  
  public int getAuthLevel()
  {
    return authLevel;
  }
  
  public void setAuthLevel(int authLevel)
  {
    this.authLevel = authLevel;  
  }
  
  public String getAuthScheme()
  {
    return authScheme;
  }
  
  public void setAuthScheme(String authScheme)
  {
    this.authScheme = authScheme;    
  }

  public Date getAuthenticationInstant()
  {
    return authInstant;
  }
  
  public void setAuthenticationInstant(Date authInstant)
  {
    this.authInstant = authInstant;  
  }
  
  public AccessConstants.AUTH_CLASS getAuthenticationClass()
  {
    return authClass;
  }
  
  public void setAuthenticationClass(AccessConstants.AUTH_CLASS authClass)
  {
    this.authClass = authClass;  
  }
  
  public String toString() 
  {
    
    // Leaves out the authentication instant and class.
    return new StringBuilder(super.toString()).
              append(", Subject: [").append(subject).append("]").
              append(", Subject Attrs: [").append(subjectAttributes).append("]").
              append(", User Id: ").append(userId).
              append(", User DN: ").append(userDn).
              append(", GUID: ").append(guid).
              append(", Auth Level: ").append(authLevel).
              append(", Auth Scheme: ").append(authScheme).toString();
  }
  
  private static String subjectToToken(OAMIdentity subject)
  {
    // Only principal names are kept, in a HashSet, so equal names from different principal types
    // collapse into one entry and the order is not fixed.
    Set<String> principalSet = new HashSet<String>();
    
    for(Principal principal :subject.getPrincipals())
    {
      principalSet.add(principal.getName());
    }
    
    return StringTokenUtil.constructStringToken(principalSet, '~');
  }
  
  private static OAMIdentity tokenToSubject(String token)
  {
    List<String> principalNames = StringTokenUtil.parseStringToken(token, '~');
    
    Set<Principal> principals = new HashSet<Principal>();
    for(String principalName :principalNames)
    {
      principals.add(new OAMUserPrincipal(principalName));
    }
    Set<String> creds = new HashSet<String>();
    
    // Every name becomes an OAMUserPrincipal, so the original principal types are lost. For
    // example, a token holding "userA" and "groupB" gives two user principals. The Subject is
    // read-only and has empty credential sets.
    Subject subject = new Subject(true,principals,creds,creds);
    return new OAMIdentity(subject);
  }
  
  public String getIdStoreReference()
  {
    // Passes through to the identity and throws NullPointerException when none was set.
    return subject.getIdStoreReference();
  }
}
