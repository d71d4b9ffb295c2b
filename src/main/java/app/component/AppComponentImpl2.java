/*
 * Builds fresh object graphs on demand: each create method constructs a new object, fills its
 * fields from other create methods or from the application component, and returns it, and the
 * inject methods do the same for objects built elsewhere. Nothing is cached, so every call, nested
 * calls included, yields new instances, and two consumers of createContextModule or
 * createApiClient never share one. Each value fetched from applicationComponent and passed to
 * Preconditions.checkNotNull makes the build throw a NullPointerException with the given message
 * if it is null. The three final fields, set once in the constructor, are the only state the
 * create methods share.
 */
package app.component;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;
import velrato.android.common.structure.presentation.widget.secondscounter.view.SecondsCounter;

import app.platform.client.injection.module.ClubFeaturesModule;
import app.workout.history.model.WorkoutHistoryItemRepository;
import app.platform.client.ui.screens.features.session.SessionController;
import app.platform.client.ui.screens.features.session.SessionInjections;
import app.platform.client.ui.screens.features.session.domain.settings.SessionSettings;
import app.platform.client.ui.screens.navigation.GoalsNavigator;
import app.platform.client.ui.screens.navigation.MainNavigator;
import app.platform.client.ui.screens.navigation.NavigationHelper;
import app.navigation.Navigator;
import app.platform.client.ui.screens.sections.social.detail.screen.content.model.SocialDetailInteractor;
import app.platform.client.ui.screens.sections.social.detail.screen.content.model.SocialDetailModel;
import app.platform.client.ui.screens.sections.social.detail.screen.content.presenter.SocialDetailPresenter;
import app.currentplan.model.CurrentWorkoutPlanMapper;
import app.currentplan.model.CurrentWorkoutPlanModel;
import app.platform.client.ui.stats.domain.model.series.SeriesModel;
import app.platform.client.ui.stats.domain.model.totals.StatisticsModel;
import app.platform.client.ui.stats.presentation.screen.presenter.StatisticsPresenter;
import app.platform.client.ui.stats.presentation.screen.tabs.SeriesTabPresenter;
import app.platform.client.ui.stats.presentation.screen.tabs.TimeTabPresenter;
import app.platform.client.ui.stats.presentation.screen.tabs.TotalsTabPresenter;
import app.analytics.AnalyticsTracker;
import app.android.common.structure.data.api.ApiClient;
import app.platform.common.structure.data.api.cache.ResponseCache;
import app.android.common.structure.data.network.ScheduleRepository;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import app.di.module.ContextModule;
import app.platform.common.structure.domain.api.clubmember.parser.ClubMemberCreditApiResponseParser;
import app.club.credit.service.ClubMemberCreditService;
import app.platform.common.structure.domain.api.clubmember.requester.ClubMemberCreditService_Factory;
import app.platform.common.structure.domain.api.clubmember.requester.ClubMemberCreditService_MembersInjector;
import comment.api.CommentApiFactory;
import comment.model.CommentMapper;
import comment.response.CommentApiResponseParser;
import app.platform.common.structure.domain.api.food.parser.FoodLoggingApiResponseParser;
import app.platform.common.structure.domain.api.food.requester.FoodApi;
import app.platform.common.structure.domain.api.food.requester.FoodApi_Factory;
import app.platform.common.structure.domain.api.food.requester.FoodApi_MembersInjector;
import app.platform.common.structure.domain.api.message.parser.MessageApiResponseParser;
import message.repository.MessageRepository;
import app.platform.common.structure.domain.api.message.requester.MessageRepository_Factory;
import app.platform.common.structure.domain.api.message.requester.MessageRepository_MembersInjector;
import app.platform.common.structure.domain.api.rentator.parser.RentaTorApiResponseParser;
import app.platform.common.structure.domain.api.rentator.parser.RentaTorDetailApiResponseParser;
import app.repository.social.RentaTorRepository;
import app.platform.common.structure.domain.api.rentator.requester.RentaTorRepository_Factory;
import app.platform.common.structure.domain.api.rentator.requester.RentaTorRepository_MembersInjector;
import app.platform.common.structure.domain.api.user.parser.UserCompactApiResponseParser;
import app.user.profile.UserProfileApiResponseParser;
import app.platform.common.structure.domain.api.userprofile.requester.UserProfileApi;
import app.platform.common.structure.domain.api.userprofile.requester.UserProfileApi_Factory;
import app.platform.common.structure.domain.api.userprofile.requester.UserProfileApi_MembersInjector;
import app.platform.common.structure.domain.club.settings.injection.provider.ClubProviders;
import app.platform.common.structure.domain.image.ImageUrlProvider;
import app.activity.db.ActivityMapper;
import app.activitydefinition.ActivityDefinitionMapper;
import app.platform.common.structure.domain.mapper.syvevio.SyveVioDetailRepository;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import syvevio.repository.SyveVioRepository;
import body.metric.mapper.SyveVioDefinitionMapper;
import club.solbevex.ClubFeatureFlags;
import app.common.core.structure.domain.model.club.ClubMapper;
import app.platform.common.structure.domain.mapper.club.feature.ClubFeatureMapper;
import app.club.credit.ClubMemberCreditMapper;
import app.club.goals.GoalRetriever;
import app.platform.common.structure.domain.mapper.message.MessageMapper;
import app.platform.common.structure.domain.mapper.plan.PlanMapper;
import social.update.cache.RentaTorMapper;
import user.compact.UserCompactMapper;
import user.profile.UserProfileMapper;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import app.platform.common.structure.domain.repository.syvevio.SyveVioDataStore;
import app.platform.common.structure.domain.repository.syvevio.SyveVioDatabase;
import app.meltato.definition.SyveVioDefinitionStore;
import velrato.android.common.structure.domain.db.club.ClubRepository;
import app.platform.common.structure.domain.repository.plan.PlanRepository;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;
import app.platform.common.structure.domain.time.SystemClockImpl;
import app.platform.common.structure.domain.time.TimeFormatter;
import app.platform.common.structure.domain.time.ValueFormatter;
import app.platform.common.structure.injection.component.ApplicationComponent;
import app.di.module.NetworkModule;
import app.platform.common.structure.presentation.syvevio.detail.model.MetricDetail;
import app.di.module.MetricMapper;
import app.platform.common.structure.presentation.syvevio.detail.model.MetricSelector;
import app.platform.common.structure.presentation.syvevio.detail.model.item.MetricDisplayItem;
import app.platform.common.structure.presentation.syvevio.detail.model.item.MetricSummary;
import app.platform.common.structure.presentation.syvevio.detail.view.screen.history.SyveVioHistoryPresenter;
import app.platform.common.structure.presentation.syvevio.detail.view.screen.overview.SyveVioDetailPresenter;
import app.platform.common.structure.presentation.goals.overview.card.GoalsCard;
import app.platform.common.structure.presentation.goals.overview.card.GoalsPresenter;
import app.platform.common.structure.presentation.goals.progress.data.metric.MetricProvider;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import app.platform.common.structure.presentation.resource.ResourceProvider;
import app.resources.ResourceRetriever;
import app.fit.common.ui.dialog.DialogHelper;
import app.platform.features.core.injection.internal.Injections;
import app.platform.features.training.auth.settings.AuthModule;
import app.platform.features.training.statistics.cache.store.local.TrainingCache;
import app.platform.shared.base.session.sync.injection.module.repository.providers.SessionModuleProviders;
import dagger.internal.Preconditions;

