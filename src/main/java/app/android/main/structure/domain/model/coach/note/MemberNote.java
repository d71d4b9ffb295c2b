package app.android.main.structure.domain.model.coach.note;

import app.data.common.time.Timestamp;

/**
 * A coach's note on a club member. A null or 0 noteId means the note is not on the server yet.
 */
public class MemberNote {
    public Long noteId;
    public long memberId;
    public long clubId;
    public String text;
    public String noteType;
    public Timestamp timestampEdit;
    public boolean deleted;
}
