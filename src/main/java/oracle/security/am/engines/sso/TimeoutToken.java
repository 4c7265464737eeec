/*
 * Holds a GITO timeout value with an optional last activity time and time zone, plus a domain,
 * path and user GUID. Fields are set only by the constructors and read through getters, with no
 * setters.
 */
package oracle.security.am.engines.sso;

import java.util.Date;

public class TimeoutToken
{
  private int gitoTimeout;
  private Date lastActivityTime;
  private String timeZone;
  private String gitoDomain;
  private String path;
  private String userGUID;

  /**
   * Stores every argument as given, with no null or range checks on any of them, including the
   * timeout.
   */
  public TimeoutToken(int gitoTimeout, Date lastActivityTime, String timeZone, String gitoDomain, String path, String userGUID)
  {
    this.lastActivityTime = lastActivityTime;
    this.gitoTimeout = gitoTimeout;
    this.timeZone = timeZone;
    this.gitoDomain = gitoDomain;
    this.path = path;
    this.userGUID = userGUID;
  }

  /**
   * Leaves lastActivityTime and timeZone null, so getLastActivityTime and getTimeZone return null
   * for tokens built this way.
   */
  public TimeoutToken(int gitoTimeout, String gitoDomain, String path, String userGUID)
  {
    this(gitoTimeout, null, null, gitoDomain, path, userGUID);
  }

  public int getGitoTimeout()
  {
    return this.gitoTimeout;
  }

  public Date getLastActivityTime() {
    return this.lastActivityTime;
  }

  public String getTimeZone() {
    return this.timeZone;
  }

  public String getGitoDomain() {
    return this.gitoDomain;
  }

  public String getPath() {
    return this.path;
  }
  public String getUserGUID() {
    return this.userGUID;
  }

  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // Starts with Object's class-name-and-hash form, and any null field prints as the word null.
    builder.append(super.toString());
    builder.append("\n");
    builder.append("Last Activity: ").append(this.lastActivityTime).append("\n");
    builder.append("GITO Timeout : ").append(this.gitoTimeout).append("\n");
    builder.append("GITO Timezone: ").append(this.timeZone).append("\n");
    builder.append("GITO Domain  : ").append(this.gitoDomain).append("\n");
    builder.append("Path         : ").append(this.path).append("\n");
    builder.append("User GUID    : ").append(this.userGUID).append("\n");

    return builder.toString();
  }
}