/**
 * Builds the object graph of the app component and injects its members.
 */
public final class AppComponentImpl2 implements AppComponent {
  /**
   * Module whose only use here is in createMetricProvider, where it goes with the session
   * controller to SessionModuleProviders.provideSessionRepository.
   */
  public final ClubFeaturesModule clubFeatures;

  /**
   * Module passed to ClubProviders for club features and the club; its view also decides which
   * Activity createNavigator attaches.
   */
  public final NetworkModule networkModule;

  /**
   * Source of app-wide values such as contexts, the resource retriever, units, databases and user
   * details; every create method asks it again on each call rather than keeping the values.
   */
  public final ApplicationComponent applicationComponent;

  /** The context of the view this graph was built for (its screen), and the app graph; set by AllKt. */
  public android.content.Context activityContext;

  public app.di.component.AppGraph component;

  /**
   * Only stores the two modules and the graph; the builder argument is not kept and no argument is
   * checked, so a null module fails later, when a create method first dereferences it.
   */
  public AppComponentImpl2(NetworkModule networkModuleParam,
      ClubFeaturesModule clubFeaturesParam, ApplicationComponent applicationComponentParam,
      Builder builder) {
    this.applicationComponent = applicationComponentParam;
    this.networkModule = networkModuleParam;
    this.clubFeatures = clubFeaturesParam;
  }

