/*
 * Builds, by hand and with Dagger's helper classes, the objects an activity's screens use:
 * presenters, repositories, API clients, mappers and formatters. Each create method makes a new
 * object, fills its fields from other create methods or from coreComponent, and returns it. Only
 * the two DoubleCheck providers cache, so nested calls repeat work; for example, createAppUtils
 * runs once for each collaborator that needs one. Most reads from coreComponent pass through
 * Preconditions.checkNotNull, so a null from that graph fails the build with NullPointerException
 * instead of leaving a null field. The onResult methods fill the members of a view or presenter
 * handed in from outside.
 */
package app.component;

import app.ui.metrics.overview.list.result.MetricsResult;
import app.ui.progress.loader.view.ProgressMetricsLoader;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.android.club.core.domain.api.club.parser.ClubDetailResponseParser;
import app.android.club.core.domain.api.club.parser.ClubListResponseParser;
import app.android.club.core.domain.api.club.parser.ClubResponseParser;
import app.android.club.core.domain.api.club.repository.ClubApiRepository;
import app.android.club.core.domain.api.injection.repository.ClubApiRepositoryInjector;
import app.android.club.core.domain.injection.overview.model.OverviewModelInjector;
import app.common.core.structure.domain.model.club.ClubMapper;
import app.android.club.core.domain.model.overview.OverviewModel;
import app.android.club.core.domain.model.schedule.mapper.ScheduleItemMapper;
import app.android.club.core.domain.schedule.data.source.ScheduleFilterRepository;
import app.android.common.structure.data.network.ScheduleRepository;
import app.android.club.core.domain.settings.ClubSettings;
import app.navigation.Navigator;
import app.android.club.core.ui.permission.prompt.PermissionFlow;
import app.android.club.core.ui.screen.overview.list.presenter.OverviewPresenter;
import app.android.club.core.ui.screen.plan.detail.view.presenter.PlanDetailModel;
import app.android.club.core.ui.screen.plan.detail.view.presenter.PlanDetailPresenter;
import app.android.club.core.ui.screen.progress.overview.model.ProgressOverviewInteractor;
import app.android.club.core.ui.screen.progress.overview.model.ProgressOverviewMapper;
import app.android.club.core.ui.screen.progress.overview.model.ProgressOverviewRetriever;
import app.android.club.core.ui.screen.schedule.detail.view.presenter.ScheduleDetailPresenter;
import app.android.club.core.ui.screen.schedule.list.view.presenter.ScheduleListPresenter;
import app.android.club.core.ui.screen.workout.detail.WorkoutDetailPresenter;
import app.club.member.ClubMemberMapper;
import velrato.android.common.structure.domain.db.clubmember.ClubMemberRepository;
import app.android.coach.member.club.api.parser.ClubMemberJsonMapper;
import app.android.coach.member.club.api.parser.ClubMemberRequester;
import app.android.coach.member.club.api.parser.ClubMemberResponseParser;
import app.data.common.ApiClientHelper;
import app.android.common.structure.data.api.ApiClient;
import app.api.ApiComponents;
import app.api.ApiConfig;
import app.api.DevSettings;
import app.api.RetrofitFactory;
import app.api.UserCredentialsProvider;
import app.android.common.core.data.api.header.HeaderInterceptor;
import app.android.common.core.data.cache.CacheManager;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;
import app.fit.common.structure.domain.format.NumberFormatter;
import app.fit.common.structure.domain.format.UnitFormatter;
import app.android.common.core.data.locale.LocaleUtil;
import app.android.common.core.domain.AppUtils;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import app.android.common.core.domain.api.schedule.repository.ScheduleApiRepository;
import app.android.common.core.domain.api.schedule.repository.ScheduleApiRepositoryFactory;
import rentator.api.RentaTorDetailRequest;
import rentator.api.RentaTorRequest;
import app.android.common.core.domain.api.social.repository.SocialComponent;
import app.android.common.core.domain.api.social.repository.SocialComponentFactory;
import app.repository.social.RentaTorRepositoryMembersInjector;
import app.club.usercompact.UserCompactRequest;
import app.android.common.core.domain.api.workout.WorkoutApiRepository;
import app.android.common.core.domain.api.workout.WorkoutApiRepositoryFactory;
import velrato.android.common.structure.domain.metric.ConnectionConfig;
import app.android.common.core.domain.interactor.activity.ActivityDefinitionInteractor;
import app.android.common.core.domain.interactor.activity.ActivityInteractor;
import app.android.common.core.domain.interactor.syvevio.SyveVioInteractor;
import app.android.common.core.domain.interactor.syvevio.Subscriptions;
import app.android.common.core.domain.interactor.club.ClubInteractor;
import app.android.common.core.domain.interactor.goal.GoalInteractor;
import app.club.goals.GoalRetriever;
import app.android.common.core.domain.interactor.plan.ElraLorInteractor;
import app.android.common.core.domain.interactor.unit.UnitInteractor;
import app.android.common.core.domain.interactor.workout.WorkoutHistoryInteractor;
import app.android.common.core.domain.interactor.workout.WorkoutInteractor;
import app.android.common.core.domain.metrics.MetricsCalculator;
import app.android.common.core.domain.metrics.MetricsFormatter;
import app.android.common.core.domain.metrics.MetricsParser;
import velrato.android.common.structure.domain.metric.MetricsSource;
import app.android.common.core.domain.metrics.MetricsValidator;
import app.android.common.core.domain.model.activity.ActivityFormatter;
import app.activitydefinition.ActivityDefinitionMapper;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import velrato.android.common.structure.domain.model.syvevio.SyveVioFactory;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import syvevio.repository.SyveVioRepository;
import app.android.common.core.domain.model.club.ClubInfoMapper;
import app.model.settings.SettingsMapper;
import social.update.cache.RentaTorMapper;
import app.android.common.core.domain.model.unit.UnitMapper;
import user.compact.UserCompactMapper;
import app.android.common.core.domain.model.workout.WorkoutMapper;
import app.android.common.core.domain.system.ExternalLauncher;
import sync.elralor.download.AppComponentHolder;
import app.di.component.AppGraph;
import app.android.common.core.injection.module.activity.ActivityModule;
import app.di.module.MetricDialogMapper;
import ui.dialog.DialogFactory;
import app.android.common.core.injection.module.activity.ContextFactory;
import app.android.common.core.injection.module.activity.PresenterFactory;
import app.android.common.core.presentation.context.ContextProvider;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import app.android.common.core.presentation.image.upload.ImageUploader;
import app.android.common.core.presentation.permission.PermissionHelper;
import velrato.android.common.structure.presentation.permission.PermissionRequester;
import app.android.common.core.presentation.progress.detail.injection.ProgressMetricsPresenterFactory;
import app.android.common.core.presentation.progress.detail.interactor.ProgressChartInteractor;
import app.android.common.core.presentation.progress.detail.interactor.ProgressChartMapper;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameFactory;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameSelector;
import app.progress.overview.metrics.presenter.ProgressMetricsPresenter;
import app.android.common.core.presentation.progress.screen.metrics.view.ProgressDetailView;
import app.repository.social.RentaTorRepository;
import app.android.common.core.presentation.social.update.view.RentaTorPresenter;
import velrato.android.common.structure.domain.UserDetails;
import app.android.common.ui.card.SummaryCardFactory;
import dagger.internal.DoubleCheck;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;
import mvp.base.view.presenter.core.ViewPresenter;

