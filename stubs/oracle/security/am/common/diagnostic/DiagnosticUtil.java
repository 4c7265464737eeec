// Stand-in for the access manager server's diagnostics: records a component's events and phase times.
package oracle.security.am.common.diagnostic;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * One instance per component id. Counts events and phase runs on the collectors of that component
 * (times in nanoseconds, from {@link System#nanoTime()}), and logs each record at FINEST with the
 * tracing fields that the current thread set.
 */
public final class DiagnosticUtil {
    private static final String CLASS_NAME = DiagnosticUtil.class.getName();
    private static final Logger LOGGER = Logger.getLogger("oracle.security.am.common.diagnostic");

    private static final Map<String, DiagnosticUtil> INSTANCES = new HashMap<String, DiagnosticUtil>();

    private static final ThreadLocal<Map<TracingField, String>> TRACING_FIELDS =
        new ThreadLocal<Map<TracingField, String>>() {
            @Override
            protected Map<TracingField, String> initialValue() {
                return new EnumMap<TracingField, String>(TracingField.class);
            }
        };

    private final String componentId;
    private final Set<Class<?>> collectorClasses = new HashSet<Class<?>>();

    private DiagnosticUtil(DiagnosticConfigMediator mediator) {
        componentId = mediator.getComponentId();
        for (Class<?> collectorClass : mediator.getCollectorClasses()) {
            collectorClasses.add(collectorClass);
        }
    }

    /**
     * @return the instance of the mediator's component, created on its first request
     */
    public static DiagnosticUtil getInstance(DiagnosticConfigMediator mediator) throws DiagnosticException {
        if (mediator == null) {
            throw new DiagnosticException("No diagnostic configuration given");
        }
        synchronized (INSTANCES) {
            DiagnosticUtil instance = INSTANCES.get(mediator.getComponentId());
            if (instance == null) {
                instance = new DiagnosticUtil(mediator);
                INSTANCES.put(mediator.getComponentId(), instance);
            }
            return instance;
        }
    }

    /**
     * Tags the current thread's records with the value (null removes the field).
     */
    public void setTracingField(TracingField field, String value) {
        if (field == null) {
            throw new IllegalArgumentException("No tracing field given");
        }
        if (value == null) {
            TRACING_FIELDS.get().remove(field);
        } else {
            TRACING_FIELDS.get().put(field, value);
        }
    }

    /**
     * @return the start time of the phase (nanoseconds) to pass to endEvent or abortEvent
     */
    public long startEvent(PhaseEventCollectorID id) {
        checkRegistered(id);
        return System.nanoTime();
    }

    /**
     * Counts a completed run of the phase and adds its time since start.
     */
    public void endEvent(PhaseEventCollectorID id, long start) {
        checkRegistered(id);
        long elapsed = System.nanoTime() - start;
        id.getCollector().phaseCompleted(elapsed);
        trace("endEvent", id, "completed in " + elapsed + " ns");
    }

    /**
     * Counts an aborted run of the phase.
     */
    public void abortEvent(PhaseEventCollectorID id, long start) {
        checkRegistered(id);
        id.getCollector().phaseAborted();
        trace("abortEvent", id, "aborted after " + (System.nanoTime() - start) + " ns");
    }

    /**
     * Counts an occurrence of the event.
     */
    public void ocurredEvent(EventCollectorID id) {
        checkRegistered(id);
        id.getCollector().occurred();
        trace("ocurredEvent", id, "occurred");
    }

    private void checkRegistered(Object id) {
        if (id == null) {
            throw new IllegalArgumentException("No collector id given");
        }
        Class<?> idClass = id instanceof Enum ? ((Enum<?>) id).getDeclaringClass() : id.getClass();
        if (!collectorClasses.contains(idClass)) {
            throw new IllegalArgumentException("Collector " + id + " is not registered for component " + componentId);
        }
    }

    private void trace(String methodName, Object id, String what) {
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.logp(Level.FINEST, CLASS_NAME, methodName, "{0} {1} {2} {3}",
                new Object[] { componentId, id, what, TRACING_FIELDS.get() });
        }
    }
}
