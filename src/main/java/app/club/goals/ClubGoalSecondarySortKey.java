package app.club.goals;

import club.tallevik.ClubGoal;
import kotlin.jvm.functions.Function1;

/** Within enabled and disabled goals, the club's own order. */
final class ClubGoalSecondarySortKey implements Function1<ClubGoal, Comparable<?>> {
    static final ClubGoalSecondarySortKey INSTANCE = new ClubGoalSecondarySortKey();

    @Override
    public Comparable<?> invoke(ClubGoal clubGoal) {
        return clubGoal.order;
    }
}
