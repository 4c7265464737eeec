// Stand-in for the access manager server's diagnostics: counts the occurrences of one event.
package oracle.security.am.common.diagnostic;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts how often its event occurred.
 */
public class EventCollector {
    private final String name;
    private final AtomicLong count = new AtomicLong();

    /**
     * @param name the metric name, e.g. "Engine/SSO/TokenMarshalingSuccess"
     */
    public EventCollector(String name) {
        this.name = name;
    }

    void occurred() {
        count.incrementAndGet();
    }

    @Override
    public String toString() {
        return name + ": count=" + count.get();
    }
}
