/*
 * Wires an ElraLor sync target: injectServiceMembers fills its remote repository, local repository
 * and data mapper fields. The remote side is an ElraLorRequester with its own ApiClient, response
 * parser and ElraLorMapper. The local side is an ElraLorRepository with a second ElraLorMapper and
 * an ActivityDataMapper. Units and the resource retriever come from the AppGraph, each checked for
 * null, and every create method builds new instances.
 */
package app.di.component;

import android.content.Context;

import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

import app.android.common.structure.data.api.ApiClient;
import app.api.error.ErrorReporter;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import velrato.android.common.structure.domain.UserDetails;
import app.platform.common.core.domain.api.elralor.requester.ElraLorRequester;
import app.platform.common.core.domain.api.elralor.requester.ElraLorRequesterFactory;
import app.platform.common.core.domain.api.elralor.requester.ElraLorRequesterMembersInjector;
import elralor.response.ElraLorResponseParser;
import app.data.common.DatabaseProvider;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.android.common.structure.domain.db.elralor.ElraLorRepository;
import app.data.domain.briberio.BribeRioDataMapper;
import app.activity.db.ActivityMapper;
import app.data.sync.elralor.download.target.ElraLorSyncTarget;
import app.resources.ResourceRetriever;
import lib.storage.encoding.binary.arrays.ArrayCodec;

public final class ServiceComponent implements FragmentComponent {

    /**
     * Parent graph that supplies the context, the resources, the units and the database.
     */
    public final AppGraph component;

    public ServiceComponent(AppGraph component, ServiceComponentMarker marker) {
        this.component = component;
    }

    /**
     * Reads the three units from the graph on every call and checks each for null before storing
     * it.
     */
    public final ActivityMapper createDataSource() {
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

        return activityMapper;
    }

    /**
     * Builds a fresh mapper on each call, so the requester and the local repository each end up
     * with a separate ElraLorMapper.
     */
    public final ElraLorMapper createElraLorMapper() {
        ElraLorMapper elraLorMapper = new ElraLorMapper();
        elraLorMapper.activityMapper = createDataSource();
        ResourceRetriever resourceRetriever = component.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        elraLorMapper.settingsProvider = resourceRetriever;

        return elraLorMapper;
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

    /**
     * Fills the given target in place by assigning its fields directly, so the target must not be
     * null.
     */
    public void injectServiceMembers(ElraLorSyncTarget serviceMembersInjectors) {
        ElraLorRequester elraLorRequester = ElraLorRequesterFactory.newInstance();
        // Assembles the ApiClient here from the graph's resource retriever and a new
        // ErrorReporter, the same wiring AppComponent.createApiClient uses.
        ApiClient apiClient1 = new ApiClient();
        ResourceRetriever resourceRetriever = component.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        apiClient1.resourceProvider = resourceRetriever;
        apiClient1.cache = new ErrorReporter();
        elraLorRequester.mApiClient = apiClient1;
        ElraLorRequesterMembersInjector.injectMApiResponseParser(elraLorRequester, new ElraLorResponseParser());
        ElraLorRequesterMembersInjector.injectMMapper(elraLorRequester, createElraLorMapper());
        // The remote repository is assigned before the local one is built; the two share no
        // objects.
        serviceMembersInjectors.remoteRepository = elraLorRequester;
        ElraLorRepository elraLorRepository1 = new ElraLorRepository();
        // The database is only checked here, not stored.
        ArrayCodec.checkNotNull((Object) component.getDatabase(), "Cannot return null from a non-@Nullable component method");

        elraLorRepository1.mapper = createElraLorMapper();
        createDataSource();
        ActivityDataMapper activityDataMapper = new ActivityDataMapper();
        activityDataMapper.activityMapper = createDataSource();
        createContextComponent();
        createContextComponent();
        // The ActivityDataMapper carries its own ActivityMapper with units read from the graph.
        elraLorRepository1.activityDataMapper = activityDataMapper;
        serviceMembersInjectors.localRepository = elraLorRepository1;
        // The data mapper is a plain new instance with no dependencies set.
        BribeRioDataMapper bribeRioDataMapper = new BribeRioDataMapper();
        serviceMembersInjectors.instanceDataMapper = bribeRioDataMapper;
    }
}
