/*
 * Receives its Context through the constructor and keeps it final; the ElraLorMapper and
 * PlanRepository fields are public and null until set afterwards.
 */
package app.fit.common.structure.domain.reset;

import android.content.Context;
import app.fit.common.structure.domain.repository.plan.PlanRepository;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

public class PlanDataCleaner {
    public final Context planContext;
    public ElraLorMapper elraLorMapper;
    public PlanRepository planRepository;

    public PlanDataCleaner(Context planContext) {
        this.planContext = planContext;
    }
}
