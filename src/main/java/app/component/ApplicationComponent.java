/*
 * Builds the collaborators that one activity's screens need and hands them to those screens. Each
 * create, get or alias method makes a new object, fills its fields from other methods of this
 * class or from the app-wide AppGraph, and returns it. The inject methods assign finished
 * presenters, dialog factories and helpers onto activities, fragments and views. No method stores
 * what it builds, so two collaborators share an object only when one method builds it once and
 * passes the same reference to both. Activity-bound objects come from providers set up once in the
 * constructor, while app-wide services come from appGraph, which several methods cast to
 * ComponentImpl.
 */
package app.component;

import app.reminder.ReminderNotificationController;
import app.api.ApiConfig;
import app.api.UserCredentialsProvider;
import app.api.upload.ImageUploadClient;
import app.cytalix.callback.CytaLixPresenter;
import app.messaging.api.MessageSender;
import app.widget.imagepicker.ImagePickerController;
import velrato.android.virtuagym.structure.presentation.screen.cytalix.model.MessageInteractor;
import velrato.android.virtuagym.structure.presentation.screen.cytalix.view.CytaLixActivity;
import android.database.sqlite.SQLiteDatabase;
import app.android.common.structure.presentation.widget.dialog.rate.RateDialogPresenter;
import app.android.common.structure.presentation.widget.dialog.rate.RateSettings;
import app.data.common.DatabaseProvider;
import app.navigation.Navigator;
import app.profile.ActivityCalorieCalculator;
import club.solbevex.ClubFeatureFlags;
import ui.dialog.DialogFactory;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;

import app.fit.common.structure.core.ApiRegistry;
import app.data.common.AppPackage;
import app.analytics.AnalyticsTracker;
import app.android.common.structure.data.api.ApiClient;
import app.fit.common.structure.core.api.ApiRequestFactory;
import app.fit.common.structure.core.api.ApiUserHelper;
import app.fit.common.structure.core.api.AuthHeaderProvider;
import app.fit.common.structure.core.api.NonceGenerator;
import app.fit.common.structure.core.api.RequestSigner;
import app.fit.common.structure.core.api.header.HeaderProvider;
import app.fit.common.structure.core.billing.BillingHelper;
import app.api.base.HttpRequester;
import app.fit.common.structure.core.intent.IntentLauncher;
import app.fit.common.structure.core.prefs.PreferenceHelper;
import app.fit.common.structure.core.session.SessionClub;
import app.fit.common.structure.core.session.SessionSettings;
import app.fit.common.structure.core.session.SessionUser;
import velrato.android.common.structure.domain.UserDetails;
import app.fit.common.structure.domain.activity.ActivitySyncHelper;
import app.fit.common.structure.domain.api.access.requester.GrantAccessRequester;
import app.fit.common.structure.domain.api.access.requester.GrantAccessRequesterFactory;
import app.fit.common.structure.domain.api.account.AccountRequester;
import app.fit.common.structure.domain.api.account.AccountRequesterFactory;
import app.fit.common.structure.domain.api.account.AccountRequesterInjector;
import app.fit.common.structure.domain.api.account.session.SessionRequester;
import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequester;
import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequesterFactory;
import app.fit.common.structure.domain.api.syvevio.requester.SyveVioRequesterInjector;
import app.fit.common.structure.domain.api.syvevio.response.mapper.SyveVioResponseMapper;
import app.fit.common.structure.domain.api.syvevio.response.mapper.SyveVioResponseMapperFactory;
import app.fit.common.structure.domain.api.syvevio.response.mapper.SyveVioResponseMapperInjector;
import app.fit.common.structure.domain.api.syvevio.response.parser.SyveVioApiResponseParser;
import app.fit.common.structure.domain.api.challenge.parser.ChallengeApiResponseParser;
import app.fit.common.structure.domain.api.challenge.requester.ChallengeRequester;
import app.fit.common.structure.domain.api.challenge.requester.ChallengeRequesterFactory;
import app.fit.common.structure.domain.api.challenge.requester.ChallengeRequesterInjector;
import app.fit.common.structure.domain.api.clubinfo.parser.ClubInfoParser;
import app.fit.common.structure.domain.api.clubinfo.requester.ClubInfoRequester;
import app.fit.common.structure.domain.api.clubinfo.requester.ClubInfoRequesterFactory;
import app.fit.common.structure.domain.api.clubinfo.requester.ClubInfoRequesterInjector;
import comment.response.CommentApiResponseParser;
import app.fit.common.structure.domain.api.comment.requester.CommentRequester;
import app.fit.common.structure.domain.api.comment.requester.CommentRequesterFactory;
import app.fit.common.structure.domain.api.comment.requester.CommentRequesterInjector;
import app.fit.common.structure.domain.api.group.parser.GroupApiResponseParser;
import app.fit.common.structure.domain.api.group.parser.GroupDetailApiResponseParser;
import app.fit.common.structure.domain.api.group.requester.GroupRequester;
import app.fit.common.structure.domain.api.group.requester.GroupRequesterFactory;
import app.fit.common.structure.domain.api.group.requester.GroupRequesterInjector;
import app.fit.common.structure.domain.api.membership.requester.MembershipRequester;
import app.fit.common.structure.domain.api.membership.requester.MembershipRequesterFactory;
import app.fit.common.structure.domain.api.message.parser.MessageApiResponseParser;
import app.fit.common.structure.domain.api.message.requester.MessageRequester;
import app.fit.common.structure.domain.api.message.requester.MessageRequesterFactory;
import app.fit.common.structure.domain.api.message.requester.MessageRequesterInjector;
import app.fit.common.structure.domain.api.review.parser.ReviewApiResponseParser;
import app.fit.common.structure.domain.api.review.requester.ReviewRequester;
import app.fit.common.structure.domain.api.review.requester.ReviewRequesterFactory;
import app.fit.common.structure.domain.api.review.requester.ReviewRequesterInjector;
import app.fit.common.structure.domain.api.rentator.parser.RentaTorApiResponseParser;
import app.fit.common.structure.domain.api.rentator.parser.RentaTorDetailApiResponseParser;
import app.fit.common.structure.domain.api.rentator.requester.RentaTorRequester;
import app.fit.common.structure.domain.api.rentator.requester.RentaTorRequesterFactory;
import app.fit.common.structure.domain.api.rentator.requester.RentaTorRequesterInjector;
import app.fit.common.structure.domain.api.sync.SyncRequester;
import app.fit.common.structure.domain.api.sync.SyncRequesterFactory;
import app.fit.common.structure.domain.api.thread.parser.ThreadApiResponseParser;
import app.fit.common.structure.domain.api.thread.requester.ThreadRequester;
import app.fit.common.structure.domain.api.thread.requester.ThreadRequesterFactory;
import app.fit.common.structure.domain.api.thread.requester.ThreadRequesterInjector;
import app.fit.common.structure.domain.api.user.parser.UserApiResponseParser;
import app.fit.common.structure.domain.api.user.requester.UserRequester;
import app.fit.common.structure.domain.api.user.requester.UserRequesterFactory;
import app.fit.common.structure.domain.api.user.requester.UserRequesterInjector;
import app.fit.common.structure.domain.api.usercompact.parser.UserCompactApiResponseParser;
import app.database.migration.DatabaseHelper;
import app.fit.common.structure.domain.db.operation.DatabaseOperation;
import app.fit.common.structure.domain.event.EventBus;
import app.fit.common.structure.domain.event.EventLogger;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;
import app.fitness.features.bluetooth.devices.neohealth.pulse.NeoHealthPulse;
import app.fit.common.structure.domain.format.DurationFormatter;
import app.fit.common.structure.domain.format.NumberFormatter;
import app.fit.common.structure.domain.format.UnitFormatter;
import app.fit.common.structure.domain.login.session.SessionLoader;
import app.auth.facebook.FacebookLoginHelper;
import app.fit.common.structure.domain.login.social.SocialLoginInteractor;
import app.fit.common.structure.domain.model.access.AccessInfoProvider;
import app.fit.common.structure.domain.model.access.feature.FeatureAccessChecker;
import app.fit.common.structure.domain.model.access.feature.ReviewOperationFactory;
import app.fit.common.structure.domain.model.achievement.AchievementMapper;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import app.activity.db.ActivityMapper;
import app.fit.common.structure.domain.model.activity.calorie.CalorieMapper;
import app.activitydefinition.ActivityDefinitionMapper;
import app.fit.common.structure.domain.model.activity.instruction.InstructionMapper;
import app.fit.common.structure.domain.model.syvevio.SyveVioDataMapper;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import app.fit.common.structure.domain.model.syvevio.SyveVioSummaryMapper;
import app.fit.common.structure.domain.model.challenge.ChallengeMapper;
import app.club.member.ClubMemberMapper;
import comment.model.CommentMapper;
import app.fit.common.structure.domain.model.food.FoodDayMapper;
import app.fit.common.structure.domain.model.food.FoodEntryMapper;
import app.android.common.structure.domain.model.lorvatra.LorvaTraMapper;
import app.fit.common.structure.domain.model.goal.GoalMapper;
import app.club.groups.GroupMapper;
import app.fit.common.structure.domain.model.image.ImageMapper;
import app.fit.common.structure.domain.model.image.ImageUrlBuilder;
import app.fit.common.structure.domain.model.message.MessageMapper;
import app.fit.common.structure.domain.model.metric.MetricDefinitionMapper;
import app.fit.common.structure.domain.model.plan.PlanMapper;
import app.fit.common.structure.domain.model.profile.ProfileMapper;
import social.update.cache.RentaTorMapper;
import app.fit.common.structure.domain.model.thread.ThreadMapper;
import app.fit.common.structure.domain.model.user.UserMapper;
import user.compact.UserCompactMapper;
import app.fit.common.structure.domain.permission.PermissionChecker;
import app.fit.common.structure.domain.preference.PreferenceStore;
import app.fit.common.structure.domain.purchase.PurchaseStore;
import app.fit.common.structure.domain.repository.achievement.AchievementRepository;
import app.fit.common.structure.domain.repository.achievement.AchievementRewards;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import syvevio.repository.SyveVioRepository;
import app.fit.common.structure.domain.repository.syvevio.MetricsHelper;
import app.fit.common.structure.domain.repository.calorie.CalorieRepository;
import velrato.android.common.structure.domain.db.clubfeatures.ClubFeatureRepository;
import velrato.android.common.structure.domain.db.club.ClubRepository;
import app.fit.common.structure.domain.repository.club.ReviewRepositoryFactory;
import app.fit.common.structure.domain.repository.clubgroup.ClubGroupDao;
import app.fit.common.structure.domain.repository.clubgroup.ClubGroupRepository;
import app.fit.common.structure.domain.repository.food.FoodDao;
import app.fit.common.structure.domain.repository.food.FoodRepository;
import app.fit.common.structure.domain.repository.goal.GoalRepository;
import app.fit.common.structure.domain.repository.instruction.InstructionLoader;
import app.fit.common.structure.domain.repository.instruction.InstructionRepository;
import app.fit.common.structure.domain.repository.instruction.InstructionSource;
import app.fit.common.structure.domain.repository.metric.MetricDefinitionRepository;
import app.android.common.structure.domain.db.elralor.ElraLorRepository;
import app.fit.common.structure.domain.repository.plan.PlanRepository;
import app.fit.common.structure.domain.repository.pro.pricing.PricingMapper;
import app.fit.common.structure.domain.repository.review.ReviewRepository;
import app.fit.common.structure.domain.repository.review.mapper.ReviewMapper;
import app.fit.common.structure.domain.repository.user.UserCache;
import app.user.repository.UserRepository;
import app.user.repository.UserRepositoryImpl;
import app.fit.common.structure.domain.reset.ClubDataCleaner;
import app.fit.common.structure.domain.reset.MetricDataCleaner;
import app.fit.common.structure.domain.reset.PlanDataCleaner;
import app.fit.common.structure.domain.sync.SyncLauncher;
import app.fit.common.structure.domain.sync.SyncStatus;
import app.fit.common.structure.domain.sync.task.syvevio.step.LoaderRegistry;
import app.fit.common.structure.domain.sync.task.factory.ReviewSyncFactory;
import app.fit.common.structure.domain.sync.task.flow.ReviewSyncStep;
import app.fit.common.structure.domain.sync.task.flow.ReviewSyncTask;
import app.di.component.AppGraph;
import app.android.common.core.injection.module.activity.ActivityModule;
import app.fit.common.structure.injection.module.activity.ActivityProviderFactory;
import app.fit.common.structure.injection.module.activity.AppCompatActivityProviderFactory;
import app.fit.common.structure.injection.module.activity.CallbackManagerProviderFactory;
import app.fit.common.structure.injection.module.activity.ContextProviderFactory;
import app.fit.common.structure.injection.module.activity.FragmentActivityProviderFactory;
import app.fit.common.structure.injection.module.activity.PurchaseClientProviderFactory;
import app.fit.common.structure.presentation.account.google.GoogleHelper;
import app.fit.common.structure.presentation.account.loader.SyncLoader;
import app.fit.common.structure.presentation.browser.BrowserLauncher;
import app.fit.common.structure.presentation.browser.BrowserNavigator;
import app.fit.common.structure.presentation.color.ColorProvider;
import app.fit.common.structure.presentation.component.syvevio.card.presenter.SyveVioCardPresenter;
import app.fit.common.structure.presentation.component.dialog.alert.DialogNavigator;
import app.fit.common.structure.presentation.component.dialog.picker.DatePickerHelper;
import app.fit.common.structure.presentation.component.dialog.picker.DatePickerState;
import app.fit.common.structure.presentation.component.rating.RatingPrompt;
import app.fit.common.structure.presentation.progress.detail.model.ProgressDetailModel;
import app.fit.common.structure.presentation.progress.detail.model.ProgressValueFormatter;
import app.fit.common.structure.presentation.progress.detail.model.graph.GraphDataLoader;
import app.fit.common.structure.presentation.progress.detail.model.graph.GraphLabelFormatter;
import app.fit.common.structure.presentation.progress.detail.model.graph.GraphStyle;
import app.fit.common.structure.presentation.progress.detail.presenter.InjectionHelper;
import app.fit.common.structure.presentation.progress.detail.presenter.ProgressDetailPresenter;
import app.fit.common.structure.presentation.progress.detail.view.ProgressDetailActivity;
import app.fit.common.structure.presentation.progress.selector.model.MetricSelectorModel;
import app.fit.common.structure.presentation.progress.selector.presenter.MetricSelectorPresenter;
import velrato.android.common.structure.presentation.progress.selector.presenter.MeltaToInteractor;
import velrato.android.common.structure.presentation.progress.selector.presenter.ProgressMetricsSelectorPresenter;
import velrato.android.common.structure.presentation.keyboard.SoftKeyboardController;
import app.meltato.definition.SyveVioDefinitionStore;
import app.resources.ResourceRetriever;
import app.fit.common.structure.presentation.screen.devsettings.model.DevSettingsModel;
import app.fit.common.structure.presentation.screen.devsettings.presenter.DevSettingsPresenter;
import app.fit.common.structure.presentation.screen.grantaccess.model.GrantAccessModel;
import app.fit.common.structure.presentation.screen.grantaccess.presenter.GrantAccessPresenter;
import app.fit.common.structure.presentation.screen.pro.features.presenter.ProFeaturesPresenter;
import app.fit.common.structure.presentation.screen.pro.pricing.model.ProPricingInteractor;
import app.fit.common.structure.presentation.screen.pro.pricing.model.ProPricingModel;
import app.fit.common.structure.presentation.screen.pro.pricing.presenter.ProPricingPresenter;
import app.fit.common.structure.presentation.screen.webpage.presenter.WebPagePresenter;
import app.fit.common.structure.presentation.string.ProgressHandler;
import app.fit.common.structure.presentation.string.StringHelper;
import app.fit.common.structure.presentation.validation.form.input.InputValidator;
import app.fit.common.ui.dialog.DialogHelper;
import app.fit.connect.core.ble.device.BluetoothRegistry;
import app.fit.connect.domain.bluetooth.scanner.BluetoothChecker;
import app.fit.connect.domain.bluetooth.scanner.BluetoothScanner;
import app.fit.connect.domain.integration.fitness.device.DeviceSyncController;
import app.fit.connect.domain.integration.fitness.device.data.DeviceDataHandler;
import app.fit.connect.domain.integration.fitness.device.model.DeviceConnector;
import app.fit.connect.domain.integration.fitness.device.model.DeviceStatus;
import app.fit.connect.domain.integration.fitness.device.sync.task.DeviceSyncTask;
import app.fit.connect.domain.integration.fitness.health.HealthConnector;
import app.fit.connect.domain.integration.fitness.health.HealthPermissions;
import app.fit.connect.domain.integration.fitness.tracker.app.primary.PrimaryAppConnector;
import app.fit.connect.domain.integration.fitness.tracker.app.primary.PrimaryAppPreferences;
import app.fit.connect.domain.integration.fitness.tracker.app.primary.PrimaryAppSettings;
import app.fit.connect.domain.integration.fitness.tracker.app.secondary.SecondaryAppConnector;
import app.fit.connect.domain.integration.fitness.tracker.app.secondary.SecondaryAppPreferences;
import app.fit.connect.domain.integration.fitness.tracker.app.secondary.SecondaryAppSettings;
import app.fit.connect.feature.measure.list.model.entry.MeasurementClubMapper;
import app.fit.connect.feature.measure.list.model.entry.MeasurementEntryMapper;
import app.fit.connect.feature.wearable.WearableConnectionHelper;
import app.fit.connect.feature.wearable.WearableDataReader;
import app.fit.connect.feature.wearable.WearableSyncController;
import app.fit.connect.feature.wearable.WearableUnitConverter;
import app.fit.connect.feature.wearable.mapper.json.WearableJsonMapper;
import app.fit.connect.feature.wearable.mapper.json.WearableMeasurementMapper;
import app.fit.connect.feature.wearable.mapper.json.WearableValueMapper;
import app.fit.extra.coach.presentation.component.card.model.WorkoutCardLoader;
import app.fit.extra.coach.presentation.component.card.model.WorkoutCardModel;
import app.fit.extra.coach.presentation.navigation.ActivityNavigator;
import app.fit.extra.coach.presentation.screen.food.overview.model.FoodOverviewModel;
import app.fit.extra.coach.presentation.screen.workout.player.activity.WorkoutPlayerModel;
import app.fit.extra.coach.presentation.screen.workout.player.activity.audio.AudioCueLoader;
import app.fit.extra.coach.presentation.screen.workout.player.activity.audio.AudioCuePlayer;
import app.fit.member.feature.domain.account.AccountCleaner;
import app.fit.member.feature.domain.api.club.detail.requester.ClubDetailRequester;
import app.fit.member.feature.domain.api.club.detail.response.ClubDetailResponseParser;
import app.fit.member.feature.domain.api.events.EventRequester;
import app.fit.member.feature.domain.api.events.response.EventDetailResponseParser;
import app.fit.member.feature.domain.api.events.response.EventResponseParser;
import app.fit.member.feature.domain.api.member.requester.ClubUserRequesterInjector;
import app.fit.member.feature.domain.api.plan.requester.PlanRequester;
import app.fit.member.feature.domain.api.user.requester.ClubUserRequester;
import app.fit.member.feature.domain.db.club.event.IxbeDorTableMapper;
import app.fit.member.feature.domain.db.club.member.ClubMemberTableMapper;
import app.fit.member.feature.domain.db.device.settings.DeviceSettingsStore;
import app.fit.member.feature.domain.db.events.EventMapper;
import club.tallevik.ClubGoalMapper;
import app.fit.member.feature.domain.factory.sync.club.ClubSyncFactory;
import app.fit.member.feature.domain.model.access.result.AccessResultMapper;
import app.fit.member.feature.domain.model.club.event.IxbeDorFinder;
import app.fit.member.feature.domain.model.club.event.IxbeDorRepository;
import app.fit.member.feature.domain.model.club.member.ClubMemberFinder;
import velrato.android.common.structure.domain.db.clubmember.ClubMemberRepository;
import app.fit.member.feature.domain.model.goal.ClubGoalRepository;
import app.fit.member.feature.domain.model.group.GroupRepository;
import app.fit.member.feature.domain.notification.NotificationHelper;
import app.fit.member.feature.domain.sync.ClubSyncController;
import app.fit.member.feature.domain.task.club.step.ClubSyncTask;
import app.fit.member.feature.domain.task.club.step.DetailSyncStep;
import app.fit.member.feature.domain.task.club.step.EventSyncStep;
import app.fit.member.feature.domain.task.club.step.MemberSyncStep;
import app.fit.member.feature.network.check.NetworkChecker;
import app.fit.member.feature.network.scanner.NetworkScanner;
import app.fit.member.feature.network.scanner.ScanState;
import app.fit.member.feature.shortcut.helper.ShortcutHelper;
import app.fit.member.feature.ui.component.picker.PickerHelper;
import app.fit.member.feature.ui.component.share.ShareHelper;
import app.fit.member.feature.ui.component.text.format.TextFormatter;
import app.fit.member.feature.ui.flow.FlowDialogHelper;
import app.fit.member.feature.ui.flow.FlowNavigator;
import app.fit.member.feature.ui.flow.FlowState;
import app.fit.member.feature.ui.flow.ProgressInteractor;
import velrato.android.virtuagym.structure.presentation.screen.access.model.AccessInteractor;
import velrato.android.virtuagym.structure.presentation.screen.access.model.AccessModel;
import app.fit.member.feature.ui.screen.auth.social.helper.SocialLoginHelper;
import app.fit.member.feature.ui.screen.club.detail.events.model.ClubEventsModel;
import app.fit.member.feature.ui.screen.club.detail.info.model.ClubInfoModel;
import app.fit.member.feature.ui.screen.club.detail.presenter.ClubDetailModel;
import app.braredex.model.ConnectionListModel;
import app.fit.member.feature.ui.screen.device.list.presenter.DeviceListModel;
import app.fit.member.feature.ui.screen.device.settings.presenter.DeviceSettingsModel;
import app.fit.member.feature.ui.screen.events.list.loader.EventListLoader;
import app.fit.member.feature.ui.screen.friends.presenter.FriendsModel;
import app.fit.member.feature.ui.screen.home.presenter.HomePresenter;
import app.fit.member.feature.ui.screen.onboarding.account.helper.LoginHelper;
import app.fit.member.feature.ui.screen.onboarding.intro.model.IntroPageFactory;
import app.fit.member.feature.ui.screen.onboarding.intro.model.IntroPageMapper;
import app.fit.member.feature.ui.screen.onboarding.intro.model.IntroPageProvider;
import app.fit.member.feature.ui.screen.onboarding.intro.presenter.IntroModel;
import app.fit.member.feature.ui.screen.plan.PlanDeviceSync;
import app.fit.member.feature.ui.screen.plan.PlanInteractor;
import app.fit.member.feature.ui.screen.plan.presenter.PlanLoader;
import app.fit.member.feature.ui.screen.plan.presenter.PlanPresenter;
import app.fit.member.feature.ui.screen.plan.presenter.PlanUploader;
import app.fit.member.feature.ui.screen.profile.edit.model.ProfileEditModel;
import app.fit.member.feature.ui.screen.profile.edit.model.ProfileFieldFormatter;
import app.fit.member.feature.ui.screen.profile.edit.model.ProfileSectionList;
import app.fit.member.feature.ui.screen.profile.edit.model.ProfileSectionMapper;
import app.fit.member.feature.ui.screen.progress.ProgressCardFactory;
import app.fit.member.feature.ui.screen.progress.overview.chart.ChartHelper;
import app.fit.member.feature.ui.screen.progress.overview.model.MetricItemFactory;
import app.fit.member.feature.ui.screen.progress.overview.model.MetricItemLoader;
import app.fit.member.feature.ui.screen.sync.view.presenter.SyncModel;
import app.fit.member.feature.ui.screen.sync.view.presenter.SyncPresenter;
import app.di.module.MetricDialogMapper;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;
import velrato.android.common.structure.presentation.progress.selector.view.ProgressMetricsSelectorActivity;
import app.bodycomposition.card.helpers.BodyCompositionInteractor;
import app.bodycomposition.card.presenter.BodyCompositionCardPresenter;
import app.common.domain.bodymetric.BodyMetricRepository;
import app.meltato.repository.MeasurementRepository;
import app.resource.drawable.neohealth.NeoHealthOnyx;
import fitness.android.app.structure.presentation.screen.progress.graphdetail.model.BodyMetricDefinitionRepository;
import fitness.android.app.structure.presentation.screen.progress.graphdetail.model.ProgressTrackerDetailInteractor;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameFactory;
import fitness.android.common.structure.presentation.progress.detail.model.graph.TimeFrameSelector;
import fitness.android.common.structure.presentation.widget.card.progress.presenter.BodyMetricDialogPresenter;
import progress.detail.presenter.ProgressTrackerDetailPresenter;
import velrato.android.common.structure.presentation.screen.devsettings.view.DevSettingsActivity;
import velrato.android.common.structure.presentation.screen.grantaccess.view.GrantAccessSettingsActivity;
import velrato.android.common.structure.presentation.screen.pro.features.view.ProFeaturesActivity;
import velrato.android.common.structure.presentation.screen.pro.pricing.view.ProPricingActivity;
import velrato.android.common.structure.presentation.screen.webpage.view.WebPageActivity;
import velrato.android.virtuagym.structure.presentation.screen.access.virtuagym.presenter.AccessPresenter;
import inject.cache.ProviderCache;
import javax.inject.Provider;
import support.lib.billing.client.api.PurchaseClient;
import support.lib.view.dialog.ComponentAccess;
import lib.storage.encoding.binary.arrays.ArrayCodec;
import app.coach.clientlist.presenter.CoachClientListPresenter;
import app.db.coach.client.CoachClientRepository;
import club.dalvomex.api.ClubMembersApi;
import club.dalvomex.api.ClubMembersApiFactory;
import velrato.android.common.structure.data.contact.ContactRetriever;
import velrato.android.common.structure.domain.prefs.memberpermissions.MemberPermissionsRepository;
import velrato.android.common.structure.domain.sync.SyncBus;
import velrato.android.common.structure.presentation.permission.PermissionRequester;
import velrato.android.virtuagym.structure.presentation.screen.coach.client.account.model.CoachClientUnsubscribeInteractor;
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.model.CoachClientListModel;
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view.CoachClientListFragment;
import velrato.android.virtuagym.structure.presentation.screen.coach.membership.model.CoachMembershipInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.model.ScheduleWorkoutInteractor;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.presenter.ScheduleWorkoutPresenter;
import velrato.android.virtuagym.structure.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity;

