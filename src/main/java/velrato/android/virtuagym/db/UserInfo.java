/*
 * Plain holder of a user's public profile, with only public mutable fields and no logic; the
 * running totals are long values and the counts and flags are ints and booleans.
 */
package velrato.android.virtuagym.db;

/**
 * Public profile details of a user.
 */
public class UserInfo {
    public String city;
    public String country;
    public String coverPhoto;
    public long fitnessPoints;
    public String gender;
    public boolean isOnline;
    public int nrLikes;
    public int privacyContact;
    public int pro;
    public long totalKcal;
    public long totalKm;
    public long totalMin;
    public String userAvatar;
    public String userDisplayName;
    public boolean userFollowing;
    public int userId;
    public boolean userLiked;
}
