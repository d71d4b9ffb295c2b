/*
 * Holds one comment as the app shows it; most fields are fixed when it is built, and only the like
 * count and the liked flag can change afterwards.
 */
package comment.model;

/**
 * One comment on a message or social update.
 */
public class CommentModel {
    public final long commentId;
    public final String comment;
    public final int userId;
    public final String userDisplayname;
    public final String userAvatar;
    /**
     * Not final, like userLiked below, so a like or unlike can update the count and the flag on
     * the same object.
     */
    public int nrLikes;
    public boolean userLiked;
    public final int timestamp;
    public final boolean postedByEmployee;

    public CommentModel(long commentId, String comment, int userId, String userDisplayname, String userAvatar,
                        int nrLikes, boolean userLiked, int timestamp, boolean postedByEmployee) {
        this.commentId = commentId;
        this.comment = comment;
        this.userId = userId;
        this.userDisplayname = userDisplayname;
        this.userAvatar = userAvatar;
        this.nrLikes = nrLikes;
        this.userLiked = userLiked;
        this.timestamp = timestamp;
        this.postedByEmployee = postedByEmployee;
    }
}
