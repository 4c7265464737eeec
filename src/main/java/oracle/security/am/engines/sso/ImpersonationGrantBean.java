/*
 * Holds one impersonation grant: a user id with a begin and end date. Instances are ordered by
 * their dates and can be written to, and read from, a ';'-separated string. toStringForm and
 * fromString share the same date pattern, so a bean written by one can be read back by the other.
 */
package oracle.security.am.engines.sso;

import java.util.Date;

import oracle.security.am.common.utilities.datetime.DateTimeUtil;

public class ImpersonationGrantBean implements Comparable, SessionAttribute {
    /**
     * Has no millisecond field, so a string round trip keeps whole seconds only. Its spaces and
     * colons never clash with the ';' field separator.
     */
    public static final String pattern = "EEE MMM dd HH:mm:ss Z yyyy";

    public Date getBeginDate() {

        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    Date beginDate;
    Date endDate;
    String userId;
    /**
     * Defaults to "imp_grant" until setKeyName replaces it.
     */
    private String keyName = "imp_grant";

    public ImpersonationGrantBean() {
        super();
    }

    public ImpersonationGrantBean(String userId , Date beginDate , Date endDate){
        this.userId = userId;
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    public String toString(){
        return userId+"\n"+beginDate+"\n"+endDate;
    }

    /**
     * Orders by begin date, then end date. The user id is ignored. An argument that is not an
     * ImpersonationGrantBean throws ClassCastException.
     */
    public int compareTo(Object arg) {
        ImpersonationGrantBean otherObj = (ImpersonationGrantBean)arg;
        int retValue =
                doCompare(this.getBeginDate(), otherObj.getBeginDate());
        if (retValue == 0)
            retValue =
                    doCompare(this.getEndDate(), otherObj.getEndDate());
        return retValue;
    }

    public boolean equals(Object obj) {
        // Equal when both dates match, even if the user ids differ.
        return obj instanceof ImpersonationGrantBean && this.compareTo(obj) == 0;

    }

    private int doCompare(Date d1, Date d2) {
        int compareValue = 0;

        // A null date sorts before any non-null date; two nulls are equal.
        if (d1 == null) {
            compareValue = (d2 == null) ? 0 : -1;
        } else {
            compareValue = (d2 == null) ? 1 : d1.compareTo(d2);
        }
        return compareValue;
    }

    public void fromString(String token) {
        // Expects exactly the layout toStringForm writes, userId;begin;end. Fewer than three
        // fields throws ArrayIndexOutOfBoundsException. A ';' inside the user id shifts the
        // fields.
        String [] beanData = token.split(";");
        userId = beanData[0];
        String beginDate = beanData[1];
        String endDate = beanData[2];
        this.beginDate = DateTimeUtil.getDate(pattern, beginDate);
        this.endDate = DateTimeUtil.getDate(pattern, endDate);
    }

    public String getKeyName() {
        return this.keyName;
    }

      public String getObjName() {
        return "impBean";
      }

    public void setKeyName(String key){
        this.keyName= key;
    }

    /**
     * For example, user "u1" is written as u1, the begin date in the pattern, then the end date,
     * joined by ';'.
     */
    public String toStringForm() {
        StringBuilder buff = new StringBuilder();
        buff.append(userId);
        buff.append(";");
        buff.append(DateTimeUtil.formatDate(this.beginDate, pattern));
        buff.append(";");
        buff.append(DateTimeUtil.formatDate(this.endDate, pattern));
        return buff.toString();
    }
}
