// Stand-in for the access manager server's token service: a token that a module issued or validated.
package oracle.security.am.engines.tpe;

/**
 * A token and the name of its type.
 */
public interface Token {

    Object getToken();

    String getType();
}
