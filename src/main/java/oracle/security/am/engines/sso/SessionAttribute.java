/*
 * Contract for a session value that serializes with toStringForm, restores with fromString, and
 * carries a key name and an object name.
 */
package oracle.security.am.engines.sso;

import oracle.security.am.plugin.PluginAttribute;

public abstract interface SessionAttribute extends PluginAttribute
{
	public static final String KEY_TAG = "_k";

	public abstract String toStringForm();

	public abstract void fromString(String token);

	public abstract String getKeyName();

	public abstract void setKeyName(String keyName);

	public abstract String getObjName();
}
