/*
 * Maps the enum constant name of each SSO engine collector to its description text for the
 * diagnostic mediator.
 */
package oracle.security.am.engines.sso.diagnostic.resource;

import java.util.ListResourceBundle;

import oracle.security.am.engines.sso.diagnostic.SSOEngineEventCollector;
import oracle.security.am.engines.sso.diagnostic.SSOEnginePhaseEventCollector;

public class SSOEngineCollectorResourceBundle extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys come from the default enum toString, so they read TOKEN_MARSHALING_FAILURE, TOKEN_MARSHAL
   * and so on. The six rows cover all four event constants and both phase constants, and a new
   * constant has no description until a row is added here.
   */
  private static final Object[][] contents =
    {
      { SSOEngineEventCollector.TOKEN_MARSHALING_FAILURE.toString(), "Count of SSO Token marshaling failures" },
      { SSOEngineEventCollector.TOKEN_MARSHALING_SUCCESS.toString(), "Count of SSO Token marshaling successes" },
      { SSOEngineEventCollector.TOKEN_UNMARSHALING_FAILURE.toString(), "Count of SSO Token unmarshaling failures" },
      { SSOEngineEventCollector.TOKEN_UNMARSHALING_SUCCESS.toString(), "Count of SSO Token unmarshaling successes" },
      { SSOEnginePhaseEventCollector.TOKEN_MARSHAL.toString(), "Time taken for SSO Token marshaling" },
      { SSOEnginePhaseEventCollector.TOKEN_UNMARSHAL.toString(), "Time taken for SSO Token unmarshalling" } };
}
