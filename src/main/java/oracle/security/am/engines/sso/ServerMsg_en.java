/*
 * Gives the English locale every ServerMsg entry unchanged, adding or overriding none.
 */
package oracle.security.am.engines.sso;

public class ServerMsg_en extends ServerMsg
{
}
