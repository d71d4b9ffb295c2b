/*
 * Finds a membership by scanning the club list of the user that UserRepository.getCurrent emits.
 * It uses no local table or request of its own.
 */
package velrato.android.common.structure.domain.db.clubmember;

import app.android.coach.member.club.api.parser.ClubMemberRequester;
import app.android.coach.member.club.api.parser.ClubMemberResponseParser;
import app.club.member.ClubMemberMapper;
import app.fit.member.feature.domain.model.club.event.IxbeDorRepository;
import app.club.member.ClubMember;
import app.user.repository.UserRepository;
import rx.Single;
import rx.functions.Func1;
import user.model.UserModel;

/**
 * The current user's club memberships, as the user resource lists them.
 */
public class ClubMemberRepository {
    public ClubMemberMapper clubMemberMapper;
    public IxbeDorRepository eventRepository;
    public ClubMemberRequester requester;
    public ClubMemberResponseParser responseParser;

    public UserRepository userRepository;

    /** The user's membership of this club; null when the user is no member of it. */
    public Single<ClubMember> findByClubId(final long clubId) {
        return userRepository.getCurrent().map(new Func1<UserModel, ClubMember>() {
            @Override
            public ClubMember call(UserModel user) {
                // A null user or null club list is treated like having no clubs and falls through
                // to null.
                if (user != null && user.getClubs() != null) {
                    for (ClubMember member : user.getClubs()) {
                        // The first membership with a matching club id wins, and later duplicates
                        // in the list are ignored.
                        if (member.clubId == clubId) {
                            return member;
                        }
                    }
                }
                // Null is emitted as the Single's value, not as an error, so callers must check
                // for it.
                return null;
            }
        });
    }
}