  /**
   * The navigator and the goals presenter wired in here are built by their own create calls, so
   * each brings its own ContextModule and ResourceProvider, separate from the one held by the main
   * navigator itself.
   */
  public final MainNavigator createMainNavigator() {
    MainNavigator mainNavigator = new MainNavigator();
    mainNavigator.resourceProvider = createResourceProvider();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    mainNavigator.resourceRetriever = resourceRetriever;
    createDialogFactory();
    mainNavigator.navigator = createNavigator();
    // ClubProviders is asked on every build rather than being kept in a field of this class.
    mainNavigator.clubFeatures = ClubProviders.provideClubFeatures(networkModule);
    mainNavigator.goalsPresenter = createDetailApi();
    return mainNavigator;
  }

  /**
   * The plan mapper and the plan repository each receive a separate ContextModule, so one
   * GoalRetriever carries at least three of them, counting the one inside its feature flags.
   */
  public final GoalRetriever createElraLorInjector() {
    GoalRetriever goalRetriever = new GoalRetriever();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    goalRetriever.resourceRetriever = resourceRetriever;
    PlanRepository planRepository = new PlanRepository();
    PlanMapper planMapper = new PlanMapper();
    planMapper.contextModule = createContextModule();
    planRepository.planMapper = planMapper;
    planRepository.contextModule = createContextModule();
    goalRetriever.planRepository = planRepository;
    goalRetriever.clubFeatures = createClubFeatureFlags();
    // Stored without a null check, unlike the resource retriever above, so a null from the
    // component is passed on to the retriever.
    goalRetriever.clubGoalRepository = applicationComponent.clubGoalRepository();
    return goalRetriever;
  }

  /**
   * Uses context() here rather than applicationContext(); the same choice is made for the
   * analytics tracker.
   */
  public final ImageLoader createImageModule() {
    Context context = applicationComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    ImageLoader imageLoader = new ImageLoader(context);
    ImageUrlProvider urlProvider = applicationComponent.imageUrlProvider();
    Preconditions.checkNotNull(urlProvider, "Cannot return null from a non-@Nullable component method");
    imageLoader.urlProvider = urlProvider;
    return imageLoader;
  }

  /**
   * Each tab presenter gets its own StatisticsPresenter and StatisticsModel, so the totals, time
   * and series tabs built by separate calls share no statistics state.
   */
  public final TotalsTabPresenter createTrainingUi() {
    TotalsTabPresenter ui = new TotalsTabPresenter();
    ui.statisticsPresenter = createStatsModule();
    return ui;
  }

  public final TimeTabPresenter createTimeModule() {
    TimeTabPresenter time = new TimeTabPresenter();
    time.statisticsPresenter = createStatsModule();
    return time;
  }

  public final SeriesTabPresenter createSeriesModule() {
    SeriesTabPresenter series = new SeriesTabPresenter();
    series.seriesModel = new SeriesModel();
    series.statisticsPresenter = createStatsModule();
    return series;
  }

  /**
   * The instance comes from the factory; the ApiClient is then set directly on its field and the
   * parsers and mappers through the members injector. Each repository gets its own ApiClient, and
   * so its own ResponseCache.
   */
  public final MessageRepository createMessageApi() {
    MessageRepository messageRepository = MessageRepository_Factory.newInstance();
    messageRepository.mApiClient = createApiClient();
    MessageRepository_MembersInjector.injectMMessageApiResponseParser(messageRepository, new MessageApiResponseParser());
    MessageRepository_MembersInjector.injectMMessageMapper(messageRepository, new MessageMapper());
    MessageRepository_MembersInjector.injectMUserCompactApiResponseParser(messageRepository, new UserCompactApiResponseParser());
    MessageRepository_MembersInjector.injectMUserCompactMapper(messageRepository, new UserCompactMapper());
    return messageRepository;
  }

  /**
   * Builds a navigator whose Activity is taken from the network module's view, not from any caller
   * argument.
   */
  public final Navigator createNavigator() {
    Navigator navigator = new Navigator();
    navigator.clubFeatures = ClubProviders.provideClubFeatures(networkModule);
    navigator.contextModule = createContextModule();
    navigator.resourceProvider = createResourceProvider();
    // The user session is fetched only so that a null one aborts the build; it is not assigned to
    // the navigator.
    Preconditions.checkNotNull(applicationComponent.userSession(), "Cannot return null from a non-@Nullable component method");
    // screens are opened from the screen the view is on
    if (networkModule.view != null && networkModule.view.getContext() instanceof android.app.Activity) {
      navigator.activity = (android.app.Activity) networkModule.view.getContext();
    }
    return navigator;
  }

