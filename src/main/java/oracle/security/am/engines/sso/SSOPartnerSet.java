/*
 * Keeps the single sign-on partners, each a partner id paired with a return host, in a
 * serializable hash set so that an equal pair is stored once. Entries are inner instances tied to
 * the set. They are added one at a time or from a list and read back as a fresh list, and their
 * equals and hashCode decide what counts as a duplicate.
 */
package oracle.security.am.engines.sso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.am.common.utilities.constant.Component;
import oracle.security.am.common.utilities.log.OAMLogger;

public class SSOPartnerSet implements Serializable {

    protected static Logger LOGGER = OAMLogger.getLogger(Component.SSOE);

    private static final long serialVersionUID = 1L;
   
    
    
    /**
     * Adding an entry equal to one already held leaves the set unchanged; iteration order follows
     * HashSet and has no meaning.
     */
    Set<SSOPartnerInfo> m_partners = new HashSet<SSOPartnerInfo>();


    public SSOPartnerSet() {

    }
    
    public void addPartnerInfo(SSOPartnerInfo partner) {
        m_partners.add(partner);
    }
    
    public void addAllPartnerInfo(List<SSOPartnerInfo> partners) {
        m_partners.addAll(partners);
    }
    
    /**
     * Returns a new ArrayList, so callers may change it without altering the set; its order is
     * whatever the set yields.
     */
    public List<SSOPartnerInfo> getAllPartnerInfo() {
        List<SSOPartnerInfo> partners = new ArrayList<SSOPartnerInfo>();
        partners.addAll(m_partners);
        return partners;
    }
    

    public String toString() {
        return m_partners.toString();
    }

  /**
   * As a non-static inner class, each instance keeps a reference to its enclosing SSOPartnerSet,
   * must be created through one, and serializes that set along with itself.
   */
  public class SSOPartnerInfo implements Serializable {
        
        private static final long serialVersionUID = 1L;
        private String partnerId;
        private String returnHost;
        
        public String getPartnerId() {
            return partnerId;
        }
        public String getReturnHost() {
            return returnHost;
        }
        
        public SSOPartnerInfo(String partnerId, String returnHost) {
            this.partnerId = partnerId;
            this.returnHost = returnHost;
            if (LOGGER.isLoggable(Level.FINER)) { 
                Object[] params = {this.partnerId, this.returnHost};
                LOGGER.logp(Level.FINER, "SSOPartnerInfo", "SSOPartnerInfo",
                           "Partner Info Object created with {0} and {1}", params);
            }
            
        }
        
        public String toString() {
            StringBuilder s = new StringBuilder();
            if (partnerId != null) {
                s.append(partnerId);
            }
            s.append(";");
            if (returnHost != null) {
                s.append(returnHost);
            }
            return s.toString();
        }
        
        /**
         * A null partnerId never matches, so entries with null ids are equal only to themselves; a
         * null returnHost matches only another null returnHost.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj instanceof SSOPartnerInfo) {
                boolean samePartner = false;
                boolean sameReturnHost = false;
                SSOPartnerInfo other = (SSOPartnerInfo)obj;
                if (partnerId != null) {
                    samePartner = partnerId.equals(other.partnerId);
                }
                if (returnHost != null) {
                    sameReturnHost = returnHost.equals(other.returnHost);
                } else {
                    sameReturnHost = (other.returnHost == null);
                }
                return samePartner && sameReturnHost;
            }
            return false;
        }
        
        /**
         * Hashes the partnerId;returnHost text, such as "p1;hostA", which any two equal entries
         * share.
         */
        public int hashCode() {
            return this.toString().hashCode();
        }
    };
}
