package app.platform.common.structure.domain.api.clubmember.parser;

public class ClubMemberCreditApiResponseParser {
}
