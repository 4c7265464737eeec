// Stand-in for the access manager server's diagnostics: counts completed and aborted phases and their time.
package oracle.security.am.common.diagnostic;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the completed and the aborted runs of one phase and adds up the time of the completed ones
 * (nanoseconds). The flags say what is recorded: bit 1 completed runs, bit 2 aborted runs, bit 4 time
 * (511 records all).
 */
public class PhaseEventCollector {
    private static final int COUNT_COMPLETED = 1;
    private static final int COUNT_ABORTED = 2;
    private static final int TOTAL_TIME = 4;

    private final String name;
    private final int flags;
    private final AtomicLong completed = new AtomicLong();
    private final AtomicLong aborted = new AtomicLong();
    private final AtomicLong totalTimeNanos = new AtomicLong();

    /**
     * @param name  the metric name, e.g. "Engine/SSO/TokenMarshal"
     * @param flags what is recorded (see the class comment)
     */
    public PhaseEventCollector(String name, int flags) {
        this.name = name;
        this.flags = flags;
    }

    void phaseCompleted(long elapsedNanos) {
        if ((flags & COUNT_COMPLETED) != 0) {
            completed.incrementAndGet();
        }
        if ((flags & TOTAL_TIME) != 0) {
            totalTimeNanos.addAndGet(elapsedNanos);
        }
    }

    void phaseAborted() {
        if ((flags & COUNT_ABORTED) != 0) {
            aborted.incrementAndGet();
        }
    }

    @Override
    public String toString() {
        return name + ": completed=" + completed.get() + ", aborted=" + aborted.get()
            + ", totalTimeNanos=" + totalTimeNanos.get();
    }
}