/**
 * Implements ViewComponent through the onResult, onMetricsResult and onProgressMetricsLoader
 * methods near the end. The remaining public methods build or fetch objects and can be called
 * directly.
 */
public final class AppComponentImpl implements ViewComponent {
    /**
     * Source of the FragmentActivity. createPermissionFlow reads its activity field directly,
     * other methods pass the module to AppComponentHolder.provideActivity, and the constructor
     * hands it to the cached context and presenter factories.
     */
    public final ActivityModule activityModule;

    /**
     * Application-level graph that supplies contexts, user details, formatters, the database and
     * repositories. It is queried afresh on every call, and this class stores none of its results
     * in its own fields.
     */
    public final AppGraph coreComponent;
    /** The activity's graph of the screens, for the objects this graph does not build. */
    public final ApplicationComponent applicationComponent;
    /**
     * Wrapped by DoubleCheck.provider in the constructor. The first get() runs ContextFactory, and
     * every later get() returns that same Context for the life of this component.
     */
    public javax.inject.Provider<Context> contextProvider;
    /**
     * Cached in the same way as contextProvider, so PresenterFactory runs at most once per
     * component, on the first get().
     */
    public javax.inject.Provider<ViewPresenter> presenterProvider;

    /** The screen's dialogs. */
    public DialogFactory createDeviceInfoProvider() {
        // Delegates to applicationComponent, so the dialog factory comes from that graph and not
        // from a create method in this class.
        return applicationComponent.createDialogFactory();
    }

    /** The signed-in user's details, shared through coreComponent. */
    public UserDetails getUserDetails() {
        // Returned without a null check, so a null from coreComponent reaches the caller instead
        // of throwing here.
        return coreComponent.userDetails();
    }

    public AppComponentImpl(
            ActivityModule activityModuleParam,
            AppGraph coreComponentParam,
            ComponentModule componentModuleParam) {
        // Both graphs are stored before applicationComponent and the providers are built from the
        // same parameters.
        this.coreComponent = coreComponentParam;
        this.activityModule = activityModuleParam;
        // The application component receives the same activity module and core graph, a new
        // MetricDialogMapper, and null for its fourth argument.
        this.applicationComponent = new ApplicationComponent(activityModuleParam, new MetricDialogMapper(), coreComponentParam, null);
        // Activity-scoped providers are created once and cached.
        this.contextProvider = DoubleCheck.provider(new ContextFactory(activityModuleParam));
        // The PresenterFactory is built from the same activity module as the ContextFactory above.
        this.presenterProvider = DoubleCheck.provider(new PresenterFactory(activityModuleParam));
    }

    /**
     * Builds an image loader on the application context and sets the connection settings from
     * coreComponent after construction. Each call returns a new loader.
     * SessionComponentImpl.createRetrofitConfig builds one the same way.
     */
    public final ImageLoader createImageLoader() {
        Context context = coreComponent.applicationContext();
        // Preconditions.checkNotNull throws NullPointerException with this message when the graph
        // returns null. Building stops here, so no object is returned with a null field.
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        ImageLoader imageLoader = new ImageLoader(context);
        ConnectionConfig connectionConfig = coreComponent.connectionConfig();
        dagger.internal.Preconditions.checkNotNull(connectionConfig, "Cannot return null from a non-@Nullable component method");
        imageLoader.connectionConfig = connectionConfig;
        return imageLoader;
    }

    /**
     * Mixes two sources: the application context for context and the FragmentActivity from
     * activityModule for activity. The requester set last resolves its activity through
     * AppComponentHolder.provideActivity instead of this field read.
     */
    public final PermissionFlow createPermissionFlow() {
        PermissionFlow permissionFlow = new PermissionFlow();
        Context context = coreComponent.applicationContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        permissionFlow.context = context;
        FragmentActivity activity = activityModule.activity;
        // A module whose activity field is null fails here with NullPointerException, before the
        // requester is built.
        dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        permissionFlow.activity = activity;
        permissionFlow.permissionRequester = createPermissionRequester();
        return permissionFlow;
    }