  /**
   * Feature flags, package manager, context module and resource retriever are all fetched or built
   * anew for each cache.
   */
  public final TrainingCache createTrainingCache() {
    TrainingCache trainingCache = new TrainingCache();
    trainingCache.clubFeatureFlags = createClubFeatureFlags();
    PackageManager packageManager = applicationComponent.packageManager();
    Preconditions.checkNotNull(packageManager, "Cannot return null from a non-@Nullable component method");
    trainingCache.packageManager = packageManager;
    trainingCache.contextModule = createContextModule();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    trainingCache.resourceRetriever = resourceRetriever;
    return trainingCache;
  }

  /**
   * The repository gets the application context, checked non-null, and nothing else.
   */
  public final ScheduleRepository createScheduleRepository() {
    ScheduleRepository scheduleRepository = new ScheduleRepository();
    Context context = applicationComponent.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    scheduleRepository.context = context;
    return scheduleRepository;
  }

  public final ElraLorMapper createElraLorMapper() {
    ElraLorMapper elraLorMapper = new ElraLorMapper();
    elraLorMapper.activityMapper = createActivityMapper();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    // The resource retriever is assigned to the field named settingsProvider.
    elraLorMapper.settingsProvider = resourceRetriever;
    return elraLorMapper;
  }

  /**
   * Same pattern as createMessageApi: factory instance, own ApiClient with its own cache, then two
   * parsers and two mappers set through the members injector.
   */
  public final RentaTorRepository createSocialComponent() {
    RentaTorRepository repository = RentaTorRepository_Factory.newInstance();
    repository.mApiClient = createApiClient();
    RentaTorRepository_MembersInjector.injectMApiResponseParser(repository, new RentaTorApiResponseParser());
    RentaTorRepository_MembersInjector.injectMDetailApiResponseParser(repository, new RentaTorDetailApiResponseParser());
    RentaTorRepository_MembersInjector.injectMRentaTorMapper(repository, new RentaTorMapper());
    RentaTorRepository_MembersInjector.injectMUserCompactApiResponseParser(repository, new UserCompactApiResponseParser());
    RentaTorRepository_MembersInjector.injectMUserCompactMapper(repository, new UserCompactMapper());
    return repository;
  }

  /**
   * The interactor and the model each receive their own MessageRepository and
   * RentaTorRepository. That makes four repositories per presenter, each with a separate
   * ApiClient and ResponseCache instance.
   */
  public final SocialDetailPresenter createVideoComponent() {
    // The navigator comes from createNavigator, so the presenter's Activity again depends on the
    // network module's view.
    SocialDetailPresenter videoComponent = new SocialDetailPresenter();
    videoComponent.navigator = createNavigator();
    SocialDetailInteractor interactor = new SocialDetailInteractor();
    interactor.messageRepository = createMessageApi();
    interactor.rentaTorRepository = createSocialComponent();
    // The factory is given method and constructor references rather than built objects; get() is
    // called at once and its result is stored on the interactor.
    interactor.commentApi = CommentApiFactory.create(this::createApiClient, CommentApiResponseParser::new, CommentMapper::new).get();
    videoComponent.interactor = interactor;
    SocialDetailModel model = new SocialDetailModel();
    model.contextModule = createContextModule();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    model.resourceRetriever = resourceRetriever;
    model.rentaTorRepository = createSocialComponent();
    model.messageRepository = createMessageApi();
    videoComponent.model = model;
    return videoComponent;
  }

