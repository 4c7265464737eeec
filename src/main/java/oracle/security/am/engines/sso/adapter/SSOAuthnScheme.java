/*
 * Authentication scheme stored as a session attribute: it extends RuntimeAuthnScheme and also
 * wraps one in authnScheme. The overridden getters read from the wrapped object, so fromString can
 * replace it. toStringForm writes the getter values as tag=value pairs joined by StringTokenUtil
 * with '=' and '~'; challenge parameters are written under the "P$_" prefix, and keyName under
 * KEY_TAG. fromString parses such a token with AttributeUtil and rebuilds the wrapped scheme from
 * it.
 */
package oracle.security.am.engines.sso.adapter;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.policy.runtime.RuntimeAuthnScheme;
import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;
import oracle.security.am.common.utilities.server.StringTokenUtil;
import oracle.security.am.engines.sso.AttributeUtil;
import oracle.security.am.engines.sso.SessionAttribute;

/**
 * This represents the Authentication Scheme used to issue Challenge.
 * SSOAuthnScheme wraps a RuntimeAuthnScheme and can be serialized to and from a string token
 * for storage as a session attribute.
 *
 */
public class SSOAuthnScheme extends RuntimeAuthnScheme implements SessionAttribute {
  /**
   * Logger for this class.
   */
  protected static Logger LOGGER = OAMLogger.getLogger(Component.SSOE);
  /**
   * Used only as the class name in log calls.
   */
  private static String CLASS_NAME = "oracle.security.am.engines.sso.adapter.SSOAuthnScheme";
  /**
   * Authentication Scheme object.
   */
  protected RuntimeAuthnScheme authnScheme;
  /**
   * Identity Tags.
   */
  protected static String SCHEME_NAME_TAG = "sn";
  protected static String DESCRIPTION_TAG = "ds";
  protected static String AUTHN_LVELE_TAG = "al";
  protected static String URL_TAG = "u";
  protected static String MECH_TAG = "mc";
  protected static String MODULE_NAME_TAG = "mn";
  /**
   * Prefix for challenge parameter names in the token; a parameter "realm" is written as
   * "P$_realm" and read back as "realm".
   */
  protected static String PARAM_MAP_PREFIX_TAG = "P$_";

  /**
   * Default key name.
   */
  String keyName = "authn_scheme";

  /**
   * Default Constructor.
   */
  public SSOAuthnScheme() {
    // Both the superclass fields and the wrapped scheme start empty, with level 0 and mechanism
    // NONE; the getters report the wrapped values.
    super("", "", 0, "", RuntimeAuthnScheme.ChallengeMechanism.NONE, new HashMap<String, String>(), "");
    authnScheme = new RuntimeAuthnScheme("", "", 0, "", RuntimeAuthnScheme.ChallengeMechanism.NONE, new HashMap<String, String>(),
        "");
  }

  /**
   * Constructor.
   * @param schemeNew
   */
  public SSOAuthnScheme(RuntimeAuthnScheme schemeNew) {
    super(schemeNew.getName(), schemeNew.getDescription(), schemeNew.getAuthnSchemeLevel(), schemeNew.getChallengeRedirectURL(),
        schemeNew.getChallengeMechanism(), schemeNew.getChallengeParameters(), schemeNew.getAuthnModuleName());
    // The same values go to both the superclass and the wrapped scheme, so the getters match
    // schemeNew until fromString replaces the wrapped object.
    authnScheme = new RuntimeAuthnScheme(schemeNew.getName(), schemeNew.getDescription(), schemeNew.getAuthnSchemeLevel(),
        schemeNew.getChallengeRedirectURL(), 
        schemeNew.getChallengeMechanism(), 
        schemeNew.getChallengeParameters(), 
        schemeNew.getAuthnModuleName());
  }

  /**
   * This Constructor reads the attributes of the scheme and stores in the authnScheme object.
   * @param schemeName
   * @param description
   * @param authLevel
   * @param challengeURL
   * @param mechanism
   * @param challengeParamMap
   * @param authnModuleName
   */
  public SSOAuthnScheme(final String schemeName, final String description, final int authLevel, final String challengeURL,
      final RuntimeAuthnScheme.ChallengeMechanism mechanism, final Map<String, String> challengeParamMap, final String authnModuleName) {
    super(schemeName, description, authLevel, challengeURL, mechanism, challengeParamMap, authnModuleName);
    authnScheme =
        new RuntimeAuthnScheme(schemeName, description, authLevel, challengeURL, mechanism, challengeParamMap, authnModuleName);
  }

