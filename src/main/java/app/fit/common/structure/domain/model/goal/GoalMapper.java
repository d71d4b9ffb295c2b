/*
 * Holds one UserDetails reference, null until assigned, and declares no methods.
 */
package app.fit.common.structure.domain.model.goal;

import velrato.android.common.structure.domain.UserDetails;

public class GoalMapper {
    public UserDetails userDetails;
}
