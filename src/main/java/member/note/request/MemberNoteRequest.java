/*
 * Builds the GET path for one member's notes in a club, with an optional note type given by its
 * technical value.
 */
package member.note.request;

import android.net.Uri;

import androidx.annotation.Nullable;

import app.api.request.GetRequest;
import app.android.main.structure.domain.model.coach.note.NoteType;

import java.util.Locale;

public class MemberNoteRequest extends GetRequest {

    public final long clubId;
    public final long memberId;
    public final NoteType noteType;

    public MemberNoteRequest(long clubId, long memberId, @Nullable NoteType noteType) {
        this.clubId = clubId;
        this.memberId = memberId;
        this.noteType = noteType;
    }

    @Override
    public String getPath() {
        // note_type is always added, even when empty: clubId 7, memberId 42 and no type give
        // "club/7/notes?note_type=&member_id=42".
        return Uri.parse(String.format(Locale.ENGLISH, "club/%s/notes", clubId)).
                buildUpon().
                appendQueryParameter("note_type", noteType != null ? noteType.getTechnicalValue() : "").
                appendQueryParameter("member_id", String.valueOf(memberId)).
                build().
                toString();
    }

    @Override
    public ApiVersion getVersion() {
        return ApiVersion.V1;
    }
}