    /**
     * Gives the navigator an activity, a new AppUtils and a new ContextProvider, none of which are
     * shared with other objects built here.
     */
    public final Navigator createNavigator() {
        Navigator navigator = new Navigator();
        navigator.activity = AppComponentHolder.provideActivity(activityModule);
        navigator.appUtils = createAppUtils();
        navigator.contextProvider = createContextProvider();
        // The router is only checked and is not assigned to the navigator. A null router from
        // coreComponent still makes this method throw.
        dagger.internal.Preconditions.checkNotNull(coreComponent.router(), "Cannot return null from a non-@Nullable component method");
        return navigator;
    }

    /**
     * Uses coreComponent.context() and not applicationContext(). AppUtils, SettingsMapper,
     * ClubSettings and ContextProvider use the same source.
     */
    public final LocaleUtil createLocaleUtil() {
        LocaleUtil localeUtil = new LocaleUtil();
        Context context = coreComponent.context();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        localeUtil.context = context;
        return localeUtil;
    }

    /**
     * Holds only the application context and no activity, unlike the PermissionFlow above.
     */
    public final PermissionHelper createPermissionHelper() {
        PermissionHelper permissionHelper = new PermissionHelper();
        Context context = coreComponent.applicationContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        permissionHelper.context = context;
        return permissionHelper;
    }

    /**
     * Resolves the activity through AppComponentHolder.provideActivity on each call, so every
     * PermissionFlow gets its own requester.
     */
    public final PermissionRequester createPermissionRequester() {
        PermissionRequester permissionRequester = new PermissionRequester();
        permissionRequester.activity = AppComponentHolder.provideActivity(activityModule);
        return permissionRequester;
    }

    /**
     * Assembles a RetrofitFactory and an ApiComponents, plus a new DevSettings.
     * createUserCredentialsProvider is called twice, so the two halves hold separate credentials
     * providers, each with its own AppUtils.
     */
    public final ApiConfig createApiConfig() {
        ApiConfig apiConfig = new ApiConfig();
        RetrofitFactory retrofitFactory = new RetrofitFactory();
        createAppUtils();
        retrofitFactory.credentialsProvider = createUserCredentialsProvider();
        apiConfig.retrofitFactory = retrofitFactory;
        ApiComponents apiComponents = new ApiComponents();
        ConnectionConfig connectionConfig = coreComponent.connectionConfig();
        dagger.internal.Preconditions.checkNotNull(connectionConfig, "Cannot return null from a non-@Nullable component method");
        apiComponents.connectionConfig = connectionConfig;
        apiComponents.credentialsProvider = createUserCredentialsProvider();
        apiComponents.devSettings = new DevSettings();
        apiConfig.apiComponents = apiComponents;
        // Runs last, after both retrofitFactory and apiComponents are set on apiConfig, so the
        // helper receives a fully populated config. The same config is then returned.
        ApiClientHelper.setupRetrofit(apiConfig);
        return apiConfig;
    }

    /**
     * Has two branches. The model gets a ClubInteractor, which holds its own ClubInfoMapper and
     * AppUtils. The repository gets a new ApiClient and three parsers: ClubResponseParser,
     * ClubDetailResponseParser and ClubListResponseParser. The presenter itself gets a further
     * AppUtils.
     */
    public final OverviewPresenter createOverviewPresenter() {
        OverviewPresenter overviewPresenter = new OverviewPresenter();
        // The model comes from OverviewModelInjector.newInstance and not from a constructor, and
        // its ClubInteractor is set through the injector rather than by a field.
        OverviewModel overviewModel = OverviewModelInjector.newInstance();
        OverviewModelInjector.injectClubInteractor(overviewModel, createClubInteractor());
        overviewPresenter.overviewModel = overviewModel;
        // The repository is also created by its injector and then given its ApiClient through the
        // mApiClient field before the parsers are injected.
        ClubApiRepository clubApiRepository = ClubApiRepositoryInjector.newInstance();
        clubApiRepository.mApiClient = createApiClient();
        ClubApiRepositoryInjector.injectResponseParser(clubApiRepository, new ClubResponseParser());
        ClubApiRepositoryInjector.injectDetailResponseParser(clubApiRepository, new ClubDetailResponseParser());
        ClubApiRepositoryInjector.injectListResponseParser(clubApiRepository, new ClubListResponseParser());
        overviewPresenter.clubApiRepository = clubApiRepository;
        overviewPresenter.appUtils = createAppUtils();
        return overviewPresenter;
    }

    /**
     * The RentaTorRepositoryMembersInjector methods accept the result, and other methods hand it
     * out as a RentaTorRepository. Each call builds a new ApiClient and five new objects:
     * RentaTorRequest, RentaTorDetailRequest, RentaTorMapper, UserCompactRequest and
     * UserCompactMapper.
     */
    public final SocialComponent createSocialComponent() {
        SocialComponent socialComponent = SocialComponentFactory.newInstance();
        socialComponent.mApiClient = createApiClient();
        RentaTorRepositoryMembersInjector.injectMApiResponseParser(socialComponent, new RentaTorRequest());
        RentaTorRepositoryMembersInjector.injectMDetailApiResponseParser(socialComponent, new RentaTorDetailRequest());
        RentaTorRepositoryMembersInjector.injectMRentaTorMapper(socialComponent, new RentaTorMapper());
        RentaTorRepositoryMembersInjector.injectMUserCompactApiResponseParser(socialComponent, new UserCompactRequest());
        RentaTorRepositoryMembersInjector.injectMUserCompactMapper(socialComponent, new UserCompactMapper());
        return socialComponent;
    }

