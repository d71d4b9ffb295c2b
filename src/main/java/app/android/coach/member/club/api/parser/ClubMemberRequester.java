/*
 * Holds AppUtils and a ClubMemberJsonMapper in public fields assigned from outside.
 */
package app.android.coach.member.club.api.parser;

import app.android.common.core.domain.AppUtils;

public class ClubMemberRequester {
    public AppUtils appUtils;
    public ClubMemberJsonMapper jsonMapper;
}
