package app.platform.common.structure.domain.api.clubmember.parser;

/** The graph's name for {@link app.club.credit.parser.ClubMemberCreditResponseParser}. */
public class ClubMemberCreditApiResponseParser extends app.club.credit.parser.ClubMemberCreditResponseParser {
}
