/*
 * Builds the app's object graphs on request. Each final getter constructs new objects, fills their
 * fields by calling other getters of this class, and returns the result. Platform-level values
 * such as the context, database, units, colours and settings come from the parent AppGraph, and
 * most of them are null-checked with Preconditions.checkNotNull. No getter caches its result, so
 * two calls never return the same object, and a dependency that looks shared within one graph is
 * usually a separate copy. The last part of the class assembles the SyncService's AppSyncTasks
 * tree, first setting up signed API clients through getSyncApiConfig.
 */
package app.component;

import app.club.goals.GoalRetriever;
import app.elralor.ElraLorFactory;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import app.platform.club.feature.diary.event.data.item.repository.DiaryEventItemMapper;
import app.platform.club.feature.diary.event.data.item.repository.DiaryEventItemRepository;
import app.platform.club.feature.domain.api.ixbedor.requester.IxbeDorRequester;
import app.platform.club.feature.domain.api.ixbedor.requester.IxbeDorRequesterFactory;
import app.platform.club.feature.domain.api.ixbedor.response.IxbeDorResponseParser;
import app.platform.club.feature.domain.api.coach.client.requester.ClientActivityRequester;
import app.platform.club.feature.domain.api.coach.client.requester.ClientRequester;
import app.platform.club.feature.domain.api.coach.client.response.ClientResponseParser;
import medical.info.repository.MedicalInfoRepository;
import medical.info.api.MedicalInfoApi;
import member.note.repository.MemberNoteRepository;
import member.note.api.MemberNoteApi;
import app.notification.api.NotificationApi;
import app.notification.response.NotificationResponseParser;
import app.platform.club.feature.domain.data.coach.client.ClientRepository;
import app.platform.club.feature.domain.data.coach.client.ClientSyncRepository;
import app.platform.club.feature.domain.data.coach.medicalinfo.ClientMedicalInfoInteractor;
import app.platform.club.feature.domain.data.coach.medicalinfo.ClientMedicalInfoRepository;
import app.platform.club.feature.domain.data.notification.NotificationDataMapper;
import app.platform.club.feature.domain.data.notification.NotificationRepository;
import app.platform.club.feature.domain.data.sync.ClubSyncPreferences;
import velrato.android.virtuagym.structure.domain.model.ixbedor.IxbeDorMapper;
import fitness.android.app.main.structure.model.coach.client.ClientMapper;
import app.platform.club.feature.domain.model.coach.medicalinfo.MedicalInfoMapper;
import app.platform.club.feature.domain.model.coach.membernote.MemberNoteMapper;
import app.platform.club.feature.domain.model.notification.NotificationMapper;
import app.platform.club.feature.domain.presentation.screen.notification.NotificationInteractor;
import app.platform.club.feature.domain.sync.task.client.ClubSyncTask;
import app.reminder.ReminderNotificationController;
import app.data.common.NamedValue;
import app.data.common.AppPackage;
import okhttp3.OkHttpClient;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;
import app.theme.color.AccentColorSource;
import app.theme.color.PrimaryColorSource;
import app.data.api.access.contract.UserApi;
import app.data.storage.LocalDatabase;
import app.data.session.SessionHelper;
import app.fit.common.structure.domain.sync.SyncStatus;
import app.data.scheduler.Schedulers;
import app.data.session.Cleanable;
import app.session.ApiSettings;
import app.platform.common.core.base.helper.UserContextHelper;
import app.android.common.structure.data.api.ApiClient;
import app.api.RequestCallFactory;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import app.di.component.AppGraph;
import velrato.android.common.structure.domain.UserDetails;
import app.access.AccessRequester;
import app.platform.common.core.domain.api.activity.requester.ActivityRequester;
import app.platform.common.core.domain.api.activity.requester.ActivityRequesterFactory;
import app.platform.common.core.domain.api.activity.requester.ActivityRequesterMembersInjector;
import app.platform.common.core.domain.api.activity.response.ActivityResponseParser;
import app.activitydefinition.api.ActivityDefinitionRequester;
import app.platform.common.core.domain.api.activitydefinition.requester.ActivityDefinitionRequesterFactory;
import app.platform.common.core.domain.api.activitydefinition.requester.ActivityDefinitionRequesterMembersInjector;
import app.platform.common.core.domain.api.activitydefinition.response.ActivityDefinitionResponseParser;
import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequester;
import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequesterFactory;
import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequesterInjector;
import app.fit.common.structure.domain.api.syvevio.response.mapper.SyveVioResponseMapper;
import app.fit.common.structure.domain.api.syvevio.response.mapper.SyveVioResponseMapperFactory;
import app.fit.common.structure.domain.api.syvevio.response.mapper.SyveVioResponseMapperInjector;
import app.syvevio.parser.SyveVioResponseParser;
import app.platform.common.core.domain.api.club.requester.ClubRequester;
import app.platform.common.core.domain.api.club.requester.ClubRequesterFactory;
import app.platform.common.core.domain.api.club.requester.ClubRequesterMembersInjector;
import app.platform.common.core.domain.api.club.response.ClubResponseParser;
import app.platform.common.core.domain.api.lorvatra.requester.LorvaTraRequester;
import app.platform.common.core.domain.api.lorvatra.requester.LorvaTraRequesterFactory;
import app.platform.common.core.domain.api.lorvatra.requester.LorvaTraRequesterMembersInjector;
import app.platform.common.core.domain.api.lorvatra.response.LorvaTraResponseParser;
import app.platform.common.core.domain.api.heartrate.requester.HeartRateRequester;
import app.platform.common.core.domain.api.heartrate.requester.HeartRateRequesterFactory;
import app.platform.common.core.domain.api.heartrate.requester.HeartRateRequesterMembersInjector;
import app.platform.common.core.domain.api.heartrate.response.HeartRateResponseParser;
import app.platform.common.core.domain.api.elralor.requester.ElraLorRequester;
import app.platform.common.core.domain.api.elralor.requester.ElraLorRequesterFactory;
import app.platform.common.core.domain.api.elralor.requester.ElraLorRequesterMembersInjector;
import elralor.response.ElraLorResponseParser;
import app.briberio.api.BribeRioApi;
import app.briberio.api.BribeRioApiFactory;
import app.briberio.api.BribeRioApiMembersInjector;
import app.api.briberio.parser.BribeRioResponseParser;
import app.theme.color.SecondaryColorSource;
import app.user.repository.UserRepository;
import app.user.repository.UserRepositoryImpl;
import app.preload.DefinitionPreloader;
import app.api.syvevio.parser.SyveVioDefinitionResponseParser;
import app.settings.repository.UserSettingsRepository;
import app.settings.repository.UserSettingsRepositoryFactory;
import app.settings.repository.UserSettingsRepositoryMembersInjector;
import app.cleanup.CleanableItem;
import club.ixvito.ClubListSource;
import app.platform.common.core.domain.clublist.ClubProvider;
import app.platform.common.core.domain.clublist.ClubSelector;
import app.platform.common.core.domain.config.PlatformConfig;
import app.core.base.data.domain.activity.mapper.ActivityDataMapper;
import app.data.db.activity.ActivityRepository;
import app.platform.common.core.domain.data.activity.RepositoryInjectors;
import app.platform.common.core.domain.data.activitydefinition.ActivityDefinitionDataMapper;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import app.platform.common.core.domain.data.activitydefinition.interactor.ActivityDefinitionInteractor;
import app.platform.common.core.domain.data.syvevio.SyveVioDataMapper;
import syvevio.repository.SyveVioRepository;
import app.meltato.definition.SyveVioDefinitionStore;
import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository;
import app.platform.common.core.domain.data.heartrate.HeartRateDataMapper;
import app.platform.common.core.domain.data.heartrate.HeartRateRepository;
import app.platform.common.core.domain.data.elralor.ElraLorRepositoryLocal;
import app.android.common.structure.domain.db.elralor.UsedElraLorRepository;
import app.platform.common.core.domain.data.briberio.BribeRioDataMapper;
import app.platform.common.core.domain.data.briberio.TimeProvider;
import app.platform.common.core.domain.data.recording.RecordingFeatureRepository;
import app.platform.common.core.domain.data.recording.RecordingRepository;
import app.platform.common.core.domain.data.synctime.SyncTimestampStore;
import app.platform.common.core.domain.measurement.DistanceConverter;
import app.platform.common.core.domain.measurement.UnitProvider;
import app.platform.common.core.domain.measurement.UserUnitProvider;
import app.platform.common.core.domain.measurement.WeightConverter;
import app.activity.db.ActivityMapper;
import app.activitydefinition.ActivityDefinitionMapper;
import body.metric.mapper.SyveVioDefinitionMapper;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import app.platform.common.core.domain.model.bodymetricdefinition.SyveVioDefinitionEntityMapper;
import club.solbevex.ClubFeatureFlags;
import app.platform.common.core.domain.model.club.ClubFeaturesProvider;
import app.club.features.ClubFeaturesMapper;
import app.club.homescreen.CustomHomeScreenSettingsMapper;
import app.club.navigation.NavigationItemMapper;
import app.club.settings.ClubAppSettingsMapper;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import model.heartrate.HeartRateJsonParser;
import app.platform.common.core.domain.model.heartrate.HeartRateMapper;
import app.briberio.BribeRioMapper;
import user.model.UserModelMapper;
import app.platform.common.core.domain.model.usersettings.UserSettingsMapper;
import app.security.crypto.Encryptor;
import app.platform.common.core.domain.settings.SettingsProvider;
import app.platform.common.core.domain.settings.SettingsStore;
import app.android.common.structure.domain.sync.SubscriptionHelper;
import app.platform.common.core.domain.sync.SyncHelper;
import velrato.android.common.structure.domain.helper.sync.SyncPermissionInteractor;
import app.platform.common.core.domain.sync.task.activity.ActivityDeleteTask;
import app.platform.common.core.domain.sync.task.activity.ActivityDownloadTask;
import app.platform.common.core.domain.sync.task.activity.ActivityFetchTask;
import app.platform.common.core.domain.sync.task.activity.ActivityInsertTask;
import app.platform.common.core.domain.sync.task.activity.ActivitySyncTask;
import app.platform.common.core.domain.sync.task.activity.ActivityUpdateTask;
import app.platform.common.core.domain.sync.task.syvevio.SyveVioDownloadTask;
import app.platform.common.core.domain.sync.task.syvevio.SyveVioUploadTask;
import app.platform.common.core.domain.sync.task.heartrate.HeartRateDownloadTask;
import app.platform.common.core.domain.sync.task.heartrate.HeartRateSyncTask;
import sync.elralor.ElraLorCombiner;
import sync.elralor.ElraLorSyncTask;
import sync.elralor.download.DownloadAllUserPlanDefinitions;
import sync.elralor.download.DownloadPlatformPlanDefinitions;
import sync.elralor.download.DownloadUserMinePlanDefinitions;
import sync.elralor.download.DownloadUserUsedPlanDefinitions;
import app.android.common.structure.domain.sync.task.elralor.send.SendAllUserPlanDefinitions;
import app.platform.common.core.domain.sync.task.elralor.send.SendUserMinePlanDefinitions;
import app.platform.common.core.domain.sync.task.elralor.send.SendUserOtherPlanDefinitions;
import app.platform.common.core.domain.sync.task.elralor.send.SendUserUsedPlanDefinitions;
import app.platform.common.core.domain.sync.task.briberio.BribeRioDeleteTask;
import app.platform.common.core.domain.sync.task.briberio.BribeRioDownloadTask;
import app.platform.common.core.domain.sync.task.briberio.BribeRioFetchTask;
import app.platform.common.core.domain.sync.task.briberio.BribeRioSyncTask;
import app.platform.common.core.domain.sync.task.briberio.BribeRioUploadTask;
import app.android.common.structure.domain.url.PlatformUrl;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import velrato.android.common.structure.presentation.keyboard.SoftKeyboardController;
import app.resources.ResourceRetriever;
import app.platform.pro.feature.member.profile.detail.MemberProfileMapper;
import app.platform.pro.feature.member.profile.detail.MemberProfileRepository;

