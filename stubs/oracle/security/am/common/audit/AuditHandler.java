// Stand-in for the access manager server's audit service: writes audit events to the audit logger.
package oracle.security.am.common.audit;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.audit.events.EventUserAccountLocked;

/**
 * Records audit events as INFO lines of the logger "oracle.security.am.common.audit".
 * One handler at a time; {@link #reload()} replaces it by a new one.
 */
public final class AuditHandler {
    private static final String CLASS_NAME = AuditHandler.class.getName();
    private static final Logger LOGGER = Logger.getLogger("oracle.security.am.common.audit");

    private static AuditHandler s_instance;

    private final long loadTime;

    private AuditHandler() {
        loadTime = System.currentTimeMillis();
    }

    public static synchronized AuditHandler getInstance() {
        if (s_instance == null) {
            s_instance = new AuditHandler();
        }
        return s_instance;
    }

    /**
     * Replaces the handler by a new one, as after a change of the audit settings.
     */
    public static synchronized void reload() {
        AuditHandler previous = s_instance;
        s_instance = new AuditHandler();
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.logp(Level.FINE, CLASS_NAME, "reload", "Audit handler reloaded (previous loaded at {0})",
                previous == null ? "never" : Long.toString(previous.loadTime));
        }
    }

    /**
     * Records the event as one INFO line.
     */
    public void log(EventUserAccountLocked event) {
        if (event == null) {
            throw new IllegalArgumentException("No audit event given");
        }
        LOGGER.logp(Level.INFO, CLASS_NAME, "log", event.toString());
    }
}
