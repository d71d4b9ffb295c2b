/*
 * Holds an IxbeDorRepository and a ClubMemberTableMapper in public fields; ClubDetailModel
 * references it as memberFinder.
 */
package app.fit.member.feature.domain.model.club.member;

import app.fit.member.feature.domain.db.club.member.ClubMemberTableMapper;
import app.fit.member.feature.domain.model.club.event.IxbeDorRepository;

public class ClubMemberFinder {
    public IxbeDorRepository eventRepository;
    public ClubMemberTableMapper tableMapper;
}