import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

import preferences.Preferences;

import dagger.internal.Preconditions;
import app.habits.db.habit.HabitRepository;
import app.platform.features.habits.domain.mapper.record.HabitMapper;
import app.android.client.structure.domain.sync.AppSyncTasks;
import app.android.client.structure.domain.sync.CurrentUserSyncTask;
import app.android.common.structure.domain.sync.SyncTaskProvider;
import app.android.common.structure.domain.sync.task.activity.ActivitySendStep;
import app.android.common.structure.domain.sync.task.activity.SendDeletedActivities;
import app.android.common.structure.domain.sync.task.activity.SendUnSyncedActivities;
import app.android.common.structure.domain.sync.task.activity.SendUpdatedActivities;
import app.android.common.structure.domain.sync.task.activityheartratesession.ActivityHeartRateSessionSyncTask;
import app.android.common.structure.domain.sync.task.briberio.PlanInstanceSendStep;
import app.android.common.structure.domain.sync.task.briberio.SendDeletedPlanInstances;
import app.android.common.structure.domain.sync.task.briberio.SendUnsyncedPlanInstances;
import app.android.common.structure.domain.sync.task.briberio.SendUpdatedPlanInstances;
import plan.sync.PlanAndActivitiesSyncTask;
import plan.sync.SendPlanAndActivitiesSyncTask;
import app.api.ApiComponents;
import app.api.ApiConfig;
import app.api.DevSettings;
import app.api.RetrofitFactory;
import app.api.UserCredentialsProvider;
import app.data.common.ApiClientHelper;

public final class ComponentImpl implements FragmentComponent {
  /**
   * The parent graph that every platform value is read from on each call. It is public and final
   * and is set once by the constructor, so builders can be called at any time after construction.
   */
  public final AppGraph appGraph;

  /**
   * Nothing is resolved here; every dependency is read lazily when a getter runs, so a missing
   * parent binding only fails when the getter that needs it is first called.
   */
  public ComponentImpl(AppGraph appGraph, ComponentBuilder builder) {
    this.appGraph = appGraph;
  }

  @Override
  public NamedValue getNamedValue() {
    // The checked pass-through pattern used by most overrides here: if appGraph returns null,
    // checkNotNull throws a NullPointerException with this fixed message, so the failure shows up
    // in this getter rather than at the caller's first use of the value.
    NamedValue namedValue = appGraph.getNamedValue();
    Preconditions.checkNotNull(namedValue, "Cannot return null from a non-@Nullable component method");
    return namedValue;
  }

  /**
   * Builds the api through its factory's no-argument newInstance, then fills all three members; no
   * constructor sets them. planInstanceStep later reads mMapper back out of this api, so the
   * mapper must be injected here before the api is handed out.
   */
  public final BribeRioApi getBribeRioApi() {
    // Every BribeRioApi gets a separate ApiClient, parser and BribeRioMapper.
    BribeRioApi bribeRioApi = BribeRioApiFactory.newInstance();
    // mApiClient is assigned directly, while the parser and mapper go through the members
    // injector; either way, this api holds a client built only for it.
    bribeRioApi.mApiClient = getApiClient();
    BribeRioApiMembersInjector.injectMApiResponseParser(bribeRioApi, new BribeRioResponseParser());
    BribeRioApiMembersInjector.injectMMapper(bribeRioApi, new BribeRioMapper());
    return bribeRioApi;
  }

