/*
 * Holds one club membership: the user, member and club ids, a nullable super-club id and two
 * optional text identifiers. ClubMemberMapper stores it in and reads it from a local table.
 */
package app.club.member;

public final class ClubMember {

    public final long userId;
    public final long memberId;
    public final long clubId;
    public final Long superClubId;
    public final String externalMemberId;
    public final String clubMemberId;

    public ClubMember(long userId, long memberId, long clubId, Long superClubId, String externalMemberId, String clubMemberId) {
        this.userId = userId;
        this.memberId = memberId;
        this.clubId = clubId;
        this.superClubId = superClubId;
        this.externalMemberId = externalMemberId;
        this.clubMemberId = clubMemberId;
    }
}