    /**
     * Returns a new launcher on the application context on each call. A null context throws before
     * construction.
     */
    public final ExternalLauncher createExternalLauncher() {
        Context context = coreComponent.applicationContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return new ExternalLauncher(context);
    }

    /**
     * Gives the factory the user details and gives the selector a Subscriptions chain and an
     * AppUtils, then initializes it. The context() read is only checked, so a null context stops
     * the build without the context being used.
     */
    public final TimeFrameSelector createTimeFrameSelector() {
        TimeFrameSelector timeFrameSelector = new TimeFrameSelector();
        TimeFrameFactory timeFrameFactory = new TimeFrameFactory();
        dagger.internal.Preconditions.checkNotNull(coreComponent.context(), "Cannot return null from a non-@Nullable component method");
        UserDetails userDetails = coreComponent.userDetails();
        dagger.internal.Preconditions.checkNotNull(userDetails, "Cannot return null from a non-@Nullable component method");
        timeFrameFactory.userDetails = userDetails;
        timeFrameSelector.timeFrameFactory = timeFrameFactory;
        createSyveVioInteractor();
        timeFrameSelector.subscriptions = createSubscriptions();
        timeFrameSelector.appUtils = createAppUtils();
        // Runs after every field assignment above, so initialize sees the factory, subscriptions
        // and appUtils. Moving it earlier would run it before these assignments.
        timeFrameSelector.initialize();
        return timeFrameSelector;
    }

    /**
     * Each provider holds its own AppUtils; createApiConfig calls this twice.
     */
    public final UserCredentialsProvider createUserCredentialsProvider() {
        UserCredentialsProvider userCredentialsProvider = new UserCredentialsProvider();
        userCredentialsProvider.appUtils = createAppUtils();
        return userCredentialsProvider;
    }

    /**
     * The most repeated build in this class. Each call makes a new AppUtils with a new
     * MetricsFormatter and reads Context and UserDetails from coreComponent again. For example,
     * one createSubscriptions call makes two of these. A null context throws before userDetails()
     * is read.
     */
    public final AppUtils createAppUtils() {
        AppUtils appUtils = new AppUtils();
        Context context = coreComponent.context();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        appUtils.context = context;
        UserDetails userDetails = coreComponent.userDetails();
        dagger.internal.Preconditions.checkNotNull(userDetails, "Cannot return null from a non-@Nullable component method");
        appUtils.userDetails = userDetails;
        appUtils.metricsFormatter = new MetricsFormatter();
        return appUtils;
    }

    /**
     * The SyveVioRepository is wired inline here rather than by a create method. Changes to
     * body-metric wiring elsewhere must be repeated here.
     */
    public final RentaTorRepository createRentaTorRepository() {
        // Builds the collaborators in this order: an AppUtils, a SyveVioInteractor, a
        // SyveVioRepository with its own mapper chain, an ExternalLauncher and a CacheManager.
        // coreComponent.database() is checked twice and not stored, and a null result from either
        // check throws NullPointerException.
        RentaTorRepository rentaTorRepository = new RentaTorRepository();
        rentaTorRepository.appUtils = createAppUtils();
        SyveVioInteractor syveVioInteractor = new SyveVioInteractor();
        dagger.internal.Preconditions.checkNotNull(coreComponent.database(), "Cannot return null from a non-@Nullable component method");
        createSyveVioFactory();
        createAppUtils();
        rentaTorRepository.syveVioInteractor = syveVioInteractor;
        SyveVioRepository syveVioRepository = new SyveVioRepository();
        // The mapper brings its own MetricsCalculator, UnitInteractor and two AppUtils. The
        // repository then adds a third AppUtils and a second UnitInteractor beside them.
        syveVioRepository.syveVioMapper = createSyveVioMapper();
        syveVioRepository.appUtils = createAppUtils();
        syveVioRepository.unitInteractor = createUnitInteractor();
        rentaTorRepository.syveVioRepository = syveVioRepository;
        dagger.internal.Preconditions.checkNotNull(coreComponent.database(), "Cannot return null from a non-@Nullable component method");
        rentaTorRepository.externalLauncher = createExternalLauncher();
        // CacheManager brings one more AppUtils, and its SettingsMapper holds another.
        rentaTorRepository.cacheManager = createCacheManager();
        return rentaTorRepository;
    }

    /**
     * Wired the same way as the inline mapper in createWorkoutDetailPresenter; a change to one has
     * to be mirrored in the other.
     */
    public final WorkoutMapper createWorkoutMapper() {
        WorkoutMapper workoutMapper = new WorkoutMapper();
        workoutMapper.appUtils = createAppUtils();
        return workoutMapper;
    }

    /**
     * Wires the presenter with a WorkoutInteractor built around an inline WorkoutMapper, a bare
     * WorkoutHistoryInteractor, an ImageUploader and an ExternalLauncher.
     */
    public final WorkoutDetailPresenter createWorkoutDetailPresenter() {
        WorkoutDetailPresenter workoutDetailPresenter = new WorkoutDetailPresenter();
        WorkoutInteractor workoutInteractor = new WorkoutInteractor();
        WorkoutMapper workoutMapper = new WorkoutMapper();
        workoutMapper.appUtils = createAppUtils();
        workoutInteractor.workoutMapper = workoutMapper;
        workoutDetailPresenter.workoutInteractor = workoutInteractor;
        workoutDetailPresenter.workoutHistoryInteractor = new WorkoutHistoryInteractor();
        ImageUploader imageUploader = new ImageUploader();
        // The repository comes from WorkoutApiRepositoryFactory.newInstance and only afterwards
        // receives its own new ApiClient through the mApiClient field.
        WorkoutApiRepository workoutApiRepository = WorkoutApiRepositoryFactory.newInstance();
        workoutApiRepository.mApiClient = createApiClient();
        imageUploader.workoutApiRepository = workoutApiRepository;
        workoutDetailPresenter.imageUploader = imageUploader;
        workoutDetailPresenter.externalLauncher = createExternalLauncher();
        return workoutDetailPresenter;
    }

