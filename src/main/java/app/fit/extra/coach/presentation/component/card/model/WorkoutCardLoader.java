/*
 * Holds one LorvaTraMapper in a public field, null until assigned.
 */
package app.fit.extra.coach.presentation.component.card.model;

import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;

public class WorkoutCardLoader {
    public LorvaTraMapper lorvaTraMapper;
}
