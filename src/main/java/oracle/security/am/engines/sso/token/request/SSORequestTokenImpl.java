/*
 * Wraps any object as a Token whose type is always the fixed string SSORequestToken, and getToken
 * returns the same reference the constructor received.
 */
package oracle.security.am.engines.sso.token.request;

import oracle.security.am.engines.tpe.Token;

/**
 * This class holds the implementation of <code>Token</code>
 */
public class SSORequestTokenImpl implements Token {

  private Object token;

  public SSORequestTokenImpl(Object aToken) {
    this.token = aToken;
  }

  @Override
  public Object getToken() {
    return token;
  }

  public String getType() {
    return "SSORequestToken";
  }

  @Override
  public String toString() {
    return (" Token : SSOTokenImpl: value:" + token);
  }

}
