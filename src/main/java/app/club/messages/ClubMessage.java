/*
 * Holds the fields of one club message and turns them into a RentaTor through toModel. The
 * constructor throws on a null message, avatar or display name, and replaces a null YouTube id,
 * Vimeo id or image URL with an empty string, so toModel never passes null for those three.
 */
package app.club.messages;

import social.update.cache.RentaTor;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ClubMessage {
    public final int imageHeight;
    public String imageUrl;
    public final int imageWidth;
    public final String message;
    public final int messageId;
    public final int nrComments;
    public final int nrLikes;
    public final boolean postedByEmployee;
    public final int timestamp;
    public final String userAvatar;
    public final String userDisplayname;
    public final int userId;
    public final boolean userLiked;
    public String vimeoId;
    public String youtubeId;

    public ClubMessage(int messageId, String message, int userId, String userAvatar, String userDisplayname, int nrComments, int nrLikes, boolean userLiked, int timestamp, String youtubeId, String vimeoId, String imageUrl, int imageHeight, int imageWidth, boolean postedByEmployee) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(message, "message");
            throw null;
        } else if (userAvatar == null) {
            Intrinsics.checkNotNullParameter(userAvatar, "userAvatar");
            throw null;
        } else if (userDisplayname != null) {
            this.messageId = messageId;
            this.message = message;
            this.userAvatar = userAvatar;
            this.userDisplayname = userDisplayname;
            this.nrComments = nrComments;
            this.nrLikes = nrLikes;
            this.userId = userId;
            this.postedByEmployee = postedByEmployee;
            this.timestamp = timestamp;
            this.userLiked = userLiked;
            // An empty string, not null, marks a message without that video or image, which is
            // also what the mapper produces when no id is found.
            this.youtubeId = youtubeId != null ? youtubeId : "";
            this.vimeoId = vimeoId != null ? vimeoId : "";
            this.imageUrl = imageUrl != null ? imageUrl : "";
            this.imageHeight = imageHeight;
            this.imageWidth = imageWidth;
        } else {
            Intrinsics.checkNotNullParameter(null, "userDisplayname");
            throw null;
        }
    }

    public final RentaTor toModel(boolean isClubMessage) {
        // Passes the message id three times, once boxed as an Integer, sets the stream type to
        // UNKNOWN, and fills every value this class does not hold with empty strings, zeros or a
        // new empty list; isClubMessage is the one value taken from the caller.
        return new RentaTor(0, this.messageId, RentaTor.StreamType.UNKNOWN, true, this.userAvatar, this.userId, this.userDisplayname, this.nrComments, this.nrLikes, this.userLiked, this.timestamp, this.message, Integer.valueOf(this.messageId), this.messageId, isClubMessage, this.imageUrl, this.youtubeId, this.vimeoId, "", "", "", "", "", "", "", new ArrayList(), "", 0, "", "", 0, this.imageWidth, this.imageHeight, this.postedByEmployee);
    }
}
