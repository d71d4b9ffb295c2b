/*
 * Holds a club detail requester, an IxbeDorFinder, an IxbeDorRepository and UserDetails. The
 * attach overloads of ClubSyncFactory set all four, and the finder and the repository each carry
 * their own IxbeDorTableMapper.
 */
package app.fit.member.feature.domain.task.club.step;

import app.fit.member.feature.domain.api.club.detail.requester.ClubDetailRequester;
import app.fit.member.feature.domain.model.club.event.IxbeDorFinder;
import app.fit.member.feature.domain.model.club.event.IxbeDorRepository;
import velrato.android.common.structure.domain.UserDetails;

public class DetailSyncStep {
    public ClubDetailRequester clubDetailRequester;
    public IxbeDorFinder ixbeDorFinder;
    public IxbeDorRepository ixbeDorRepository;
    public UserDetails userDetails;
}