/**
 * Dagger component that builds the activity-scoped objects and injects the screens.
 */
public final class ApplicationComponent implements ActivityComponent {
    /**
     * App-wide graph read by every method that needs something not tied to the activity: context,
     * resources, session user and club, database, preference and purchase stores, event bus. Where
     * a member exists only on ComponentImpl, methods cast this field, so those methods need that
     * concrete class behind it.
     */
    public final AppGraph appGraph;
    /** The same app graph, under the names the screens read it by. */
    public final AppGraph parentComponent;
    public final AppGraph commonComponent;
    public final AppGraph coreComponent;
    public final AppGraph applicationComponent;
    /**
     * Receives each ProgressCardFactory and ProgressInteractor built for the progress screens,
     * through provideProgressCardFactory and provideProgressHandler, before they are assigned to
     * their users.
     */
    public final MetricDialogMapper eventModule;
    /**
     * Activity-bound providers, all created in the constructor from the same ActivityModule. A
     * method that needs the current screen calls get() on one of these rather than holding the
     * module itself.
     */
    public Provider<Context> contextProvider;
    public Provider<Activity> activityProvider;
    /**
     * Read only by createBillingHelper, which gives the pro pricing screen its purchase client.
     */
    public Provider<PurchaseClient> purchaseClientProvider;
    /**
     * Supplies the screen's FragmentActivity to dialogs, image loading, image picking, the pulse
     * device, the rate dialog, social login, wearable connection, sharing and the second access
     * component.
     */
    public Provider<FragmentActivity> fragmentActivityProvider;
    public Provider<AppCompatActivity> appCompatActivityProvider;
    /**
     * Read only by createAccessModel, where the Facebook login helper takes it together with the
     * activity.
     */
    public Provider<CallbackManager> callbackManagerProvider;
    /** The coach home's tab factory, filled with what the tabs' pages need. */
    public Provider<app.coach.home.view.NavigationItemFactory> navigationItemFactoryProvider = () -> {
        // The lambda body runs at every get(), so each call yields a new factory with a new
        // navigator, analytics tracker and network detector. Through getNavigator it reads
        // activityProvider, which the constructor assigns, so get() only works once construction
        // has finished.
        app.coach.home.view.NavigationItemFactory factory = new app.coach.home.view.NavigationItemFactory();
        factory.navigator = getNavigator();
        factory.analyticsInteractor = getAnalyticsInteractor();
        factory.networkDetector = createNetworkHelper();
        return factory;
    };

    /**
     * Each module factory is wrapped by ProviderCache.cache exactly once, here, and every later
     * get() on these fields goes through that wrapper. The same appGraph reference is stored under
     * five field names, so a screen that reads any of them sees one graph. The providers do not
     * depend on each other, so their order is free.
     */
    public ApplicationComponent(ActivityModule module, MetricDialogMapper eventModule, AppGraph appGraph, Object builder) {
        this.appGraph = appGraph;
        this.eventModule = eventModule;
        contextProvider = ProviderCache.cache(new ContextProviderFactory(module));
        activityProvider = ProviderCache.cache(ActivityProviderFactory.create(module));
        purchaseClientProvider = ProviderCache.cache(new PurchaseClientProviderFactory(module));
        fragmentActivityProvider = ProviderCache.cache(FragmentActivityProviderFactory.create(module));
        appCompatActivityProvider = ProviderCache.cache(new AppCompatActivityProviderFactory(module));
        callbackManagerProvider = ProviderCache.cache(new CallbackManagerProviderFactory(module));
        parentComponent = appGraph;
        commonComponent = appGraph;
        coreComponent = appGraph;
        applicationComponent = appGraph;
    }

    // What the screens read from their graph, under the names they call.

    public final UserDetails getUserDetails() {
        return createUserDetails();
    }

    public final UserDetails userDetails() {
        return createUserDetails();
    }

    /** The heart-rate wearable, linked or not. */
    public final NeoHealthPulse createPulseDevice() {
        return new NeoHealthPulse(fragmentActivityProvider.get());
    }

    /** The goals a user may pick: the club's own when the club turns them on, else the app's. */
    public final app.club.goals.GoalRetriever createGoalRetriever() {
        app.club.goals.GoalRetriever goalRetriever = new app.club.goals.GoalRetriever();
        goalRetriever.resourceRetriever = appGraph.getResourceRetriever();
        goalRetriever.clubFeatures = getClubFeatures();
        goalRetriever.clubGoalRepository = appGraph.clubGoalRepository();
        return goalRetriever;
    }

    /**
     * Each call returns a new ProgressInteractor bound to the activity current at that moment. The
     * same type also serves as ProgressHandler and as the presenters' progress interactor, so
     * every holder has its own instance.
     */
    public final Navigator getNavigator() {
        return createProgressInteractor();
    }

    public final Navigator navigator() {
        return createProgressInteractor();
    }

    /**
     * These alias names each build a new AnalyticsTracker through createAnalyticsTracker. They
     * exist so that screens reading the tracker by different names all get the same kind of
     * object.
     */
    public final AnalyticsTracker getAnalyticsInteractor() {
        return createAnalyticsTracker();
    }

    public final AnalyticsTracker analyticsInteractor() {
        return createAnalyticsTracker();
    }

