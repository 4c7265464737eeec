// Stand-in for the platform security audit service: the context an audit event is recorded in.
package oracle.security.jps.service.audit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Holds when the context was created and a random id that ties its events together.
 */
public class AuditContext {
    private final String contextId;
    private final long creationTime;

    public AuditContext() {
        contextId = UUID.randomUUID().toString();
        creationTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "AuditContext[id=" + contextId + ", created=" + format.format(new Date(creationTime)) + "]";
    }
}
