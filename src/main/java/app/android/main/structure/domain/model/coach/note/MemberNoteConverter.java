/*
 * Converts member notes both ways: from the JSON model into MemberNote, and from MemberNote into
 * the request body. Reading turns the numeric deleted flag into a boolean and the edit time from
 * milliseconds; the list method drops deleted notes.
 */
package app.android.main.structure.domain.model.coach.note;

import java.util.ArrayList;
import java.util.List;

import app.data.common.JsonStringListConverter;
import app.data.common.time.Timestamp;
import member.note.body.MemberNoteJsonBody;
import velrato.android.virtuagym.structure.domain.api.coach.note.jsonmodel.MemberNoteJsonModel;

/**
 * Maps member notes between the API (edit time in milliseconds) and MemberNote.
 */
public class MemberNoteConverter implements JsonStringListConverter.JsonListMapper<MemberNoteJsonModel, MemberNote> {

    public MemberNote map(MemberNoteJsonModel jsonModel) {
        MemberNote memberNote = new MemberNote();
        memberNote.noteId = jsonModel.note_id;
        memberNote.memberId = jsonModel.member_id;
        memberNote.clubId = jsonModel.club_id;
        memberNote.text = jsonModel.note_text;
        memberNote.noteType = jsonModel.note_type;
        memberNote.timestampEdit = Timestamp.fromMillis(jsonModel.timestamp_edit);
        // Only exactly 1 counts as deleted; 0 or any other value reads as not deleted.
        memberNote.deleted = jsonModel.deleted == 1;
        return memberNote;
    }

    @Override
    public List<MemberNote> mapJsonList(List<MemberNoteJsonModel> jsonModels) {
        List<MemberNote> list = new ArrayList<>();
        for (MemberNoteJsonModel jsonModel : jsonModels) {
            // Notes flagged deleted are left out, so a list of three notes with one deleted yields
            // two.
            if (jsonModel.deleted != 1) {
                list.add(map(jsonModel));
            }
        }
        return list;
    }

    public MemberNoteJsonBody toBody(MemberNote memberNote) {
        // A note with no edit time is sent with the current time instead.
        Timestamp edited = memberNote.timestampEdit != null ? memberNote.timestampEdit : Timestamp.now();
        return new MemberNoteJsonBody(memberNote.noteId, memberNote.memberId, memberNote.text, memberNote.noteType, edited, memberNote.deleted);
    }
}