    public final AnalyticsTracker getFirebaseAnalyticsInteractor() {
        return createAnalyticsTracker();
    }

    public final AnalyticsTracker firebaseAnalyticsInteractor() {
        return createAnalyticsTracker();
    }

    public final AnalyticsTracker createAnalyticsHelper() {
        return createAnalyticsTracker();
    }

    public final AnalyticsTracker createAnalyticsInteractor() {
        return createAnalyticsTracker();
    }

    /**
     * Unlike most accessors here, both names return appGraph's retriever itself rather than
     * building a new object.
     */
    public final ResourceRetriever getResourceRetriever() {
        return appGraph.getResourceRetriever();
    }

    public final ResourceRetriever createResourceRetriever() {
        return appGraph.getResourceRetriever();
    }

    /** The dialogs of the screen, in the club's primary colour. */
    public final DialogFactory getDialogFactory() {
        DialogFactory dialogFactory = new DialogFactory();
        // The fragment activity is the dialog context, because a dialog needs the window of a live
        // activity. The primary colour and the speed and distance units are read from the graph on
        // each call.
        dialogFactory.context = fragmentActivityProvider.get();
        dialogFactory.primaryColorSource = appGraph.primaryColor();
        dialogFactory.resourceRetriever = appGraph.getResourceRetriever();
        dialogFactory.speedUnit = appGraph.getSpeedUnit();
        dialogFactory.distanceUnit = appGraph.getDistanceUnit();
        return dialogFactory;
    }

    public final SoftKeyboardController createSoftKeyboardController() {
        return appGraph.getSoftKeyboardController();
    }

    /** The cardio data editor of an activity on this screen. */
    public final app.fitness.activities.presentation.screen.cardio.data.presenter.CardioActivityPresenter getCardioActivityPresenter() {
        // Both devices are created on appGraph.getContext(). The activity data mapper and
        // heart-rate repository are read through a ComponentImpl cast, so any other AppGraph
        // implementation makes this method throw ClassCastException.
        app.fitness.activities.presentation.screen.cardio.data.presenter.CardioActivityPresenter presenter =
                new app.fitness.activities.presentation.screen.cardio.data.presenter.CardioActivityPresenter();
        presenter.dialogFactory = getDialogFactory();
        // This NeoHealthPulse is separate from the one createPulseDevice binds to the fragment
        // activity; a link made through one is not held by the other.
        presenter.neoHealthGo = new app.fitness.features.bluetooth.devices.neohealth.go.device.controller.NeoHealthGo(appGraph.getContext());
        presenter.neoHealthPulse = new app.fitness.features.bluetooth.devices.neohealth.pulse.NeoHealthPulse(appGraph.getContext());
        presenter.activityDataMapper = ((ComponentImpl) appGraph).getActivityDataMapper();
        presenter.activityHeartRateRepository = ((ComponentImpl) appGraph).getActivityHeartRateRepository();
        return presenter;
    }

    public final DialogFactory createDialogFactory() {
        return getDialogFactory();
    }

    /**
     * Each call creates a new ImageLoader on the fragment activity. The CytaLix screen gets its
     * loader from here.
     */
    public final ImageLoader createImageLoader() {
        return new ImageLoader(fragmentActivityProvider.get());
    }

    public final ImageLoader imageLoader() {
        return createImageLoader();
    }

    public final AnalyticsTracker analyticsTracker() {
        return createAnalyticsTracker();
    }

    public final ClubFeatureFlags clubFeatureFlags() {
        return getClubFeatures();
    }

    /** The call factory of the ApiService requesters (search, groups), reporting failed answers. */
    public final app.api.RequestCallFactory apiClient() {
        // Each call creates a new call factory with its own ErrorReporter in the cache field and
        // the graph's resource provider.
        app.api.RequestCallFactory callFactory = new app.api.RequestCallFactory();
        callFactory.resourceProvider = appGraph.getResourceRetriever();
        callFactory.cache = new app.api.error.ErrorReporter();
        return callFactory;
    }

    /**
     * Created on the application context rather than the activity, so the commander holds no
     * reference to the screen. createNetworkStateHelper is the same builder under another name.
     */
    public final SyncCommander getSyncCommander() {
        return new SyncCommander(appGraph.getApplicationContext());
    }

    public final SyncCommander createNetworkStateHelper() {
        return getSyncCommander();
    }

    /**
     * Also on the application context. The coach tab factory and several presenters receive their
     * detector from here, each a new one.
     */
    public final NetworkDetector createNetworkHelper() {
        return new NetworkDetector(appGraph.getApplicationContext());
    }

    /**
     * Each call creates new flags with their own UserDetails and the graph's context. The goal
     * retriever, membership interactors, body composition scale and client list each get a
     * separate instance.
     */
    public final ClubFeatureFlags getClubFeatures() {
        ClubFeatureFlags clubFeatures = new ClubFeatureFlags();
        clubFeatures.userDetails = createUserDetails();
        clubFeatures.context = appGraph.getContext();
        return clubFeatures;
    }

    public final ClubFeatureFlags createContextHelper() {
        return getClubFeatures();
    }

    /**
     * These accessors keep the names callers use and only delegate, so the return type, not the
     * name, tells what each one builds: a club repository, an activity definition repository, an
     * ElraLor repository and, further down, a calorie calculator, the graph's database and a rate
     * dialog presenter.
     */
    public final ClubRepository createWebHelper() {
        return createClubRepository();
    }

    public final ActivityDefinitionRepository createLoggerHelper() {
        return createActivityDefinitionRepository();
    }

    public final ElraLorRepository createGroupHelper() {
        return createElraLorRepository();
    }

    public final ActivityCalorieCalculator createConnectivityHelper() {
        // Builds the calorie calculator with its own DatabaseProvider and UserDetails. The
        // schedule-workout interactor takes its calculator from here.
        ActivityCalorieCalculator calculator = new ActivityCalorieCalculator();
        calculator.userDetails = createUserDetails();
        calculator.databaseProvider = new DatabaseProvider();
        return calculator;
    }

    public final SQLiteDatabase createLayoutHelper() {
        // Returns the graph's SQLiteDatabase, the same object createElraLorRepository stores in
        // its repository.
        return appGraph.getDatabase();
    }

    public final RateDialogPresenter getRateDialogPresenter() {
        // The presenter is bound to the fragment activity, while its RateSettings sit on the
        // application context. createColorHelper returns one of these as well.
        RateDialogPresenter presenter = new RateDialogPresenter(fragmentActivityProvider.get());
        presenter.rateSettings = new RateSettings(appGraph.getApplicationContext());
        return presenter;
    }

    public final RateDialogPresenter createColorHelper() {
        return getRateDialogPresenter();
    }

    /** The composer: its presenter sends through the platform API and uploads the picked image. */
    public void inject(CytaLixActivity activity) {
        // The composer's presenter is built first, then the image picker and loader are assigned
        // to the activity. Nothing is injected before this method returns, so the activity must
        // not use these fields earlier.
        CytaLixPresenter presenter = new CytaLixPresenter();
        presenter.resourceRetriever = appGraph.getResourceRetriever();
        // Text goes through a MessageSender on the graph's ApiConfig, while images go through an
        // ImageUploadClient on a separate new ApiClient; the two paths do not share a client.
        MessageSender messageSender = new MessageSender();
        messageSender.apiClient = createApiConfig();
        MessageInteractor messageInteractor = new MessageInteractor();
        messageInteractor.messageSender = messageSender;
        presenter.messageInteractor = messageInteractor;
        ImageUploadClient imageUploadClient = new ImageUploadClient();
        imageUploadClient.mApiClient = createApiClient();
        presenter.imageUploadRequester = imageUploadClient;
        presenter.userDetails = createUserDetails();
        presenter.navigator = getNavigator();
        presenter.analyticsInteractor = createAnalyticsTracker();
        activity.presenter = presenter;
        ImagePickerController imagePickerController = new ImagePickerController();
        // The picker gets the fragment activity, since picking needs an activity to start from and
        // return results to.
        imagePickerController.context = fragmentActivityProvider.get();
        activity.imagePickerController = imagePickerController;
        activity.imageLoader = createImageLoader();
    }

    /** The coach home's account tab: the profile picture picked, resized and uploaded. */
    public void inject(app.coach.home.account.view.CoachHomeAccountView view) {
        // The presenter is read from the view, not created here, so the view must already hold
        // one; if it is null, the first field assignment throws NullPointerException.
        app.coach.home.account.presenter.CoachHomeAccountPresenter presenter = view.presenter;
        presenter.navigator = getNavigator();
        presenter.networkDetector = createNetworkHelper();
        ImagePickerController imagePickerController = new ImagePickerController();
        imagePickerController.context = fragmentActivityProvider.get();
        presenter.imagePickerController = imagePickerController;
        // The picked image is resized by a new BitmapResizer before the UserProfileImageInteractor
        // uploads it through its own ApiClient.
        presenter.bitmapResizer = new app.data.image.BitmapResizer();
        // the upload goes to the signed-in user's profile: its calls are signed
        createApiConfig();
        app.profile.model.UserProfileImageInteractor imageInteractor = new app.profile.model.UserProfileImageInteractor();
        imageInteractor.mApiClient = createApiClient();
        presenter.userProfileImageInteractor = imageInteractor;
        presenter.analyticsInteractor = createAnalyticsTracker();
        // A new ProfilePickerBus per injection, so only this presenter holds it.
        presenter.profilePickerBus = new app.home.me.profile.ProfilePickerBus();
        view.dialogFactory = getDialogFactory();
    }

    /** The coach's membership screen (its first-commit injector sets the presenter and dialog factory). */
    public void inject(velrato.android.virtuagym.structure.presentation.screen.coach.membership.view.CoachMembershipActivity activity) {
        // The injector receives a lambda that builds a new CoachMembershipPresenter, with the
        // membership interactor and a navigator, whenever it is invoked, plus a method reference
        // to getDialogFactory. injectMembers then writes those into the activity.
        velrato.android.virtuagym.structure.presentation.screen.coach.membership.view.CoachMembershipActivity_MembersInjector.create(() -> {
            shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter.CoachMembershipPresenter presenter =
                    new shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter.CoachMembershipPresenter();
            presenter.interactor = createCoachMembershipInteractor();
            presenter.navigator = getNavigator();
            return presenter;
        }, this::getDialogFactory).injectMembers(activity);
    }

    /** The plan-scheduling screen: the plan from the server, the instance and activities into the local stores. */
    public void inject(ScheduleWorkoutActivity activity) {
        // The presenter gets the interactor that loads the plan and stores the instance, and a
        // SyncCommander on the application context.
        ScheduleWorkoutPresenter presenter = new ScheduleWorkoutPresenter();
        presenter.interactor = createScheduleWorkoutInteractor();
        presenter.syncCommander = getSyncCommander();
        activity.presenter = presenter;
        activity.dialogFactory = getDialogFactory();
    }

    /** Loads a plan with its days from the server and schedules it. */
    public ScheduleWorkoutInteractor createScheduleWorkoutInteractor() {
        // The cast needs appGraph to be a ComponentImpl. The ElraLor mapper, the data mappers and
        // the activity definition repository come from that graph, while the API client, response
        // parser, calorie calculator and user details are new.
        ComponentImpl component = (ComponentImpl) appGraph;
        ScheduleWorkoutInteractor interactor = new ScheduleWorkoutInteractor();
        interactor.mApiClient = createApiClient();
        interactor.mApiResponseParser = new elralor.response.ElraLorResponseParser();
        interactor.mMapper = component.getElraLorMapper();
        interactor.bribeRioDataMapper = component.getBribeRioDataMapper();
        interactor.activityDataMapper = component.getActivityDataMapper();
        interactor.activityDefinitionRepository = component.getActivityDefinitionRepository();
        interactor.activityCalorieCalculator = createConnectivityHelper();
        interactor.userDetails = createUserDetails();
        return interactor;
    }

    public void inject(velrato.android.virtuagym.structure.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment fragment) {
        // Same pattern as the membership activity: a presenter lambda sharing the interactor
        // builder. The fragment's injector takes no dialog factory.
        velrato.android.virtuagym.structure.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment_MembersInjector.create(() -> {
            shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter.CoachMembershipConfirmationPresenter presenter =
                    new shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter.CoachMembershipConfirmationPresenter();
            presenter.interactor = createCoachMembershipInteractor();
            presenter.navigator = getNavigator();
            return presenter;
        }).injectMembers(fragment);
    }

    public final CoachMembershipInteractor createCoachMembershipInteractor() {
        // Each interactor gets its own club feature flags. The client-list tab builds the same
        // interactor inline rather than calling this method.
        CoachMembershipInteractor membershipInteractor = new CoachMembershipInteractor();
        membershipInteractor.clubFeatures = getClubFeatures();
        return membershipInteractor;
    }

    /** The member action menu: on the client the coach picked, whose member record and credits it edits. */
    public void inject(app.fitness.client.presentation.ui.screen.club.member.actions.view.MemberActionActivity activity) {
        // The member action presenter edits the client the coach picked. Which client that is
        // comes from preferences at call time, not from anything passed in here.
        app.fitness.client.presentation.ui.screen.club.member.actions.presenter.MemberActionPresenter presenter =
                new app.fitness.client.presentation.ui.screen.club.member.actions.presenter.MemberActionPresenter();
        presenter.memberPermissionsRepository = new MemberPermissionsRepository();
        presenter.networkDetector = createNetworkHelper();
        // the member's account (0 for a client without one: no profile to open)
        presenter.userDetails = new UserDetails() {
            @Override
            public long getUserId() {
                // The id is read on every getUserId call, not when the presenter is built, so a
                // client picked after injection is seen. The key is CoachClientRepository.PREFIX
                // followed by user_id; when the key is absent the call returns 0, which the
                // existing note reads as a client without an account.
                return app.android.common.App.prefs.preferences.getLong(CoachClientRepository.PREFIX + "user_id", 0L);
            }
        };
        presenter.navigator = getNavigator();
        // The repository and the data mapper here are new objects, separate from the
        // CoachClientRepository the client-list tab uses as its model's data mapper.
        presenter.coachClientRepository = new CoachClientRepository();
        presenter.dataMapper = new app.db.coach.client.CoachClientDataMapper();
        activity.presenter = presenter;
        // the member's credits, changed by the coach
        presenter.creditService = app.club.credit.service.ClubMemberCreditServiceFactory.create(this::createApiClient,
                app.club.credit.ClubMemberCreditMapper::new, app.club.credit.parser.ClubMemberCreditResponseParser::new).get();
        // The edit-history use case is filled field by field with its own ApiClient, history
        // parser and mapper; this happens after the presenter is already on the activity.
        presenter.editHistoryUseCase = new app.member.history.EditHistoryUseCase();
        presenter.editHistoryUseCase.mApiClient = createApiClient();
        presenter.editHistoryUseCase.apiResponseParser = new app.club.credit.history.ClubMemberCreditHistoryParser();
        presenter.editHistoryUseCase.mapper = new fitness.android.app.main.feature.club.member.credit.history.EditHistoryMapper();
    }

