package app.android.main.structure.domain.model.coach.member;

/**
 * Names one member of one club, for the lists a coach loads about that member.
 */
public class ClubMemberQuery {
    public final long clubId;
    public final long memberId;

    public ClubMemberQuery(long clubId, long memberId) {
        this.clubId = clubId;
        this.memberId = memberId;
    }
}
