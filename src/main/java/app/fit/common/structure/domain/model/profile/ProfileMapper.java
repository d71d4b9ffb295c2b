/*
 * Groups an ActivityFormatter, a GoalRepository and a resource retriever as public fields, each
 * null until a caller sets it.
 */
package app.fit.common.structure.domain.model.profile;

import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.fit.common.structure.domain.repository.goal.GoalRepository;
import app.resources.ResourceRetriever;

public class ProfileMapper {
    public ActivityFormatter activityFormatter;
    public GoalRepository goalRepository;
    public ResourceRetriever resourceRetriever;
}
