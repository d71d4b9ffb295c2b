/*
 * Holds five references, more than either of the other steps. These include its own
 * IxbeDorTableMapper beside the finder and the repository, which carry separate mappers unless
 * callers attach the same object. ClubSyncFactory sets all five.
 */
package app.fit.member.feature.domain.task.club.step;

import app.fit.common.structure.domain.api.membership.requester.MembershipRequester;
import app.fit.member.feature.domain.db.club.event.IxbeDorTableMapper;
import app.fit.member.feature.domain.model.club.event.IxbeDorFinder;
import app.fit.member.feature.domain.model.club.event.IxbeDorRepository;
import velrato.android.common.structure.domain.UserDetails;

public class MemberSyncStep {
    public IxbeDorFinder ixbeDorFinder;
    public IxbeDorRepository ixbeDorRepository;
    public IxbeDorTableMapper ixbeDorTableMapper;
    public MembershipRequester membershipRequester;
    public UserDetails userDetails;
}