    /** The coach home's client-list tab: its presenter's model, interactors and services. */
    public void inject(CoachClientListFragment fragment) {
        // As with the account tab, the presenter comes from the fragment and must already be set;
        // a null one throws at the first assignment.
        CoachClientListPresenter presenter = fragment.presenter;
        CoachClientListModel model = new CoachClientListModel();
        model.mApiClient = createApiClient();
        model.userDetails = createUserDetails();
        // The model stores client data through a CoachClientRepository, assigned to its dataMapper
        // field.
        model.dataMapper = new CoachClientRepository();
        presenter.model = model;
        presenter.navigator = getNavigator();
        presenter.syncBus = new SyncBus();
        presenter.syncCommander = getSyncCommander();
        presenter.memberPermissionsRepository = new MemberPermissionsRepository();
        // The permissions repository's requester is created and filled in place with its own
        // ApiClient, mapper and parser.
        presenter.memberPermissionsRepository.requester = new app.memberpermissions.requester.MemberPermissionsRequester();
        presenter.memberPermissionsRepository.requester.mApiClient = createApiClient();
        presenter.memberPermissionsRepository.requester.mapper = new app.model.MemberPermissionsMapper();
        presenter.memberPermissionsRepository.requester.apiResponseParser = new app.memberpermissions.response.MemberPermissionsApiResponseParser();
        presenter.clubFeatures = getClubFeatures();
        presenter.userDetails = createUserDetails();
        // Same construction as createCoachMembershipInteractor, written out inline, with its own
        // club feature flags.
        CoachMembershipInteractor membershipInteractor = new CoachMembershipInteractor();
        membershipInteractor.clubFeatures = getClubFeatures();
        presenter.coachMembershipInteractor = membershipInteractor;
        CoachClientUnsubscribeInteractor unsubscribeInteractor = new CoachClientUnsubscribeInteractor();
        // ClubMembersApi comes from its factory and then gets a new ApiClient. The unsubscribe
        // interactor holds it.
        ClubMembersApi clubMembersApi = ClubMembersApiFactory.newInstance();
        clubMembersApi.mApiClient = createApiClient();
        unsubscribeInteractor.clubMembersApi = clubMembersApi;
        presenter.coachClientUnsubscribeInteractor = unsubscribeInteractor;
        PermissionRequester permissionRequester = new PermissionRequester();
        // Permission requests need the screen's activity, read from activityProvider at injection
        // time.
        permissionRequester.activity = activityProvider.get();
        presenter.permissionRequester = permissionRequester;
        ContactRetriever contactRetriever = new ContactRetriever();
        // The contact retriever holds the application context, not the fragment's activity.
        contactRetriever.context = appGraph.getApplicationContext();
        presenter.contactRetriever = contactRetriever;
        presenter.analyticsInteractor = createAnalyticsTracker();
        fragment.dialogFactory = getDialogFactory();
    }

    /** The Retrofit clients of the token-auth services and of the platform API, set up by the app-wide graph. */
    public final ApiConfig createApiConfig() {
        // Depends on the ComponentImpl cast. Both the CytaLix message sender and the QR and club
        // search client read their configuration through here.
        return ((ComponentImpl) appGraph).getSyncApiConfig();
    }

    /** The Retrofit clients: the code mapping of the QR scanner on the token-auth services API, the club search on the platform API. */
    public final velrato.android.common.structure.data.api.RetrofitApiClient createSearchHelper() {
        ApiConfig apiConfig = createApiConfig();
        return new velrato.android.common.structure.data.api.RetrofitApiClient(apiConfig.microServicesRetrofit, apiConfig.retrofit);
    }

    public final velrato.android.common.structure.data.api.RetrofitApiClient retrofitApiClient() {
        return createSearchHelper();
    }

    // What the club finder reads from its graph.

    public final PermissionRequester permissionRequester() {
        // Each call creates a new requester on the current activity. The club finder reads it
        // under this name.
        PermissionRequester permissionRequester = new PermissionRequester();
        permissionRequester.activity = activityProvider.get();
        return permissionRequester;
    }

    public final ClubRepository clubRepository() {
        return createClubRepository();
    }

    public final velrato.android.virtuagym.structure.presentation.screen.club.detail.model.ClubDetailItemMapper clubDetailItemMapper() {
        return new velrato.android.virtuagym.structure.presentation.screen.club.detail.model.ClubDetailItemMapper();
    }

    public final UserCredentialsProvider createUserCredentialsProvider() {
        // The credentials provider reads the user through its own new UserDetails.
        UserCredentialsProvider credentialsProvider = new UserCredentialsProvider();
        credentialsProvider.userDetails = createUserDetails();
        return credentialsProvider;
    }

    public final MetricItemFactory createMetricItemFactory() {
        // The factory maps metric definitions with a new MetricDefinitionMapper. The progress
        // detail item loader takes one of these.
        MetricItemFactory factory = new MetricItemFactory();
        factory.definitionMapper = new MetricDefinitionMapper();
        return factory;
    }

    public final SyncRequester createSyncRequester() {
        // The requester comes from its factory and gets a new ApiClient. createSyncLoader wraps
        // one, and so does the friends model.
        SyncRequester requester = SyncRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        return requester;
    }

    public final SyveVioSummaryMapper createSyveVioSummaryMapper() {
        // The summary mapper's data mapper builds its own MetricDefinitionRepository, and the
        // summary mapper gets another one here, so one call yields two separate definition
        // repositories.
        SyveVioSummaryMapper mapper = new SyveVioSummaryMapper();
        mapper.dataMapper = createSyveVioDataMapper();
        mapper.userDetails = createUserDetails();
        mapper.definitionRepository = createMetricDefinitionRepository();
        return mapper;
    }

    public final SyncLoader createSyncLoader() {
        SyncLoader loader = new SyncLoader();
        loader.requester = createSyncRequester();
        return loader;
    }

    public final SyveVioMapper createSyveVioMapper() {
        // Each SyveVioMapper wraps a new SyveVioDataMapper, so no two mappers built here share
        // formatters or definition repositories.
        SyveVioMapper mapper = new SyveVioMapper();
        mapper.dataMapper = createSyveVioDataMapper();
        return mapper;
    }

    /**
     * The custom-id club access of the connect screens: the screen's access presenter and view,
     * the connect call, the club switch and the encryptor of the connect body.
     */
    public final app.cma.customaccess.CmaCustomAccessPresenter createCustomAccessPresenter() {
        // A second activity component is built over the same fragment activity. The access
        // presenter, view and requester come from it, so they are wired by that component, not by
        // the methods of this class.
        velrato.android.virtuagym.injection.component.DaggerActivityComponent accessComponent =
                new velrato.android.virtuagym.injection.component.DaggerActivityComponent(fragmentActivityProvider.get());
        app.cma.customaccess.CmaCustomAccessPresenter presenter = new app.cma.customaccess.CmaCustomAccessPresenter();
        presenter.accessPresenter = accessComponent.accessPresenter();
        presenter.accessView = accessComponent.accessView();
        presenter.accessRequester = accessComponent.accessRequester();
        presenter.clubMemberRepository = createClubMemberRepository();
        // The member requester is a ClubMembersApi with a new ApiClient. The encryptor and the
        // club list source behind the club switch are read from the graph.
        club.dalvomex.api.ClubMembersApi clubMembersApi = club.dalvomex.api.ClubMembersApiFactory.newInstance();
        clubMembersApi.mApiClient = createApiClient();
        presenter.clubMemberRequester = clubMembersApi;
        presenter.encryptor = appGraph.getEncryptor();
        presenter.resourceRetriever = appGraph.getResourceRetriever();
        velrato.android.common.structure.domain.multiclub.SwitchClub switchClub = new velrato.android.common.structure.domain.multiclub.SwitchClub();
        switchClub.clubListSource = appGraph.getClubListSource();
        presenter.switchClub = switchClub;
        return presenter;
    }

    public final ClubMemberRepository createClubMemberRepository() {
        // The repository gets an IxbeDorRepository with its own table mapper.
        ClubMemberRepository repository = new ClubMemberRepository();
        repository.eventRepository = createIxbeDorRepository();
        return repository;
    }

    /**
     * The requester and its response mapper each get a separate SyveVioMapper, and each of
     * those mappers gets its own SyveVioDataMapper.
     */
    public final SyveVioRequester createSyveVioRequester() {
        SyveVioRequester requester = SyveVioRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        SyveVioRequesterInjector.injectMSyveVioMapper(requester, createSyveVioMapper());
        SyveVioResponseMapper responseMapper = SyveVioResponseMapperFactory.newInstance();
        SyveVioResponseMapperInjector.injectMApiResponseParser(responseMapper, new SyveVioApiResponseParser());
        SyveVioResponseMapperInjector.injectMSyveVioMapper(responseMapper, createSyveVioMapper());
        SyveVioRequesterInjector.injectMSyveVioResponseMapper(requester, responseMapper);
        return requester;
    }

    public final ClubMemberFinder createClubMemberFinder() {
        // The finder and its event repository each hold a separate IxbeDorTableMapper.
        ClubMemberFinder finder = new ClubMemberFinder();
        finder.tableMapper = new ClubMemberTableMapper();
        finder.eventRepository = createIxbeDorRepository();
        return finder;
    }

    public final SyveVioDataMapper createSyveVioDataMapper() {
        // Each call builds new date and duration formatters, a unit formatter with its own
        // UserDetails, and a definition repository. Many methods here call this more than once, so
        // mappers on one screen do not share one.
        SyveVioDataMapper mapper = new SyveVioDataMapper();
        mapper.dateFormatter = new DateFormatter();
        mapper.durationFormatter = new DurationFormatter();
        mapper.unitFormatter = createUnitFormatter();
        mapper.definitionRepository = createMetricDefinitionRepository();
        mapper.userDetails = createUserDetails();
        return mapper;
    }

    public final MessageRequester createMessageRequester() {
        // The requester gets a new ApiClient plus message and compact-user parsers and mappers
        // through its injector.
        MessageRequester requester = MessageRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        MessageRequesterInjector.injectMMessageApiResponseParser(requester, new MessageApiResponseParser());
        MessageRequesterInjector.injectMMessageMapper(requester, new MessageMapper());
        MessageRequesterInjector.injectMUserCompactApiResponseParser(requester, new UserCompactApiResponseParser());
        MessageRequesterInjector.injectMUserCompactMapper(requester, new UserCompactMapper());
        return requester;
    }

    public final EventListLoader createEventListLoader() {
        // The loader's event requester has its own ApiClient, and the loader reads the user
        // through its own UserDetails.
        EventListLoader loader = new EventListLoader();
        loader.requester = createEventRequester();
        loader.userDetails = createUserDetails();
        return loader;
    }

    public final ConnectionListModel createConnectionListModel() {
        // The model's connectors each build their own ActivityFormatter and UserDetails, and the
        // model is given the graph's context.
        ConnectionListModel model = new ConnectionListModel();
        model.userDetails = createUserDetails();
        model.activityFormatter = createActivityFormatter();
        model.primaryAppConnector = createPrimaryAppConnector();
        model.healthConnector = createHealthConnector();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        model.context = context;
        return model;
    }

    public final EventRequester createEventRequester() {
        // One requester holds both the list parser and the detail parser, with a shared
        // EventMapper.
        EventRequester requester = new EventRequester();
        requester.mApiClient = createApiClient();
        requester.eventMapper = new EventMapper();
        requester.responseParser = new EventResponseParser();
        requester.detailResponseParser = new EventDetailResponseParser();
        return requester;
    }

    public final ProgressInteractor createProgressInteractor() {
        // This object is what getNavigator, createProgressHandler and the presenters receive. Each
        // holder has its own, bound to the activity current when it was built, with its own
        // StringHelper and UserDetails as settings.
        ProgressInteractor interactor = new ProgressInteractor();
        interactor.activity = activityProvider.get();
        interactor.settings = createUserDetails();
        interactor.stringHelper = createStringHelper();
        ArrayCodec.checkNotNull(appGraph.getEventLogger(), "Cannot return null from a non-@Nullable component method");
        return interactor;
    }

    public final LoginHelper createLoginHelper() {
        // The Google helper and the user mapper each bring their own UserDetails. The preference
        // store comes from the graph.
        LoginHelper helper = new LoginHelper();
        PreferenceStore preferenceStore = appGraph.getPreferenceStore();
        ArrayCodec.checkNotNull(preferenceStore, "Cannot return null from a non-@Nullable component method");
        helper.preferenceStore = preferenceStore;
        helper.activityFormatter = createActivityFormatter();
        helper.googleHelper = createGoogleHelper();
        helper.userMapper = createUserMapper();
        return helper;
    }

    public final ActivityNavigator createActivityNavigator() {
        // The navigator holds the current activity, read at build time.
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.activity = activityProvider.get();
        return navigator;
    }

    public final ActivityDefinitionRepository createActivityDefinitionRepository() {
        // mMapper and mapper end up as the same ActivityDefinitionMapper; it is assigned to the
        // second field only after its database field is filled.
        ActivityDefinitionRepository repository = new ActivityDefinitionRepository();
        repository.mMapper = new ActivityDefinitionMapper();
        repository.mApiClient = createApiClient();
        repository.mApiResponseParser = new app.activitydefinition.api.ActivityDefinitionRequester();
        // Stored definitions (a scanned activity code) are read with the same mapper.
        repository.mMapper.database = createUserDetails();
        repository.mapper = repository.mMapper;
        return repository;
    }

    public final DeviceSettingsModel createDeviceSettingsModel() {
        // Every connector, settings object and the sync controller are built separately. Together
        // with createDeviceSyncController's own connectors, one model holds three separate
        // DeviceConnector instances.
        DeviceSettingsModel model = new DeviceSettingsModel();
        model.userDetails = createUserDetails();
        model.secondaryAppConnector = createSecondaryAppConnector();
        model.secondaryAppSettings = createSecondaryAppSettings();
        model.deviceConnector = createDeviceConnector();
        model.deviceSyncController = createDeviceSyncController();
        model.primaryAppConnector = createPrimaryAppConnector();
        model.primaryAppSettings = createPrimaryAppSettings();
        model.healthConnector = createHealthConnector();
        model.healthPermissions = new HealthPermissions();
        model.activityFormatter = createActivityFormatter();
        return model;
    }

    public final ActivityFormatter createActivityFormatter() {
        // Formatter on the graph's context with its own UserDetails. Connectors, presenters and
        // the analytics tracker each create one.
        ActivityFormatter formatter = new ActivityFormatter();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        formatter.context = context;
        formatter.userDetails = createUserDetails();
        return formatter;
    }

    public final PrimaryAppConnector createPrimaryAppConnector() {
        // The connector reads installed apps through the graph's PackageManager and labels through
        // the resource retriever.
        PrimaryAppConnector connector = new PrimaryAppConnector();
        connector.activityFormatter = createActivityFormatter();
        PackageManager manager = appGraph.getPackageManager();
        ArrayCodec.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        connector.packageManager = manager;
        connector.userDetails = createUserDetails();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        connector.resourceRetriever = resourceRetriever;
        return connector;
    }

    public final ActivityMapper createActivityMapper() {
        // The activity mapper maps definitions with its own ActivityDefinitionMapper. The activity
        // repository takes one of these.
        ActivityMapper mapper = new ActivityMapper();
        mapper.definitionMapper = new ActivityDefinitionMapper();
        return mapper;
    }

    public final PrimaryAppSettings createPrimaryAppSettings() {
        // The settings read their preferences on the graph's context; the secondary app settings
        // below follow the same pattern.
        PrimaryAppSettings settings = new PrimaryAppSettings();
        PrimaryAppPreferences preferences = new PrimaryAppPreferences();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        preferences.context = context;
        settings.preferences = preferences;
        return settings;
    }

    public final ClubInfoRequester createClubInfoRequester() {
        // Requester from its factory with a new ApiClient and ClubInfoParser. createClubInfoModel
        // builds an identical one inline.
        ClubInfoRequester requester = ClubInfoRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        ClubInfoRequesterInjector.injectParser(requester, new ClubInfoParser());
        return requester;
    }

    public final SecondaryAppConnector createSecondaryAppConnector() {
        // Built like the primary connector, from the package manager, a formatter and UserDetails.
        SecondaryAppConnector connector = new SecondaryAppConnector();
        connector.activityFormatter = createActivityFormatter();
        PackageManager manager = appGraph.getPackageManager();
        ArrayCodec.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        connector.packageManager = manager;
        connector.userDetails = createUserDetails();
        ArrayCodec.checkNotNull(appGraph.getResourceRetriever(), "Cannot return null from a non-@Nullable component method");
        return connector;
    }

    public final InstructionRepository createInstructionRepository() {
        // Each repository maps instructions with its own InstructionMapper and reads the user
        // through its own UserDetails.
        InstructionRepository repository = new InstructionRepository();
        repository.userDetails = createUserDetails();
        repository.instructionMapper = new InstructionMapper();
        return repository;
    }

