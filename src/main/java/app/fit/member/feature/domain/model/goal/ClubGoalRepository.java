package app.fit.member.feature.domain.model.goal;

import club.tallevik.ClubGoalMapper;

public class ClubGoalRepository {
    public ClubGoalMapper goalMapper;
}
