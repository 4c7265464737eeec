// Stand-in for the access manager server's notifications sent to its engines.
package oracle.security.am.common.utilities.constant;

public enum NotificationID {
    CONFIG_CHANGE_RELOAD,
    USER_ACCOUNT_LOCKED,
    SESSION_DELETE
}
