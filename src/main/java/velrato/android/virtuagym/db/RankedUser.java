package velrato.android.virtuagym.db;

/**
 * One row of a challenge ranking.
 */
public class RankedUser {
    public String difSinceStart;
    public boolean inProgress;
    public int ranking;
    public String unit;
    public String userAvatar;
    public String userDisplayName;
    public int userId;
}
