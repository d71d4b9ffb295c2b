/*
 * Holds a ClubMemberMapper in a public field, null until assigned.
 */
package app.fit.common.structure.domain.repository.clubgroup;

import app.club.member.ClubMemberMapper;

public class ClubGroupRepository {
    public ClubMemberMapper memberMapper;
}
