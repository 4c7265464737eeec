// Stand-in for the access manager server's logger factory: a java.util.logging Logger per component.
package oracle.security.am.common.utilities.log;

import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;

public final class OAMLogger {

    private OAMLogger() {
    }

    /**
     * Returns the logger of the component; it carries the component's message bundle,
     * so that a message id such as "OAMSSA-10006" logs as its text.
     */
    public static Logger getLogger(Component component) {
        return Logger.getLogger(component.getLoggerName(), component.getBundleName());
    }
}