  @Override
  public void fromString(String token) {
    Map<String, String> attributes = AttributeUtil.toMapForm(token);

    Map<String, String> challengeParamMap = new HashMap<String, String>();
    String schemeName = attributes.get(SCHEME_NAME_TAG);
    String description = attributes.get(DESCRIPTION_TAG);
    String level = attributes.get(AUTHN_LVELE_TAG);

    int authLevel = 0;
    // A missing or blank level becomes 0; a non-numeric one throws NumberFormatException.
    if (level != null && !level.trim().equals("")) {
      authLevel = Integer.parseInt(level);
    }
    String challengeURL = attributes.get(URL_TAG);
    String mechanismName = attributes.get(MECH_TAG);
    String authnModuleName = attributes.get(MODULE_NAME_TAG);
    // Any key starting with the prefix becomes a challenge parameter; all other keys are read only
    // through their fixed tags.
    for (String param : attributes.keySet()) {
      if (LOGGER.isLoggable(Level.FINEST)) {
        LOGGER.logp(Level.FINEST, CLASS_NAME, "fromString", " Param: " + param + " Value: " + attributes.get(param));
      }
      if (hasPrefix(param)) {
        challengeParamMap.put(removePrefix(param), attributes.get(param));
      }
    }
    // Enum valueOf throws NullPointerException when the mechanism tag is missing and
    // IllegalArgumentException for an unknown name. Only the wrapped scheme is replaced; keyName
    // and the superclass fields are left as they were.
    authnScheme =
        new RuntimeAuthnScheme(schemeName, description, authLevel, challengeURL,
            RuntimeAuthnScheme.ChallengeMechanism.valueOf(mechanismName), challengeParamMap, authnModuleName);
  }

  @Override
  public String getKeyName() {
    return keyName;
  }

  @Override
  public String getObjName() {
    return "ras";
  }

  @Override
  public void setKeyName(final String keyName) {
    this.keyName = keyName;
  }

  @Override
  public String toStringForm() {
    Map<String, String> attributes = new HashMap<String, String>();
    attributes.put(SCHEME_NAME_TAG, getName());
    attributes.put(DESCRIPTION_TAG, getDescription());
    attributes.put(URL_TAG, getChallengeRedirectURL());
    // The mechanism is written by enum name, which is the form valueOf in fromString accepts.
    attributes.put(MECH_TAG, getChallengeMechanism().name());
    attributes.put(MODULE_NAME_TAG, getAuthnModuleName());
    // The level is written as decimal text, so level 2 becomes "2" and is parsed back to 2.
    attributes.put(AUTHN_LVELE_TAG, "" + getAuthnSchemeLevel());

    Map<String, String> param = getChallengeParameters();
    if (param != null) {
      for (String pramName : param.keySet()) {
        attributes.put(PARAM_MAP_PREFIX_TAG + pramName, param.get(pramName));
      }
    }
    // keyName is written into the same map as the scheme fields.
    attributes.put(KEY_TAG, keyName);
    String token = StringTokenUtil.constructStringToken(attributes, '=', '~');

    return token;
  }

  @Override
  public String getAuthnModuleName() {
    // This and the following getters delegate to authnScheme, so they reflect the most recent
    // fromString rather than the superclass constructor values.
    return authnScheme.getAuthnModuleName();
  }

  @Override
  public int getAuthnSchemeLevel() {
    return authnScheme.getAuthnSchemeLevel();
  }

  @Override
  public RuntimeAuthnScheme.ChallengeMechanism getChallengeMechanism() {
    return authnScheme.getChallengeMechanism();
  }

  @Override
  public Map<String, String> getChallengeParameters() {
    return authnScheme.getChallengeParameters();
  }

  @Override
  public String getChallengeRedirectURL() {
    return authnScheme.getChallengeRedirectURL();
  }

  @Override
  public String getDescription() {
    return authnScheme.getDescription();
  }

  @Override
  public String getName() {
    return authnScheme.getName();
  }

  @Override
  public String toString() {
    return authnScheme.toString();
  }
  private String removePrefix(String param) {

    // Callers pass only names that passed hasPrefix, so indexOf returns 0 and the first three
    // characters are dropped: "P$_realm" becomes "realm".
    return param.substring(param.indexOf(PARAM_MAP_PREFIX_TAG) + PARAM_MAP_PREFIX_TAG.length());
  }

  private boolean hasPrefix(String param) {
    // A null name has no prefix.
    if (param != null) {
      if (param.startsWith(PARAM_MAP_PREFIX_TAG)) {
        return true;
      }
    }
    return false;
  }
}
