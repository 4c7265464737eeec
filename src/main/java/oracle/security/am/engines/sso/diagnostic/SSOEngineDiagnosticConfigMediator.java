/*
 * Registers the SSO engine's diagnostics with the DiagnosticConfigMediator base class. It passes
 * the SSOE component ID, both collector enums, the bundle that describes them, and TracingField
 * with its bundle. Construction fails with DiagnosticException if the base constructor throws it.
 */
package oracle.security.am.engines.sso.diagnostic;

import oracle.security.am.common.diagnostic.DiagnosticConfigMediator;
import oracle.security.am.common.diagnostic.DiagnosticException;
import oracle.security.am.common.diagnostic.TracingField;
import oracle.security.am.common.diagnostic.resource.TracingFieldResourceBundle;
import oracle.security.am.engines.sso.diagnostic.resource.SSOEngineCollectorResourceBundle;

public class SSOEngineDiagnosticConfigMediator extends DiagnosticConfigMediator
{
  public static final String COMPONENT_ID = "SSOE";

  /**
   * The constants of each listed enum are described in SSOEngineCollectorResourceBundle under
   * their constant names.
   */
  private static final Class<?> [] collectorClasses = { SSOEngineEventCollector.class,
                                                        SSOEnginePhaseEventCollector.class };

  public SSOEngineDiagnosticConfigMediator() throws DiagnosticException
  {
    super(COMPONENT_ID, collectorClasses, new SSOEngineCollectorResourceBundle(), TracingField.class,
      new TracingFieldResourceBundle());
  }
}
