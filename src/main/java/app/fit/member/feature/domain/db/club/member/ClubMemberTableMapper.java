/*
 * An empty class, referenced by ClubMemberFinder as its tableMapper.
 */
package app.fit.member.feature.domain.db.club.member;

public class ClubMemberTableMapper {
}
