// Stand-in for the access manager server's diagnostics: checks and holds a component's collector configuration.
package oracle.security.am.common.diagnostic;

import java.util.ResourceBundle;

/**
 * A component's diagnostic configuration: its id and its collector enums. The constructor checks that
 * every collector class is an enum of {@link EventCollectorID} or {@link PhaseEventCollectorID} and
 * that every collector and tracing field constant has a description in its bundle.
 */
public class DiagnosticConfigMediator {
    private final String componentId;
    private final Class<?>[] collectorClasses;

    public DiagnosticConfigMediator(String componentId, Class<?>[] collectorClasses, ResourceBundle collectorBundle,
        Class<?> tracingFieldClass, ResourceBundle tracingFieldBundle) throws DiagnosticException {
        if (componentId == null || componentId.trim().length() == 0) {
            throw new DiagnosticException("No component id given");
        }
        if (collectorClasses == null) {
            throw new DiagnosticException("No collector classes given for component " + componentId);
        }
        for (Class<?> collectorClass : collectorClasses) {
            if (collectorClass == null) {
                throw new DiagnosticException("A collector class of component " + componentId + " is null");
            }
            if (!EventCollectorID.class.isAssignableFrom(collectorClass)
                && !PhaseEventCollectorID.class.isAssignableFrom(collectorClass)) {
                throw new DiagnosticException("Collector class " + collectorClass.getName()
                    + " is neither an EventCollectorID nor a PhaseEventCollectorID");
            }
            checkDescribed(componentId, collectorClass, collectorBundle);
        }
        if (tracingFieldClass != null) {
            checkDescribed(componentId, tracingFieldClass, tracingFieldBundle);
        }
        this.componentId = componentId;
        this.collectorClasses = collectorClasses.clone();
    }

    String getComponentId() {
        return componentId;
    }

    Class<?>[] getCollectorClasses() {
        return collectorClasses.clone();
    }

    private static void checkDescribed(String componentId, Class<?> enumClass, ResourceBundle bundle)
        throws DiagnosticException {
        if (!enumClass.isEnum()) {
            throw new DiagnosticException("Class " + enumClass.getName() + " of component " + componentId
                + " is not an enum");
        }
        if (bundle == null) {
            throw new DiagnosticException("No resource bundle describes " + enumClass.getName());
        }
        for (Object constant : enumClass.getEnumConstants()) {
            String key = constant.toString();
            Object description = bundle.containsKey(key) ? bundle.getObject(key) : null;
            if (description == null || description.toString().trim().length() == 0) {
                throw new DiagnosticException("No description of " + enumClass.getName() + "." + key
                    + " for component " + componentId);
            }
        }
    }
}
