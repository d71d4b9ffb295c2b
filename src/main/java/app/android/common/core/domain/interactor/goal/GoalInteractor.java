/*
 * Holds a GoalRetriever in a public field and declares no methods.
 */
package app.android.common.core.domain.interactor.goal;

import app.club.goals.GoalRetriever;

public class GoalInteractor {
    public GoalRetriever goalRetriever;
}