    public final SecondaryAppSettings createSecondaryAppSettings() {
        SecondaryAppSettings settings = new SecondaryAppSettings();
        SecondaryAppPreferences preferences = new SecondaryAppPreferences();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        preferences.context = context;
        settings.preferences = preferences;
        return settings;
    }

    public final MembershipRequester createMembershipRequester() {
        // Requester from its factory with a new ApiClient; the access interactor, club info model
        // and member sync step each get their own.
        MembershipRequester requester = MembershipRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        return requester;
    }

    public final DeviceConnector createDeviceConnector() {
        // The device settings model, the device sync controller and its sync task, and the
        // progress card factory each call this, so each holds a separate connector.
        DeviceConnector connector = new DeviceConnector();
        connector.activityFormatter = createActivityFormatter();
        PackageManager manager = appGraph.getPackageManager();
        ArrayCodec.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        connector.packageManager = manager;
        connector.userDetails = createUserDetails();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        connector.resourceRetriever = resourceRetriever;
        return connector;
    }

    public final ActivityRepository createActivityRepository() {
        // The repository's activity mapper comes from createActivityMapper, with its own
        // definition mapper.
        ActivityRepository repository = new ActivityRepository();
        repository.mActivityMapper = createActivityMapper();
        return repository;
    }

    public final DeviceSyncController createDeviceSyncController() {
        // The controller and its DeviceSyncTask each get their own DeviceConnector.
        // createBluetoothChecker registers its checker with BluetoothRegistry, so each controller
        // built adds one registration.
        DeviceSyncController controller = new DeviceSyncController();
        Context context = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        controller.context = context;
        controller.bluetoothChecker = createBluetoothChecker();
        controller.deviceConnector = createDeviceConnector();
        DeviceSyncTask syncTask = new DeviceSyncTask();
        PermissionChecker permissionChecker = appGraph.getPermissionChecker();
        ArrayCodec.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
        syncTask.permissionChecker = permissionChecker;
        syncTask.deviceConnector = createDeviceConnector();
        controller.syncTask = syncTask;
        controller.deviceStatus = new DeviceStatus();
        return controller;
    }

    public final IntroModel createIntroModel() {
        // The intro model gets the graph's event logger and a GoogleHelper on the application
        // context.
        IntroModel model = new IntroModel();
        model.googleHelper = createGoogleHelper();
        EventLogger eventLogger = appGraph.getEventLogger();
        ArrayCodec.checkNotNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        model.eventLogger = eventLogger;
        return model;
    }

    public final DeviceDataHandler createDeviceDataHandler() {
        // The handler checks permissions through the graph's PermissionChecker and dates with its
        // own DateFormatter.
        DeviceDataHandler handler = new DeviceDataHandler();
        PermissionChecker permissionChecker = appGraph.getPermissionChecker();
        ArrayCodec.checkNotNull(permissionChecker, "Cannot return null from a non-@Nullable component method");
        handler.permissionChecker = permissionChecker;
        handler.dateFormatter = new DateFormatter();
        return handler;
    }

    public final IntroPageFactory createIntroPageFactory() {
        // The page provider maps pages with its own IntroPageMapper; the factory reads the user
        // through new UserDetails.
        IntroPageFactory factory = new IntroPageFactory();
        IntroPageProvider pageProvider = new IntroPageProvider();
        pageProvider.pageMapper = new IntroPageMapper();
        factory.pageProvider = pageProvider;
        factory.userDetails = createUserDetails();
        return factory;
    }

    public final HealthConnector createHealthConnector() {
        // Same pieces as the primary and device connectors: package manager, resources, formatter
        // and user.
        HealthConnector connector = new HealthConnector();
        connector.activityFormatter = createActivityFormatter();
        PackageManager manager = appGraph.getPackageManager();
        ArrayCodec.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        connector.packageManager = manager;
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        connector.resourceRetriever = resourceRetriever;
        connector.userDetails = createUserDetails();
        return connector;
    }

    public final AccessInteractor createAccessInteractor() {
        // The interactor collects social login, the access presenter, membership, instructions,
        // account and purchases. Each part comes from its own builder, so none share an ApiClient
        // or UserDetails.
        AccessInteractor interactor = new AccessInteractor();
        interactor.socialLoginHelper = createSocialLoginHelper();
        interactor.accessPresenter = createAccessPresenter();
        interactor.membershipRequester = createMembershipRequester();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        interactor.resourceRetriever = resourceRetriever;
        interactor.activitySyncHelper = createActivitySyncHelper();
        interactor.instructionRepository = createInstructionRepository();
        // The account requester gets an ApiClient on its field and a second new ApiClient through
        // the injector. HttpRequester.init() runs before the requester is handed over, so it is
        // ready when the requester first receives it.
        AccountRequester accountRequester = AccountRequesterFactory.newInstance();
        accountRequester.mApiClient = createApiClient();
        AccountRequesterInjector.injectApiClient(accountRequester, createApiClient());
        AccountRequesterInjector.injectApiResponseParser(accountRequester, new UserApiResponseParser());
        AccountRequesterInjector.injectUserMapper(accountRequester, createUserMapper());
        AppPackage appPackage = appGraph.getAppPackage();
        ArrayCodec.checkNotNull(appPackage, "Cannot return null from a non-@Nullable component method");
        AccountRequesterInjector.injectAppPackage(accountRequester, appPackage);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.init();
        AccountRequesterInjector.injectHttpRequester(accountRequester, httpRequester);
        interactor.accountRequester = accountRequester;
        PurchaseStore purchaseStore = appGraph.getPurchaseStore();
        ArrayCodec.checkNotNull(purchaseStore, "Cannot return null from a non-@Nullable component method");
        interactor.purchaseStore = purchaseStore;
        return interactor;
    }

    public final IntentLauncher createIntentLauncher() {
        // The launcher holds the graph's context.
        IntentLauncher launcher = new IntentLauncher();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        launcher.context = context;
        return launcher;
    }

    public final IxbeDorFinder createIxbeDorFinder() {
        // Each finder has its own IxbeDorTableMapper.
        IxbeDorFinder finder = new IxbeDorFinder();
        finder.tableMapper = new IxbeDorTableMapper();
        return finder;
    }

    public final ClubGoalRepository createClubGoalRepository() {
        // The repository maps goals with a new ClubGoalMapper and reads the user through
        // getUserDetails, which builds new UserDetails.
        ClubGoalRepository repository = new ClubGoalRepository();
        repository.goalMapper = new ClubGoalMapper();
        repository.userDetails = getUserDetails();
        return repository;
    }

    public final ClubDetailModel createClubDetailModel() {
        // The model finds members through its own finder and maps profiles with a new
        // ProfileMapper.
        ClubDetailModel model = new ClubDetailModel();
        model.memberFinder = createClubMemberFinder();
        model.profileMapper = createProfileMapper();
        return model;
    }

    public final HomePresenter createHomePresenter() {
        // The home presenter gets its own ProgressInteractor on the current activity.
        HomePresenter presenter = new HomePresenter();
        presenter.progressInteractor = createProgressInteractor();
        return presenter;
    }

    public final IxbeDorRepository createIxbeDorRepository() {
        // Each repository wraps its own IxbeDorTableMapper. The club sync steps, the event model
        // and the member repository each get a separate one.
        IxbeDorRepository repository = new IxbeDorRepository();
        repository.tableMapper = new IxbeDorTableMapper();
        return repository;
    }

    public final BrowserLauncher createBrowserLauncher() {
        // Of the two browser helpers, this launcher holds the application context, while
        // createBrowserNavigator holds the activity.
        BrowserLauncher launcher = new BrowserLauncher();
        Context context = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        launcher.context = context;
        return launcher;
    }

    public final ClubDetailRequester createClubDetailRequester() {
        // The requester parses club details with its own parser and maps events with its own
        // IxbeDorTableMapper.
        ClubDetailRequester requester = new ClubDetailRequester();
        requester.mApiClient = createApiClient();
        requester.responseParser = new ClubDetailResponseParser();
        requester.eventTableMapper = new IxbeDorTableMapper();
        return requester;
    }

    public final BrowserNavigator createBrowserNavigator() {
        // The navigator keeps the activity current when it is built; the network scanner and the
        // share helper each get their own.
        BrowserNavigator navigator = new BrowserNavigator();
        navigator.activity = activityProvider.get();
        return navigator;
    }

    public final ChallengeMapper createChallengeMapper() {
        // The mapper reads the user through new UserDetails.
        ChallengeMapper mapper = new ChallengeMapper();
        mapper.userDetails = createUserDetails();
        return mapper;
    }

    public final PlanRepository createPlanRepository() {
        // The repository gets its own ElraLorMapper and ClubRepository, each with a separate
        // AccessInfoProvider.
        PlanRepository repository = new PlanRepository();
        ArrayCodec.checkNotNull((Object) appGraph.getDataSource(), "Cannot return null from a non-@Nullable component method");
        repository.elraLorMapper = createElraLorMapper();
        createAccessInfoProvider();
        repository.clubRepository = createClubRepository();
        return repository;
    }

    public final ChallengeRequester createChallengeRequester() {
        // Requester from its factory with a new ApiClient, a ChallengeMapper and the API response
        // parser.
        ChallengeRequester requester = ChallengeRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        ChallengeRequesterInjector.injectMapper(requester, createChallengeMapper());
        ChallengeRequesterInjector.injectApiResponseParser(requester, new ChallengeApiResponseParser());
        return requester;
    }

    /**
     * The plan definition repository it depends on builds another ElraLorMapper,
     * ClubFeatureRepository and ActivityFormatter.
     */
    public final PlanMapper createPlanMapper() {
        PlanMapper mapper = new PlanMapper();
        // The mapper's profile mapper builds its own goal repository, so a plan mapper carries
        // user details at several levels, each a separate instance.
        mapper.definitionRepository = createElraLorRepository();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        mapper.resourceRetriever = resourceRetriever;
        mapper.profileMapper = createProfileMapper();
        return mapper;
    }

    public final CommentRequester createCommentRequester() {
        // Requester from its factory with a new ApiClient, parser and CommentMapper.
        CommentRequester requester = CommentRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        CommentRequesterInjector.injectMApiResponseParser(requester, new CommentApiResponseParser());
        CommentRequesterInjector.injectMCommentMapper(requester, new CommentMapper());
        return requester;
    }

    public final ElraLorMapper createElraLorMapper() {
        // The graph's resource retriever fills the settingsProvider field; the access info
        // provider is new per mapper.
        ElraLorMapper mapper = new ElraLorMapper();
        mapper.accessInfoProvider = createAccessInfoProvider();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        mapper.settingsProvider = resourceRetriever;
        return mapper;
    }

    public final TextFormatter createTextFormatter() {
        // The formatter reads strings through the graph's resource retriever.
        TextFormatter formatter = new TextFormatter();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        formatter.resourceRetriever = resourceRetriever;
        return formatter;
    }

    /**
     * The repository's definition mapper is separate from any other ElraLorMapper built
     * here.
     */
    public final ElraLorRepository createElraLorRepository() {
        ElraLorRepository repository = new ElraLorRepository();
        repository.database = appGraph.getDatabase();
        repository.elraLorMapper = createElraLorMapper();
        repository.clubFeatureRepository = createClubFeatureRepository();
        repository.activityFormatter = createActivityFormatter();
        return repository;
    }

    @Override
    public void injectDevSettings(DevSettingsActivity activity) {
        // The dev settings presenter gets a new model and user details.
        DevSettingsPresenter presenter = new DevSettingsPresenter();
        presenter.model = new DevSettingsModel();
        presenter.userDetails = createUserDetails();
        activity.presenter = presenter;
    }

    public final FlowNavigator createFlowNavigator() {
        // Each navigator gets a new FlowState, so one navigator's flow state is never seen by
        // another. Its ProgressInteractor is separate from the one inside its FlowDialogHelper.
        FlowNavigator navigator = new FlowNavigator();
        navigator.progressInteractor = createProgressInteractor();
        navigator.flowDialogHelper = createFlowDialogHelper();
        navigator.stringHelper = createStringHelper();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        navigator.context = context;
        navigator.flowState = new FlowState();
        navigator.activityFormatter = createActivityFormatter();
        navigator.userDetails = createUserDetails();
        return navigator;
    }

    public final AchievementRepository createAchievementRepository() {
        // Each repository maps achievements with a new AchievementMapper.
        AchievementRepository repository = new AchievementRepository();
        repository.achievementMapper = new AchievementMapper();
        return repository;
    }

    public final AccessPresenter createAccessPresenter() {
        // The presenter gets a new SyncStatus and its own AccessResultMapper and InputValidator.
        // The preference helper comes from the graph.
        AccessPresenter presenter = new AccessPresenter();
        presenter.accessModel = createAccessModel();
        presenter.syncLauncher = createSyncLauncher();
        PreferenceHelper preferenceHelper = appGraph.getPreferenceHelper();
        ArrayCodec.checkNotNull(preferenceHelper, "Cannot return null from a non-@Nullable component method");
        presenter.preferenceHelper = preferenceHelper;
        presenter.accessResultMapper = new AccessResultMapper();
        presenter.inputValidator = new InputValidator();
        presenter.progressInteractor = createProgressInteractor();
        presenter.syncStatus = new SyncStatus();
        presenter.userDetails = createUserDetails();
        presenter.intentLauncher = createIntentLauncher();
        presenter.activityFormatter = createActivityFormatter();
        presenter.analyticsInteractor = createAnalyticsTracker();
        return presenter;
    }

    public final DialogHelper createDialogHelper() {
        // The helper holds the current activity and reads the graph's event bus and session user
        // and club. Many presenters and loaders here build their own.
        DialogHelper helper = new DialogHelper();
        helper.activity = activityProvider.get();
        EventBus eventBus = appGraph.getEventBus();
        ArrayCodec.checkNotNull(eventBus, "Cannot return null from a non-@Nullable component method");
        helper.eventBus = eventBus;
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        helper.resourceRetriever = resourceRetriever;
        SessionUser sessionUser = appGraph.getSessionUser();
        ArrayCodec.checkNotNull(sessionUser, "Cannot return null from a non-@Nullable component method");
        helper.sessionUser = sessionUser;
        SessionClub sessionClub = appGraph.getSessionClub();
        ArrayCodec.checkNotNull(sessionClub, "Cannot return null from a non-@Nullable component method");
        helper.sessionClub = sessionClub;
        return helper;
    }