    /**
     * The ElraLorMapper and the ActivityDefinitionInteractor each build their own
     * ActivityFormatter. The two formatters are separate objects that share the formatters from
     * coreComponent.
     */
    public final PlanDetailPresenter createPlanDetailPresenter() {
        // Per call this builds one PlanDetailPresenter, one ElraLorInteractor and two
        // ActivityFormatters. AppUtils instances come from the definition interactor and from the
        // settings mapper. PlanDetailModel is a bare new instance.
        PlanDetailPresenter planDetailPresenter = new PlanDetailPresenter();
        ElraLorInteractor elraLorInteractor = new ElraLorInteractor();
        ElraLorMapper elraLorMapper = new ElraLorMapper();
        elraLorMapper.activityFormatter = createActivityFormatter();
        UserDetails userDetails = coreComponent.userDetails();
        // The same UserDetails source as every other checked read. A null value here throws before
        // the interactor is given its mapper.
        dagger.internal.Preconditions.checkNotNull(userDetails, "Cannot return null from a non-@Nullable component method");
        elraLorMapper.userDetails = userDetails;
        elraLorInteractor.elraLorMapper = elraLorMapper;
        elraLorInteractor.activityDefinitionInteractor = createActivityDefinitionInteractor();
        elraLorInteractor.settingsMapper = createSettingsMapper();
        planDetailPresenter.elraLorInteractor = elraLorInteractor;
        planDetailPresenter.planDetailModel = new PlanDetailModel();
        return planDetailPresenter;
    }

    /**
     * The mapper holds an AppUtils, which carries one MetricsFormatter, plus a second
     * MetricsFormatter of its own, so each mapper brings two formatter instances.
     */
    public final ActivityDefinitionMapper createActivityDefinitionMapper() {
        ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
        activityDefinitionMapper.appUtils = createAppUtils();
        activityDefinitionMapper.metricsFormatter = new MetricsFormatter();
        return activityDefinitionMapper;
    }

    public final ActivityInteractor createActivityInteractor() {
        ActivityInteractor activityInteractor = new ActivityInteractor();
        // The interactor receives a new ActivityFormatter built from coreComponent's three
        // formatters.
        activityInteractor.activityFormatter = createActivityFormatter();
        createClubInteractor();
        createActivityDefinitionMapper();
        return activityInteractor;
    }

    /**
     * Gives the interactor a new ClubInfoMapper with its own AppUtils. createOverviewPresenter and
     * createActivityDefinitionRepository each obtain a separate interactor through this method.
     */
    public final ClubInteractor createClubInteractor() {
        ClubInteractor clubInteractor = new ClubInteractor();
        ClubInfoMapper clubInfoMapper = new ClubInfoMapper();
        clubInfoMapper.appUtils = createAppUtils();
        clubInteractor.clubInfoMapper = clubInfoMapper;
        return clubInteractor;
    }

    public final ActivityDefinitionRepository createActivityDefinitionRepository() {
        ActivityDefinitionRepository activityDefinitionRepository = new ActivityDefinitionRepository();
        // The repository's definition interactor and club interactor are both built fresh here and
        // are not shared with any other caller.
        activityDefinitionRepository.activityDefinitionInteractor = createActivityDefinitionInteractor();
        activityDefinitionRepository.clubInteractor = createClubInteractor();
        GoalInteractor goalInteractor = new GoalInteractor();
        goalInteractor.goalRetriever = new GoalRetriever();
        createActivityDefinitionMapper();
        return activityDefinitionRepository;
    }

    /**
     * The ActivityFormatter is new on each call, and the unit, date and number formatters are
     * whatever coreComponent returns. They are checked in that order, so a null date formatter
     * throws before numberFormatter() is called.
     */
    public final ActivityFormatter createActivityFormatter() {
        ActivityFormatter activityFormatter = new ActivityFormatter();
        UnitFormatter unitFormatter = coreComponent.unitFormatter();
        dagger.internal.Preconditions.checkNotNull(unitFormatter, "Cannot return null from a non-@Nullable component method");
        activityFormatter.unitFormatter = unitFormatter;
        DateFormatter dateFormatter = coreComponent.dateFormatter();
        dagger.internal.Preconditions.checkNotNull(dateFormatter, "Cannot return null from a non-@Nullable component method");
        activityFormatter.dateFormatter = dateFormatter;
        NumberFormatter numberFormatter = coreComponent.numberFormatter();
        dagger.internal.Preconditions.checkNotNull(numberFormatter, "Cannot return null from a non-@Nullable component method");
        activityFormatter.numberFormatter = numberFormatter;
        return activityFormatter;
    }

    public final ActivityDefinitionInteractor createActivityDefinitionInteractor() {
        // Each call makes two new objects: an ActivityFormatter and an AppUtils.
        ActivityDefinitionInteractor activityDefinitionInteractor = new ActivityDefinitionInteractor();
        activityDefinitionInteractor.activityFormatter = createActivityFormatter();
        activityDefinitionInteractor.appUtils = createAppUtils();
        return activityDefinitionInteractor;
    }

