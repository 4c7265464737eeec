// Stand-in for the access manager server's audit events: the event "a user account was locked".
package oracle.security.am.common.audit.events;

import oracle.security.jps.service.audit.AuditContext;

/**
 * A user account was locked: the user, the source that reported it, the outcome status, and optionally
 * who locked it and why.
 */
public class EventUserAccountLocked {
    private static final String EVENT_TYPE = "UserAccountLocked";

    private final AuditContext context;
    private final Boolean status;
    private final String source;
    private String userId;
    private final String lockedBy;
    private final String reason;

    /**
     * @param context  the audit context (may be null)
     * @param status   the outcome of the operation
     * @param source   the component that reported the lock, e.g. "OIM"
     * @param userId   the locked user
     * @param lockedBy who locked the account (may be null)
     * @param reason   why the account was locked (may be null)
     */
    public EventUserAccountLocked(AuditContext context, Boolean status, String source, String userId,
        String lockedBy, String reason) {
        this.context = context;
        this.status = status;
        this.source = source;
        this.userId = userId;
        this.lockedBy = lockedBy;
        this.reason = reason;
    }

    public void setUserID(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(EVENT_TYPE);
        text.append(": user=").append(userId);
        text.append(", source=").append(source);
        text.append(", status=").append(status);
        if (lockedBy != null) {
            text.append(", lockedBy=").append(lockedBy);
        }
        if (reason != null) {
            text.append(", reason=").append(reason);
        }
        if (context != null) {
            text.append(", context=").append(context);
        }
        return text.toString();
    }
}
