/*
 * Holds a ClubMemberFinder and a ProfileMapper; the finder chains on to an IxbeDorRepository.
 */
package app.fit.member.feature.ui.screen.club.detail.presenter;

import app.fit.common.structure.domain.model.profile.ProfileMapper;
import app.fit.member.feature.domain.model.club.member.ClubMemberFinder;

public class ClubDetailModel {
    public ClubMemberFinder memberFinder;
    public ProfileMapper profileMapper;
}
