package social.update.cache

import velrato.android.common.structure.domain.api.rentator.jsonmodel.ActivityPreview

/**
 * One social update of the activity stream (user, club, challenge or group update, or a message
 * shown as one). id is the local row id, 0 while not stored.
 */
data class RentaTor(
        val id: Int,
        val updateId: Int,
        val streamType: StreamType,
        val derivedFromMessage: Boolean,
        val userAvatar: String?,
        val userId: Int,
        val userDisplayname: String?,
        var nrComments: Int,
        var nrLikes: Int,
        var userLiked: Boolean,
        val timestamp: Int,
        val message: String?,
        val messageId: Int?,
        val order: Int,
        val commentsAllowed: Boolean,
        val image: String?,
        val youtubeId: String,
        val vimeoId: String,
        val detailTitle: String?,
        val detailSubtitle: String?,
        val detailText: String?,
        val detailImage: String?,
        val appLink: String?,
        val highlightedMsgText: String?,
        val highlightedMsgAppLink: String?,
        val activityPreviews: List<ActivityPreview>,
        val comment: String?,
        val commentUserId: Int,
        val commentUserAvatar: String?,
        val commentUserDisplayname: String?,
        val commentTimestamp: Int,
        val imageWidth: Int,
        val imageHeight: Int,
        val postedByEmployee: Boolean
) {

    /** Where an update was fetched for; stored by its id. */
    enum class StreamType(val id: Int) {
        UNKNOWN(0);

        companion object {
            fun fromId(id: Int): StreamType = values().firstOrNull { it.id == id } ?: UNKNOWN
        }
    }
}
