/*
 * Builds activity-related mappers on top of an AppGraph, taking units, context and the resource
 * retriever from the graph and checking that each is non-null. Every create method constructs new
 * objects, so each call to createDataSource or createContextComponent yields a fresh
 * ActivityMapper or UserDetails. Instances come from the nested Builder, which requires a graph
 * before build.
 */
package app.di.component;

import android.content.Context;

import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import velrato.android.common.structure.domain.UserDetails;
import app.data.common.DatabaseProvider;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.activity.db.ActivityMapper;
import app.activitydefinition.ActivityDefinitionMapper;
import app.resources.ResourceRetriever;
import lib.storage.encoding.binary.arrays.ArrayCodec;

public final class MapperComponent implements DataComponent {

    /**
     * Parent graph from which every dependency is read; it is set once through the Builder.
     */
    public final AppGraph component;

    public MapperComponent(AppGraph component, MapperComponentMarker marker) {
        this.component = component;
    }

    /**
     * The ElraLorMapper gets its own ActivityMapper and uses the graph's resource retriever as its
     * settingsProvider.
     */
    public final ElraLorMapper createElraLorMapper() {
        ElraLorMapper elraLorMapper = new ElraLorMapper();
        elraLorMapper.activityMapper = createDataSource();

        // Required dependencies
        ResourceRetriever resourceRetriever = component.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        elraLorMapper.settingsProvider = resourceRetriever;
        return elraLorMapper;
    }

    public final ActivityDataMapper createHeaderComponent() {
        ActivityDataMapper activityDataMapper = new ActivityDataMapper();
        activityDataMapper.activityMapper = createDataSource();
        createBaseComponent();
        createContextComponent();
        return activityDataMapper;
    }

    /**
     * The mapper's database field receives a fresh UserDetails from createContextComponent.
     */
    public final ActivityDefinitionMapper createBaseComponent() {
        ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
        activityDefinitionMapper.database = createContextComponent();

        return activityDefinitionMapper;
    }

    /**
     * Each call creates a new UserDetails with the graph's context, the resource retriever and a
     * new DatabaseProvider.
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

    /**
     * Starts an empty builder; setGraph must be called before build.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Reads the speed, distance and weight units from the graph on every call, and checks each for
     * null before storing it.
     */
    public final ActivityMapper createDataSource() {
        ActivityMapper activityMapper = new ActivityMapper();

        // Required dependencies
        SpeedUnit speedUnit = component.getSpeedUnit();
        ArrayCodec.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.speedUnit = speedUnit;
        DistanceUnit distanceUnit = component.getDistanceUnit();
        ArrayCodec.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.distanceUnit = distanceUnit;

        WeightUnit weightUnit = component.getWeightUnit();
        ArrayCodec.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
        activityMapper.weightUnit = weightUnit;
        return activityMapper;
    }

    public static final class Builder {
        public AppGraph component;

        public Builder(MapperComponentMarker marker) {
        }

        /**
         * Rejects null at once with a NullPointerException, so a missing graph shows up at
         * setGraph rather than inside a later create method.
         */
        public Builder setGraph(AppGraph sessionComponent) {
            if (sessionComponent == null) {
                throw new NullPointerException();
            }
            this.component = sessionComponent;
            return this;
        }

        /**
         * checkBuilderRequirement covers the case where build runs without setGraph; the result is
         * typed as DataComponent.
         */
        public DataComponent build() {
            ArrayCodec.checkBuilderRequirement(component, AppGraph.class);
            return new MapperComponent(component, null);
        }
    }
}
