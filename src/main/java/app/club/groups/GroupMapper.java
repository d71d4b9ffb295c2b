/*
 * Converts groups between three forms: API JSON models become GroupModel objects, GroupModel
 * objects become ContentValues rows, and cursor rows become GroupModel objects again. The column
 * names written by toContentValues are the ones mapCursor reads, so a stored model reads back with
 * the same fields, with booleans kept as 1 or 0 and a missing club id as SQL null.
 */
package app.club.groups;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.Html;

import app.data.common.ApiClientHelper;
import app.data.common.JsonStringListConverter;

import velrato.android.common.structure.domain.api.group.jsonmodel.GroupJsonModel;

import java.util.ArrayList;
import java.util.List;

public class GroupMapper extends JsonStringListConverter implements JsonStringListConverter.JsonListMapper<GroupJsonModel, GroupModel>, JsonStringListConverter.EntityMarker<GroupModel>, JsonStringListConverter.CursorMapper {
    @Override
    public List<GroupModel> mapJsonList(List<GroupJsonModel> jsonModels) {
        List<GroupModel> groupModels = new ArrayList<>();
        for (GroupJsonModel jsonModel : jsonModels) {
            // Starts as null so that a club id that can't be parsed leaves the group without a
            // club instead of failing the whole list; Integer.valueOf throws NumberFormatException
            // for null as well as for text like "abc", while "12" gives 12.
            Integer clubId = null;

            try {
                clubId = Integer.valueOf(jsonModel.club_id);
            } catch (NumberFormatException e) {
                // If parsing fails, just let it be null.
            }

            // Name and description pass through Html.fromHtml, so markup is dropped and entities
            // such as &amp; become &; allowed_to_comment is the one field turned from a number
            // into a boolean, with only 1 giving true.
            GroupModel groupModel = new GroupModel(
                jsonModel.group_id,
                Html.fromHtml(jsonModel.name).toString(),
                Html.fromHtml(jsonModel.descr).toString(),
                jsonModel.language,
                jsonModel.joinable,
                jsonModel.allowed_to_comment == 1,
                jsonModel.allowed_to_post,
                jsonModel.nr_members,
                jsonModel.joined,
                jsonModel.pending_invitation,
                clubId,
                jsonModel.avatar,
                jsonModel.header_image
            );
            groupModels.add(groupModel);
        }

        return groupModels;
    }

    public ContentValues toContentValues(GroupModel entity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("group_id", entity.groupId);
        contentValues.put("name", entity.name);
        contentValues.put("descr", entity.descr);
        contentValues.put("language", entity.language);
        // Booleans are written as 1 or 0, which mapCursor turns back into booleans through
        // ApiClientHelper.getBoolean.
        contentValues.put("joinable", entity.joinable ? 1 : 0);
        contentValues.put("allowed_to_comment", entity.allowedToComment ? 1 : 0);
        contentValues.put("allowed_to_post", entity.allowedToPost ? 1 : 0);
        contentValues.put("nr_members", entity.nrMembers);
        contentValues.put("joined", entity.joined ? 1 : 0);
        contentValues.put("pending_invitation", entity.pendingInvitation ? 1 : 0);
        // A null clubId is stored as SQL null, which mapCursor checks for explicitly before
        // reading an int.
        contentValues.put("club_id", entity.clubId);
        contentValues.put("avatar", entity.avatar);
        contentValues.put("header_image", entity.headerImage);
        return contentValues;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        // Each column is looked up by name with getColumnIndexOrThrow, so a cursor that lacks any
        // of these columns throws IllegalArgumentException instead of reading a wrong field.
        return new GroupModel(
                cursor.getInt(cursor.getColumnIndexOrThrow("group_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("name")),
                cursor.getString(cursor.getColumnIndexOrThrow("descr")),
                cursor.getString(cursor.getColumnIndexOrThrow("language")),
                ApiClientHelper.getBoolean(cursor, "joinable"),
                ApiClientHelper.getBoolean(cursor, "allowed_to_comment"),
                ApiClientHelper.getBoolean(cursor, "allowed_to_post"),
                cursor.getInt(cursor.getColumnIndexOrThrow("nr_members")),
                ApiClientHelper.getBoolean(cursor, "joined"),
                ApiClientHelper.getBoolean(cursor, "pending_invitation"),
                cursor.isNull(cursor.getColumnIndexOrThrow("club_id")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("club_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("avatar")),
                cursor.getString(cursor.getColumnIndexOrThrow("header_image"))
        );
    }
}
