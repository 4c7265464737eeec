/*
 * Holds the subject and an extra property map for a token request, as given to the constructor.
 * The getters return those same references.
 */
package oracle.security.am.engines.sso.token;

import java.util.Map;

import javax.security.auth.Subject;

import oracle.security.am.engines.tpe.TokenContext;

/**
 * SSO Token context impl
 */
public class TokenContextImpl
    implements TokenContext 
{

    Map otherProperties;
    Subject subject;

    public TokenContextImpl(Subject aSubject, Map properties)
    {
        otherProperties = properties;
        subject = aSubject;
    }
    
    public TokenContextImpl(Map properties)
    {
        // Delegates with a null subject, so getSubject returns null for contexts built this way.
        this(null, properties);
    }
    
    @Override
    public Map getOtherProperties() {
        return otherProperties;
    }
    
    public Subject getSubject()
    {
        return subject;
    }
}