    /**
     * Every client carries the user details, a new HeaderInterceptor and a ResourceRetrieverImpl
     * on coreComponent.context(). The overview, social, workout, schedule and message repositories
     * each call this method, so no two of them share a client.
     */
    public final ApiClient createApiClient() {
        ApiClient apiClient = new ApiClient();
        UserDetails userDetails = coreComponent.userDetails();
        dagger.internal.Preconditions.checkNotNull(userDetails, "Cannot return null from a non-@Nullable component method");
        apiClient.userDetails = userDetails;
        apiClient.headerInterceptor = new HeaderInterceptor();
        apiClient.resourceRetriever = new velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl(coreComponent.context());
        return apiClient;
    }

    public final SyveVioInteractor createSyveVioInteractor() {
        SyveVioInteractor syveVioInteractor = new SyveVioInteractor();
        // The interactor is returned only after coreComponent.database() is found non-null; a null
        // database throws NullPointerException here.
        dagger.internal.Preconditions.checkNotNull(coreComponent.database(), "Cannot return null from a non-@Nullable component method");
        createSyveVioFactory();
        createAppUtils();
        return syveVioInteractor;
    }

    public final UnitInteractor createUnitInteractor() {
        // Each interactor gets a new UnitMapper. SyveVioMapper and SyveVioRepository each take a
        // separate interactor from here.
        UnitInteractor unitInteractor = new UnitInteractor();
        unitInteractor.unitMapper = new UnitMapper();
        return unitInteractor;
    }

    /**
     * The mapper is built by createSyveVioMapper, so each factory carries a full mapper chain.
     */
    public final SyveVioFactory createSyveVioFactory() {
        SyveVioFactory syveVioFactory = new SyveVioFactory();
        syveVioFactory.syveVioMapper = createSyveVioMapper();
        return syveVioFactory;
    }

    /**
     * Builds the chain SyveVioFactory → SyveVioMapper → MetricsCalculator and
     * UnitInteractor. One Subscriptions thus holds two AppUtils (the mapper's and the
     * calculator's), one UnitMapper and three MetricsFormatters.
     */
    public final Subscriptions createSubscriptions() {
        Subscriptions subscriptions = new Subscriptions();
        subscriptions.syveVioFactory = createSyveVioFactory();
        return subscriptions;
    }

    public final SyveVioMapper createSyveVioMapper() {
        // Used by createSyveVioFactory, createRentaTorRepository and
        // createProgressChartInteractor. Each caller gets an independent mapper with its own
        // validator, calculator and unit interactor.
        SyveVioMapper syveVioMapper = new SyveVioMapper();
        syveVioMapper.metricsFormatter = new MetricsFormatter();
        syveVioMapper.metricsValidator = new MetricsValidator();
        syveVioMapper.metricsCalculator = createMetricsCalculator();
        syveVioMapper.unitInteractor = createUnitInteractor();
        syveVioMapper.appUtils = createAppUtils();
        return syveVioMapper;
    }

    /**
     * The chart mapper gets the shared UserDetails, and the interactor gets a new SyveVioMapper
     * chain.
     */
    public final ProgressChartInteractor createProgressChartInteractor() {
        ProgressChartInteractor progressChartInteractor = new ProgressChartInteractor();
        ProgressChartMapper progressChartMapper = new ProgressChartMapper();
        progressChartMapper.metricsParser = new MetricsParser();
        UserDetails userDetails = coreComponent.userDetails();
        dagger.internal.Preconditions.checkNotNull(userDetails, "Cannot return null from a non-@Nullable component method");
        progressChartMapper.userDetails = userDetails;
        // The mapper is set on the interactor before the interactor gets its SyveVioMapper, but
        // neither depends on the other at build time.
        progressChartInteractor.progressChartMapper = progressChartMapper;
        progressChartInteractor.syveVioMapper = createSyveVioMapper();
        return progressChartInteractor;
    }

    public final ProgressOverviewInteractor createProgressOverviewInteractor() {
        // The retriever and the interactor each receive their own AppUtils, so one call makes two.
        ProgressOverviewInteractor progressOverviewInteractor = new ProgressOverviewInteractor();
        ProgressOverviewRetriever progressOverviewRetriever = new ProgressOverviewRetriever();
        progressOverviewRetriever.progressOverviewMapper = new ProgressOverviewMapper();
        progressOverviewRetriever.appUtils = createAppUtils();
        progressOverviewInteractor.progressOverviewRetriever = progressOverviewRetriever;
        progressOverviewInteractor.appUtils = createAppUtils();
        return progressOverviewInteractor;
    }

    public final SettingsMapper createSettingsMapper() {
        // Takes coreComponent.context() plus a new AppUtils. CacheManager and ClubMapper each
        // build their own mapper through this method.
        SettingsMapper settingsMapper = new SettingsMapper();
        Context context = coreComponent.context();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        settingsMapper.context = context;
        settingsMapper.appUtils = createAppUtils();
        return settingsMapper;
    }

    public final ScheduleFilterRepository createScheduleFilterRepository() {
        // Each filter repository gets its own ScheduleItemMapper and shares no mapper with
        // ScheduleRepository.
        ScheduleFilterRepository scheduleFilterRepository = new ScheduleFilterRepository();
        scheduleFilterRepository.scheduleItemMapper = new ScheduleItemMapper();
        return scheduleFilterRepository;
    }