  /**
   * Most of the graph is assembled from this building block; every call returns a new module with
   * a new SystemClockImpl, so clocks and resources are never shared between consumers.
   */
  public final ContextModule createContextModule() {
    ContextModule contextModule = new ContextModule();
    Context context = applicationComponent.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    contextModule.context = context;
    ResourceRetriever resources = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resources, "Cannot return null from a non-@Nullable component method");
    contextModule.resources = resources;
    contextModule.clock = new SystemClockImpl();
    return contextModule;
  }

  /**
   * Mirrors the repository builders: a factory instance, its own ApiClient, a profile parser and
   * mapper plus the compact-user parser and mapper.
   */
  public final UserProfileApi createMapperApi() {
    UserProfileApi userProfileApi = UserProfileApi_Factory.newInstance();
    userProfileApi.mApiClient = createApiClient();
    UserProfileApi_MembersInjector.injectMApiResponseParser(userProfileApi, new UserProfileApiResponseParser());
    UserProfileApi_MembersInjector.injectMMapper(userProfileApi, new UserProfileMapper());
    UserProfileApi_MembersInjector.injectMUserCompactApiResponseParser(userProfileApi, new UserCompactApiResponseParser());
    UserProfileApi_MembersInjector.injectMUserCompactMapper(userProfileApi, new UserCompactMapper());
    return userProfileApi;
  }

  /**
   * The repository's mapper gets the resource retriever from the component, checked non-null.
   */
  public final WorkoutHistoryItemRepository createHabitsRepository() {
    WorkoutHistoryItemRepository workoutHistoryItemRepository = new WorkoutHistoryItemRepository();
    CurrentWorkoutPlanMapper currentWorkoutPlanMapper = new CurrentWorkoutPlanMapper();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    currentWorkoutPlanMapper.resourceRetriever = resourceRetriever;
    workoutHistoryItemRepository.mapper = currentWorkoutPlanMapper;
    return workoutHistoryItemRepository;
  }

  /**
   * The mapper, not the repository, holds the context module.
   */
  public final ActivityDefinitionRepository createDatabaseHelper() {
    ActivityDefinitionRepository activityDefinitionRepository = new ActivityDefinitionRepository();
    ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
    activityDefinitionMapper.contextModule = createContextModule();
    activityDefinitionRepository.mMapper = activityDefinitionMapper;
    return activityDefinitionRepository;
  }

  /**
   * Captures the speed, distance and weight units the component returns at the moment of the call;
   * a null for any of them aborts the build.
   */
  public final ActivityMapper createActivityMapper() {
    ActivityMapper activityMapper = new ActivityMapper();
    SpeedUnit speedUnit = applicationComponent.speedUnit();
    Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.speedUnit = speedUnit;
    DistanceUnit linearUnit = applicationComponent.linearUnit();
    Preconditions.checkNotNull(linearUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.distanceUnit = linearUnit;
    WeightUnit weightUnit = applicationComponent.weightUnit();
    Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.weightUnit = weightUnit;
    return activityMapper;
  }

  /**
   * The repository's mapper and context module come from separate create calls, so the context
   * module here is distinct from any other repository's.
   */
  public final ActivityRepository createSyncComponent() {
    ActivityRepository activityRepository = new ActivityRepository();
    activityRepository.mActivityMapper = createActivityMapper();
    activityRepository.contextModule = createContextModule();
    return activityRepository;
  }

  /**
   * A new ResponseCache per client means cached responses are never shared between the
   * repositories and APIs that each call this.
   */
  public final ApiClient createApiClient() {
    ApiClient apiClient = new ApiClient();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    apiClient.resourceRetriever = resourceRetriever;
    apiClient.cache = new ResponseCache();
    return apiClient;
  }

  /**
   * The dialog helper built here brings its own database handle, units and resource retriever, all
   * checked non-null.
   */
  public final GoalsPresenter createDetailApi() {
    GoalsPresenter goalsPresenter = new GoalsPresenter();
    goalsPresenter.clubFeatures = ClubProviders.provideClubFeatures(networkModule);
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    goalsPresenter.resourceRetriever = resourceRetriever;
    goalsPresenter.dialogHelper = createDialogFactory();
    goalsPresenter.contextModule = createContextModule();
    return goalsPresenter;
  }

  /**
   * The application context is assigned before Injections.injectAuthModule runs, so that step
   * receives a module whose context is already set.
   */
  public final AuthModule createAuthModule() {
    AuthModule authModule = new AuthModule();
    Context context = applicationComponent.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    authModule.context = context;
    Injections.injectAuthModule(authModule);
    return authModule;
  }

  /**
   * A null from sqliteDatabase() makes this throw before the store is returned.
   */
  public final SyveVioDataStore createSyveVioDataStore() {
    SyveVioDataStore syveVioDataStore = new SyveVioDataStore();
    Preconditions.checkNotNull(applicationComponent.sqliteDatabase(), "Cannot return null from a non-@Nullable component method");
    createSyveVioRepository();
    createContextModule();
    return syveVioDataStore;
  }

  /**
   * The store's definition mapper is created directly, with no component values, so this method
   * cannot fail on a null.
   */
  public final SyveVioDefinitionStore createFileModule() {
    SyveVioDefinitionStore syveVioDefinitionStore = new SyveVioDefinitionStore();
    syveVioDefinitionStore.definitionMapper = new SyveVioDefinitionMapper();
    return syveVioDefinitionStore;
  }

  /**
   * The session controller and its settings are built side by side, each with its own club,
   * database handle, data store and detail repository. Counting the one inside each data store's
   * repository, a single call creates seven SyveVioDetailRepository instances: three through the
   * data stores and four directly.
   */
  public final MetricProvider createMetricProvider() {
    MetricProvider metricProvider = new MetricProvider();
    metricProvider.contextModule = createContextModule();
    SessionController sessionController = SessionInjections.newSessionController();
    sessionController.club = ClubProviders.provideClub(networkModule);
    // database() here is a different component method from the sqliteDatabase() used by
    // createEventModule.
    SQLiteDatabase database = applicationComponent.database();
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
    sessionController.database = database;
    sessionController.syveVioDataStore = createSyveVioDataStore();
    sessionController.syveVioDetailRepository = createDetailRepository();
    SessionSettings sessionSettings = SessionInjections.newSessionSettings();
    sessionSettings.club = ClubProviders.provideClub(networkModule);
    SQLiteDatabase settingsDatabase = applicationComponent.database();
    Preconditions.checkNotNull(settingsDatabase, "Cannot return null from a non-@Nullable component method");
    sessionSettings.database = settingsDatabase;
    sessionSettings.syveVioDataStore = createSyveVioDataStore();
    sessionSettings.syveVioDetailRepository = createDetailRepository();
    // The settings get their club features before being injected into the controller, and the
    // controller receives its settings, training cache, context module and feature flags before
    // the next step, so the session repository is always handed a fully wired controller.
    SessionInjections.injectClubFeatures(sessionSettings, ClubProviders.provideClubFeatures(networkModule));
    SessionInjections.injectSessionSettings(sessionController, sessionSettings);
    SessionInjections.injectTrainingCache(sessionController, createTrainingCache());
    SessionInjections.injectContextModule(sessionController, createContextModule());
    SessionInjections.injectClubFeatureFlags(sessionController, createClubFeatureFlags());
    // The clubFeatures module field is used here; the other club lookups in this method go through
    // networkModule.
    metricProvider.sessionRepository = SessionModuleProviders.provideSessionRepository(clubFeatures, sessionController);
    metricProvider.syveVioDataStore = createSyveVioDataStore();
    metricProvider.syveVioDetailRepository = createDetailRepository();
    // The mapper's detail repository, context module and definition store are all new instances,
    // separate from those on the metric provider.
    SyveVioMapper syveVioMapper = new SyveVioMapper();
    syveVioMapper.syveVioDetailRepository = createDetailRepository();
    syveVioMapper.contextModule = createContextModule();
    syveVioMapper.syveVioDefinitionStore = createFileModule();
    metricProvider.syveVioMapper = syveVioMapper;
    metricProvider.analyticsTracker = createAnalyticsTracker();
    return metricProvider;
  }

  /**
   * Each repository wraps a detail repository of its own, so every call also creates a date
   * formatter, a definition store and two context modules.
   */
  public final SyveVioRepository createSyveVioRepository() {
    SyveVioRepository syveVioRepository = new SyveVioRepository();
    syveVioRepository.syveVioDetailRepository = createDetailRepository();
    return syveVioRepository;
  }

  /**
   * Reads sqliteDatabase(), not database(), and checks it non-null before the repository and
   * context module are built.
   */
  public final SyveVioDatabase createEventModule() {
    SyveVioDatabase syveVioDatabase = new SyveVioDatabase();
    SQLiteDatabase database = applicationComponent.sqliteDatabase();
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
    syveVioDatabase.database = database;
    syveVioDatabase.syveVioRepository = createSyveVioRepository();
    syveVioDatabase.contextModule = createContextModule();
    return syveVioDatabase;
  }

  /**
   * Each call creates three SystemClockImpl instances: the one set directly, the one in the date
   * formatter's context module, and the one in the repository's own context module.
   */
  public final SyveVioDetailRepository createDetailRepository() {
    SyveVioDetailRepository detailRepository = new SyveVioDetailRepository();
    detailRepository.clock = new SystemClockImpl();
    detailRepository.timeFormatter = new TimeFormatter();
    detailRepository.dateFormatter = createTimeModule2();
    detailRepository.syveVioDefinitionStore = createFileModule();
    detailRepository.contextModule = createContextModule();
    return detailRepository;
  }

  /**
   * The metric detail's mapper and detail repository are new, so two MetricDetail objects built
   * separately share neither.
   */
  public final MetricDetail createCalendarModuleTwo() {
    MetricDetail metricDetail = new MetricDetail();
    metricDetail.metricMapper = createMetricsModule2();
    metricDetail.syveVioDetailRepository = createDetailRepository();
    return metricDetail;
  }

  /**
   * The flags get the application context and a context module of their own.
   */
  public final ClubFeatureFlags createClubFeatureFlags() {
    ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
    Context context = applicationComponent.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    clubFeatureFlags.context = context;
    clubFeatureFlags.contextModule = createContextModule();
    return clubFeatureFlags;
  }

  /**
   * The food API gets its own ApiClient and a new logging parser through the members injector.
   */
  public final FoodApi createFoodApi() {
    FoodApi foodApi = FoodApi_Factory.newInstance();
    foodApi.mApiClient = createApiClient();
    FoodApi_MembersInjector.injectParser(foodApi, new FoodLoggingApiResponseParser());
    return foodApi;
  }

  /**
   * Same pattern as the other API builders, with a credit mapper and parser set through the
   * members injector.
   */
  public final ClubMemberCreditService createUserApi() {
    ClubMemberCreditService clubMemberCreditService = ClubMemberCreditService_Factory.newInstance();
    clubMemberCreditService.mApiClient = createApiClient();
    ClubMemberCreditService_MembersInjector.injectMapper(clubMemberCreditService, new ClubMemberCreditMapper());
    ClubMemberCreditService_MembersInjector.injectApiResponseParser(clubMemberCreditService, new ClubMemberCreditApiResponseParser());
    return clubMemberCreditService;
  }

  /**
   * Built only from new objects, with no component values, so this method cannot fail on a null.
   */
  public final ClubRepository createClubModule() {
    ClubRepository clubModule = new ClubRepository();
    ClubMapper clubMapper = new ClubMapper();
    clubMapper.clubFeatureMapper = new ClubFeatureMapper();
    clubModule.clubMapper = clubMapper;
    return clubModule;
  }

  /**
   * The statistics model is new on every call; callers holding different presenters see separate
   * models.
   */
  public final StatisticsPresenter createStatsModule() {
    StatisticsPresenter stats = new StatisticsPresenter();
    stats.statisticsModel = new StatisticsModel();
    return stats;
  }

  /** The current-plan card in its screen: the model, and a navigator that opens screens from it. */
  public final void inject(velrato.android.virtuagym.structure.presentation.widget.card.currentworkoutplan.view.CurrentWorkoutPlanCard card,
      androidx.appcompat.app.AppCompatActivity activity) {
    // The navigator takes its Activity from the network module's view, while the activity argument
    // goes only to presenter.activity. The resource retriever and user details are stored without
    // null checks, unlike in the create methods.
    app.currentplan.presenter.CurrentWorkoutPlanPresenter presenter = new app.currentplan.presenter.CurrentWorkoutPlanPresenter();
    presenter.currentWorkoutPlanModel = createResourcesModule();
    presenter.helper = createNavigator();
    presenter.resourceRetriever = applicationComponent.resourceRetriever();
    presenter.userDetails = applicationComponent.userDetails();
    presenter.activity = activity;
    card.presenter = presenter;
  }

  /**
   * The model's workout history repository is new on every call.
   */
  public final CurrentWorkoutPlanModel createResourcesModule() {
    // User details are stored without a null check.
    CurrentWorkoutPlanModel currentWorkoutPlanModel = new CurrentWorkoutPlanModel();
    currentWorkoutPlanModel.repository = createHabitsRepository();
    currentWorkoutPlanModel.userDetails = applicationComponent.userDetails();
    return currentWorkoutPlanModel;
  }

  /**
   * The main navigator builds its own Navigator through createNavigator, so the helper ends up
   * holding two distinct Navigator instances, one directly and one inside mainNavigator.
   */
  public final NavigationHelper createNavigationModule() {
    NavigationHelper module = new NavigationHelper();
    module.navigator = createNavigator();
    module.mainNavigator = createMainNavigator();
    module.resourceProvider = createResourceProvider();
    Context context = applicationComponent.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    module.context = context;
    module.goalsNavigator = new GoalsNavigator();
    module.clubFeatureFlags = createClubFeatureFlags();
    module.contextModule = createContextModule();
    return module;
  }

  /**
   * Like createCalendarModuleTwo, this gives the summary a mapper and detail repository of its
   * own.
   */
  public final MetricSummary createMetricSummary() {
    MetricSummary metricSummary = new MetricSummary();
    metricSummary.metricMapper = createMetricsModule2();
    metricSummary.syveVioDetailRepository = createDetailRepository();
    return metricSummary;
  }

  /**
   * Only the speed and distance units are set here; no weight unit is assigned, unlike in
   * createActivityMapper.
   */
  public final DialogHelper createDialogFactory() {
    DialogHelper helper = new DialogHelper();
    helper.clubFeatures = ClubProviders.provideClubFeatures(networkModule);
    SQLiteDatabase database = applicationComponent.database();
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
    helper.database = database;
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    helper.resourceRetriever = resourceRetriever;
    SpeedUnit speedUnit = applicationComponent.speedUnit();
    Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
    helper.speedUnit = speedUnit;
    DistanceUnit linearUnit = applicationComponent.linearUnit();
    Preconditions.checkNotNull(linearUnit, "Cannot return null from a non-@Nullable component method");
    helper.linearUnit = linearUnit;
    return helper;
  }

  /**
   * The formatter's context module is built just for it, and this is where each detail repository
   * gets its second context module.
   */
  public final DateFormatter createTimeModule2() {
    DateFormatter dateFormatter = new DateFormatter();
    dateFormatter.contextModule = createContextModule();
    return dateFormatter;
  }

  /**
   * The value formatter is created directly; only the resource retriever comes from the component.
   */
  public final MetricMapper createMetricsModule2() {
    MetricMapper metricMapper = new MetricMapper();
    metricMapper.valueFormatter = new ValueFormatter();
    ResourceRetriever resourceRetriever = applicationComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    metricMapper.resourceRetriever = resourceRetriever;
    return metricMapper;
  }

  /**
   * The provider gets the application context and nothing else.
   */
  public final ResourceProvider createResourceProvider() {
    ResourceProvider resourceProvider = new ResourceProvider();
    Context context = applicationComponent.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    resourceProvider.context = context;
    return resourceProvider;
  }

  /**
   * The context passed to the constructor comes from context(), while the feature flags inside use
   * applicationContext().
   */
  public final AnalyticsTracker createAnalyticsTracker() {
    Context context = applicationComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    AnalyticsTracker analyticsTracker = new AnalyticsTracker(context);
    analyticsTracker.contextModule = createContextModule();
    analyticsTracker.clubFeatures = createClubFeatureFlags();
    return analyticsTracker;
  }

  /**
   * Overwrites the listed presenter fields on every call. Through createMetricProvider, each call
   * also builds a new session controller and settings, along with several detail repositories.
   */
  public void inject(SyveVioDetailPresenter presenter) {
    // The metric detail, metric summary, metric provider and the repository set last each hold
    // their own detail repositories: one, one, seven and one, so each call creates ten
    // SyveVioDetailRepository instances in all.
    MetricDisplayItem metricDisplayItem = new MetricDisplayItem();
    metricDisplayItem.metricMapper = createMetricsModule2();
    presenter.metricDisplayItem = metricDisplayItem;
    presenter.metricDetail = createCalendarModuleTwo();
    presenter.metricSummary = createMetricSummary();
    presenter.metricSelector = new MetricSelector();
    presenter.contextModule = createContextModule();
    presenter.analyticsTracker = createAnalyticsTracker();
    presenter.metricProvider = createMetricProvider();
    SQLiteDatabase database = applicationComponent.database();
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable component method");
    presenter.database = database;
    presenter.syveVioDetailRepository = createDetailRepository();
  }

  /**
   * Only the selector and the metric detail are replaced; the detail brings its own mapper and
   * detail repository.
   */
  public void inject(SyveVioHistoryPresenter presenter) {
    presenter.metricSelector = new MetricSelector();
    presenter.metricDetail = createCalendarModuleTwo();
  }

  public void inject(SecondsCounter counter) {}

  public void inject(GoalsCard goalsCard) {}

  /** Passed as null by the callers; the modules and the graph come in the constructor. */
  public static final class Builder {
  }
}