    /**
     * Builds the progress detail presenter from three parts: an item loader, a graph loader and a
     * body metric card presenter. The item loader and the graph loader each get their own
     * SyveVioRepository and SyveVioMapper, so nothing held by one repository is seen by the
     * other.
     */
    public final ProgressDetailPresenter createProgressDetailPresenter() {
        ProgressDetailPresenter presenter = new ProgressDetailPresenter();
        MetricItemLoader itemLoader = new MetricItemLoader();
        itemLoader.itemFactory = createMetricItemFactory();
        SyveVioRepository syveVioRepository = new SyveVioRepository();
        syveVioRepository.syveVioMapper = createSyveVioMapper();
        itemLoader.syveVioRepository = syveVioRepository;
        itemLoader.syveVioMapper = createSyveVioMapper();
        itemLoader.detailModel = new ProgressDetailModel();
        itemLoader.userDetails = createUserDetails();
        presenter.itemLoader = itemLoader;
        // The label formatter built on this line is not assigned to anything, so the graph loader
        // formats through its GraphStyle only.
        new GraphLabelFormatter().valueFormatter = createProgressValueFormatter();
        createProgressValueFormatter();
        createSyveVioDataMapper();
        GraphDataLoader graphLoader = new GraphDataLoader();
        GraphStyle graphStyle = new GraphStyle();
        ArrayCodec.checkNotNull(appGraph.getContext(), "Cannot return null from a non-@Nullable component method");
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        graphStyle.resourceRetriever = resourceRetriever;
        graphLoader.graphStyle = graphStyle;
        createMetricsHelper();
        SyveVioRepository graphRepository = new SyveVioRepository();
        graphRepository.syveVioMapper = createSyveVioMapper();
        graphLoader.syveVioRepository = graphRepository;
        graphLoader.userDetails = createUserDetails();
        // Each built presenter registers its graph loader with LoaderRegistry, so building this
        // presenter twice makes two registrations.
        LoaderRegistry.register(graphLoader);
        presenter.graphLoader = graphLoader;
        presenter.userDetails = createUserDetails();
        SyveVioCardPresenter cardPresenter = new SyveVioCardPresenter();
        cardPresenter.userDetails = createUserDetails();
        MetricDialogMapper module = this.eventModule;
        // The card factory and its chart helper take their context from contextProvider, and the
        // chart helper also takes the activity. Each gets its own SyveVioDataMapper.
        ProgressCardFactory cardFactory = new ProgressCardFactory();
        cardFactory.context = contextProvider.get();
        ArrayCodec.checkNotNull(appGraph.getEventBus(), "Cannot return null from a non-@Nullable component method");
        createMetricsHelper();
        cardFactory.dataMapper = createSyveVioDataMapper();
        ChartHelper chartHelper = new ChartHelper();
        chartHelper.context = contextProvider.get();
        ArrayCodec.checkNotNull(appGraph.getEventBus(), "Cannot return null from a non-@Nullable component method");
        createMetricsHelper();
        chartHelper.dataMapper = createSyveVioDataMapper();
        chartHelper.activity = activityProvider.get();
        cardFactory.chartHelper = chartHelper;
        cardFactory.deviceConnector = createDeviceConnector();
        cardFactory.userDetails = createUserDetails();
        cardFactory.activityFormatter = createActivityFormatter();
        // The factory is handed to eventModule only after every field is set, so the module
        // receives it complete. The same object is then assigned to the card presenter.
        module.provideProgressCardFactory(cardFactory);
        ArrayCodec.checkNotNull(cardFactory, "Cannot return null from a non-@Nullable @Provides method");
        cardPresenter.cardFactory = cardFactory;
        cardPresenter.metricsHelper = createMetricsHelper();
        cardPresenter.dataMapper = createSyveVioDataMapper();
        cardPresenter.summaryMapper = createSyveVioSummaryMapper();
        cardPresenter.analyticsTracker = createAnalyticsTracker();
        presenter.cardPresenter = cardPresenter;
        presenter.analyticsTracker = createAnalyticsTracker();
        return presenter;
    }

    public final SocialLoginHelper createSocialLoginHelper() {
        // Social login runs on the fragment activity, shows dialogs through its own DialogHelper
        // and reads the graph's event bus.
        SocialLoginHelper helper = new SocialLoginHelper();
        helper.fragmentActivity = fragmentActivityProvider.get();
        helper.dialogHelper = createDialogHelper();
        EventBus eventBus = appGraph.getEventBus();
        ArrayCodec.checkNotNull(eventBus, "Cannot return null from a non-@Nullable component method");
        helper.eventBus = eventBus;
        return helper;
    }

    public final ProfileEditModel createProfileEditModel() {
        // The field formatter reads labels through the graph's resources, and the model reads the
        // user through new UserDetails.
        ProfileEditModel model = new ProfileEditModel();
        ProfileFieldFormatter fieldFormatter = new ProfileFieldFormatter();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        fieldFormatter.resourceRetriever = resourceRetriever;
        model.fieldFormatter = fieldFormatter;
        model.userDetails = createUserDetails();
        return model;
    }

    public final PlanPresenter createPlanPresenter() {
        // The presenter, its loader and its uploader each hold their own ProgressInteractor. The
        // loader and the uploader each hold their own DialogHelper.
        PlanPresenter presenter = new PlanPresenter();
        presenter.progressInteractor = createProgressInteractor();
        presenter.flowNavigator = createFlowNavigator();
        PlanDeviceSync deviceSync = new PlanDeviceSync();
        deviceSync.dataHandler = createDeviceDataHandler();
        presenter.deviceSync = deviceSync;
        PlanLoader planLoader = new PlanLoader();
        planLoader.progressInteractor = createProgressInteractor();
        PlanInteractor planInteractor = new PlanInteractor();
        planInteractor.featureAccessChecker = createFeatureAccessChecker();
        planInteractor.clubRepository = createClubRepository();
        planInteractor.metricsHelper = createMetricsHelper();
        planInteractor.clubFeatureRepository = createClubFeatureRepository();
        planInteractor.clubGroupRepository = createClubGroupRepository();
        planInteractor.userDetails = createUserDetails();
        planInteractor.summaryMapper = createSyveVioSummaryMapper();
        planInteractor.dataMapper = createSyveVioDataMapper();
        SessionUser sessionUser = appGraph.getSessionUser();
        ArrayCodec.checkNotNull(sessionUser, "Cannot return null from a non-@Nullable component method");
        planInteractor.sessionUser = sessionUser;
        planInteractor.unitFormatter = createUnitFormatter();
        planInteractor.analyticsTracker = createAnalyticsTracker();
        planLoader.planInteractor = planInteractor;
        planLoader.dialogHelper = createDialogHelper();
        presenter.planLoader = planLoader;
        PlanUploader planUploader = new PlanUploader();
        planUploader.progressInteractor = createProgressInteractor();
        // The uploader sends plans through a PlanRequester with a new ApiClient.
        PlanRequester requester = new PlanRequester();
        requester.mApiClient = createApiClient();
        planUploader.requester = requester;
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        planUploader.resourceRetriever = resourceRetriever;
        planUploader.dialogHelper = createDialogHelper();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        planUploader.context = context;
        presenter.planUploader = planUploader;
        return presenter;
    }

    public final AudioCuePlayer createAudioCuePlayer() {
        // The player loads cues through its own loader and plays from the graph's AssetManager.
        AudioCuePlayer player = new AudioCuePlayer();
        player.cueLoader = createAudioCueLoader();
        AssetManager manager = appGraph.getAssetManager();
        ArrayCodec.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        player.assetManager = manager;
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        player.resourceRetriever = resourceRetriever;
        return player;
    }

    public final ProfileSectionList createProfileSectionList() {
        // The shortcut helper builds the same list inline rather than calling this method.
        ProfileSectionList sectionList = new ProfileSectionList();
        sectionList.sectionMapper = new ProfileSectionMapper();
        sectionList.userDetails = createUserDetails();
        return sectionList;
    }

    public final DatePickerHelper createDatePickerHelper() {
        // The date picker uses contextProvider's context and starts from a new DatePickerState, so
        // each helper has its own picker state.
        DatePickerHelper helper = new DatePickerHelper();
        helper.context = contextProvider.get();
        helper.pickerState = new DatePickerState();
        return helper;
    }

    public final FoodEntryMapper createFoodEntryMapper() {
        // The mapper formats dates with its own DateFormatter.
        FoodEntryMapper mapper = new FoodEntryMapper();
        mapper.userDetails = createUserDetails();
        mapper.dateFormatter = new DateFormatter();
        return mapper;
    }

    public final UnitFormatter createUnitFormatter() {
        // The formatter reads the user's units through new UserDetails.
        UnitFormatter formatter = new UnitFormatter();
        formatter.userDetails = createUserDetails();
        return formatter;
    }

    public final ShortcutHelper createShortcutHelper() {
        // Shortcuts are built from the activity definition repository, a formatter and a section
        // list built inline.
        ShortcutHelper helper = new ShortcutHelper();
        helper.activityFormatter = createActivityFormatter();
        helper.userDetails = createUserDetails();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        helper.context = context;
        ProfileSectionList sectionList = new ProfileSectionList();
        sectionList.sectionMapper = new ProfileSectionMapper();
        sectionList.userDetails = createUserDetails();
        helper.sectionList = sectionList;
        helper.activityDefinitionRepository = createActivityDefinitionRepository();
        return helper;
    }

    public final ClubRepository createClubRepository() {
        // The repository gets its own AccessInfoProvider and the graph's club list source.
        ClubRepository repository = new ClubRepository();
        repository.accessInfoProvider = createAccessInfoProvider();
        repository.clubListSource = appGraph.getClubListSource();
        createClubGroupRepository();
        createFoodEntryMapper();
        return repository;
    }

    public final ProgressValueFormatter createProgressValueFormatter() {
        // The formatter formats numbers with its own NumberFormatter and labels through the
        // graph's resources.
        ProgressValueFormatter formatter = new ProgressValueFormatter();
        formatter.numberFormatter = new NumberFormatter();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        formatter.resourceRetriever = resourceRetriever;
        return formatter;
    }

    public final ApiRequestFactory createApiRequestFactory() {
        // The header provider and the signer each get their own ApiUserHelper, and the signer also
        // gets the preference store and a new NonceGenerator. Every call registers the new factory
        // with ApiRegistry, so n calls make n registrations.
        ApiRequestFactory factory = new ApiRequestFactory();
        AuthHeaderProvider headerProvider = new AuthHeaderProvider();
        createUserDetails();
        headerProvider.userHelper = createApiUserHelper();
        factory.headerProvider = headerProvider;
        RequestSigner signer = new RequestSigner();
        PreferenceStore preferenceStore = appGraph.getPreferenceStore();
        ArrayCodec.checkNotNull(preferenceStore, "Cannot return null from a non-@Nullable component method");
        signer.preferenceStore = preferenceStore;
        signer.userHelper = createApiUserHelper();
        signer.nonceGenerator = new NonceGenerator();
        factory.signer = signer;
        ApiRegistry.register(factory);
        return factory;
    }

    public final ClubMemberMapper createClubMemberMapper() {
        // The mapper reads the user through new UserDetails. The club group repository and the
        // account cleaner each take one.
        ClubMemberMapper mapper = new ClubMemberMapper();
        mapper.userDetails = createUserDetails();
        return mapper;
    }

    /**
     * The repository and the finder each wrap their own IxbeDorTableMapper.
     */
    public final ClubEventsModel createClubEventsModel() {
        ClubEventsModel model = new ClubEventsModel();
        model.eventRepository = createIxbeDorRepository();
        model.eventFinder = createIxbeDorFinder();
        return model;
    }

    public final FoodOverviewModel createFoodOverviewModel() {
        // The model gets a repository, a checker and an ElraLor repository, each built separately,
        // and a new AchievementRewards.
        FoodOverviewModel model = new FoodOverviewModel();
        model.clubRepository = createClubRepository();
        model.featureAccessChecker = createFeatureAccessChecker();
        model.achievementRewards = new AchievementRewards();
        model.elraLorRepository = createElraLorRepository();
        return model;
    }

    public final ClubGroupRepository createClubGroupRepository() {
        // Each repository maps members with its own ClubMemberMapper.
        ClubGroupRepository repository = new ClubGroupRepository();
        repository.memberMapper = createClubMemberMapper();
        return repository;
    }

    public final SessionLoader createSessionLoader() {
        // The loader takes the session requester from the graph and builds its own UserRequester.
        SessionLoader loader = new SessionLoader();
        SessionRequester sessionRequester = appGraph.getSessionRequester();
        ArrayCodec.checkNotNull(sessionRequester, "Cannot return null from a non-@Nullable component method");
        loader.sessionRequester = sessionRequester;
        loader.userRequester = createUserRequester();
        return loader;
    }

    public final RentaTorRequester createRentaTorRequester() {
        // Requester from its factory with a new ApiClient, list and detail parsers, a mapper and
        // compact-user parsing.
        RentaTorRequester requester = RentaTorRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        RentaTorRequesterInjector.injectMApiResponseParser(requester, new RentaTorApiResponseParser());
        RentaTorRequesterInjector.injectMDetailApiResponseParser(requester, new RentaTorDetailApiResponseParser());
        RentaTorRequesterInjector.injectMRentaTorMapper(requester, new RentaTorMapper());
        RentaTorRequesterInjector.injectMUserCompactApiResponseParser(requester, new UserCompactApiResponseParser());
        RentaTorRequesterInjector.injectMUserCompactMapper(requester, new UserCompactMapper());
        return requester;
    }

    public final FeatureAccessChecker createFeatureAccessChecker() {
        // The checker reads the session user, club and settings from the graph and builds its
        // repositories and food entry mapper itself.
        FeatureAccessChecker checker = new FeatureAccessChecker();
        checker.clubGroupRepository = createClubGroupRepository();
        checker.clubFeatureRepository = createClubFeatureRepository();
        SessionUser sessionUser = appGraph.getSessionUser();
        ArrayCodec.checkNotNull(sessionUser, "Cannot return null from a non-@Nullable component method");
        checker.sessionUser = sessionUser;
        SessionClub sessionClub = appGraph.getSessionClub();
        ArrayCodec.checkNotNull(sessionClub, "Cannot return null from a non-@Nullable component method");
        checker.sessionClub = sessionClub;
        SessionSettings sessionSettings = appGraph.getSessionSettings();
        ArrayCodec.checkNotNull(sessionSettings, "Cannot return null from a non-@Nullable component method");
        checker.sessionSettings = sessionSettings;
        checker.userDetails = createUserDetails();
        checker.foodEntryMapper = createFoodEntryMapper();
        return checker;
    }

    public final StringHelper createStringHelper() {
        // The helper holds the graph's context.
        StringHelper helper = new StringHelper();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        helper.context = context;
        return helper;
    }

    public final ActivitySyncHelper createActivitySyncHelper() {
        // The helper and its InstructionLoader each get a separate InstructionRepository. The
        // calorie repository is built inline with its own CalorieMapper.
        ActivitySyncHelper helper = new ActivitySyncHelper();
        helper.definitionRepository = createActivityDefinitionRepository();
        helper.activityRepository = createActivityRepository();
        CalorieRepository calorieRepository = new CalorieRepository();
        calorieRepository.calorieMapper = new CalorieMapper();
        helper.calorieRepository = calorieRepository;
        DatabaseHelper databaseHelper = appGraph.getDatabaseHelper();
        ArrayCodec.checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable component method");
        helper.databaseHelper = databaseHelper;
        helper.instructionRepository = createInstructionRepository();
        helper.analyticsTracker = createAnalyticsTracker();
        InstructionLoader instructionLoader = new InstructionLoader();
        instructionLoader.instructionSource = new InstructionSource();
        instructionLoader.instructionRepository = createInstructionRepository();
        helper.instructionLoader = instructionLoader;
        return helper;
    }

    public final ImageMapper createImageMapper() {
        ImageMapper mapper = new ImageMapper();
        mapper.urlBuilder = new ImageUrlBuilder();
        return mapper;
    }

    public final AnalyticsTracker createAnalyticsTracker() {
        // The tracker is constructed on the application context, and its user details and
        // formatter are set only after the constructor returns, so the constructor cannot see
        // them.
        Context context = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        AnalyticsTracker tracker = new AnalyticsTracker(context);
        tracker.userDetails = createUserDetails();
        tracker.activityFormatter = createActivityFormatter();
        return tracker;
    }