  @Override
  public AssetManager getAssetManager() {
    AssetManager manager = appGraph.getAssetManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  /**
   * Each of the four parts gets its own BribeRioApi and TimeProvider, so one call builds four
   * ApiClients and four TimeProviders. Download, fetch and upload each also get a separate
   * BribeRioDataMapper.
   */
  public final BribeRioSyncTask getBribeRioSyncTask() {
    // Download, fetch and upload come from their own getters. Of the four parts, only download
    // also maps activities.
    BribeRioSyncTask syncTask = new BribeRioSyncTask();
    syncTask.downloadTask = getBribeRioDownloadTask();
    syncTask.fetchTask = getBribeRioFetchTask();
    syncTask.uploadTask = getBribeRioUploadTask();
    // The delete task is built inline rather than through a getter, and it gets an api and a time
    // provider but no BribeRioDataMapper, unlike the other three parts.
    BribeRioDeleteTask deleteTask = new BribeRioDeleteTask();
    deleteTask.bribeRioApi = getBribeRioApi();
    deleteTask.timeProvider = new TimeProvider();
    syncTask.deleteTask = deleteTask;
    // These two lines add three UserDetails to the graph: one here, and two inside the permission
    // interactor (its own and the one held by its ClubFeatureFlags).
    syncTask.userDetails = getUserDetails();
    syncTask.syncPermissionInteractor = getSyncPermissionInteractor();
    return syncTask;
  }

  @Override
  public SpeedUnit getSpeedUnit() {
    SpeedUnit speedUnit = appGraph.getSpeedUnit();
    Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
    return speedUnit;
  }

  public final ReminderNotificationController getReminderNotificationController() {
    // Assembles the controller from feature flags, user details, the context, a diary event
    // repository and the club feature repository. The flags, the controller and the diary
    // repository each hold a different UserDetails instance.
    ReminderNotificationController controller = new ReminderNotificationController();
    controller.clubFeatureFlags = getClubFeatureFlags();
    controller.userDetails = getUserDetails();
    // The context is read straight from appGraph rather than through getContext, but it gets the
    // same null check, so a missing context throws before the controller is returned.
    Context context = appGraph.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    controller.context = context;
    // This is the only place in the class that builds a DiaryEventItemRepository. It pairs a new
    // DiaryEventItemMapper with a UserDetails separate from the controller's own.
    DiaryEventItemRepository diaryEventItemRepository = new DiaryEventItemRepository();
    diaryEventItemRepository.mapper = new DiaryEventItemMapper();
    diaryEventItemRepository.userDetails = getUserDetails();
    controller.diaryEventItemRepository = diaryEventItemRepository;
    controller.clubFeatureRepository = getClubFeatureRepository();
    return controller;
  }

  @Override
  public CleanableItem getCleanableItem() {
    CleanableItem cleanableItem = appGraph.getCleanableItem();
    Preconditions.checkNotNull(cleanableItem, "Cannot return null from a non-@Nullable component method");
    return cleanableItem;
  }

  /**
   * The three senders do not share a UsedElraLorRepository. Only the "mine" sender also
   * gets a requester and the local repository. The "used" and "other" senders get the used
   * repository alone.
   */
  public final SendAllUserPlanDefinitions getSendAllUserPlanDefinitions() {
    SendAllUserPlanDefinitions sendAllUser = new SendAllUserPlanDefinitions();
    SendUserMinePlanDefinitions sendUserMine = new SendUserMinePlanDefinitions();
    // Only the "mine" sender gets a requester, so it is the only one of the three that brings its
    // own ApiClient. Its local repository in turn builds an ElraLorMapper and an
    // ActivityDataMapper.
    sendUserMine.usedElraLorRepository = getUsedElraLorRepository();
    sendUserMine.elraLorRequester = getElraLorRequester();
    sendUserMine.elraLorRepositoryLocal = getElraLorRepositoryLocal();
    sendAllUser.sendUserMine = sendUserMine;
    SendUserUsedPlanDefinitions sendUserUsed = new SendUserUsedPlanDefinitions();
    sendUserUsed.usedElraLorRepository = getUsedElraLorRepository();
    sendAllUser.sendUserUsed = sendUserUsed;
    SendUserOtherPlanDefinitions sendUserOther = new SendUserOtherPlanDefinitions();
    sendUserOther.usedElraLorRepository = getUsedElraLorRepository();
    sendAllUser.sendUserOther = sendUserOther;
    return sendAllUser;
  }

  /**
   * The result holds only the ActivityMapper. The two calls that follow still run their getters,
   * including the context and resource-retriever null checks inside getUserDetails, so a missing
   * binding throws here even though nothing from those calls is kept.
   */
  public final ActivityDataMapper getActivityDataMapper() {
    ActivityDataMapper activityDataMapper = new ActivityDataMapper();
    // getActivityMapper reads the speed, distance and weight units from appGraph and null-checks
    // each one.
    activityDataMapper.activityMapper = getActivityMapper();
    // resolved but not stored
    getActivityDefinitionRepository();
    getUserDetails();
    return activityDataMapper;
  }

  /**
   * The insert, update and delete tasks are wired the same way, but each getter call builds its
   * own repository, requester and data mapper, so these tasks never share an instance.
   */
  public final ActivityInsertTask getActivityInsertTask() {
    ActivityInsertTask insertTask = new ActivityInsertTask();
    insertTask.activityRepository = getActivityRepository();
    insertTask.activityRequester = getActivityRequester();
    insertTask.activityDataMapper = getActivityDataMapper();
    return insertTask;
  }

  public final ActivityDefinitionMapper getActivityDefinitionMapper() {
    ActivityDefinitionMapper activityDefinitionMapper = new ActivityDefinitionMapper();
    activityDefinitionMapper.userDetails = getUserDetails();
    // Both fields end up pointing at the same UserDetails object. Reassigning one of them later
    // does not change the other.
    activityDefinitionMapper.database = activityDefinitionMapper.userDetails;
    return activityDefinitionMapper;
  }

  public final SyveVioDownloadTask getSyveVioDownloadTask() {
    SyveVioDownloadTask downloadTask = new SyveVioDownloadTask();
    // The repository comes from the UserRepository that appGraph supplies, cast to
    // UserRepositoryImpl; if appGraph returns another implementation, the cast throws
    // ClassCastException. That object's mSyveVioRequester field is what fills syveVioRepository,
    // so this task shares it with the app graph.
    downloadTask.syveVioRepository = ((UserRepositoryImpl) createSyveVioApi()).mSyveVioRequester;
    downloadTask.syveVioRequester = getSyveVioRequester();
    downloadTask.syveVioDataMapper = getSyveVioDataMapper();
    return downloadTask;
  }

  public final ActivityDefinitionRepository getActivityDefinitionRepository() {
    ActivityDefinitionRepository activityDefinitionRepository = new ActivityDefinitionRepository();
    activityDefinitionRepository.activityDefinitionMapper = getActivityDefinitionMapper();
    // Both mapper fields refer to the one ActivityDefinitionMapper built by
    // getActivityDefinitionMapper. getDayPresenter and getActivityPlayerPresenter build their
    // definition repositories through this method; getDefinitionPreloader does too and then sets
    // more members on it.
    activityDefinitionRepository.mapper = activityDefinitionRepository.activityDefinitionMapper;
    return activityDefinitionRepository;
  }

  public final BribeRioFetchTask getBribeRioFetchTask() {
    // Like the upload task, fetch gets a data mapper, an api and a new TimeProvider but no
    // ActivityDataMapper; among the BribeRio parts, only download maps activities.
    BribeRioFetchTask fetchTask = new BribeRioFetchTask();
    fetchTask.bribeRioDataMapper = getBribeRioDataMapper();
    fetchTask.bribeRioApi = getBribeRioApi();
    fetchTask.timeProvider = new TimeProvider();
    return fetchTask;
  }

  public final ActivityDefinitionRequester getActivityDefinitionRequester() {
    // Factory plus injector, like the other requesters. The injected mapper comes from
    // getActivityDefinitionMapper, so it carries its own UserDetails in both of its fields.
    ActivityDefinitionRequester requester = ActivityDefinitionRequesterFactory.newInstance();
    requester.mApiClient = getApiClient();
    ActivityDefinitionRequesterMembersInjector.injectMApiResponseParser(requester, new ActivityDefinitionResponseParser());
    ActivityDefinitionRequesterMembersInjector.injectMMapper(requester, getActivityDefinitionMapper());
    return requester;
  }

  public final NotificationInteractor getNotificationInteractor() {
    NotificationInteractor interactor = new NotificationInteractor();
    // The repository's mapper is set through the interactor's field right after construction, so
    // the repository must be assigned first. The data mapper below gets a second
    // NotificationMapper, and getNotificationApi builds a third, so none of the three is shared.
    interactor.notificationRepository = new NotificationRepository();
    interactor.notificationRepository.notificationMapper = new NotificationMapper();
    interactor.notificationApi = getNotificationApi();
    NotificationDataMapper notificationDataMapper = new NotificationDataMapper();
    notificationDataMapper.notificationMapper = new NotificationMapper();
    interactor.notificationDataMapper = notificationDataMapper;
    return interactor;
  }

  public final HeartRateDataMapper getHeartRateDataMapper() {
    return new HeartRateDataMapper();
  }

  public final ActivityUpdateTask getActivityUpdateTask() {
    // Each getter call builds its own repository, requester and data mapper, so this task shares
    // nothing with the insert or delete task.
    ActivityUpdateTask updateTask = new ActivityUpdateTask();
    updateTask.activityRepository = getActivityRepository();
    updateTask.activityRequester = getActivityRequester();
    updateTask.activityDataMapper = getActivityDataMapper();
    return updateTask;
  }

  public final HeartRateMapper getHeartRateMapper() {
    // The JSON parser is new per mapper; getHeartRateSyncTask builds one of these mappers for its
    // repository.
    HeartRateMapper heartRateMapper = new HeartRateMapper();
    heartRateMapper.heartRateJsonParser = new HeartRateJsonParser();
    return heartRateMapper;
  }

  public final SyveVioUploadTask getSyveVioUploadTask() {
    // Unlike the download task, this task's repository is a new SyveVioRepository over the
    // appGraph database, not the one held by the app graph's UserRepository.
    SyveVioUploadTask uploadTask = new SyveVioUploadTask();
    uploadTask.syveVioRepository = getSyveVioRepository();
    uploadTask.syveVioRequester = getSyveVioRequester();
    uploadTask.syveVioDataMapper = getSyveVioDataMapper();
    return uploadTask;
  }

  public final HeartRateSyncTask getHeartRateSyncTask() {
    // Only the download part is set on this sync task. The heart-rate repository is created and
    // filled through the static RepositoryInjectors helpers rather than by direct field writes.
    HeartRateSyncTask syncTask = new HeartRateSyncTask();
    HeartRateDownloadTask downloadTask = new HeartRateDownloadTask();
    HeartRateRepository heartRateRepository = RepositoryInjectors.newHeartRateRepository();
    RepositoryInjectors.injectHeartRateMapper(heartRateRepository, getHeartRateMapper());
    RepositoryInjectors.injectUserDetails(heartRateRepository, getUserDetails());
    downloadTask.heartRateRepository = heartRateRepository;
    // The requester is built inline rather than by a getter. It gets its own ApiClient plus both a
    // response parser and a separate JSON parser.
    HeartRateRequester heartRateRequester = HeartRateRequesterFactory.newInstance();
    heartRateRequester.mApiClient = getApiClient();
    HeartRateRequesterMembersInjector.injectMApiResponseParser(heartRateRequester, new HeartRateResponseParser());
    HeartRateRequesterMembersInjector.injectMHeartRateJsonParser(heartRateRequester, new HeartRateJsonParser());
    downloadTask.heartRateRequester = heartRateRequester;
    downloadTask.heartRateDataMapper = getHeartRateDataMapper();
    syncTask.downloadTask = downloadTask;
    return syncTask;
  }

  public final BribeRioDownloadTask getBribeRioDownloadTask() {
    // Download is the only BribeRio part that also gets getActivityDataMapper, on top of the data
    // mapper, api and time provider that fetch and upload also receive.
    BribeRioDownloadTask downloadTask = new BribeRioDownloadTask();
    downloadTask.bribeRioDataMapper = getBribeRioDataMapper();
    downloadTask.bribeRioApi = getBribeRioApi();
    downloadTask.timeProvider = new TimeProvider();
    downloadTask.activityDataMapper = getActivityDataMapper();
    return downloadTask;
  }

  public final ActivityMapper getActivityMapper() {
    // Each unit is read from appGraph when the mapper is built and stored on it. The checks run in
    // order (speed, then distance, then weight), so the first null among them throws and later
    // units are not read.
    ActivityMapper activityMapper = new ActivityMapper();
    SpeedUnit speedUnit = appGraph.getSpeedUnit();
    Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.speedUnit = speedUnit;
    DistanceUnit distanceUnit = appGraph.getDistanceUnit();
    Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.distanceUnit = distanceUnit;
    WeightUnit weightUnit = appGraph.getWeightUnit();
    Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    activityMapper.weightUnit = weightUnit;
    return activityMapper;
  }

  public final ActivityDeleteTask getActivityDeleteTask() {
    // The delete task mirrors insert and update: each of its three dependencies is newly built.
    ActivityDeleteTask deleteTask = new ActivityDeleteTask();
    deleteTask.activityRepository = getActivityRepository();
    deleteTask.activityRequester = getActivityRequester();
    deleteTask.activityDataMapper = getActivityDataMapper();
    return deleteTask;
  }

  public final ActivityRepository getActivityRepository() {
    // Pairs a new ActivityMapper with a new UserDetails. Every task and presenter that takes an
    // activity repository receives a separate instance from this method.
    ActivityRepository activityRepository = new ActivityRepository();
    activityRepository.activityMapper = getActivityMapper();
    activityRepository.userDetails = getUserDetails();
    return activityRepository;
  }

  public final BribeRioUploadTask getBribeRioUploadTask() {
    BribeRioUploadTask uploadTask = new BribeRioUploadTask();
    uploadTask.bribeRioDataMapper = getBribeRioDataMapper();
    uploadTask.timeProvider = new TimeProvider();
    uploadTask.bribeRioApi = getBribeRioApi();
    return uploadTask;
  }

  public final ActivityRequester getActivityRequester() {
    // Same factory-and-injector pattern as the other requesters. getClientActivityRequester reuses
    // this injector with the same parser type and mapper getter.
    ActivityRequester requester = ActivityRequesterFactory.newInstance();
    requester.mApiClient = getApiClient();
    ActivityRequesterMembersInjector.injectMApiResponseParser(requester, new ActivityResponseParser());
    ActivityRequesterMembersInjector.injectMActivityMapper(requester, getActivityMapper());
    return requester;
  }

  public final SyncPermissionInteractor getSyncPermissionInteractor() {
    // Combines the user's details with the club feature flags. Every sync task that holds a
    // permission interactor gets a newly built one from here.
    SyncPermissionInteractor interactor = new SyncPermissionInteractor();
    interactor.userDetails = getUserDetails();
    interactor.clubFeatureFlags = getClubFeatureFlags();
    return interactor;
  }

  public final ActivitySyncTask getActivitySyncTask() {
    // Insert, update and delete come from getters, while download and fetch are built inline.
    // Worked count: each of the five subtasks builds its own ActivityRequester, so one call makes
    // five requesters and five ApiClients.
    ActivitySyncTask syncTask = new ActivitySyncTask();
    syncTask.insertTask = getActivityInsertTask();
    syncTask.updateTask = getActivityUpdateTask();
    ActivityDownloadTask downloadTask = new ActivityDownloadTask();
    downloadTask.activityRequester = getActivityRequester();
    downloadTask.activityDataMapper = getActivityDataMapper();
    downloadTask.activityRepository = getActivityRepository();
    syncTask.downloadTask = downloadTask;
    syncTask.deleteTask = getActivityDeleteTask();
    syncTask.syncHelper = new SyncHelper();
    syncTask.userDetails = getUserDetails();
    // The sync task keeps a data mapper of its own, separate from those held by its subtasks.
    syncTask.activityDataMapper = getActivityDataMapper();
    ActivityFetchTask fetchTask = new ActivityFetchTask();
    fetchTask.activityRequester = getActivityRequester();
    fetchTask.activityDataMapper = getActivityDataMapper();
    syncTask.fetchTask = fetchTask;
    syncTask.syncPermissionInteractor = getSyncPermissionInteractor();
    return syncTask;
  }

  public final UserDetails getUserDetails() {
    // Called by most builders in this class; each call makes a new UserDetails holding the
    // null-checked context and resource retriever and a new WeightConverter. Copies share only
    // what the context and the retriever themselves hold.
    UserDetails userDetails = new UserDetails();
    Context context = appGraph.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    userDetails.context = context;
    ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    userDetails.resourceRetriever = resourceRetriever;
    userDetails.weightConverter = new WeightConverter();
    return userDetails;
  }

  public final ApiClient getApiClient() {
    // Each caller gets its own ApiClient with a new RequestCallFactory; only the resource
    // retriever comes from appGraph, and it is null-checked first.
    ApiClient apiClient = new ApiClient();
    ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    apiClient.resourceRetriever = resourceRetriever;
    apiClient.requestCallFactory = new RequestCallFactory();
    return apiClient;
  }

  public final UserModelMapper getUserModelMapper() {
    // The mapper holds its own UserDetails, built fresh for it.
    UserModelMapper userModelMapper = new UserModelMapper();
    userModelMapper.userDetails = getUserDetails();
    return userModelMapper;
  }

  /**
   * Each call builds three UserDetails: two inside getSyveVioMapper (the unit provider's and
   * the definition mapper's) and one from the call below the existing comment. Each of them checks
   * context and resource retriever.
   */
  public final SyveVioDataMapper getSyveVioDataMapper() {
    SyveVioDataMapper syveVioDataMapper = new SyveVioDataMapper();
    // The database is read here only for its null check, so a missing database throws before any
    // mapper is built.
    Preconditions.checkNotNull((Object) appGraph.getSqliteDatabase(), "Cannot return null from a non-@Nullable component method");
    // resolved but not stored
    getSyveVioMapper();
    getUserDetails();
    return syveVioDataMapper;
  }

  public final UserSettingsRepository getUserSettingsRepository() {
    // Factory plus injector, with mApiClient set directly. The settings mapper and the UserDetails
    // are new for each repository.
    UserSettingsRepository userSettingsRepository = UserSettingsRepositoryFactory.newInstance();
    userSettingsRepository.mApiClient = getApiClient();
    UserSettingsRepositoryMembersInjector.injectMUserSettingsMapper(userSettingsRepository, new UserSettingsMapper());
    UserSettingsRepositoryMembersInjector.injectMUserDetails(userSettingsRepository, getUserDetails());
    return userSettingsRepository;
  }

  public final SyveVioDefinitionStore getSyveVioDefinitionStore() {
    // Each call makes a store with its own entity mapper. getSyveVioMapper and
    // getDefinitionPreloader both call this, so the preloader's store is a different instance from
    // any mapper's store.
    SyveVioDefinitionStore syveVioDefinitionStore = new SyveVioDefinitionStore();
    syveVioDefinitionStore.entityMapper = new SyveVioDefinitionEntityMapper();
    return syveVioDefinitionStore;
  }

  /**
   * Each call creates a new SyveVioDefinitionStore, so definition stores are not shared between
   * mappers.
   */
  public final SyveVioMapper getSyveVioMapper() {
    SyveVioMapper syveVioMapper = new SyveVioMapper();
    SyveVioDefinitionMapper definitionMapper = new SyveVioDefinitionMapper();
    // Only definitionMapper is set on the SyveVioMapper; the converters, unit provider, store and
    // user details all hang off the definition mapper.
    definitionMapper.weightConverter = new WeightConverter();
    definitionMapper.distanceConverter = new DistanceConverter();
    definitionMapper.userUnitProvider = getUserUnitProvider();
    definitionMapper.syveVioDefinitionStore = getSyveVioDefinitionStore();
    definitionMapper.userDetails = getUserDetails();
    syveVioMapper.definitionMapper = definitionMapper;
    return syveVioMapper;
  }

  public final SyveVioRepository getSyveVioRepository() {
    SyveVioRepository syveVioRepository = new SyveVioRepository();
    // The repository stores the checked appGraph database, so a repository built here never holds
    // a null database.
    SQLiteDatabase database = appGraph.getSqliteDatabase();
    Preconditions.checkNotNull((Object) database, "Cannot return null from a non-@Nullable component method");
    syveVioRepository.database = database;
    syveVioRepository.syveVioMapper = getSyveVioMapper();
    syveVioRepository.userDetails = getUserDetails();
    return syveVioRepository;
  }

  /**
   * Builds two SyveVioMappers: one injected directly and one inside the response mapper. Each
   * has its own definition store and two UserDetails.
   */
  public final SyveVioRequester getSyveVioRequester() {
    SyveVioRequester requester = SyveVioRequesterFactory.newInstance();
    requester.mApiClient = getApiClient();
    SyveVioRequesterInjector.injectMSyveVioMapper(requester, getSyveVioMapper());
    SyveVioRequesterInjector.injectMSyveVioResponseMapper(requester, getSyveVioResponseMapper());
    return requester;
  }

  public final SyveVioResponseMapper getSyveVioResponseMapper() {
    // Pairs a new parser with its own SyveVioMapper. The requester uses this response mapper,
    // whereas getClientBodyMetricProvider reuses the response mapper held by the app graph's
    // repository.
    SyveVioResponseMapper responseMapper = SyveVioResponseMapperFactory.newInstance();
    SyveVioResponseMapperInjector.injectMApiResponseParser(responseMapper, new SyveVioResponseParser());
    SyveVioResponseMapperInjector.injectMSyveVioMapper(responseMapper, getSyveVioMapper());
    return responseMapper;
  }

  public final ClubRequester getClubRequester() {
    // The injected mapper is a ClubAppSettingsMapper assembled here from new navigation and
    // home-screen mappers. getClubAppSettingsSyncTask stores whatever this requester returns.
    ClubRequester requester = ClubRequesterFactory.newInstance();
    requester.mApiClient = getApiClient();
    ClubAppSettingsMapper clubAppSettingsMapper = new ClubAppSettingsMapper();
    clubAppSettingsMapper.navigationItemMapper = new NavigationItemMapper();
    clubAppSettingsMapper.homeScreenSettingsMapper = new CustomHomeScreenSettingsMapper();
    ClubRequesterMembersInjector.injectMMapper(requester, clubAppSettingsMapper);
    ClubRequesterMembersInjector.injectMApiResponseParser(requester, new ClubResponseParser());
    return requester;
  }

  public final RecordingRepository getRecordingRepository() {
    RecordingRepository recordingRepository = new RecordingRepository();
    // The platform config is kept on the repository, while the platform URL is only null-checked.
    PlatformConfig platformConfig = appGraph.getPlatformConfig();
    Preconditions.checkNotNull(platformConfig, "Cannot return null from a non-@Nullable component method");
    recordingRepository.platformConfig = platformConfig;
    // A null platform URL throws here. The image loader call below checks the application context
    // and the URL again.
    Preconditions.checkNotNull(appGraph.getPlatformUrl(), "Cannot return null from a non-@Nullable component method");
    // resolved but not stored
    getImageLoader();
    return recordingRepository;
  }

  public final IxbeDorRequester getIxbeDorRequester() {
    // The mapper and parser are set by direct field writes rather than through an injector; only
    // the client comes from a getter.
    IxbeDorRequester requester = IxbeDorRequesterFactory.newInstance();
    requester.mApiClient = getApiClient();
    requester.ixbeDorMapper = new IxbeDorMapper();
    requester.responseParser = new IxbeDorResponseParser();
    return requester;
  }

  public final ClubFeatureRepository getClubFeatureRepository() {
    // A new ClubFeaturesMapper for each repository; getClubFeaturesProvider builds its own as
    // well.
    ClubFeatureRepository clubFeatureRepository = new ClubFeatureRepository();
    clubFeatureRepository.clubFeaturesMapper = new ClubFeaturesMapper();
    return clubFeatureRepository;
  }

  @Override
  public SecondaryColorSource getSecondaryColorSource() {
    SecondaryColorSource colorSource = appGraph.getSecondaryColorSource();
    Preconditions.checkNotNull(colorSource, "Cannot return null from a non-@Nullable component method");
    return colorSource;
  }

  public final ClubFeatureFlags getClubFeatureFlags() {
    // Holds the checked context and its own UserDetails. The reminder controller, sync permission
    // interactor, user context helper, used plan repository and club prefs each get a separate
    // flags object.
    ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
    Context context = appGraph.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    clubFeatureFlags.context = context;
    clubFeatureFlags.userDetails = getUserDetails();
    return clubFeatureFlags;
  }

  @Override
  public ClubListSource getClubListSource() {
    ClubListSource clubListSource = appGraph.getClubListSource();
    Preconditions.checkNotNull(clubListSource, "Cannot return null from a non-@Nullable component method");
    return clubListSource;
  }

  public final ClubFeaturesProvider getClubFeaturesProvider() {
    // Shares no mapper with getClubFeatureRepository; each call builds a new ClubFeaturesMapper.
    ClubFeaturesProvider clubFeaturesProvider = new ClubFeaturesProvider();
    clubFeaturesProvider.clubFeaturesMapper = new ClubFeaturesMapper();
    return clubFeaturesProvider;
  }

  @Override
  public SoftKeyboardController getSoftKeyboardController() {
    SoftKeyboardController controller = appGraph.getSoftKeyboardController();
    Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable component method");
    return controller;
  }

  public final RecordingFeatureRepository getRecordingFeatureRepository() {
    // Each feature repository gets a new ClubFeaturesProvider.
    RecordingFeatureRepository recordingFeatureRepository = new RecordingFeatureRepository();
    recordingFeatureRepository.clubFeaturesProvider = getClubFeaturesProvider();
    return recordingFeatureRepository;
  }

  @Override
  public Context getContext() {
    // The plain context; getApplicationContext reads a different appGraph method, and
    // getUserContextHelper and getImageLoader use that one.
    Context context = appGraph.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  public final ClientActivityRequester getClientActivityRequester() {
    // Constructed directly rather than through a factory, but filled through
    // ActivityRequesterMembersInjector, so it gets the same parser type and activity mapper setup
    // as getActivityRequester.
    ClientActivityRequester requester = new ClientActivityRequester();
    requester.mApiClient = getApiClient();
    ActivityRequesterMembersInjector.injectMApiResponseParser(requester, new ActivityResponseParser());
    ActivityRequesterMembersInjector.injectMActivityMapper(requester, getActivityMapper());
    return requester;
  }

  @Override
  public ConnectivityManager getConnectivityManager() {
    ConnectivityManager manager = appGraph.getConnectivityManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  public final ClientSyncRepository getClientSyncRepository() {
    // Each of the client repositories and the client requester gets its own ClientMapper, so three
    // separate mappers exist across them.
    ClientSyncRepository clientSyncRepository = new ClientSyncRepository();
    clientSyncRepository.clientMapper = new ClientMapper();
    return clientSyncRepository;
  }

  @Override
  public SQLiteDatabase getSqliteDatabase() {
    // Returns the checked database; getDatabase below reads a different appGraph method and does
    // not check it.
    SQLiteDatabase database = appGraph.getSqliteDatabase();
    Preconditions.checkNotNull((Object) database, "Cannot return null from a non-@Nullable component method");
    return database;
  }

  public final ClientRepository getClientRepository() {
    // The same shape as the sync repository: one new ClientMapper and nothing else set here.
    ClientRepository clientRepository = new ClientRepository();
    clientRepository.clientMapper = new ClientMapper();
    return clientRepository;
  }

  @Override
  public ApiSettings getApiSettings() {
    ApiSettings apiSettings = appGraph.getApiSettings();
    Preconditions.checkNotNull(apiSettings, "Cannot return null from a non-@Nullable component method");
    return apiSettings;
  }

  public final ClientRequester getClientRequester() {
    // Built with a plain constructor; the ApiClient, parser and mapper are all new for each
    // requester.
    ClientRequester requester = new ClientRequester();
    requester.mApiClient = getApiClient();
    requester.responseParser = new ClientResponseParser();
    requester.clientMapper = new ClientMapper();
    return requester;
  }

  @Override
  public UserRepository createSyveVioApi() {
    // The app graph's UserRepository. getSyveVioDownloadTask and getClientBodyMetricProvider cast
    // it to UserRepositoryImpl to reach its mSyveVioRequester field, and getCurrentUserSyncTask
    // stores it as is.
    UserRepository userRepository = appGraph.createSyveVioApi();
    Preconditions.checkNotNull(userRepository, "Cannot return null from a non-@Nullable component method");
    return userRepository;
  }

  public final ClubSyncTask getClubSyncTask() {
    // The time provider, timestamp store and preferences are all new here. The data mapper comes
    // from getSyveVioDataMapper, which null-checks the database before building anything.
    ClubSyncTask syncTask = new ClubSyncTask();
    syncTask.clientSyncRepository = getClientSyncRepository();
    syncTask.timeProvider = new TimeProvider();
    syncTask.syveVioDataMapper = getSyveVioDataMapper();
    syncTask.syncTimestampStore = new SyncTimestampStore();
    syncTask.clubSyncPreferences = new ClubSyncPreferences();
    return syncTask;
  }

  @Override
  public SettingsStore getSettingsStore() {
    SettingsStore settingsStore = appGraph.getSettingsStore();
    Preconditions.checkNotNull(settingsStore, "Cannot return null from a non-@Nullable component method");
    return settingsStore;
  }

  /**
   * Holds its own UserDetails. Each SyveVioMapper builds one of these.
   */
  public final UserUnitProvider getUserUnitProvider() {
    UserUnitProvider userUnitProvider = new UserUnitProvider();
    userUnitProvider.userDetails = getUserDetails();
    return userUnitProvider;
  }

  @Override
  public Encryptor getEncryptor() {
    Encryptor encryptor = appGraph.getEncryptor();
    Preconditions.checkNotNull(encryptor, "Cannot return null from a non-@Nullable component method");
    return encryptor;
  }

  public final UserContextHelper getUserContextHelper() {
    // The constructor takes the application context, while the flags set below hold the plain
    // context from appGraph.getContext, so the helper ends up with two context sources.
    Context context = appGraph.getApplicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    UserContextHelper userContextHelper = new UserContextHelper(context);
    userContextHelper.userDetails = getUserDetails();
    userContextHelper.clubFeatureFlags = getClubFeatureFlags();
    return userContextHelper;
  }

  @Override
  public WifiManager getWifiManager() {
    WifiManager manager = appGraph.getWifiManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  public final LorvaTraRequester getLorvaTraRequester() {
    // Factory plus injector; the mapper is a new LorvaTraMapper, the same class getLorvaTraUseCase
    // builds.
    LorvaTraRequester requester = LorvaTraRequesterFactory.newInstance();
    requester.mApiClient = getApiClient();
    LorvaTraRequesterMembersInjector.injectMApiResponseParser(requester, new LorvaTraResponseParser());
    LorvaTraRequesterMembersInjector.injectMLorvaTraMapper(requester, new LorvaTraMapper());
    return requester;
  }

  @Override
  public Context getApplicationContext() {
    Context context = appGraph.getApplicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    return context;
  }

  public final MemberProfileRepository getMemberProfileRepository() {
    // Pairs a new profile mapper with a new UserDetails.
    MemberProfileRepository memberProfileRepository = new MemberProfileRepository();
    memberProfileRepository.memberProfileMapper = new MemberProfileMapper();
    memberProfileRepository.userDetails = getUserDetails();
    return memberProfileRepository;
  }

  @Override
  public ResourceRetriever getResourceRetriever() {
    ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    return resourceRetriever;
  }

  public final ImageLoader getImageLoader() {
    // The loader is built with the application context, and its platform URL is assigned only
    // after construction.
    Context context = appGraph.getApplicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    ImageLoader imageLoader = new ImageLoader(context);
    PlatformUrl platformUrl = appGraph.getPlatformUrl();
    Preconditions.checkNotNull(platformUrl, "Cannot return null from a non-@Nullable component method");
    imageLoader.platformUrl = platformUrl;
    return imageLoader;
  }

  @Override
  public PlatformConfig getPlatformConfig() {
    PlatformConfig platformConfig = appGraph.getPlatformConfig();
    Preconditions.checkNotNull(platformConfig, "Cannot return null from a non-@Nullable component method");
    return platformConfig;
  }

  public final ActivityDefinitionInteractor getActivityDefinitionInteractor() {
    // The data mapper is constructed with no fields set here.
    ActivityDefinitionInteractor interactor = new ActivityDefinitionInteractor();
    interactor.activityDefinitionDataMapper = new ActivityDefinitionDataMapper();
    return interactor;
  }

  @Override
  public AccessRequester getAccessRequester() {
    AccessRequester accessRequester = appGraph.getAccessRequester();
    Preconditions.checkNotNull(accessRequester, "Cannot return null from a non-@Nullable component method");
    return accessRequester;
  }

  public final ElraLorCombiner getElraLorCombiner() {
    // Only the local repository is stored. getStoringElraLorCombiner builds on a combiner from
    // this method and adds a storing repository.
    ElraLorCombiner combiner = new ElraLorCombiner();
    combiner.elraLorRepositoryLocal = getElraLorRepositoryLocal();
    // resolved but not stored
    getUsedElraLorRepository();
    return combiner;
  }

  @Override
  public WeightUnit getWeightUnit() {
    WeightUnit weightUnit = appGraph.getWeightUnit();
    Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    return weightUnit;
  }

  public final MedicalInfoRepository getMedicalInfoRepository() {
    // The client, api and mapper are all new for each repository; getClientMedicalInfoRepository
    // builds a separate MedicalInfoMapper.
    MedicalInfoRepository medicalInfoRepository = new MedicalInfoRepository();
    medicalInfoRepository.mApiClient = getApiClient();
    medicalInfoRepository.medicalInfoApi = new MedicalInfoApi();
    medicalInfoRepository.medicalInfoMapper = new MedicalInfoMapper();
    return medicalInfoRepository;
  }

  @Override
  public ClubProvider getClubProvider() {
    ClubProvider clubProvider = appGraph.getClubProvider();
    Preconditions.checkNotNull(clubProvider, "Cannot return null from a non-@Nullable component method");
    return clubProvider;
  }

  public final ClientMedicalInfoInteractor getClientMedicalInfoInteractor() {
    // The interactor gets its own ClientRepository with its own ClientMapper.
    ClientMedicalInfoInteractor interactor = new ClientMedicalInfoInteractor();
    interactor.clientRepository = getClientRepository();
    return interactor;
  }

  @Override
  public PlatformUrl getPlatformUrl() {
    PlatformUrl platformUrl = appGraph.getPlatformUrl();
    Preconditions.checkNotNull(platformUrl, "Cannot return null from a non-@Nullable component method");
    return platformUrl;
  }

  public final ClientMedicalInfoRepository getClientMedicalInfoRepository() {
    // Shares neither its MedicalInfoMapper nor its ClientRepository with getMedicalInfoRepository
    // or getClientMedicalInfoInteractor.
    ClientMedicalInfoRepository clientMedicalInfoRepository = new ClientMedicalInfoRepository();
    clientMedicalInfoRepository.medicalInfoMapper = new MedicalInfoMapper();
    clientMedicalInfoRepository.clientRepository = getClientRepository();
    return clientMedicalInfoRepository;
  }

  @Override
  public SettingsProvider getSettingsProvider() {
    SettingsProvider settingsProvider = appGraph.getSettingsProvider();
    Preconditions.checkNotNull(settingsProvider, "Cannot return null from a non-@Nullable component method");
    return settingsProvider;
  }

  public final MemberNoteRepository getMemberNoteRepository() {
    // Same pattern as the medical info repository: a new client, a new api object and a new
    // mapper.
    MemberNoteRepository memberNoteRepository = new MemberNoteRepository();
    memberNoteRepository.mApiClient = getApiClient();
    memberNoteRepository.memberNoteApi = new MemberNoteApi();
    memberNoteRepository.memberNoteMapper = new MemberNoteMapper();
    return memberNoteRepository;
  }

  @Override
  public DistanceUnit getDistanceUnit() {
    DistanceUnit distanceUnit = appGraph.getDistanceUnit();
    Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    return distanceUnit;
  }

  public final NotificationApi getNotificationApi() {
    // The client, parser and mapper are new, and this mapper is separate from those inside
    // getNotificationInteractor.
    NotificationApi notificationApi = new NotificationApi();
    notificationApi.mApiClient = getApiClient();
    notificationApi.responseParser = new NotificationResponseParser();
    notificationApi.notificationMapper = new NotificationMapper();
    return notificationApi;
  }

  @Override
  public ClubSelector getClubSelector() {
    ClubSelector clubSelector = appGraph.getClubSelector();
    Preconditions.checkNotNull(clubSelector, "Cannot return null from a non-@Nullable component method");
    return clubSelector;
  }

  public final ElraLorRepositoryLocal getElraLorRepositoryLocal() {
    ElraLorRepositoryLocal repository = new ElraLorRepositoryLocal();
    // The database is read here only for its null check. The repository stores the plan mapper and
    // an activity data mapper.
    Preconditions.checkNotNull((Object) appGraph.getSqliteDatabase(), "Cannot return null from a non-@Nullable component method");
    repository.elraLorMapper = getElraLorMapper();
    // resolved but not stored
    getActivityMapper();
    repository.activityDataMapper = getActivityDataMapper();
    return repository;
  }

  @Override
  public UnitProvider getUnitProvider() {
    UnitProvider unitProvider = appGraph.getUnitProvider();
    Preconditions.checkNotNull(unitProvider, "Cannot return null from a non-@Nullable component method");
    return unitProvider;
  }

  public final ElraLorMapper getElraLorMapper() {
    ElraLorMapper mapper = new ElraLorMapper();
    // The ActivityMapper brings with it the three unit values read from appGraph, each
    // null-checked.
    mapper.activityMapper = getActivityMapper();
    ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    mapper.resourceRetriever = resourceRetriever;
    // the goal lookup of the row and JSON mapping reads the resources from settingsProvider
    mapper.settingsProvider = resourceRetriever;
    return mapper;
  }

  @Override
  public SubscriptionHelper getSubscriptionHelper() {
    SubscriptionHelper subscriptionHelper = appGraph.getSubscriptionHelper();
    Preconditions.checkNotNull(subscriptionHelper, "Cannot return null from a non-@Nullable component method");
    return subscriptionHelper;
  }

  public final UsedElraLorRepository getUsedElraLorRepository() {
    // The mapper, activity repository and feature flags are all newly built. getUsedElraLorStore
    // starts from one of these and adds the database.
    UsedElraLorRepository repository = new UsedElraLorRepository();
    repository.elraLorMapper = getElraLorMapper();
    repository.activityRepository = getActivityRepository();
    repository.clubFeatureFlags = getClubFeatureFlags();
    return repository;
  }

  @Override
  public PackageManager getPackageManager() {
    PackageManager manager = appGraph.getPackageManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  /**
   * The mapper injected here is a fresh ElraLorMapper, not one shared with the local or
   * used repositories.
   */
  public final ElraLorRequester getElraLorRequester() {
    ElraLorRequester requester = ElraLorRequesterFactory.newInstance();
    requester.mApiClient = getApiClient();
    ElraLorRequesterMembersInjector.injectMApiResponseParser(requester, new ElraLorResponseParser());
    ElraLorRequesterMembersInjector.injectMMapper(requester, getElraLorMapper());
    return requester;
  }

  @Override
  public NotificationManager getNotificationManager() {
    NotificationManager manager = appGraph.getNotificationManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
    return manager;
  }

  /**
   * Worked count: three ElraLorRequesters built here plus one inside the senders, so four
   * ApiClients. The platform and user-mine downloads each get their own combiner, and each
   * combiner has its own local repository.
   */
  public final ElraLorSyncTask getElraLorSyncTask() {
    ElraLorSyncTask syncTask = new ElraLorSyncTask();
    DownloadPlatformPlanDefinitions downloadPlatform = new DownloadPlatformPlanDefinitions();
    downloadPlatform.elraLorRequester = getElraLorRequester();
    downloadPlatform.elraLorCombiner = getElraLorCombiner();
    syncTask.downloadPlatform = downloadPlatform;
    DownloadAllUserPlanDefinitions downloadAllUser = new DownloadAllUserPlanDefinitions();
    DownloadUserMinePlanDefinitions downloadUserMine = new DownloadUserMinePlanDefinitions();
    downloadUserMine.elraLorRequester = getElraLorRequester();
    downloadUserMine.elraLorCombiner = getElraLorCombiner();
    downloadAllUser.downloadUserMine = downloadUserMine;
    DownloadUserUsedPlanDefinitions downloadUserUsed = new DownloadUserUsedPlanDefinitions();
    downloadUserUsed.elraLorRequester = getElraLorRequester();
    // The used-plans download is the only download part given both a used repository and a local
    // repository.
    downloadUserUsed.usedElraLorRepository = getUsedElraLorRepository();
    downloadUserUsed.elraLorRepositoryLocal = getElraLorRepositoryLocal();
    downloadAllUser.downloadUserUsed = downloadUserUsed;
    syncTask.downloadAllUser = downloadAllUser;
    // The send side comes from getSendAllUserPlanDefinitions, which adds one more requester and
    // three used repositories of its own.
    syncTask.sendAllUser = getSendAllUserPlanDefinitions();
    syncTask.syncPermissionInteractor = getSyncPermissionInteractor();
    return syncTask;
  }

  @Override
  public Preferences getPreferences() {
    Preferences preferences = appGraph.getPreferences();
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
    return preferences;
  }

  /**
   * The BribeRioMapper is new per data mapper, and separate from the one inside each
   * BribeRioApi.
   */
  /** The workout history's model: the user's plan instances with their activity counts, and deleting them. */
  public final app.workout.history.model.WorkoutHistoryModel getWorkoutHistoryModel() {
    app.workout.history.model.WorkoutHistoryModel model = new app.workout.history.model.WorkoutHistoryModel();
    model.repository = new app.workout.history.model.WorkoutHistoryItemRepository();
    // The mapper is reached through model.repository, so the repository must be assigned first or
    // this write throws NullPointerException.
    model.repository.mapper = new app.currentplan.model.CurrentWorkoutPlanMapper();
    // getResourceRetriever null-checks the retriever before it is stored on the mapper.
    model.repository.mapper.resourceRetriever = getResourceRetriever();
    model.bribeRioDataMapper = getBribeRioDataMapper();
    model.activityDataMapper = getActivityDataMapper();
    model.userDetails = getUserDetails();
    model.activityRepository = getActivityRepository();
    return model;
  }

  public final BribeRioDataMapper getBribeRioDataMapper() {
    BribeRioDataMapper bribeRioDataMapper = new BribeRioDataMapper();
    // The mapper is built inline, so every caller of this method gets a separate BribeRioMapper.
    bribeRioDataMapper.bribeRioMapper = new BribeRioMapper();
    return bribeRioDataMapper;
  }

  // The rest of AppGraph, read from appGraph unchanged.

  @Override
  public AppPackage getAnalytics() {
    // Unlike the overrides above, these pass-throughs return whatever appGraph gives, null
    // included, with no check.
    return appGraph.getAnalytics();
  }

  @Override
  public ClubListSource createUserDetailsApi() {
    return appGraph.createUserDetailsApi();
  }

  @Override
  public Cleanable getUserRepository() {
    return appGraph.getUserRepository();
  }

  @Override
  public SQLiteDatabase getDatabase() {
    // Unchecked, unlike getSqliteDatabase, which reads a different appGraph method and null-checks
    // it.
    return appGraph.getDatabase();
  }

  @Override
  public DateFormatter getDateFormatter() {
    return appGraph.getDateFormatter();
  }

  @Override
  public AccentColorSource getAccentColorSource() {
    return appGraph.getAccentColorSource();
  }

  @Override
  public CleanableItem getStorage() {
    return appGraph.getStorage();
  }

  @Override
  public PrimaryColorSource getPrimaryColorSource() {
    return appGraph.getPrimaryColorSource();
  }

  @Override
  public OkHttpClient getHttpClient() {
    return appGraph.getHttpClient();
  }

  @Override
  public UserApi createUserApi() {
    return appGraph.createUserApi();
  }

  @Override
  public LocalDatabase getLocalDatabase() {
    return appGraph.getLocalDatabase();
  }

  @Override
  public SessionHelper getSessionHelper() {
    return appGraph.getSessionHelper();
  }

  @Override
  public SyncStatus getSyncStatus() {
    return appGraph.getSyncStatus();
  }

  @Override
  public Schedulers getSchedulers() {
    return appGraph.getSchedulers();
  }

  /** The habits store for the reminder receiver: the app database and the signed-in user. */
  public final HabitRepository habitRepository() {
    HabitRepository habitRepository = new HabitRepository();
    habitRepository.habitMapper = new HabitMapper();
    // getSqliteDatabase throws on a null database before the repository is returned.
    habitRepository.database = getSqliteDatabase();
    habitRepository.userDetails = getUserDetails();
    return habitRepository;
  }

  // The SyncService's tasks. getElraLorSyncTask and getSendAllUserPlanDefinitions fill fields the
  // tasks do not read, so the sync graph is built here with the fields they do.

  /** The tasks each sync type of the SyncService runs (see AppSyncTasks). */
  @Override
  public SyncTaskProvider getSyncTasks() {
    // The service may run before any screen has set up the API clients: its calls are signed too.
    ApiConfig apiConfig = getSyncApiConfig();
    // Every task below is built as soon as the provider is requested, so all of their ApiClients
    // and UserDetails exist before any sync runs.
    AppSyncTasks tasks = new AppSyncTasks();
    tasks.userSyncTask = getCurrentUserSyncTask();
    tasks.primaryClubSyncTask = getPrimaryClubSyncTask();
    tasks.clubAppSettingsSyncTask = getClubAppSettingsSyncTask();
    tasks.iabPaymentSyncTask = getIabPaymentSyncTask();
    tasks.planDefinitionSyncTask = getPlanDefinitionSyncTask();
    tasks.activityDefinitionSyncTask = getActivityDefinitionSyncTask();
    tasks.activitySyncTask = getPlanAndActivitiesSyncTask();
    tasks.sendActivitySyncTask = getSendPlanAndActivitiesSyncTask();
    // Body metrics appear here only as a download task, whose repository is the app graph's own.
    tasks.bodyMetricSyncTask = getSyveVioDownloadTask();
    app.habits.HabitSyncTask habitSyncTask = new app.habits.HabitSyncTask();
    // The habit api is the only task here created from Retrofit: the micro-services Retrofit
    // prepared by getSyncApiConfig creates it, so that config must be built first, as it is at the
    // top of this method.
    habitSyncTask.habitApi = apiConfig.microServicesRetrofit.create(app.habit.api.HabitApi.class);
    habitSyncTask.habitRepository = habitRepository();
    habitSyncTask.habitDataMapper = new app.habits.db.habit.HabitDataMapper();
    // The data mapper's database is set after the mapper is attached to the task, which works
    // because the task and this line refer to the same object.
    habitSyncTask.habitDataMapper.database = getSqliteDatabase();
    habitSyncTask.userDetails = getUserDetails();
    tasks.habitSyncTask = habitSyncTask;
    tasks.definitionPreloader = getDefinitionPreloader();
    tasks.sendCoachClients = getSendUpdatedCoachClients();
    tasks.coachClientActivitySyncTask = getCoachClientActivitySync();
    tasks.settingsSyncTask = getUserSettingsSyncTask();
    tasks.joinedGroupSyncTask = getJoinedGroupsSyncTask();
    return tasks;
  }

  /** The user's settings kept in the app, downloaded. */
  public final app.android.client.structure.domain.sync.UserSettingsSyncTask getUserSettingsSyncTask() {
    app.android.client.structure.domain.sync.UserSettingsSyncTask task = new app.android.client.structure.domain.sync.UserSettingsSyncTask();
    // The task holds a repository from getUserSettingsRepository, with its own ApiClient and
    // UserDetails.
    task.userSettingsRepository = getUserSettingsRepository();
    return task;
  }

  /** The groups the user joined, downloaded into the group table. */
  public final app.android.client.structure.domain.sync.JoinedGroupsSyncTask getJoinedGroupsSyncTask() {
    // The group api is filled field by field with a client, user details, list and detail parsers
    // and a group mapper. The task then pairs it with a new GroupDataMapper.
    group.api.GroupApi groupApi = new group.api.GroupApi();
    groupApi.mApiClient = getApiClient();
    groupApi.mUserDetails = getUserDetails();
    groupApi.mApiResponseParser = new app.group.api.GroupListRequest();
    groupApi.mDetailApiResponseParser = new app.group.api.GroupDetailRequest();
    groupApi.mGroupMapper = new app.club.groups.GroupMapper();
    app.android.client.structure.domain.sync.JoinedGroupsSyncTask task = new app.android.client.structure.domain.sync.JoinedGroupsSyncTask();
    task.groupApi = groupApi;
    task.groupDataMapper = new app.android.fitness.structure.domain.db.group.GroupDataMapper();
    return task;
  }

  /** Fills the activity, body-metric and platform plan definition tables once, after the first login. */
  public final DefinitionPreloader getDefinitionPreloader() {
    // Three preload repositories, each pairing a requester with a mapper or store. The activity
    // side reuses a repository from getActivityDefinitionRepository as its requester and sets its
    // API members on top.
    DefinitionPreloader preloader = new DefinitionPreloader();
    ActivityDefinitionRepository activityApi = getActivityDefinitionRepository();
    activityApi.mApiClient = getApiClient();
    // The parser slot is given a whole ActivityDefinitionRequester with its own ApiClient and
    // mapper, so the activity path builds two ApiClients.
    activityApi.mApiResponseParser = getActivityDefinitionRequester();
    // The repository's mapper and activityDefinitionMapper fields still hold the mapper from
    // getActivityDefinitionRepository, so after this line the repository carries two different
    // ActivityDefinitionMapper instances.
    activityApi.mMapper = getActivityDefinitionMapper();
    preloader.activityDefinitionRepository = new velrato.android.common.structure.domain.preload.ActivityDefinitionRepository();
    preloader.activityDefinitionRepository.requester = activityApi;
    // Reads the mapper set into mMapper just above, so this assignment must come after that one.
    preloader.activityDefinitionRepository.mapper = activityApi.mMapper;
    app.repository.syvevio.SyveVioDefinitionRepository syveVioApi = new app.repository.syvevio.SyveVioDefinitionRepository();
    syveVioApi.mApiClient = getApiClient();
    syveVioApi.mApiResponseParser = new SyveVioDefinitionResponseParser();
    // Built with its plain constructor, so none of the converters, unit provider, store or user
    // details that getSyveVioMapper sets on this type are set here.
    syveVioApi.mMapper = new SyveVioDefinitionMapper();
    preloader.syveVioDefinitionRepository = new velrato.android.common.structure.domain.preload.SyveVioDefinitionRepository();
    preloader.syveVioDefinitionRepository.requester = syveVioApi;
    preloader.syveVioDefinitionRepository.store = getSyveVioDefinitionStore();
    preloader.elraLorRepository = new velrato.android.common.structure.domain.preload.ElraLorRepository();
    // getElraLorApi and getElraLorStore each build their own ElraLorMapper, so the requester and
    // the store do not share one.
    preloader.elraLorRepository.requester = getElraLorApi();
    preloader.elraLorRepository.store = getElraLorStore();
    return preloader;
  }

  /** The activities of the client the coach acts for (all of them the first time, then the changed ones). */
  public final app.sync.coach.activity.CoachClientActivitySync getCoachClientActivitySync() {
    app.sync.coach.activity.CoachClientActivitySync sync = new app.sync.coach.activity.CoachClientActivitySync();
    sync.repository = new app.db.coach.client.CoachClientRepository();
    // One writer serves both tasks below, so the download and force-insert paths map activities
    // through the same ActivityMapper instance.
    app.sync.coach.activity.ClientActivityWriter writer = new app.sync.coach.activity.ClientActivityWriter();
    writer.mapper = getActivityMapper();
    app.sync.coach.activity.DownloadedActivitiesTask downloadTask = new app.sync.coach.activity.DownloadedActivitiesTask();
    // Each task gets a separate provider, and therefore a separate ApiClient, from
    // getClientActivityProvider.
    downloadTask.activityDataSource = getClientActivityProvider();
    downloadTask.writer = writer;
    sync.downloadTask = downloadTask;
    app.sync.coach.activity.ForceInsertedActivitiesTask forceInsertTask = new app.sync.coach.activity.ForceInsertedActivitiesTask();
    forceInsertTask.activityDataSource = getClientActivityProvider();
    forceInsertTask.writer = writer;
    sync.forceInsertTask = forceInsertTask;
    return sync;
  }

  /** Activity pages read as the client the coach acts for (act_as_user). */
  public final app.coach.client.provider.ClientPaginatedRequestProvider getClientActivityProvider() {
    app.coach.client.provider.ClientPaginatedRequestProvider provider = new app.coach.client.provider.ClientPaginatedRequestProvider();
    // The client and activity mapper are new; the parser is a new ActivityApiResponseParser.
    provider.mApiClient = getApiClient();
    provider.mApiResponseParser = new i.a.b.d.b.c.activity.response.ActivityApiResponseParser();
    provider.mActivityMapper = getActivityMapper();
    return provider;
  }

  /** Body metrics read as the client the coach acts for (act_as_user), mapped as the user's own are. */
  public final app.coach.client.provider.ClientSingleRequestProvider getClientBodyMetricProvider() {
    app.coach.client.provider.ClientSingleRequestProvider provider = new app.coach.client.provider.ClientSingleRequestProvider();
    // Cast as in getSyveVioDownloadTask. The provider borrows the mapper and response mapper from
    // that app-graph repository instead of building new ones, so it shares them with it.
    SyveVioRepository own = ((UserRepositoryImpl) createSyveVioApi()).mSyveVioRequester;
    // Only the ApiClient is new for this provider.
    provider.mApiClient = getApiClient();
    provider.mSyveVioMapper = own.mSyveVioMapper;
    provider.mSyveVioResponseMapper = own.mSyveVioResponseMapper;
    return provider;
  }

  /** Plan instances read as the client the coach acts for (act_as_user). */
  public final app.coach.client.provider.LorvaTraRequestProvider getClientPlanProvider() {
    app.coach.client.provider.LorvaTraRequestProvider provider = new app.coach.client.provider.LorvaTraRequestProvider();
    // The parser and mapper are the same types a BribeRioApi receives, but built fresh here rather
    // than taken from getBribeRioApi.
    provider.mApiClient = getApiClient();
    provider.mApiResponseParser = new BribeRioResponseParser();
    provider.mMapper = new BribeRioMapper();
    return provider;
  }

  /** Heart-rate sessions of activities read as the client the coach acts for (act_as_user). */
  public final app.coach.client.provider.ClientRequestFactory getClientHeartRateProvider() {
    app.coach.client.provider.ClientRequestFactory provider = new app.coach.client.provider.ClientRequestFactory();
    // Uses the same parser pair as getActivityHeartRateRepository, each built new.
    provider.mApiClient = getApiClient();
    provider.mApiResponseParser = new activityheartrate.parser.ActivityHeartRateApiResponseParser();
    provider.mHeartRateJsonParser = new HeartRateJsonParser();
    return provider;
  }

  /** The food plans of the client the coach acts for (act_as_user). */
  public final app.coach.client.provider.LorvaTraUseCase getLorvaTraUseCase() {
    app.coach.client.provider.LorvaTraUseCase useCase = new app.coach.client.provider.LorvaTraUseCase();
    // The client, parser and mapper are all new for each use case.
    useCase.mApiClient = getApiClient();
    useCase.lorvaTraApiRequestParser = new lorvatra.response.LorvaTraApiResponseParser();
    useCase.lorvaTraMapper = new app.android.common.structure.domain.model.lorvatra.LorvaTraMapper();
    return useCase;
  }

  /**
   * The events the client the coach acts for has booked, synced into a clubevent table of their own
   * (in memory, for as long as the caller keeps it open), apart from the coach's own bookings.
   */
  public final app.coach.client.provider.EventSyncProvider getClientEventProvider() {
    app.coach.client.provider.EventSyncProvider provider = new app.coach.client.provider.EventSyncProvider();
    provider.mApiClient = getApiClient();
    provider.parser = new app.ixbedor.api.IxbeDorRequest();
    provider.mapper = new IxbeDorMapper();
    provider.processor = new velrato.android.virtuagym.structure.domain.sync.result.SyncResultProcessor();
    // SQLiteDatabase.create(null) opens an in-memory database that lasts only while it stays open.
    // Each call gets a new, empty one, so nothing carries over between providers.
    provider.processor.database = android.database.sqlite.SQLiteDatabase.create(null);
    // The database starts empty, so the clubevent table is created before the provider is
    // returned.
    new fit.android.common.domain.data.db.clubevent.ClubEventTable().create(provider.processor.database);
    return provider;
  }

  /** The coach's client edits (dirty rows of coach_link) sent as member updates. */
  public final app.sync.coach.SendUpdatedCoachClients getSendUpdatedCoachClients() {
    app.sync.coach.SendUpdatedCoachClients task = new app.sync.coach.SendUpdatedCoachClients();
    // The requester comes from ClubMembersApiFactory and gets its client assigned afterwards. The
    // coach client repository is separate from the one that getCoachClientActivitySync builds.
    task.userDetails = getUserDetails();
    task.repository = new app.db.coach.client.CoachClientRepository();
    task.requester = club.dalvomex.api.ClubMembersApiFactory.newInstance();
    task.requester.mApiClient = getApiClient();
    task.mapper = new app.model.coach.client.CoachClientMapper();
    task.dataMapper = new app.db.coach.client.CoachClientDataMapper();
    return task;
  }

  /** Sets up the API clients (platform calls signed as the user) and returns their config; the activity graph hands this on. */
  public final ApiConfig getSyncApiConfig() {
    ApiConfig apiConfig = new ApiConfig();
    // Builds two UserCredentialsProviders, one for the Retrofit factory and one for the API
    // components, each holding its own UserDetails.
    RetrofitFactory retrofitFactory = new RetrofitFactory();
    retrofitFactory.credentialsProvider = getUserCredentialsProvider();
    apiConfig.retrofitFactory = retrofitFactory;
    ApiComponents apiComponents = new ApiComponents();
    // The platform URL is stored in the field named session and is null-checked by getPlatformUrl.
    apiComponents.session = getPlatformUrl();
    apiComponents.credentialsProvider = getUserCredentialsProvider();
    apiComponents.devSettings = new DevSettings();
    apiConfig.apiComponents = apiComponents;
    // setupRetrofit is called last, after retrofitFactory and apiComponents are both set.
    // getSyncTasks reads microServicesRetrofit only after this method returns.
    ApiClientHelper.setupRetrofit(apiConfig);
    return apiConfig;
  }

  public final UserCredentialsProvider getUserCredentialsProvider() {
    // Each provider holds a new UserDetails.
    UserCredentialsProvider credentialsProvider = new UserCredentialsProvider();
    credentialsProvider.userDetails = getUserDetails();
    return credentialsProvider;
  }

  /** The club app settings kept in the app database: the settings sync stores them, the home screen reads them. */
  public final app.club.settings.ClubAppSettingsDataMapper getClubAppSettingsDataMapper() {
    app.club.settings.ClubAppSettingsDataMapper dataMapper = new app.club.settings.ClubAppSettingsDataMapper();
    // The database comes from getSqliteDatabase and is checked. The home-screen and navigation
    // mappers are new, of the same types as those inside getClubRequester's settings mapper.
    dataMapper.database = getSqliteDatabase();
    dataMapper.homeScreenSettingsMapper = new CustomHomeScreenSettingsMapper();
    dataMapper.navigationItemMapper = new NavigationItemMapper();
    dataMapper.userDetails = getUserDetails();
    return dataMapper;
  }

  /** The club app settings downloaded (getClubRequester) and stored; emits the rows stored. */
  public final app.android.common.structure.domain.sync.task.BaseSyncTask getClubAppSettingsSyncTask() {
    // The requester and data mapper are built once, when the task is built, and are captured by
    // the anonymous class, so every sync() call reuses the same pair.
    ClubRequester requester = getClubRequester();
    app.club.settings.ClubAppSettingsDataMapper dataMapper = getClubAppSettingsDataMapper();
    return new app.android.common.structure.domain.sync.task.BaseSyncTask() {
      @Override
      public rx.Single<Number> sync() {
        // Each settings value the requester emits is stored, and the store's result becomes the
        // Number that the Single emits.
        return requester.get().map(settings -> (Number) dataMapper.store(settings));
      }
    };
  }

  public final app.android.client.structure.domain.sync.PrimaryClubSyncTask getPrimaryClubSyncTask() {
    app.android.client.structure.domain.sync.PrimaryClubSyncTask syncTask = new app.android.client.structure.domain.sync.PrimaryClubSyncTask();
    // Read straight from appGraph without the null check that getClubListSource applies, so a null
    // source reaches the task as is.
    syncTask.clubListSource = appGraph.getClubListSource();
    app.settings.FitnessClubPrefsDataMapper clubPrefsDataMapper = new app.settings.FitnessClubPrefsDataMapper();
    clubPrefsDataMapper.resourceRetriever = getResourceRetriever();
    clubPrefsDataMapper.clubFeatures = getClubFeatureFlags();
    clubPrefsDataMapper.coachClientsCleanTask = new velrato.android.virtuagym.structure.domain.cleaner.task.coach.CoachClientsCleanTask();
    syncTask.clubPrefsDataMapper = clubPrefsDataMapper;
    // The task's clubFeatures is the same flags object as the data mapper's, so both see one
    // instance.
    syncTask.clubFeatures = clubPrefsDataMapper.clubFeatures;
    // The goal-mapper supplier below reads syncTask.clubGoalRepository, so the repository is
    // assigned first; if appGraph returns null here, calling that supplier throws
    // NullPointerException.
    syncTask.clubGoalRepository = appGraph.clubGoalRepository();
    // The factory takes suppliers for the client, parser, mapper and user details, and its get()
    // yields the requester.
    syncTask.clubGoalRequester = api.club.goals.requester.ClubGoalRequesterFactory.create(this::getApiClient,
        api.club.goals.response.ClubGoalApiResponseParser::new, () -> syncTask.clubGoalRepository.goalMapper, this::getUserDetails).get();
    return syncTask;
  }

  public final CurrentUserSyncTask getCurrentUserSyncTask() {
    // The task stores the app graph's UserRepository as returned by createSyveVioApi.
    CurrentUserSyncTask syncTask = new CurrentUserSyncTask();
    syncTask.userRepository = createSyveVioApi();
    return syncTask;
  }

  /** The plan definition API: platform, own and used lists, put and delete. */
  public final elralor.repository.ElraLorRepository getElraLorApi() {
    elralor.repository.ElraLorRepository api = new elralor.repository.ElraLorRepository();
    api.mApiClient = getApiClient();
    api.mApiResponseParser = new ElraLorResponseParser();
    // The mapper comes from getElraLorMapper, so each api has its own ElraLorMapper.
    api.mMapper = getElraLorMapper();
    // the goal lookup of the JSON mapping reads the resources from settingsProvider
    api.mMapper.settingsProvider = api.mMapper.resourceRetriever;
    return api;
  }

  /** The plan definition table, with its database. */
  public final app.android.common.structure.domain.db.elralor.ElraLorRepository getElraLorStore() {
    app.android.common.structure.domain.db.elralor.ElraLorRepository store = new app.android.common.structure.domain.db.elralor.ElraLorRepository();
    store.database = database();
    store.elraLorMapper = getElraLorMapper();
    // mapper and elraLorMapper share one ElraLorMapper, while the activity data mapper is built
    // separately.
    store.mapper = store.elraLorMapper;
    store.activityDataMapper = getActivityDataMapper();
    return store;
  }

  public final UsedElraLorRepository getUsedElraLorStore() {
    // Adds the database to a repository from getUsedElraLorRepository. The plan factory, the
    // definition sender and the used-plans download use this form.
    UsedElraLorRepository repository = getUsedElraLorRepository();
    repository.database = database();
    return repository;
  }

  /** New plans (the default one) and copies of stored plans, with the default goals. */
  public final ElraLorFactory getElraLorFactory() {
    ElraLorFactory factory = new ElraLorFactory();
    factory.repository = getUsedElraLorStore();
    factory.resourceProvider = getResourceRetriever();
    factory.mapper = new GoalRetriever();
    // The goal retriever and the factory read the same checked ResourceRetriever object.
    factory.mapper.resourceRetriever = factory.resourceProvider;
    return factory;
  }

  public final ElraLorCombiner getStoringElraLorCombiner() {
    // Built on getElraLorCombiner, so it holds that method's local repository plus the store from
    // getElraLorStore.
    ElraLorCombiner combiner = getElraLorCombiner();
    combiner.repository = getElraLorStore();
    return combiner;
  }

  public final SendAllUserPlanDefinitions getPlanDefinitionSender() {
    // Starts from getSendAllUserPlanDefinitions and adds the api, used store and store on top of
    // the fields that method sets.
    SendAllUserPlanDefinitions sender = getSendAllUserPlanDefinitions();
    sender.api = getElraLorApi();
    sender.usedRepository = getUsedElraLorStore();
    sender.repository = getElraLorStore();
    return sender;
  }

  /** Sends the plan definitions changed here, then downloads the platform's and the user's. */
  public final ElraLorSyncTask getPlanDefinitionSyncTask() {
    // Worked count: the three download apis, the sender's api and the requester inside
    // getSendAllUserPlanDefinitions make five ApiClients per call.
    ElraLorSyncTask syncTask = new ElraLorSyncTask();
    DownloadPlatformPlanDefinitions platform = new DownloadPlatformPlanDefinitions();
    platform.platformApi = getElraLorApi();
    // The platform and own downloads each get their own storing combiner, so they write through
    // separate store instances.
    platform.mapper = getStoringElraLorCombiner();
    syncTask.downloadPlatformPlanDefinitions = platform;
    DownloadUserMinePlanDefinitions mine = new DownloadUserMinePlanDefinitions();
    mine.api = getElraLorApi();
    mine.mapper = getStoringElraLorCombiner();
    DownloadUserUsedPlanDefinitions used = new DownloadUserUsedPlanDefinitions();
    used.api = getElraLorApi();
    used.usedRepository = getUsedElraLorStore();
    used.repository = getElraLorStore();
    DownloadAllUserPlanDefinitions user = new DownloadAllUserPlanDefinitions();
    user.downloadUserMinePlanDefinitions = mine;
    user.downloadUserUsedPlanDefinitions = used;
    syncTask.downloadUserPlanDefinitions = user;
    syncTask.sendAllUserPlanDefinitions = getPlanDefinitionSender();
    syncTask.syncPermissionInteractor = getSyncPermissionInteractor();
    return syncTask;
  }

  public final PlanAndActivitiesSyncTask getPlanAndActivitiesSyncTask() {
    PlanAndActivitiesSyncTask syncTask = new PlanAndActivitiesSyncTask();
    syncTask.elraLorSyncTask = getPlanDefinitionSyncTask();
    syncTask.bribeRioSyncTask = getBribeRioSyncTask();
    syncTask.activitySyncTask = getActivitySyncTask();
    // The api field is set on the task that getActivitySyncTask built, after that task is attached
    // to syncTask.
    syncTask.activitySyncTask.api = activityRepository();
    syncTask.activityHeartRateSessionSyncTask = getActivityHeartRateSessionSyncTask();
    return syncTask;
  }

  public final SendPlanAndActivitiesSyncTask getSendPlanAndActivitiesSyncTask() {
    // Three plan-instance steps and three activity steps, each filled by the helpers below. The
    // heart-rate session task is a separate instance from the one getPlanAndActivitiesSyncTask
    // builds.
    SendPlanAndActivitiesSyncTask syncTask = new SendPlanAndActivitiesSyncTask();
    syncTask.sendAllUserPlanDefinitions = getPlanDefinitionSender();
    syncTask.sendUnsyncedPlanInstances = planInstanceStep(new SendUnsyncedPlanInstances());
    syncTask.sendUpdatedPlanInstances = planInstanceStep(new SendUpdatedPlanInstances());
    syncTask.sendDeletedPlanInstances = planInstanceStep(new SendDeletedPlanInstances());
    syncTask.sendUnSyncedActivities = activityStep(new SendUnSyncedActivities());
    syncTask.sendUpdatedActivities = activityStep(new SendUpdatedActivities());
    syncTask.sendDeletedActivities = activityStep(new SendDeletedActivities());
    syncTask.mActivityHeartRateSessionSyncTask = getActivityHeartRateSessionSyncTask();
    return syncTask;
  }

  /**
   * Generic, so each caller gets back its own step type. The api must be set before the mapper,
   * because the mapper is read from step.api.mMapper, which getBribeRioApi injected.
   */
  private <T extends PlanInstanceSendStep> T planInstanceStep(T step) {
    step.api = getBribeRioApi();
    step.mapper = step.api.mMapper;
    step.userDetails = getUserDetails();
    return step;
  }

  /**
   * Fills the ActivitySendStep fields every activity step needs and returns the same step, typed
   * as it was passed in.
   */
  private <T extends ActivitySendStep> T activityStep(T step) {
    step.api = activityRepository();
    step.activityMapper = getActivityMapper();
    step.userDetails = getUserDetails();
    return step;
  }

  /** Uploads a purchase the store reported but the platform has not seen yet. */
  public final payment.sync.IabPaymentSyncTask getIabPaymentSyncTask() {
    payment.sync.IabPaymentSyncTask task = new payment.sync.IabPaymentSyncTask();
    // The repository, data mapper and poster are new. The poster gets its own ApiClient and a
    // PaymentPrefsConverter as its mapper.
    task.iabPaymentRepository = new app.android.common.structure.domain.db.payment.iab.IABPaymentRepository();
    task.iabPaymentDataMapper = new app.android.common.structure.domain.db.payment.iab.IABPaymentDataMapper();
    task.iabPaymentRequester = new app.payment.google.purchase.InAppPurchasePoster();
    task.iabPaymentRequester.mApiClient = getApiClient();
    task.iabPaymentRequester.mMapper = new app.payment.PaymentPrefsConverter();
    return task;
  }

  /** The diary day's presenter over the local activity store and the stored definitions. */
  public final app.android.ui.activity.presentation.screen.activity.overview.DayPresenter getDayPresenter() {
    app.android.ui.activity.presentation.screen.activity.overview.DayPresenter presenter =
        new app.android.ui.activity.presentation.screen.activity.overview.DayPresenter();
    presenter.activityRepository = getActivityRepository();
    ActivityDefinitionRepository definitions = getActivityDefinitionRepository();
    presenter.activityDefinitionRepository = definitions;
    presenter.activityDataMapper = getActivityDataMapper();
    presenter.resourceRetriever = getResourceRetriever();
    // getSecondaryColorSource null-checks the colour source from appGraph.
    presenter.secondaryColorSource = getSecondaryColorSource();
    return presenter;
  }

  /** The activities' heart-rate sessions on the server. */
  public final activityheartrate.repository.ActivityHeartRateRepository getActivityHeartRateRepository() {
    activityheartrate.repository.ActivityHeartRateRepository repository = new activityheartrate.repository.ActivityHeartRateRepository();
    // The client and both parsers are new for each repository.
    repository.mApiClient = getApiClient();
    repository.mApiResponseParser = new activityheartrate.parser.ActivityHeartRateApiResponseParser();
    repository.mHeartRateJsonParser = new model.heartrate.HeartRateJsonParser();
    return repository;
  }

  /** Sends the heart-rate sessions recorded on the device. */
  public final ActivityHeartRateSessionSyncTask getActivityHeartRateSessionSyncTask() {
    ActivityHeartRateSessionSyncTask syncTask = new ActivityHeartRateSessionSyncTask();
    // getDatabase is an unchecked pass-through, so a null database from appGraph reaches the task
    // as is.
    syncTask.database = getDatabase();
    syncTask.repository = getActivityHeartRateRepository();
    return syncTask;
  }

  /** The activity player's presenter over the local activity store. */
  public final app.player.retrieve.ActivityPlayerPresenter getActivityPlayerPresenter() {
    // One Profile serves as the activity info repository for both the retriever and the
    // interactor, so they share its store and definitions.
    app.profile.Profile profile = new app.profile.Profile();
    profile.activityStore = getActivityRepository();
    ActivityDefinitionRepository definitions = getActivityDefinitionRepository();
    profile.activityDefinitionRepository = definitions;
    app.player.interactor.ActivityPlayerRetriever retriever = new app.player.interactor.ActivityPlayerRetriever();
    retriever.activityInfoRepository = profile;
    retriever.activityDataMapper = getActivityDataMapper();
    app.player.presenter.ActivityPlayerInteractor interactor = new app.player.presenter.ActivityPlayerInteractor();
    interactor.activityPlayerRetriever = retriever;
    interactor.activityInfoRepository = profile;
    app.player.retrieve.ActivityPlayerPresenter presenter = new app.player.retrieve.ActivityPlayerPresenter();
    presenter.interactor = interactor;
    presenter.activityPlayerBus = new app.player.playlist.ActivityPlayerBus();
    presenter.playerRestPeriodInteractor = new app.player.presenter.RestPeriodInteractor();
    // Read straight from appGraph without the null check that getResourceRetriever applies.
    presenter.resourceRetriever = appGraph.getResourceRetriever();
    return presenter;
  }

  /** Downloads the exercise library (platform, club, own) into the local store. */
  public final app.platform.common.core.domain.sync.task.activitydefinition.ActivityDefinitionSyncTask getActivityDefinitionSyncTask() {
    // One ActivityDefinitionMapper is shared by the api's two mapper fields and by the data
    // mapper, unlike getDefinitionPreloader, where the api's fields hold different mappers.
    ActivityDefinitionMapper mapper = getActivityDefinitionMapper();
    ActivityDefinitionRepository api = new ActivityDefinitionRepository();
    api.mApiClient = getApiClient();
    // The parser slot gets an ActivityDefinitionRequester from its plain constructor, so no
    // ApiClient or mapper is injected into it here.
    api.mApiResponseParser = new app.activitydefinition.api.ActivityDefinitionRequester();
    api.mMapper = mapper;
    api.mapper = mapper;
    app.platform.common.core.domain.data.activitydefinition.ActivityDefinitionDataMapper dataMapper =
        new app.platform.common.core.domain.data.activitydefinition.ActivityDefinitionDataMapper();
    dataMapper.mapper = mapper;
    app.platform.common.core.domain.sync.task.activitydefinition.ActivityDefinitionSyncTask task =
        new app.platform.common.core.domain.sync.task.activitydefinition.ActivityDefinitionSyncTask();
    task.api = api;
    task.dataMapper = dataMapper;
    task.syncPermissionInteractor = getSyncPermissionInteractor();
    return task;
  }
}
