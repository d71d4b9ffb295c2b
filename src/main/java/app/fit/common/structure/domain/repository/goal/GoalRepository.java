/*
 * Holds a GoalMapper and UserDetails in public fields, both null until assigned.
 */
package app.fit.common.structure.domain.repository.goal;

import app.fit.common.structure.domain.model.goal.GoalMapper;
import velrato.android.common.structure.domain.UserDetails;

public class GoalRepository {
    public GoalMapper goalMapper;
    public UserDetails userDetails;
}