    public final ClubSyncController createClubSyncController() {
        ClubSyncController controller = new ClubSyncController();
        controller.userDetails = createUserDetails();
        controller.activitySyncHelper = createActivitySyncHelper();
        controller.syncLauncher = createSyncLauncher();
        controller.syncStatus = new SyncStatus();
        // Each step gets its own IxbeDorRepository and UserDetails, and the event step a full
        // ClubInfoModel. The steps are attached to the club task in the order event, member,
        // detail.
        ClubSyncTask clubSyncTask = ClubSyncFactory.newClubSyncTask();
        ClubSyncFactory.attach(clubSyncTask, createUserDetails());
        EventSyncStep eventStep = ClubSyncFactory.newEventSyncStep();
        ClubSyncFactory.attach(eventStep, createIxbeDorRepository());
        ClubSyncFactory.attach(eventStep, createClubDetailRequester());
        ClubSyncFactory.attach(eventStep, createUserDetails());
        ClubSyncFactory.attach(eventStep, createClubInfoModel());
        ClubSyncFactory.attach(clubSyncTask, eventStep);
        MemberSyncStep memberStep = ClubSyncFactory.newMemberSyncStep();
        ClubSyncFactory.attach(memberStep, createIxbeDorRepository());
        ClubSyncFactory.attach(memberStep, createMembershipRequester());
        ClubSyncFactory.attach(memberStep, new IxbeDorTableMapper());
        ClubSyncFactory.attach(memberStep, createIxbeDorFinder());
        ClubSyncFactory.attach(memberStep, createUserDetails());
        ClubSyncFactory.attach(clubSyncTask, memberStep);
        DetailSyncStep detailStep = ClubSyncFactory.newDetailSyncStep();
        ClubSyncFactory.attach(detailStep, createClubDetailRequester());
        ClubSyncFactory.attach(detailStep, createIxbeDorFinder());
        ClubSyncFactory.attach(detailStep, createIxbeDorRepository());
        ClubSyncFactory.attach(detailStep, createUserDetails());
        ClubSyncFactory.attach(clubSyncTask, detailStep);
        controller.clubSyncTask = clubSyncTask;
        // Review sync is a separate task with one step. That step holds the review requester and a
        // database operation wrapping a ReviewRepository, and the requester and the repository
        // each have their own ReviewMapper.
        ReviewSyncTask reviewSyncTask = ReviewSyncFactory.newReviewSyncTask();
        ReviewSyncStep reviewStep = ReviewSyncFactory.newReviewSyncStep();
        ReviewRequester reviewRequester = ReviewRequesterFactory.newInstance();
        reviewRequester.mApiClient = createApiClient();
        ReviewRequesterInjector.injectMapper(reviewRequester, new ReviewMapper());
        ReviewRequesterInjector.injectApiResponseParser(reviewRequester, new ReviewApiResponseParser());
        ReviewSyncFactory.attach(reviewStep, reviewRequester);
        DatabaseOperation operation = ReviewOperationFactory.newOperation();
        ReviewRepository reviewRepository = ReviewRepositoryFactory.newReviewRepository();
        ReviewRepositoryFactory.attach(reviewRepository, new ReviewMapper());
        ReviewOperationFactory.attach(operation, reviewRepository);
        ReviewSyncFactory.attach(reviewStep, operation);
        ReviewSyncFactory.attach(reviewSyncTask, reviewStep);
        controller.reviewSyncTask = reviewSyncTask;
        return controller;
    }

    public final LorvaTraMapper createLorvaTraMapper() {
        // The mapper gets its own club feature, club group and club repositories and food entry
        // mapper.
        LorvaTraMapper mapper = new LorvaTraMapper();
        mapper.clubFeatureRepository = createClubFeatureRepository();
        mapper.clubGroupRepository = createClubGroupRepository();
        createUserDetails();
        mapper.clubRepository = createClubRepository();
        mapper.foodEntryMapper = createFoodEntryMapper();
        return mapper;
    }

    public final PickerHelper createPickerHelper() {
        // The picker uses the context from contextProvider.
        PickerHelper helper = new PickerHelper();
        helper.context = contextProvider.get();
        return helper;
    }

    public final SyncLauncher createSyncLauncher() {
        // The launcher is built on the application context, so it holds no activity.
        Context context = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        return new SyncLauncher(context);
    }

    public final FoodDayMapper createFoodDayMapper() {
        // The mapper gets its own feature and group repositories and a FoodRepository with a new
        // FoodDao.
        FoodDayMapper mapper = new FoodDayMapper();
        mapper.clubFeatureRepository = createClubFeatureRepository();
        mapper.clubGroupRepository = createClubGroupRepository();
        mapper.foodRepository = createFoodRepository();
        createFoodEntryMapper();
        return mapper;
    }

    public final AccountCleaner createAccountCleaner() {
        // Each of the three cleaners is constructed on the application context, read from the
        // graph once per cleaner.
        AccountCleaner cleaner = new AccountCleaner();
        Context context = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        ClubDataCleaner clubCleaner = new ClubDataCleaner(context);
        clubCleaner.groupDao = new ClubGroupDao();
        clubCleaner.memberMapper = createClubMemberMapper();
        cleaner.clubCleaner = clubCleaner;
        Context metricContext = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(metricContext, "Cannot return null from a non-@Nullable component method");
        MetricDataCleaner metricCleaner = new MetricDataCleaner(metricContext);
        metricCleaner.definitionRepository = createMetricDefinitionRepository();
        metricCleaner.definitionMapper = new MetricDefinitionMapper();
        cleaner.metricCleaner = metricCleaner;
        Context planContext = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(planContext, "Cannot return null from a non-@Nullable component method");
        // The plan cleaner gets a plan repository, with its own ElraLorMapper inside, and another
        // separate ElraLorMapper.
        PlanDataCleaner planCleaner = new PlanDataCleaner(planContext);
        planCleaner.planRepository = createPlanRepository();
        planCleaner.elraLorMapper = createElraLorMapper();
        cleaner.planCleaner = planCleaner;
        return cleaner;
    }

    public final RatingPrompt createRatingPrompt() {
        // userDetails is assigned before init() runs, so the prompt has its user when it
        // initialises.
        RatingPrompt prompt = new RatingPrompt();
        prompt.userDetails = createUserDetails();
        prompt.init();
        return prompt;
    }

    public final FoodRepository createFoodRepository() {
        // Each repository works through its own FoodDao.
        FoodRepository repository = new FoodRepository();
        repository.foodDao = new FoodDao();
        return repository;
    }

    public final ClubUserRequester createClubUserRequester() {
        // The requester is filled first through UserRequesterInjector, in the same steps as
        // createUserRequester, and then through ClubUserRequesterInjector with the app package
        // again and the resource retriever.
        ClubUserRequester requester = new ClubUserRequester();
        requester.mApiClient = createApiClient();
        UserRequesterInjector.injectMApiResponseParser(requester, new UserApiResponseParser());
        UserRequesterInjector.injectMUserMapper(requester, createUserMapper());
        UserRequesterInjector.injectMSyveVioMapper(requester, createSyveVioMapper());
        // createSyveVioRequester builds a further ApiClient and two SyveVioMappers of its
        // own.
        UserRequesterInjector.injectMSyveVioRequester(requester, createSyveVioRequester());
        AppPackage appPackage = appGraph.getAppPackage();
        ArrayCodec.checkNotNull(appPackage, "Cannot return null from a non-@Nullable component method");
        UserRequesterInjector.injectMAppPackage(requester, appPackage);
        AppPackage clubAppPackage = appGraph.getAppPackage();
        ArrayCodec.checkNotNull(clubAppPackage, "Cannot return null from a non-@Nullable component method");
        ClubUserRequesterInjector.injectAppPackage(requester, clubAppPackage);
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        ClubUserRequesterInjector.injectResourceRetriever(requester, resourceRetriever);
        return requester;
    }

    public final ApiUserHelper createApiUserHelper() {
        // The helper reads the user through new UserDetails. The request factory builds two of
        // them, one for headers and one for signing.
        ApiUserHelper helper = new ApiUserHelper();
        helper.userDetails = createUserDetails();
        return helper;
    }

    /**
     * The model builds a club repository and a club feature repository for itself. Its card
     * loader's LorvaTraMapper builds its own separate ones.
     */
    public final WorkoutCardModel createWorkoutCardModel() {
        WorkoutCardModel model = new WorkoutCardModel();
        model.clubFeatureRepository = createClubFeatureRepository();
        model.clubRepository = createClubRepository();
        model.cardLoader = createWorkoutCardLoader();
        return model;
    }

    public final FlowDialogHelper createFlowDialogHelper() {
        // The dialog navigator brings its own DialogHelper, and the progress interactor is
        // separate from any other one built here.
        FlowDialogHelper helper = new FlowDialogHelper();
        helper.stringHelper = createStringHelper();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        helper.resourceRetriever = resourceRetriever;
        createDialogHelper();
        helper.progressInteractor = createProgressInteractor();
        helper.activity = activityProvider.get();
        helper.dialogNavigator = createDialogNavigator();
        return helper;
    }

    public final UserDetails createUserDetails() {
        // Called by many builders here; each call builds new UserDetails with the graph's context,
        // resource retriever and its own DateFormatter. No instance is shared unless a builder
        // passes one reference on itself.
        UserDetails userDetails = new UserDetails();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        userDetails.context = context;
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        userDetails.resourceRetriever = resourceRetriever;
        userDetails.dateFormatter = new DateFormatter();
        return userDetails;
    }

    public final WorkoutCardLoader createWorkoutCardLoader() {
        // The loader maps cards through its own LorvaTraMapper.
        WorkoutCardLoader loader = new WorkoutCardLoader();
        loader.lorvaTraMapper = createLorvaTraMapper();
        return loader;
    }

    public final ProfileMapper createProfileMapper() {
        // The goal repository and its goal mapper each read the user through their own
        // UserDetails.
        ProfileMapper mapper = new ProfileMapper();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        mapper.resourceRetriever = resourceRetriever;
        GoalRepository goalRepository = new GoalRepository();
        GoalMapper goalMapper = new GoalMapper();
        goalMapper.userDetails = createUserDetails();
        goalRepository.goalMapper = goalMapper;
        goalRepository.userDetails = createUserDetails();
        mapper.goalRepository = goalRepository;
        mapper.activityFormatter = createActivityFormatter();
        return mapper;
    }

    public final UserMapper createUserMapper() {
        // The mapper reads the user through new UserDetails.
        UserMapper mapper = new UserMapper();
        mapper.userDetails = createUserDetails();
        return mapper;
    }

    public final AccessInfoProvider createAccessInfoProvider() {
        // The provider holds the graph's session user, club and settings. Club, feature and
        // measurement builders each take a separate provider.
        AccessInfoProvider provider = new AccessInfoProvider();
        SessionUser sessionUser = appGraph.getSessionUser();
        ArrayCodec.checkNotNull(sessionUser, "Cannot return null from a non-@Nullable component method");
        provider.sessionUser = sessionUser;
        SessionClub sessionClub = appGraph.getSessionClub();
        ArrayCodec.checkNotNull(sessionClub, "Cannot return null from a non-@Nullable component method");
        provider.sessionClub = sessionClub;
        SessionSettings sessionSettings = appGraph.getSessionSettings();
        ArrayCodec.checkNotNull(sessionSettings, "Cannot return null from a non-@Nullable component method");
        provider.sessionSettings = sessionSettings;
        return provider;
    }

    public final DeviceSettingsStore createDeviceSettingsStore() {
        // The store keeps device settings with its own formatter and UserDetails.
        DeviceSettingsStore store = new DeviceSettingsStore();
        store.activityFormatter = createActivityFormatter();
        store.userDetails = createUserDetails();
        return store;
    }

    public final FriendsModel createFriendsModel() {
        // Each model gets a new UserCache, so cached users are not shared between models, plus its
        // own sync loader and launcher.
        FriendsModel model = new FriendsModel();
        UserRepositoryImpl userRepository = new UserRepositoryImpl();
        userRepository.userMapper = createUserMapper();
        model.userRepository = userRepository;
        model.userCache = new UserCache();
        model.syncLoader = createSyncLoader();
        model.syncLauncher = createSyncLauncher();
        return model;
    }

    public final WorkoutPlayerModel createWorkoutPlayerModel() {
        // The player model maps food days and clubs through its own mapper and repository.
        WorkoutPlayerModel model = new WorkoutPlayerModel();
        model.foodDayMapper = createFoodDayMapper();
        model.clubRepository = createClubRepository();
        return model;
    }

    public final NotificationHelper createNotificationHelper() {
        // The helper holds the graph's context.
        NotificationHelper helper = new NotificationHelper();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        helper.context = context;
        return helper;
    }

    public final ThreadRequester createThreadRequester() {
        // Requester from its factory with a new ApiClient, thread and compact-user parsing.
        ThreadRequester requester = ThreadRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        ThreadRequesterInjector.injectMApiResponseParser(requester, new ThreadApiResponseParser());
        ThreadRequesterInjector.injectMMapper(requester, new ThreadMapper());
        ThreadRequesterInjector.injectMUserCompactApiResponseParser(requester, new UserCompactApiResponseParser());
        ThreadRequesterInjector.injectMUserCompactMapper(requester, new UserCompactMapper());
        return requester;
    }

    public final ClubFeatureRepository createClubFeatureRepository() {
        // The repository reads club features through its own access info provider and UserDetails.
        ClubFeatureRepository repository = new ClubFeatureRepository();
        repository.accessInfoProvider = createAccessInfoProvider();
        repository.userDetails = createUserDetails();
        return repository;
    }

    public final DeviceListModel createDeviceListModel() {
        // The device list reads stored settings through its own store.
        DeviceListModel model = new DeviceListModel();
        model.settingsStore = createDeviceSettingsStore();
        return model;
    }

    public final UserRequester createUserRequester() {
        // One call builds two ApiClients, this requester's and the SyveVio requester's, and three
        // SyveVioMappers, one injected here and two inside createSyveVioRequester, each with its
        // own SyveVioDataMapper.
        UserRequester requester = UserRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        UserRequesterInjector.injectMApiResponseParser(requester, new UserApiResponseParser());
        UserRequesterInjector.injectMUserMapper(requester, createUserMapper());
        UserRequesterInjector.injectMSyveVioMapper(requester, createSyveVioMapper());
        UserRequesterInjector.injectMSyveVioRequester(requester, createSyveVioRequester());
        AppPackage appPackage = appGraph.getAppPackage();
        ArrayCodec.checkNotNull(appPackage, "Cannot return null from a non-@Nullable component method");
        UserRequesterInjector.injectMAppPackage(requester, appPackage);
        return requester;
    }

    public final ClubInfoModel createClubInfoModel() {
        // The club info requester is built inline exactly as createClubInfoRequester does. The
        // model also holds its own table mapper and finder.
        ClubInfoModel model = new ClubInfoModel();
        model.membershipRequester = createMembershipRequester();
        ClubInfoRequester clubInfoRequester = ClubInfoRequesterFactory.newInstance();
        clubInfoRequester.mApiClient = createApiClient();
        ClubInfoRequesterInjector.injectParser(clubInfoRequester, new ClubInfoParser());
        model.clubInfoRequester = clubInfoRequester;
        model.eventTableMapper = new IxbeDorTableMapper();
        model.eventFinder = createIxbeDorFinder();
        return model;
    }

    public final GroupRepository createGroupRepository() {
        // Each repository maps groups with a new GroupMapper.
        GroupRepository repository = new GroupRepository();
        repository.groupMapper = new GroupMapper();
        return repository;
    }

    public final WebPagePresenter createWebPagePresenter() {
        // External actions go through a BrowserLauncher on the application context, while
        // injectWebPage gives the activity a BrowserNavigator on the activity.
        WebPagePresenter presenter = new WebPagePresenter();
        presenter.stringHelper = createStringHelper();
        presenter.analyticsTracker = createAnalyticsTracker();
        presenter.externalActionHandler = createBrowserLauncher();
        return presenter;
    }

    public final ApiClient createApiClient() {
        // Each call returns a new client with its own HeaderProvider and the graph's resource
        // retriever. The requesters in this class each receive one from here.
        ApiClient apiClient = new ApiClient();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        apiClient.resourceRetriever = resourceRetriever;
        apiClient.headerProvider = new HeaderProvider();
        return apiClient;
    }

    public final GroupRequester createGroupRequester() {
        // The group requester reads the user through new UserDetails and maps groups with a
        // GroupMapper.
        GroupRequester requester = GroupRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        GroupRequesterInjector.injectMUserDetails(requester, createUserDetails());
        GroupRequesterInjector.injectMApiResponseParser(requester, new GroupApiResponseParser());
        GroupRequesterInjector.injectMDetailApiResponseParser(requester, new GroupDetailApiResponseParser());
        GroupRequesterInjector.injectMGroupMapper(requester, new GroupMapper());
        return requester;
    }

