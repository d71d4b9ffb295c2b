package app.fit.member.feature.domain.model.goal;

import club.tallevik.ClubGoalMapper;
import velrato.android.common.structure.domain.UserDetails;

public class ClubGoalRepository {
    public ClubGoalMapper goalMapper;
    public UserDetails userDetails;
}
