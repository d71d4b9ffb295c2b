package app.database.clubmember

/**
 * Column names of the club-member table: one row per membership of a user in a club.
 */
class ClubMemberTable {
    companion object {
        val memberIdColumn = "member_id"
        val clubIdColumn = "club_id"
        val superClubIdColumn = "super_club_id"
        val externalMemberIdColumn = "external_member_id"
        val clubMemberIdColumn = "club_dalvomex_id"
        val userIdColumn = "user_id"
    }
}
