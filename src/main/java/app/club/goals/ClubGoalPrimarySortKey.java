package app.club.goals;

import club.tallevik.ClubGoal;
import kotlin.jvm.functions.Function1;

/** Sorts the enabled club goals before the disabled one, which stands for "other". */
final class ClubGoalPrimarySortKey implements Function1<ClubGoal, Comparable<?>> {
    static final ClubGoalPrimarySortKey INSTANCE = new ClubGoalPrimarySortKey();

    @Override
    public Comparable<?> invoke(ClubGoal clubGoal) {
        return !clubGoal.enabled;
    }
}
