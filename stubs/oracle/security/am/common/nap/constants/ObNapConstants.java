// Stand-in for the access manager server's NAP (agent protocol) constants: the protocol versions.
package oracle.security.am.common.nap.constants;

public final class ObNapConstants {

    private ObNapConstants() {
    }

    /** Versions of the NAP cookie format. */
    public enum NAPVersion {
        VERSION_3,
        VERSION_4
    }
}
