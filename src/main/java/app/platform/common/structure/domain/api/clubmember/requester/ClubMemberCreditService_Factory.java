package app.platform.common.structure.domain.api.clubmember.requester;

public final class ClubMemberCreditService_Factory {
    public static ClubMemberCreditService_ newInstance() {
        return new ClubMemberCreditService_();
    }
}
