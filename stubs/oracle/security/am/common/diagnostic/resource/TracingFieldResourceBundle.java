// Stand-in for the access manager server's diagnostics: descriptions of the tracing fields.
package oracle.security.am.common.diagnostic.resource;

import java.util.ListResourceBundle;

import oracle.security.am.common.diagnostic.TracingField;

/**
 * A description per {@link TracingField}, keyed by the field's name.
 */
public class TracingFieldResourceBundle extends ListResourceBundle {
    private static final Object[][] CONTENTS = {
        { TracingField.SESSION_ID.toString(), "Identifier of the session being processed" } };

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
