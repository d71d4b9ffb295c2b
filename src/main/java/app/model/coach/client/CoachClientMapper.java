package app.model.coach.client;

import app.club.member.body.MemberProfileBody;
import app.data.common.time.Timestamp;
import fitness.android.app.main.structure.model.coach.client.CoachClient;

/**
 * A coach client as the club member body the member update sends: name and e-mail, edited now.
 */
public class CoachClientMapper {

    public MemberProfileBody map(CoachClient coachClient) {
        return new MemberProfileBody(coachClient.firstName, coachClient.lastName, Timestamp.now(), coachClient.email,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
