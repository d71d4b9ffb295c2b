/*
 * Fills the parser and mapper fields of an already built ClubMemberCreditService, one field per
 * static method, so the instance must come from the factory first; neither method checks the
 * value.
 */
package app.platform.common.structure.domain.api.clubmember.requester;

import app.club.credit.ClubMemberCreditMapper;
import app.club.credit.service.ClubMemberCreditService;
import app.platform.common.structure.domain.api.clubmember.parser.ClubMemberCreditApiResponseParser;

public final class ClubMemberCreditService_MembersInjector {
    /**
     * Overwrites any earlier parser; the value is stored exactly as passed.
     */
    public static void injectApiResponseParser(ClubMemberCreditService instance, ClubMemberCreditApiResponseParser value) {
        instance.apiResponseParser = value;
    }

    public static void injectMapper(ClubMemberCreditService instance, ClubMemberCreditMapper value) {
        instance.mapper = value;
    }
}
