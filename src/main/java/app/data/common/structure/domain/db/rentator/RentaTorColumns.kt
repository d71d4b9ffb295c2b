/*
 * Gives the column names of the social-updates table as functions that each return a fixed string.
 * Reads and writes therefore share one spelling per column. The object holds no state.
 */
package app.data.common.structure.domain.db.rentator

/**
 * Column names of the "rentator" table (social updates) as RentaTorMapper writes and reads them.
 */
object RentaTorColumns {
    /**
     * _id follows the Android convention for the local row key; update_id is a separate column.
     */
    fun idColumn() = "_id"
    fun updateIdColumn() = "update_id"
    fun streamTypeColumn() = "stream_type"
    fun derivedFromMessageColumn() = "derived_from_message"
    fun userAvatarColumn() = "user_avatar"
    fun userIdColumn() = "user_id"
    fun userDisplaynameColumn() = "user_displayname"
    fun nrCommentsColumn() = "nr_comments"
    fun nrLikesColumn() = "nr_likes"
    /**
     * The function is named userLiked, but the column is just "liked", so build queries from this
     * function rather than from its name.
     */
    fun userLikedColumn() = "liked"
    fun timestampColumn() = "timestamp"
    fun messageColumn() = "message"
    fun messageIdColumn() = "message_id"
    fun updateOrderColumn() = "update_order"
    fun commentsAllowedColumn() = "comments_allowed"
    fun imageColumn() = "image"
    fun detailTitleColumn() = "detail_title"
    fun detailSubtitleColumn() = "detail_subtitle"
    fun detailTextColumn() = "detail_text"
    fun detailImageColumn() = "detail_image"
    fun appLinkColumn() = "app_link"
    fun highlightedMsgTextColumn() = "highlighted_msg_text"
    fun highlightedMsgAppLinkColumn() = "highlighted_msg_app_link"
    fun activityPreviewsColumn() = "activity_previews"
    /**
     * These comment_ columns are separate from the update's own user_id, user_avatar and timestamp
     * columns, so keep each pair distinct.
     */
    fun commentColumn() = "comment"
    fun commentUserIdColumn() = "comment_user_id"
    fun commentUserAvatarColumn() = "comment_user_avatar"
    fun commentUserDisplaynameColumn() = "comment_user_displayname"
    fun commentTimestampColumn() = "comment_timestamp"
    fun imageWidthColumn() = "image_width"
    fun imageHeightColumn() = "image_height"
    fun postedByEmployeeColumn() = "posted_by_employee"
}
