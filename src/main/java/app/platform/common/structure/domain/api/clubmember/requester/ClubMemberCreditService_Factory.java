/*
 * Builds a new ClubMemberCreditService on every call; its fields stay unset until injected.
 */
package app.platform.common.structure.domain.api.clubmember.requester;

import app.club.credit.service.ClubMemberCreditService;

public final class ClubMemberCreditService_Factory {
    public static ClubMemberCreditService newInstance() {
        return new ClubMemberCreditService();
    }
}
