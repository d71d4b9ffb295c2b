/*
 * Immutable compact user record in which a null display name is stored as an empty string, while a
 * null avatar stays null.
 */
package user.compact;

public class UserCompactModel  {

    public final int userId;
    public final String displayName;
    public final String avatar;
    public final boolean isOnline;
    public UserCompactModel(int userId, String displayName, String avatar, boolean isOnline) {
        this.userId = userId;
        this.displayName = displayName == null ? "" : displayName;
        this.avatar = avatar;
        this.isOnline = isOnline;
    }
}
