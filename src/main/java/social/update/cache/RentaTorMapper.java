/*
 * Moves social update records between three forms: JSON models parsed from the API, RentaTor
 * entities, and database rows. mapJsonList builds one entity per JSON model and stamps each with
 * the mapper's mutable streamType field, so callers must set that field before mapping a batch.
 * toContentValues flattens an entity into column values and skips optional fields that are null or
 * not positive. It also stores the activity previews as one JSON string. mapCursor reverses this
 * for the cursor's current row: it reads every column by name and parses the previews string back
 * into a list.
 */
package social.update.cache;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;
import app.data.common.structure.domain.db.rentator.RentaTorColumns;

import com.bluelinelabs.logansquare.LoganSquare;

import velrato.android.common.structure.domain.api.rentator.jsonmodel.ActivityPreview;
import velrato.android.common.structure.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps social updates between JSON and SQL, and back.
 */
public final class RentaTorMapper extends JsonStringListConverter implements
        JsonStringListConverter.CursorMapper<RentaTor>,
        JsonStringListConverter.JsonListMapper<RentaTorJsonModel, RentaTor>,
        JsonStringListConverter.EntityMarker<RentaTor> {

    /**
     * Only mapJsonList reads this field, and it copies it into every entity it builds; mapCursor
     * takes the stream type from the row instead. Because the field is public and shared across
     * calls, one instance that maps several streams must reassign it before each batch, or
     * entities keep UNKNOWN or the previous stream's type.
     */
    public RentaTor.StreamType streamType = RentaTor.StreamType.UNKNOWN;

    @NonNull
    @Override
    public List<RentaTor> mapJsonList(@NonNull List<RentaTorJsonModel> jsonModels) {
        // Sized to the input because the loop adds exactly one entity per model, in input order;
        // an empty input returns an empty list.
        List<RentaTor> activityUpdates = new ArrayList<>(jsonModels.size());

        for (RentaTorJsonModel jsonModel : jsonModels) {
            // The local id 0 marks an entity that has not been stored yet, and derivedFromMessage
            // starts false for every JSON update. userLiked is an integer flag where only 1 counts
            // as liked, so 0 or 2 both give false. The two empty strings fill constructor slots
            // that mapCursor also always leaves empty.
            RentaTor update = new RentaTor(
                    0,
                    jsonModel.updateId,
                    streamType,
                    false,
                    jsonModel.userAvatar,
                    jsonModel.userId,
                    jsonModel.userDisplayname,
                    jsonModel.nrComments,
                    jsonModel.nrLikes,
                    jsonModel.userLiked == 1,
                    jsonModel.timestamp,
                    jsonModel.message,
                    jsonModel.messageId,
                    jsonModel.order,
                    jsonModel.commentsAllowed,
                    jsonModel.image,
                    "",
                    "",
                    jsonModel.detailTitle,
                    jsonModel.detailSubtitle,
                    jsonModel.detailText,
                    jsonModel.detailImage,
                    jsonModel.appLink,
                    jsonModel.highlightedMsgText,
                    jsonModel.highlightedMsgAppLink,
                    jsonModel.activityPreviews,
                    jsonModel.comment,
                    jsonModel.commentUserId,
                    jsonModel.commentUserAvatar,
                    jsonModel.commentUserDisplayname,
                    jsonModel.commentTimestamp,
                    jsonModel.imageWidth,
                    jsonModel.imageHeight,
                    jsonModel.postedByEmployee
            );

            activityUpdates.add(update);
        }

        return activityUpdates;
    }

    @NonNull
    public ContentValues toContentValues(@NonNull RentaTor entity) {
        // Builds values for every column except where an optional field is absent; a missing key
        // leaves that column out of the insert or update entirely.
        ContentValues contentValues = new ContentValues();

        // A non-positive id becomes null, so an entity from mapJsonList (id 0) writes a null id
        // rather than 0, while an entity read back from the database keeps its stored id.
        contentValues.put(RentaTorColumns.INSTANCE.idColumn(), entity.getId() > 0 ? entity.getId() : null);
        contentValues.put(RentaTorColumns.INSTANCE.updateIdColumn(), entity.getUpdateId());
        // The enum is stored by its numeric id; mapCursor turns it back with
        // StreamType.Companion.fromId.
        contentValues.put(RentaTorColumns.INSTANCE.streamTypeColumn(), entity.getStreamType().getId());
        contentValues.put(RentaTorColumns.INSTANCE.userAvatarColumn(), entity.getUserAvatar());
        contentValues.put(RentaTorColumns.INSTANCE.userIdColumn(), entity.getUserId());
        contentValues.put(RentaTorColumns.INSTANCE.userDisplaynameColumn(), entity.getUserDisplayname());
        contentValues.put(RentaTorColumns.INSTANCE.nrCommentsColumn(), entity.getNrComments());
        contentValues.put(RentaTorColumns.INSTANCE.nrLikesColumn(), entity.getNrLikes());
        // Passed as the entity's own value, while the two flags below are written explicitly as 1
        // or 0; mapCursor reads all of these flag columns back with ApiClientHelper.getBoolean.
        contentValues.put(RentaTorColumns.INSTANCE.userLikedColumn(), entity.getUserLiked());
        contentValues.put(RentaTorColumns.INSTANCE.timestampColumn(), entity.getTimestamp());
        contentValues.put(RentaTorColumns.INSTANCE.messageColumn(), entity.getMessage());
        contentValues.put(RentaTorColumns.INSTANCE.commentsAllowedColumn(), entity.getCommentsAllowed());
        contentValues.put(RentaTorColumns.INSTANCE.updateOrderColumn(), entity.getOrder());
        contentValues.put(RentaTorColumns.INSTANCE.derivedFromMessageColumn(), entity.getDerivedFromMessage() ? 1 : 0);
        contentValues.put(RentaTorColumns.INSTANCE.postedByEmployeeColumn(), entity.getPostedByEmployee() ? 1 : 0);

        contentValues.put(RentaTorColumns.INSTANCE.imageWidthColumn(), entity.getImageWidth());
        contentValues.put(RentaTorColumns.INSTANCE.imageHeightColumn(), entity.getImageHeight());

        // Nullable text columns are only put when non-null. An insert then falls back to the
        // column default, and an update leaves the existing stored value unchanged rather than
        // clearing it.
        if (entity.getImage() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.imageColumn(), entity.getImage());
        }

        if (entity.getDetailTitle() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.detailTitleColumn(), entity.getDetailTitle());
        }

        if (entity.getDetailSubtitle() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.detailSubtitleColumn(), entity.getDetailSubtitle());
        }

        if (entity.getDetailText() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.detailTextColumn(), entity.getDetailText());
        }

        if (entity.getDetailImage() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.detailImageColumn(), entity.getDetailImage());
        }

        if (entity.getAppLink() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.appLinkColumn(), entity.getAppLink());
        }

        if (entity.getHighlightedMsgText() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.highlightedMsgTextColumn(), entity.getHighlightedMsgText());
        }

        if (entity.getHighlightedMsgAppLink() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.highlightedMsgAppLinkColumn(), entity.getHighlightedMsgAppLink());
        }

        if (entity.getComment() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.commentColumn(), entity.getComment());
        }

        // The null check must come first, because the comparison unboxes messageId and would throw
        // on null. Zero or negative ids are treated as no linked message and are not written.
        if (entity.getMessageId() != null && entity.getMessageId() > 0) {
            contentValues.put(RentaTorColumns.INSTANCE.messageIdColumn(), entity.getMessageId());
        }

        // A comment user id or comment timestamp of zero or less counts as "no comment data", so
        // neither is written. For example, an update with comment text but commentUserId 0 stores
        // the text without a user id.
        if (entity.getCommentUserId() > 0) {
            contentValues.put(RentaTorColumns.INSTANCE.commentUserIdColumn(), entity.getCommentUserId());
        }

        if (entity.getCommentUserAvatar() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.commentUserAvatarColumn(), entity.getCommentUserAvatar());
        }

        if (entity.getCommentUserDisplayname() != null) {
            contentValues.put(RentaTorColumns.INSTANCE.commentUserDisplaynameColumn(), entity.getCommentUserDisplayname());
        }

        if (entity.getCommentTimestamp() > 0) {
            contentValues.put(RentaTorColumns.INSTANCE.commentTimestampColumn(), entity.getCommentTimestamp());
        }

        // An empty list writes nothing, so mapCursor later sees a null column and rebuilds an
        // empty list. If LoganSquare fails to serialize, the exception is only logged and the
        // column is omitted, so the row is still saved without previews instead of the whole write
        // failing.
        if (!entity.getActivityPreviews().isEmpty()) {
            try {
                contentValues.put(
                        RentaTorColumns.INSTANCE.activityPreviewsColumn(),
                        LoganSquare.serialize(entity.getActivityPreviews(), ActivityPreview.class)
                );
            } catch (IOException e) {
                ApiClientHelper.logException(e);
            }
        }

        // Returned to the caller, which performs the actual insert or update.
        return contentValues;
    }

    @NonNull
    @Override
    public RentaTor mapCursor(@NonNull Cursor cursor) {
        // Rebuilds the enum from the integer written by toContentValues.
        RentaTor.StreamType streamType = RentaTor.StreamType.Companion.fromId(
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.streamTypeColumn()))
        );

        // Starts as an empty mutable list, so a null column or a parse failure both yield no
        // previews instead of null.
        String activityPreviewsJson = cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.activityPreviewsColumn()));
        List<ActivityPreview> activityPreviews = new ArrayList<>();

        if (activityPreviewsJson != null) {
            try {
                // On IOException the list stays empty and the error is only logged, so a corrupt
                // previews string never stops the row from loading.
                activityPreviews = LoganSquare.parseList(activityPreviewsJson, ActivityPreview.class);
            } catch (IOException e) {
                ApiClientHelper.logException(e);
            }
        }

        // Arguments must follow the same constructor order as mapJsonList, because a swapped pair
        // of int or String columns would still compile but load wrong data. getColumnIndexOrThrow
        // throws IllegalArgumentException if the query's projection lacks any column, so the
        // cursor must select them all. Columns that toContentValues skipped come back from the
        // cursor as stored, which may be null for strings.
        return new RentaTor(
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.idColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.updateIdColumn())),
                streamType,
                ApiClientHelper.getBoolean(cursor, RentaTorColumns.INSTANCE.derivedFromMessageColumn()),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.userAvatarColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.userIdColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.userDisplaynameColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.nrCommentsColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.nrLikesColumn())),
                ApiClientHelper.getBoolean(cursor, RentaTorColumns.INSTANCE.userLikedColumn()),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.timestampColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.messageColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.messageIdColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.updateOrderColumn())),
                ApiClientHelper.getBoolean(cursor, RentaTorColumns.INSTANCE.commentsAllowedColumn()),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.imageColumn())),
                "",
                "",
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.detailTitleColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.detailSubtitleColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.detailTextColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.detailImageColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.appLinkColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.highlightedMsgTextColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.highlightedMsgAppLinkColumn())),
                activityPreviews,
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.commentColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.commentUserIdColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.commentUserAvatarColumn())),
                cursor.getString(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.commentUserDisplaynameColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.commentTimestampColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.imageWidthColumn())),
                cursor.getInt(cursor.getColumnIndexOrThrow(RentaTorColumns.INSTANCE.imageHeightColumn())),
                ApiClientHelper.getBoolean(cursor, RentaTorColumns.INSTANCE.postedByEmployeeColumn())
        );
    }
}