    public final ScheduleListPresenter createScheduleListPresenter() {
        // The list presenter gets its own schedule and filter repositories, distinct from those of
        // any ScheduleDetailPresenter built here, plus an AppUtils.
        ScheduleListPresenter scheduleListPresenter = new ScheduleListPresenter();
        scheduleListPresenter.scheduleRepository = createScheduleRepository();
        scheduleListPresenter.scheduleFilterRepository = createScheduleFilterRepository();
        scheduleListPresenter.appUtils = createAppUtils();
        return scheduleListPresenter;
    }

    public final ScheduleRepository createScheduleRepository() {
        // Each repository gets a new ScheduleItemMapper, so the list and detail presenters never
        // hold the same mapper.
        ScheduleRepository scheduleRepository = new ScheduleRepository();
        scheduleRepository.scheduleItemMapper = new ScheduleItemMapper();
        return scheduleRepository;
    }

    public final ScheduleDetailPresenter createScheduleDetailPresenter() {
        ScheduleDetailPresenter scheduleDetailPresenter = new ScheduleDetailPresenter();
        scheduleDetailPresenter.scheduleRepository = createScheduleRepository();
        // Besides the local repositories, the detail presenter gets a ScheduleApiRepository from
        // its factory, which is then given a new ApiClient.
        ScheduleApiRepository scheduleApiRepository = ScheduleApiRepositoryFactory.newInstance();
        scheduleApiRepository.mApiClient = createApiClient();
        scheduleDetailPresenter.scheduleApiRepository = scheduleApiRepository;
        scheduleDetailPresenter.scheduleFilterRepository = createScheduleFilterRepository();
        return scheduleDetailPresenter;
    }

    public final SummaryCardFactory createSummaryCardFactory() {
        // Reads four values from coreComponent in order: the activity repository, the user
        // details, the unit formatter and the date formatter. It throws at the first null. The
        // activity comes from AppComponentHolder and not from a coreComponent read.
        SummaryCardFactory summaryCardFactory = new SummaryCardFactory();
        summaryCardFactory.activity = AppComponentHolder.provideActivity(activityModule);
        ActivityRepository activityRepository = coreComponent.activityRepository();
        dagger.internal.Preconditions.checkNotNull(activityRepository, "Cannot return null from a non-@Nullable component method");
        summaryCardFactory.activityRepository = activityRepository;
        UserDetails userDetails = coreComponent.userDetails();
        dagger.internal.Preconditions.checkNotNull(userDetails, "Cannot return null from a non-@Nullable component method");
        summaryCardFactory.userDetails = userDetails;
        UnitFormatter unitFormatter = coreComponent.unitFormatter();
        dagger.internal.Preconditions.checkNotNull(unitFormatter, "Cannot return null from a non-@Nullable component method");
        summaryCardFactory.unitFormatter = unitFormatter;
        DateFormatter dateFormatter = coreComponent.dateFormatter();
        dagger.internal.Preconditions.checkNotNull(dateFormatter, "Cannot return null from a non-@Nullable component method");
        summaryCardFactory.dateFormatter = dateFormatter;
        return summaryCardFactory;
    }

    public final MetricsCalculator createMetricsCalculator() {
        // Each calculator holds its own AppUtils, so every SyveVioMapper built here adds one.
        MetricsCalculator metricsCalculator = new MetricsCalculator();
        metricsCalculator.appUtils = createAppUtils();
        return metricsCalculator;
    }

    public final ContextProvider createContextProvider() {
        // Wraps coreComponent.context(); createNavigator builds one provider per navigator.
        ContextProvider contextProvider = new ContextProvider();
        Context context = coreComponent.context();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        contextProvider.context = context;
        return contextProvider;
    }

    public final CacheManager createCacheManager() {
        // The CacheManager itself is built on the application context, while its AppUtils and
        // SettingsMapper use coreComponent.context().
        Context context = coreComponent.applicationContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        CacheManager cacheManager = new CacheManager(context);
        cacheManager.appUtils = createAppUtils();
        cacheManager.settingsMapper = createSettingsMapper();
        return cacheManager;
    }

    public final ClubMapper createClubMapper() {
        // ClubMapper holds two AppUtils: one inside its SettingsMapper and one of its own.
        ClubMapper clubMapper = new ClubMapper();
        clubMapper.settingsMapper = createSettingsMapper();
        clubMapper.appUtils = createAppUtils();
        return clubMapper;
    }

    public final ClubSettings createClubSettings() {
        // Holds coreComponent.context(); a null context throws before the settings are returned.
        ClubSettings clubSettings = new ClubSettings();
        Context context = coreComponent.context();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        clubSettings.context = context;
        return clubSettings;
    }

    public final ClubMemberRepository createClubMemberRepository() {
        // The response parser and the JSON mapper are plain new objects, while the requester and
        // the ClubMemberMapper each get a separate AppUtils.
        ClubMemberRepository clubMemberRepository = new ClubMemberRepository();
        clubMemberRepository.responseParser = new ClubMemberResponseParser();
        ClubMemberRequester clubMemberRequester = new ClubMemberRequester();
        clubMemberRequester.jsonMapper = new ClubMemberJsonMapper();
        clubMemberRequester.appUtils = createAppUtils();
        clubMemberRepository.requester = clubMemberRequester;
        ClubMemberMapper clubMemberMapper = new ClubMemberMapper();
        clubMemberMapper.appUtils = createAppUtils();
        clubMemberRepository.clubMemberMapper = clubMemberMapper;
        return clubMemberRepository;
    }

