/*
 * Holds a club detail requester, an IxbeDorRepository, a ClubInfoModel and UserDetails, all set by
 * ClubSyncFactory. Through clubInfoModel it also reaches a membership requester and an
 * IxbeDorFinder.
 */
package app.fit.member.feature.domain.task.club.step;

import app.fit.member.feature.domain.api.club.detail.requester.ClubDetailRequester;
import app.fit.member.feature.domain.model.club.event.IxbeDorRepository;
import app.fit.member.feature.ui.screen.club.detail.info.model.ClubInfoModel;
import velrato.android.common.structure.domain.UserDetails;

public class EventSyncStep {
    public ClubDetailRequester clubDetailRequester;
    public ClubInfoModel clubInfoModel;
    public IxbeDorRepository ixbeDorRepository;
    public UserDetails userDetails;
}
