// Stand-in for the access manager server's diagnostics: the fields that tag a thread's diagnostic records.
package oracle.security.am.common.diagnostic;

/**
 * A value that tags what the current thread works on.
 */
public enum TracingField {
    SESSION_ID
}
