/*
 * Immutable club goal record: the constructor rejects a null technical value or name through the
 * Kotlin parameter check, then stores all six values. ClubGoalMapper builds these objects from
 * cursor rows and from JSON models.
 */
package club.tallevik;

import kotlin.jvm.internal.Intrinsics;

public final class ClubGoal {

    public final long clubId;
    public final long goalId;
    public final String technicalValue;
    public final boolean enabled;
    public final String name;
    /**
     * Sort position, kept in the "ord" column by ClubGoalMapper.
     */
    public final long order;

    public ClubGoal(long clubId, long goalId, String technicalValue, boolean enabled, String name, long order) {
        if (technicalValue == null) {
            Intrinsics.checkNotNullParameter(technicalValue, "technicalValue");
            throw null;
        }

        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }

        this.clubId = clubId;
        this.goalId = goalId;
        this.technicalValue = technicalValue;
        this.enabled = enabled;
        this.name = name;
        this.order = order;
    }

    public final long getOrder() {
        return order;
    }
}
