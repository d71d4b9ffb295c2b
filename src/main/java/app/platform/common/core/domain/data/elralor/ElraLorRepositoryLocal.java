/*
 * Gathers an activity data mapper, an activity repository, the club feature flags and a mapper in
 * public fields, with no methods of its own; SendUserMinePlanDefinitions holds one.
 */
package app.platform.common.core.domain.data.elralor;

import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import club.solbevex.ClubFeatureFlags;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

public class ElraLorRepositoryLocal {
    public ActivityDataMapper activityDataMapper;
    public ActivityRepository activityRepository;
    public ClubFeatureFlags clubFeatureFlags;
    public ElraLorMapper elraLorMapper;
}
