package velrato.android.virtuagym.db;

/**
 * One comment on a message or social update, as the comments API returns it.
 */
public class Comment {
    public String comment;
    public int commentId;
    public int timestamp;
    public String userAvatar;
    public String userDisplayName;
    public int userId;
}
