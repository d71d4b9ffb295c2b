/*
 * Has no members; ClubMemberRequester holds one as its jsonMapper.
 */
package app.android.coach.member.club.api.parser;

public class ClubMemberJsonMapper {
}
