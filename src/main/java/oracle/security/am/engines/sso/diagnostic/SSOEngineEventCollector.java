/*
 * Defines four SSO token counters, for marshaling and unmarshaling successes and failures, as enum
 * constants. Each constant wraps one EventCollector, created with its own slash-separated path
 * when the enum class initializes.
 */
package oracle.security.am.engines.sso.diagnostic;

import oracle.security.am.common.diagnostic.EventCollector;
import oracle.security.am.common.diagnostic.EventCollectorID;

/**
 * List of custom event collectors
 */
public enum SSOEngineEventCollector implements EventCollectorID
{
  TOKEN_MARSHALING_SUCCESS(new EventCollector("Engine/SSO/TokenMarshalingSuccess")), TOKEN_UNMARSHALING_SUCCESS(
    new EventCollector("Engine/SSO/TokenUnmarshalingSuccess")), TOKEN_MARSHALING_FAILURE(
    new EventCollector("Engine/SSO/TokenMarshalingFailure")), TOKEN_UNMARSHALING_FAILURE(
    new EventCollector("Engine/SSO/TokenUnmarshalingFailure"));

  private EventCollector m_collector;

  /**
   * Constructor
   *
   * @param collector the collector
   */
  private SSOEngineEventCollector(EventCollector collector)
  {
    m_collector = collector;
  }

  @Override
  public EventCollector getCollector()
  {
    // Every call for a given constant returns the same EventCollector built in that constant's
    // initializer, so all callers share one counter.
    return m_collector;
  }
}
