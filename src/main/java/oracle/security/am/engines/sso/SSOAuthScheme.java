/*
 * Holds the authentication scheme, policy, application domain, level and resource id chosen for a
 * request. The constructor is private, so instances come only from the create factories. Fields
 * have no setters and cannot change after creation.
 */
package oracle.security.am.engines.sso;

public class SSOAuthScheme {
    protected String authSchemeName; 
    protected String authPolicyName; 
    protected String authPolicyId; 
    protected String applicaionDomain; 
    protected int authnLevel;
    protected String resourceId;


    /**
     * Same as the six-argument factory with a null policy id, for callers that have no id.
     */
    public static SSOAuthScheme create(String resourceId, String authnSchemeName,
                                      String authnPolicyName, 
                                      String applicaionDomain, int authnLevel){

        return new SSOAuthScheme(resourceId, authnSchemeName, authnPolicyName, null, applicaionDomain, authnLevel);
    }

    public static SSOAuthScheme create(String resourceId, String authnSchemeName,
                                      String authnPolicyName,String authnPolicyId,
                                       String applicaionDomain, int authnLevel){

            return new SSOAuthScheme(resourceId, authnSchemeName, authnPolicyName, authnPolicyId, applicaionDomain,
                    authnLevel)
        ;

    }


    /**
     * Private, so the class cannot be subclassed and the create methods are the only way to build
     * an instance.
     */
    private SSOAuthScheme(String aResourceId, String aAuthSchemeName,
                          String aAuthPolicyName,
                          String aAuthPolicyId, String aApplicaionDomain,
                          int aAuthnLevel) {
        authSchemeName = aAuthSchemeName;
        authPolicyName = aAuthPolicyName;
        authPolicyId = aAuthPolicyId;
        applicaionDomain = aApplicaionDomain;
        authnLevel = aAuthnLevel;
        resourceId = aResourceId;

    }



    public String getAuthSchemeName() {
        return authSchemeName;
    }

    public String getAuthPolicyId() {
        return authPolicyId;
    }

    public String getAuthPolicyName() {
        return authPolicyName;
    }

    public String getApplicaionDomain() {
        return applicaionDomain;
    }

    public int getAuthnLevel() {
        return authnLevel;
    }
    
    public String getResourceId() {
		return resourceId;
	}
}
