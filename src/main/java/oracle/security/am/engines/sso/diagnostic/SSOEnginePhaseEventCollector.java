package oracle.security.am.engines.sso.diagnostic;

import oracle.security.am.common.diagnostic.PhaseEventCollector;
import oracle.security.am.common.diagnostic.PhaseEventCollectorID;

/**
 * List of phase event collectors
 */
public enum SSOEnginePhaseEventCollector implements PhaseEventCollectorID
{
  /**
   * This collector keeps track of the time taken to marshal the session token
   */
  TOKEN_MARSHAL(new PhaseEventCollector("Engine/SSO/TokenMarshal", 511)),

  /**
   * This collector keeps track of the time taken to unmarshal the session token
   */
  TOKEN_UNMARSHAL(new PhaseEventCollector("Engine/SSO/TokenUnmarshal", 511));

  /**
   * Set once per constant when the enum initializes. The constant names are the description keys
   * in SSOEngineCollectorResourceBundle, so a renamed constant needs its row renamed too.
   */
  private PhaseEventCollector m_collector;

  private SSOEnginePhaseEventCollector(PhaseEventCollector collector)
  {
    m_collector = collector;
  }

  /**
   * Obtain the PhaseEventCollector object.
   * <p/>
   *
   * @return  The PhaseEventCollector object for this ID.
   */
  @Override
  public PhaseEventCollector getCollector()
  {
    return m_collector;
  }
}
