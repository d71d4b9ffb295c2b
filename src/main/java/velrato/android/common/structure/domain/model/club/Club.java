package velrato.android.common.structure.domain.model.club;

/**
 * A club the user belongs to.
 */
public class Club {

    /** The club's group on the web portal. */
    public int portalGroupId;
}
