// Stand-in for the access manager server's policy runtime: the authentication scheme that challenges a user.
package oracle.security.am.common.policy.runtime;

import java.util.Map;

/**
 * An authentication scheme: name, description, level, challenge URL and mechanism, challenge
 * parameters and the name of the authentication module.
 */
public class RuntimeAuthnScheme {

    /**
     * How the user is challenged.
     */
    public enum ChallengeMechanism {
        NONE, FORM, BASIC, X509
    }

    private final String name;
    private final String description;
    private final int level;
    private final String challengeURL;
    private final ChallengeMechanism mechanism;
    private final Map<String, String> challengeParameters;
    private final String moduleName;

    public RuntimeAuthnScheme(String name, String description, int level, String challengeURL,
        ChallengeMechanism mechanism, Map<String, String> challengeParameters, String moduleName) {
        this.name = name;
        this.description = description;
        this.level = level;
        this.challengeURL = challengeURL;
        this.mechanism = mechanism;
        this.challengeParameters = challengeParameters;
        this.moduleName = moduleName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getAuthnSchemeLevel() {
        return level;
    }

    public String getChallengeRedirectURL() {
        return challengeURL;
    }

    public ChallengeMechanism getChallengeMechanism() {
        return mechanism;
    }

    public Map<String, String> getChallengeParameters() {
        return challengeParameters;
    }

    public String getAuthnModuleName() {
        return moduleName;
    }

    @Override
    public String toString() {
        return "RuntimeAuthnScheme[name=" + name + ", level=" + level + ", mechanism=" + mechanism
            + ", challengeURL=" + challengeURL + ", module=" + moduleName + ", parameters=" + challengeParameters + "]";
    }
}
