/*
 * Creates screen-level activity objects from an AppGraph: a calorie calculator and an activity
 * repository. Each gets its own UserDetails built from the graph's context and resource retriever.
 * The repository's ActivityMapper takes its speed, distance and weight units from the graph, and
 * each unit is checked for null before use.
 */
package app.di.component;

import android.content.Context;

import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import velrato.android.common.structure.domain.UserDetails;
import app.data.common.DatabaseProvider;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import app.activity.db.ActivityMapper;
import app.profile.ActivityCalorieCalculator;
import app.resources.ResourceRetriever;
import lib.storage.encoding.binary.arrays.ArrayCodec;

public final class ScreenComponent implements ViewComponent {

    /**
     * Parent graph that supplies the context, the resources and the units.
     */
    public final AppGraph component;

    public ScreenComponent(AppGraph component, ScreenComponentMarker marker) {
        this.component = component;
    }

    /**
     * The calculator gets its own UserDetails plus a DatabaseProvider separate from the one inside
     * that UserDetails.
     */
    public final ActivityCalorieCalculator createViewModel() {
        ActivityCalorieCalculator activityCalorieCalculator = new ActivityCalorieCalculator();
        activityCalorieCalculator.userDetails = createContextComponent();
        activityCalorieCalculator.databaseProvider = new DatabaseProvider();
        return activityCalorieCalculator;
    }

    /**
     * Builds the ActivityMapper inline, wiring the same three graph units that createDataSource
     * wires in the other components.
     */
    public final ActivityRepository createScreenHelper() {
        ActivityRepository activityRepository = new ActivityRepository();
        ActivityMapper activityMapper = new ActivityMapper();
        SpeedUnit speedUnit = component.getSpeedUnit();
        ArrayCodec.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.speedUnit = speedUnit;

        DistanceUnit distanceUnit = component.getDistanceUnit();
        ArrayCodec.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.distanceUnit = distanceUnit;

        WeightUnit weightUnit = component.getWeightUnit();
        ArrayCodec.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.weightUnit = weightUnit;

        activityRepository.activityMapper = activityMapper;
        activityRepository.userDetails = createContextComponent();
        return activityRepository;
    }

    /**
     * Each call creates a new UserDetails with the context, the resource retriever and a new
     * DatabaseProvider.
     */
    public final UserDetails createContextComponent() {
        UserDetails UserDetails = new UserDetails();
        Context context = component.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        UserDetails.context = context;

        ResourceRetriever resourceRetriever = component.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        UserDetails.resourceRetriever = resourceRetriever;

        UserDetails.databaseProvider = new DatabaseProvider();

        return UserDetails;
    }

}
