package app.stream.model;

import java.io.Serializable;

import social.update.cache.RentaTor;

/**
 * One entry of a social stream as a row shows it. Serializable, so a detail screen can hand a
 * changed entry back in its result.
 */
public class StreamItem implements Serializable {

    public final Entry rentaTor;
    public final boolean likesEnabled;
    /** The loaded update the entry was made from: a like is kept on it, so the rows built from it again show it. */
    private transient RentaTor source;

    public StreamItem(Entry rentaTor, boolean likesEnabled) {
        this.rentaTor = rentaTor;
        this.likesEnabled = likesEnabled;
    }

    /** Likes are enabled for every update that the server knows (a remote id above 0). */
    public static StreamItem of(RentaTor update) {
        Entry entry = new Entry(update.getUpdateId(), update.getUserId(), update.getNrLikes(), update.getUserLiked(),
                update.getDerivedFromMessage());
        entry.commentCount = update.getNrComments();
        StreamItem item = new StreamItem(entry, update.getUpdateId() > 0);
        item.source = update;
        return item;
    }

    /** The own like flips: the count follows it. */
    public void setLiked(boolean liked) {
        if (rentaTor.isLiked != liked) {
            rentaTor.isLiked = liked;
            rentaTor.likeCount += liked ? 1 : -1;
        }
        if (source != null) {
            source.setNrLikes(rentaTor.likeCount);
            source.setUserLiked(liked);
        }
    }

    /**
     * The update behind the row. id is its remote id; isFollowed marks an entry that is a message
     * (its likes and likers go through the message calls, by the same id).
     */
    public static class Entry implements Serializable {
        public final int id;
        public final int userId;
        public int likeCount;
        public boolean isLiked;
        public final boolean isFollowed;
        public int commentCount;

        public Entry(int id, int userId, int likeCount, boolean isLiked, boolean isFollowed) {
            this.id = id;
            this.userId = userId;
            this.likeCount = likeCount;
            this.isLiked = isLiked;
            this.isFollowed = isFollowed;
        }
    }
}
