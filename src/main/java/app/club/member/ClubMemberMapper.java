/*
 * Copies a ClubMember to and from a local database row. toContentValues builds values keyed by
 * column name, and mapCursor rebuilds a member from the cursor's current row. Both methods use the
 * same six literal column names, so renaming a column in one requires the same change in the
 * other.
 */
package app.club.member;

import velrato.android.common.structure.domain.UserDetails;
import app.android.common.core.domain.AppUtils;
import android.content.ContentValues;
import android.database.Cursor;

import app.data.common.JsonStringListConverter;
import app.database.clubmember.ClubMemberTable;

import kotlin.jvm.internal.Intrinsics;

public final class ClubMemberMapper extends JsonStringListConverter implements JsonStringListConverter.EntityMarker<ClubMember>, JsonStringListConverter.CursorMapper {
    public UserDetails userDetails;
    public AppUtils appUtils;

    // The column accessor results are unused; each key below is written literally
    public ContentValues toContentValues(ClubMember member) {
        Intrinsics.checkParameterIsNotNull(member, "member");
        ContentValues contentValues = new ContentValues();
        ClubMemberTable.Companion.getMemberIdColumn();

        // The ids are boxed to Long for ContentValues. A null superClubId is stored as SQL NULL,
        // which mapCursor maps back to null.
        contentValues.put("member_id", Long.valueOf(member.memberId));
        ClubMemberTable.Companion.getClubIdColumn();
        contentValues.put("club_id", Long.valueOf(member.clubId));
        ClubMemberTable.Companion.getSuperClubIdColumn();
        contentValues.put("super_club_id", member.superClubId);
        ClubMemberTable.Companion.getExternalMemberIdColumn();
        contentValues.put("external_member_id", member.externalMemberId);
        ClubMemberTable.Companion.getClubMemberIdColumn();
        contentValues.put("club_dalvomex_id", member.clubMemberId);
        ClubMemberTable.Companion.getUserIdColumn();
        contentValues.put("user_id", Long.valueOf(member.userId));
        return contentValues;
    }

    @Override
    public Object mapCursor(Cursor cursor) {
        // Reads whatever row the cursor is on, so the caller must position it first.
        // getColumnIndexOrThrow throws if a column is missing from the query's projection.
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        ClubMemberTable.Companion.getUserIdColumn();
        long userId = cursor.getLong(cursor.getColumnIndexOrThrow("user_id"));
        ClubMemberTable.Companion.getMemberIdColumn();
        long memberId = cursor.getLong(cursor.getColumnIndexOrThrow("member_id"));
        ClubMemberTable.Companion.getClubIdColumn();
        long clubId = cursor.getLong(cursor.getColumnIndexOrThrow("club_id"));
        ClubMemberTable.Companion.getSuperClubIdColumn();
        // getLong returns a primitive, so a stored NULL is checked first and mapped back to null,
        // matching toContentValues, which may store null in this column.
        int superClubIdIndex = cursor.getColumnIndexOrThrow("super_club_id");
        Long superClubId = cursor.isNull(superClubIdIndex) ? null : Long.valueOf(cursor.getLong(superClubIdIndex));
        ClubMemberTable.Companion.getExternalMemberIdColumn();
        // getString returns null for a NULL column, so absent text identifiers come back as null.
        String externalMemberId = cursor.getString(cursor.getColumnIndexOrThrow("external_member_id"));
        ClubMemberTable.Companion.getClubMemberIdColumn();
        String clubMemberId = cursor.getString(cursor.getColumnIndexOrThrow("club_dalvomex_id"));
        // The return type is Object, as the CursorMapper interface declares it, so callers must
        // cast the result to ClubMember.
        return new ClubMember(userId, memberId, clubId, superClubId, externalMemberId, clubMemberId);
    }
}
