// Stand-in for the access manager server's policy runtime: a response (header, cookie, session value) that a policy sets.
package oracle.security.am.common.policy.runtime;

import java.io.Serializable;

/**
 * A named response of a type with its value. Two responses are equal when name, type and value are
 * equal, whatever their subclass (a copy in a subclass equals its original).
 */
public class RuntimeResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Where the response goes.
     */
    public enum ResponseType {
        HEADER, COOKIE, SESSION
    }

    protected String name;
    protected ResponseType type;
    protected String value;

    public RuntimeResponse(String name, ResponseType type, String value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public ResponseType getResponseType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeResponse)) {
            return false;
        }
        RuntimeResponse response = (RuntimeResponse) other;
        return same(name, response.name) && type == response.type && same(value, response.value);
    }

    @Override
    public int hashCode() {
        int hash = name == null ? 0 : name.hashCode();
        hash = 31 * hash + (type == null ? 0 : type.name().hashCode());
        return 31 * hash + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[name=" + name + ", type=" + type + ", value=" + value + "]";
    }

    private static boolean same(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
