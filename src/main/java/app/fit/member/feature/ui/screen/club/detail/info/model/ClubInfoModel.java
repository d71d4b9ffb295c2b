/*
 * Holds a club info requester, a membership requester, an IxbeDorFinder and an IxbeDorTableMapper
 * as public fields. EventSyncStep references it, and the finder brings a second mapper field of
 * the same type.
 */
package app.fit.member.feature.ui.screen.club.detail.info.model;

import app.fit.common.structure.domain.api.clubinfo.requester.ClubInfoRequester;
import app.fit.common.structure.domain.api.membership.requester.MembershipRequester;
import app.fit.member.feature.domain.db.club.event.IxbeDorTableMapper;
import app.fit.member.feature.domain.model.club.event.IxbeDorFinder;

public class ClubInfoModel {
    public ClubInfoRequester clubInfoRequester;
    public IxbeDorFinder eventFinder;
    public IxbeDorTableMapper eventTableMapper;
    public MembershipRequester membershipRequester;
}