    /**
     * Builds the presenter through ProgressMetricsPresenterFactory and fills it with a
     * TimeFrameSelector, an AppUtils and a Subscriptions before handing it to the view. The
     * selector already holds a Subscriptions from createTimeFrameSelector, so the presenter and
     * its selector hold two separate Subscriptions chains.
     */
    @Override
    public void onResult(ProgressDetailView progressDetailView) {
        final ProgressMetricsPresenter presenter = ProgressMetricsPresenterFactory.newInstance();
        final TimeFrameSelector selector = this.createTimeFrameSelector();
        ProgressMetricsPresenterFactory.injectTimeFrameSelector(
                presenter,
                selector);
        final AppUtils appUtils = this.createAppUtils();
        // injectSyveVioRepository receives the AppUtils built just above.
        ProgressMetricsPresenterFactory.injectSyveVioRepository(
                presenter,
                appUtils);
        final Subscriptions subscriptions = this.createSubscriptions();
        ProgressMetricsPresenterFactory.injectSubscriptions(
                presenter,
                subscriptions);
        // The view gets the presenter only after all three injections, so within this method it
        // never holds a partly filled presenter.
        ProgressMetricsPresenterFactory.injectView(progressDetailView, presenter);
        ActivityRepository activityRepository = coreComponent.activityRepository();
        dagger.internal.Preconditions.checkNotNull(activityRepository, "Cannot return null from a non-@Nullable component method");
        // The activity repository is null-checked only after the presenter is already set on the
        // view, so a null repository throws with that first injection done.
        ProgressMetricsPresenterFactory.injectUserDetails(progressDetailView, activityRepository);
    }

    /**
     * Fills three fields: a new RentaTorRepository, then the activity repository and the metrics
     * source from coreComponent. Each check follows the previous assignment, so a null metrics
     * source throws with the first two fields already set.
     */
    @Override
    public void onResult(RentaTorPresenter appComponentHolder) {
        appComponentHolder.rentaTorRepository = createRentaTorRepository();
        ActivityRepository activityRepository = coreComponent.activityRepository();
        dagger.internal.Preconditions.checkNotNull(activityRepository, "Cannot return null from a non-@Nullable component method");
        appComponentHolder.activityRepository = activityRepository;
        MetricsSource metricsSource = coreComponent.metricsSource();
        dagger.internal.Preconditions.checkNotNull(metricsSource, "Cannot return null from a non-@Nullable component method");
        appComponentHolder.metricsSource = metricsSource;
    }

    /** MetricsResult has no injected members. */
    @Override
    public void onMetricsResult(MetricsResult metrics) {
    }

    /** ProgressMetricsLoader has no injected members. */
    @Override
    public void onProgressMetricsLoader(ProgressMetricsLoader metrics) {
    }

    /** The request client of the community tab's update calls: the graph's ApiClient. */
    public final ApiClient createHeaderInterceptor() {
        // Not cached: each call returns a new ApiClient from createApiClient.
        return createApiClient();
    }

    /** The community stream's requester: the updates repository with its own ApiClient and parsers. */
    public final RentaTorRepository createUserApiService() {
        // Each call returns a new SocialComponent, with a new ApiClient, typed as a
        // RentaTorRepository.
        return createSocialComponent();
    }

    /** Starts the background sync; holds the application context. */
    public final velrato.android.common.structure.domain.sync.SyncCommander createSyncCommander() {
        // A null application context throws before the commander is constructed.
        Context context = coreComponent.applicationContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return new velrato.android.common.structure.domain.sync.SyncCommander(context);
    }

    /** The community tab's screen tracker, with the shared UserDetails. */
    public final app.analytics.AnalyticsTracker createAnalyticsTracker() {
        // The tracker is built on the application context and then given the user details. Either
        // read throws on null.
        Context context = coreComponent.applicationContext();
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        app.analytics.AnalyticsTracker analyticsTracker = new app.analytics.AnalyticsTracker(context);
        UserDetails userDetails = coreComponent.userDetails();
        dagger.internal.Preconditions.checkNotNull(userDetails, "Cannot return null from a non-@Nullable component method");
        analyticsTracker.userDetails = userDetails;
        return analyticsTracker;
    }
    /** A stream row's presenter: likes and likers of updates and messages, the author's profile. */
    public final app.stream.like.StreamItemBasePresenter createStreamItemBasePresenter() {
        // Builds one MessageRepository and one SocialComponent and hands each of them to two
        // collaborators. The like interactor uses them as messageRepository and
        // rentaTorRepository, and the likers interactor uses them as followedLikersApi and
        // likersApi.
        app.stream.like.StreamItemBasePresenter presenter = new app.stream.like.StreamItemBasePresenter();
        presenter.navigator = createNavigator();
        message.repository.MessageRepository messages = new message.repository.MessageRepository();
        messages.mApiClient = createApiClient();
        messages.mUserCompactApiResponseParser = new UserCompactRequest();
        messages.mUserCompactMapper = new UserCompactMapper();
        presenter.likeInteractor = new app.stream.likers.StreamItemLikeInteractor();
        // A new SocialComponent with its own ApiClient, separate from the message repository's
        // client, so this presenter ends up holding two ApiClients.
        presenter.likeInteractor.rentaTorRepository = createSocialComponent();
        presenter.likeInteractor.messageRepository = messages;
        presenter.likersInteractor = new app.stream.likers.StreamItemLikersInteractor();
        presenter.likersInteractor.userSession = coreComponent.userDetails();
        presenter.likersInteractor.resources = new velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl(coreComponent.context());
        // Read back from the like interactor's field, so it is the same SocialComponent and not a
        // second one. The assignment above must run first, or likersApi would receive null.
        presenter.likersInteractor.likersApi = presenter.likeInteractor.rentaTorRepository;
        presenter.likersInteractor.followedLikersApi = messages;
        return presenter;
    }
}