    public final NetworkChecker createNetworkChecker() {
        // The checker holds the graph's context plus its WifiManager and ConnectivityManager. Its
        // scanner holds the current activity, a browser navigator and a new ScanState.
        NetworkChecker checker = new NetworkChecker();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        checker.context = context;
        NetworkScanner scanner = new NetworkScanner();
        scanner.activity = activityProvider.get();
        scanner.browserNavigator = createBrowserNavigator();
        scanner.scanState = new ScanState();
        checker.scanner = scanner;
        Activity activity = activityProvider.get();
        ArrayCodec.checkNotNull(appGraph.getResourceRetriever(), "Cannot return null from a non-@Nullable component method");
        createIntentLauncher();
        WifiManager manager = appGraph.getWifiManager();
        ArrayCodec.checkNotNull(manager, "Cannot return null from a non-@Nullable component method");
        checker.wifiManager = manager;
        ConnectivityManager connectivityManager = appGraph.getConnectivityManager();
        ArrayCodec.checkNotNull(connectivityManager, "Cannot return null from a non-@Nullable component method");
        checker.connectivityManager = connectivityManager;
        return checker;
    }

    public final AudioCueLoader createAudioCueLoader() {
        // The loader reads cues through the graph's resources.
        AudioCueLoader loader = new AudioCueLoader();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        loader.resourceRetriever = resourceRetriever;
        return loader;
    }

    public final WearableConnectionHelper createWearableConnectionHelper() {
        // The helper runs on the fragment activity and parses JSON with its own
        // WearableJsonMapper.
        WearableConnectionHelper helper = new WearableConnectionHelper();
        helper.jsonMapper = new WearableJsonMapper();
        helper.fragmentActivity = fragmentActivityProvider.get();
        helper.analyticsTracker = createAnalyticsTracker();
        return helper;
    }

    public final SyncPresenter createSyncPresenter() {
        // The sync model gets the graph through ComponentAccess.require, given the graph, the
        // message and this component, together with new user details and an access info provider.
        SyncPresenter presenter = new SyncPresenter();
        SyncModel model = new SyncModel();
        model.component = ComponentAccess.require(appGraph, "Cannot return null from a non-@Nullable component method", this);
        model.userDetails = createUserDetails();
        model.accessInfoProvider = createAccessInfoProvider();
        presenter.syncModel = model;
        return presenter;
    }

    public final BluetoothScanner createBluetoothScanner() {
        // The system service is read through scanner.context, so the context must be assigned
        // first. The name "bluetooth" is the platform's Context.BLUETOOTH_SERVICE, whose service
        // is a BluetoothManager.
        BluetoothScanner scanner = new BluetoothScanner();
        Context context = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        scanner.context = context;
        scanner.bluetoothChecker = createBluetoothChecker();
        scanner.bluetoothManager = (BluetoothManager) scanner.context.getSystemService("bluetooth");
        return scanner;
    }

    public final WearableSyncController createWearableSyncController() {
        // The data reader converts measurements and units, each with its own UserDetails. The
        // entry mapper maps clubs through its own access info provider.
        WearableSyncController controller = new WearableSyncController();
        WearableDataReader dataReader = new WearableDataReader();
        dataReader.jsonMapper = new WearableJsonMapper();
        WearableMeasurementMapper measurementMapper = new WearableMeasurementMapper();
        measurementMapper.valueMapper = new WearableValueMapper();
        measurementMapper.userDetails = createUserDetails();
        dataReader.measurementMapper = measurementMapper;
        WearableUnitConverter unitConverter = new WearableUnitConverter();
        unitConverter.userDetails = createUserDetails();
        dataReader.unitConverter = unitConverter;
        controller.dataReader = dataReader;
        MeasurementEntryMapper entryMapper = new MeasurementEntryMapper();
        entryMapper.userDetails = createUserDetails();
        MeasurementClubMapper clubMapper = new MeasurementClubMapper();
        clubMapper.accessInfoProvider = createAccessInfoProvider();
        entryMapper.clubMapper = clubMapper;
        controller.entryMapper = entryMapper;
        return controller;
    }

    public final DialogNavigator createDialogNavigator() {
        // The navigator holds the current activity and its own DialogHelper.
        DialogNavigator navigator = new DialogNavigator();
        navigator.activity = activityProvider.get();
        ResourceRetriever resourceRetriever = appGraph.getResourceRetriever();
        ArrayCodec.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        navigator.resourceRetriever = resourceRetriever;
        navigator.dialogHelper = createDialogHelper();
        navigator.userDetails = createUserDetails();
        return navigator;
    }

    public final ProgressHandler createProgressHandler() {
        // The new interactor is handed to eventModule and then returned as a ProgressHandler, so
        // the activity's handler is also a navigator and progress interactor.
        MetricDialogMapper module = this.eventModule;
        ProgressInteractor interactor = createProgressInteractor();
        module.provideProgressHandler(interactor);
        ArrayCodec.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }

    public final BluetoothChecker createBluetoothChecker() {
        // Every call registers its new checker with BluetoothRegistry. The device sync controller
        // and the Bluetooth scanner each register one.
        BluetoothChecker checker = new BluetoothChecker();
        Context context = appGraph.getContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        checker.context = context;
        BluetoothRegistry.register(checker);
        return checker;
    }

    public final BillingHelper createBillingHelper() {
        // The helper gets the purchase client from the module's provider.
        BillingHelper helper = new BillingHelper();
        helper.purchaseClient = purchaseClientProvider.get();
        return helper;
    }

    public final MetricsHelper createMetricsHelper() {
        MetricsHelper helper = new MetricsHelper();
        ArrayCodec.checkNotNull((Object) appGraph.getDataSource(), "Cannot return null from a non-@Nullable component method");
        createSyveVioMapper();
        createUserDetails();
        return helper;
    }

    public final GoogleHelper createGoogleHelper() {
        // The helper is constructed on the application context and then gets the preference store.
        Context context = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        GoogleHelper helper = new GoogleHelper(context);
        PreferenceStore preferenceStore = appGraph.getPreferenceStore();
        ArrayCodec.checkNotNull(preferenceStore, "Cannot return null from a non-@Nullable component method");
        helper.preferenceStore = preferenceStore;
        return helper;
    }

    public final MetricDefinitionRepository createMetricDefinitionRepository() {
        // Each repository maps definitions with its own MetricDefinitionMapper.
        MetricDefinitionRepository repository = new MetricDefinitionRepository();
        repository.definitionMapper = new MetricDefinitionMapper();
        return repository;
    }

    public final ShareHelper createShareHelper() {
        // The share helper holds the application context, the fragment activity and a browser
        // navigator.
        ShareHelper helper = new ShareHelper();
        Context context = appGraph.getApplicationContext();
        ArrayCodec.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        helper.context = context;
        helper.fragmentActivity = fragmentActivityProvider.get();
        helper.browserNavigator = createBrowserNavigator();
        return helper;
    }

    public final AccessModel createAccessModel() {
        // The Facebook login helper gets the activity and the module's CallbackManager, and the
        // login interactor adds a user requester and the graph's session requester.
        AccessModel model = new AccessModel();
        SocialLoginInteractor loginInteractor = new SocialLoginInteractor();
        FacebookLoginHelper facebookLoginHelper = new FacebookLoginHelper();
        facebookLoginHelper.activity = activityProvider.get();
        facebookLoginHelper.callbackManager = callbackManagerProvider.get();
        loginInteractor.facebookLoginHelper = facebookLoginHelper;
        loginInteractor.userRequester = createUserRequester();
        SessionRequester sessionRequester = appGraph.getSessionRequester();
        ArrayCodec.checkNotNull(sessionRequester, "Cannot return null from a non-@Nullable component method");
        loginInteractor.sessionRequester = sessionRequester;
        model.loginInteractor = loginInteractor;
        model.sessionLoader = createSessionLoader();
        // The model's account cleaner clears club, metric and plan data through the cleaners
        // createAccountCleaner builds.
        model.accountCleaner = createAccountCleaner();
        return model;
    }

    @Override
    public void injectProFeatures(ProFeaturesActivity activity) {
        // The presenter is created and filled through InjectionHelper, with user details and a
        // tracker, before it is injected into the activity.
        ProFeaturesPresenter presenter = InjectionHelper.newProFeaturesPresenter();
        InjectionHelper.inject(presenter, createUserDetails());
        InjectionHelper.inject(presenter, createAnalyticsTracker());
        InjectionHelper.inject(activity, presenter);
    }

    @Override
    public void injectProPricing(ProPricingActivity activity) {
        // The presenter, the interactor and a second injection each get a separate tracker. The
        // model's billing helper uses the module's purchase client.
        ProPricingPresenter presenter = InjectionHelper.newProPricingPresenter();
        InjectionHelper.inject(presenter, createUserDetails());
        ProPricingModel model = new ProPricingModel();
        model.billingHelper = createBillingHelper();
        InjectionHelper.inject(presenter, model);
        ProPricingInteractor interactor = new ProPricingInteractor();
        interactor.pricingMapper = new PricingMapper();
        interactor.syncLauncher = createSyncLauncher();
        interactor.userDetails = createUserDetails();
        interactor.analyticsTracker = createAnalyticsTracker();
        InjectionHelper.inject(presenter, interactor);
        InjectionHelper.inject(presenter, createAnalyticsTracker());
        InjectionHelper.inject(activity, presenter);
        InjectionHelper.inject(activity, createDialogHelper());
    }

    /**
     * The interactor reads the stored metric definitions. The keyboard controller
     * comes from appGraph and is null-checked first.
     */
    @Override
    public void injectProgressMetricsSelector(ProgressMetricsSelectorActivity activity) {
        ProgressMetricsSelectorPresenter presenter = new ProgressMetricsSelectorPresenter();
        // The definition repository, its store and the store's mapper are built in place, a chain
        // separate from the ones the tracker detail and body composition builders create.
        presenter.meltaToInteractor = new MeltaToInteractor();
        presenter.meltaToInteractor.syveVioDefinitionRepository = new velrato.android.common.structure.domain.preload.SyveVioDefinitionRepository();
        presenter.meltaToInteractor.syveVioDefinitionRepository.store = new SyveVioDefinitionStore();
        presenter.meltaToInteractor.syveVioDefinitionRepository.store.definitionMapper = new body.metric.mapper.SyveVioDefinitionMapper();
        presenter.analyticsInteractor = createAnalyticsTracker();
        activity.presenter = presenter;
        activity.dialogFactory = createDialogFactory();
        SoftKeyboardController keyboardController = appGraph.getSoftKeyboardController();
        ArrayCodec.checkNotNull(keyboardController, "Cannot return null from a non-@Nullable component method");
        activity.keyboardController = keyboardController;
    }

    /**
     * The activity's dataMapper is a SyveVioDataMapper separate from those inside the
     * presenter. Its progressHandler is a new ProgressInteractor.
     */
    @Override
    public void injectProgressDetail(ProgressDetailActivity activity) {
        activity.presenter = createProgressDetailPresenter();
        EventBus eventBus = appGraph.getEventBus();
        ArrayCodec.checkNotNull(eventBus, "Cannot return null from a non-@Nullable component method");
        activity.eventBus = eventBus;
        activity.dialogHelper = createDialogHelper();
        activity.dataMapper = createSyveVioDataMapper();
        activity.progressHandler = createProgressHandler();
        activity.dialogNavigator = createDialogNavigator();
    }

    /**
     * The tracker detail's own presenter: its values, value dialog and time frames read the user
     * from the graph's user details; a stored or deleted value starts the body-metric sync.
     */
    public final ProgressTrackerDetailPresenter createProgressTrackerDetailPresenter(BodyMetricDialogPresenter.View dialogView) {
        // One UserDetails instance is shared by the interactor, the dialog's repository, the
        // presenter and the time frame factory, so all four read the same user object.
        UserDetails userDetails = createUserDetails();
        // One store is shared by the interactor's definition repository and the dialog's
        // repository.
        SyveVioDefinitionStore definitionStore = new SyveVioDefinitionStore();
        definitionStore.definitionMapper = new body.metric.mapper.SyveVioDefinitionMapper();
        ProgressTrackerDetailInteractor interactor = new ProgressTrackerDetailInteractor();
        interactor.syveVioDefinitionRepository = new BodyMetricDefinitionRepository();
        interactor.syveVioDefinitionRepository.definitionStore = definitionStore;
        interactor.syveVioRepository = new BodyMetricRepository();
        interactor.userDetails = userDetails;
        BodyMetricDialogPresenter dialog = new BodyMetricDialogPresenter();
        dialog.syveVioRepository = new app.model.SyveVioRepository();
        dialog.syveVioRepository.userDetails = userDetails;
        dialog.syveVioRepository.definitionStore = definitionStore;
        dialog.measurementRepository = new MeasurementRepository();
        // The dialog presenter gets the view passed in by the caller, so the caller must supply
        // the view it will show.
        dialog.view = dialogView;
        ProgressTrackerDetailPresenter presenter = new ProgressTrackerDetailPresenter();
        presenter.detailInteractor = interactor;
        presenter.syveVioDialogPresenter = dialog;
        presenter.userDetails = userDetails;
        presenter.syncCommander = getSyncCommander();
        presenter.timeFrameSelector = new TimeFrameSelector();
        presenter.timeFrameSelector.timeFrameFactory = new TimeFrameFactory();
        presenter.timeFrameSelector.timeFrameFactory.userDetails = userDetails;
        // initialize() runs only after the factory and its user details are set on the selector.
        presenter.timeFrameSelector.initialize();
        return presenter;
    }

    /** The home card of the body composition: the latest values of the graph's user; the scale behind the club's switch. */
    public final BodyCompositionCardPresenter createBodyCompositionCardPresenter() {
        // One UserDetails instance is shared by the interactor and the presenter.
        UserDetails userDetails = createUserDetails();
        BodyCompositionInteractor interactor = new BodyCompositionInteractor();
        interactor.definitionDataMapper = new SyveVioDefinitionStore();
        interactor.definitionDataMapper.definitionMapper = new body.metric.mapper.SyveVioDefinitionMapper();
        interactor.syveVioRepository = new BodyMetricRepository();
        interactor.userDetails = userDetails;
        BodyCompositionCardPresenter presenter = new BodyCompositionCardPresenter();
        presenter.bodyCompositionInteractor = interactor;
        presenter.userDetails = userDetails;
        // The scale gets its own club feature flags, which decide whether it is offered.
        presenter.neoHealthOnyx = new NeoHealthOnyx();
        presenter.neoHealthOnyx.clubFeatureFlags = getClubFeatures();
        return presenter;
    }

    @Override
    public void injectWebPage(WebPageActivity activity) {
        // The presenter gets a BrowserLauncher on the application context, while the activity gets
        // a BrowserNavigator on the activity.
        activity.presenter = createWebPagePresenter();
        activity.browserNavigator = createBrowserNavigator();
    }

    @Override
    public void injectGrantAccessSettings(GrantAccessSettingsActivity activity) {
        // The dialog helper is injected first, then the presenter with its model and requester,
        // and the graph's event bus last.
        InjectionHelper.inject(activity, createDialogHelper());
        GrantAccessPresenter presenter = InjectionHelper.newGrantAccessPresenter();
        GrantAccessModel model = InjectionHelper.newGrantAccessModel();
        InjectionHelper.inject(model, createUserDetails());
        GrantAccessRequester requester = GrantAccessRequesterFactory.newInstance();
        requester.mApiClient = createApiClient();
        InjectionHelper.inject(model, requester);
        InjectionHelper.inject(presenter, model);
        InjectionHelper.inject(presenter, createAnalyticsTracker());
        InjectionHelper.inject(activity, presenter);
        EventBus eventBus = appGraph.getEventBus();
        ArrayCodec.checkNotNull(eventBus, "Cannot return null from a non-@Nullable component method");
        InjectionHelper.inject(activity, eventBus);
    }

    /** The reminder controller comes from the app-wide graph. */
    public final ReminderNotificationController getReminderNotificationController() {
        // Depends on the ComponentImpl cast, as do the other graph members read through that
        // class.
        return ((ComponentImpl) appGraph).getReminderNotificationController();
    }
}
