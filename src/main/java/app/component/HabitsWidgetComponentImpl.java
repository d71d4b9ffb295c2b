/*
 * Wires the habits week overview widget: the inject method builds a presenter with feature flags,
 * a habit interactor over a repository chain, a week model, a week interactor and a navigator, and
 * assigns it to the widget last. createHabitsDatabaseModule returns a new ContextModule on every
 * call, so each part gets its own. One UserDetails instance from the component is shared by the
 * feature flags, the repository, the habit factory and the data store, and the week data source
 * reads its database through the repository.
 */
package app.component;

import android.content.Context;

import velrato.android.features.habits.presentation.widget.habitsweekoverview.view.HabitsWeekOverviewWidget;

import app.di.module.MetricMapper;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import app.di.module.ContextModule;
import app.platform.common.structure.domain.club.settings.injection.provider.ClubProviders;
import app.activity.db.ActivityMapper;
import club.solbevex.ClubFeatureFlags;
import app.platform.common.structure.domain.time.SystemClockImpl;
import app.platform.common.structure.injection.component.ApplicationComponent;
import app.di.module.NetworkModule;
import app.resources.ResourceRetriever;
import app.platform.features.core.injection.internal.Injections;
import app.habits.HabitFactory;
import app.habits.HabitInteractor;
import app.habits.HabitWeekInteractor;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.features.habits.data.db.week.store.HabitDataStore;
import velrato.android.features.habits.data.db.week.store.HabitWeekDataSource;
import app.platform.features.habits.domain.HabitRecordRepository;
import app.habits.db.habit.HabitRepository;
import app.platform.features.habits.domain.mapper.record.HabitMapper;
import app.platform.features.habits.domain.mapper.record.HabitRecordDataMapper;
import app.platform.features.habits.domain.mapper.record.HabitRecordMapper;
import habits.navigation.HabitNavigator;
import app.platform.features.habits.presentation.widget.model.week.HabitActivityMapper;
import app.platform.features.habits.presentation.widget.model.week.HabitsWeekModel;
import app.platform.features.habits.presentation.widget.presenter.week.HabitsWeekOverviewPresenter;
import dagger.internal.Preconditions;

/**
 * Builds the object graph of the habits widget and injects its members.
 */
public final class HabitsWidgetComponentImpl implements HabitsWidgetComponent {
  /**
   * Source of the club features given to the habit navigator.
   */
  public final NetworkModule networkModule;

  public final MetricMapper habitsModule;

  /**
   * Supplies the contexts, resource retriever, units, database and user details; each is fetched
   * again on every injection.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * The builder argument is not kept and no argument is checked.
   */
  public HabitsWidgetComponentImpl(NetworkModule module,
                            MetricMapper habitsModuleTwo, ApplicationComponent applicationComponentParam,
                            Builder builder) {
    this.applicationComponent = applicationComponentParam;
    this.networkModule = module;
    this.habitsModule = habitsModuleTwo;
  }

  /**
   * Same construction as the app component's createContextModule; one injection calls it four
   * times, giving four distinct modules and four SystemClockImpl instances.
   */
  public final ContextModule createHabitsDatabaseModule() {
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

  @Override
  public void injectHabitsWeekOverviewWidget(
      HabitsWeekOverviewWidget habitsWeekOverviewWidget) {
    // Everything is built anew on each call, so injecting a widget twice replaces its whole
    // presenter graph.
    HabitsWeekOverviewPresenter presenter = new HabitsWeekOverviewPresenter();
    ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
    Context context = applicationComponent.applicationContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    clubFeatureFlags.context = context;
    clubFeatureFlags.contextModule = createHabitsDatabaseModule();
    presenter.clubFeatureFlags = clubFeatureFlags;
    HabitInteractor interactor = new HabitInteractor();
    HabitRepository habitRepository = new HabitRepository();
    habitRepository.habitMapper = new HabitMapper();
    HabitRecordDataMapper habitRecordDataMapper = new HabitRecordDataMapper();
    habitRecordDataMapper.habitRecordMapper = new HabitRecordMapper();
    habitRecordDataMapper.contextModule = createHabitsDatabaseModule();
    habitRepository.habitRecordDataMapper = habitRecordDataMapper;
    HabitRecordRepository habitRecordRepository = new HabitRecordRepository();
    habitRecordRepository.contextModule = createHabitsDatabaseModule();
    habitRepository.habitRecordRepository = habitRecordRepository;
    interactor.habitRepository = habitRepository;
    HabitsWeekModel habitsWeekModel = new HabitsWeekModel();
    habitsWeekModel.contextModule = createHabitsDatabaseModule();
    HabitActivityMapper habitActivityMapper = new HabitActivityMapper();
    // If any unit below is null, the build throws here, before the widget's presenter is assigned,
    // so the widget keeps whatever presenter it had.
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
    habitActivityMapper.activityMapper = activityMapper;
    habitsWeekModel.habitActivityMapper = habitActivityMapper;
    interactor.habitsWeekModel = habitsWeekModel;
    presenter.interactor = interactor;
    // The signed-in user's habits table, defaults and week progress, as the habits overview reads them.
    UserDetails userDetails = applicationComponent.userDetails();
    // Assigned after the flags were already set on the presenter, which still works because the
    // presenter holds the same object. User details are not null-checked, and a null is shared by
    // all four holders.
    clubFeatureFlags.userDetails = userDetails;
    habitRepository.userDetails = userDetails;
    // This must come before the week data source is wired, because that source copies its dao from
    // this field.
    habitRepository.database = applicationComponent.database();
    interactor.habitFactory = new HabitFactory();
    interactor.habitFactory.userDetails = userDetails;
    HabitWeekDataSource weekDataSource = new HabitWeekDataSource();
    // Reads the field set above, so the data source and the repository use the same database
    // handle.
    weekDataSource.dao = habitRepository.database;
    HabitDataStore dataStore = new HabitDataStore();
    dataStore.userDetails = userDetails;
    dataStore.weekDataSource = weekDataSource;
    presenter.habitWeekInteractor = new HabitWeekInteractor();
    // The week interactor wraps the same interactor the presenter already holds, not a second one.
    presenter.habitWeekInteractor.habitInteractor = interactor;
    presenter.habitWeekInteractor.dataStore = dataStore;
    HabitNavigator navigator = Injections.newHabitNavigator();
    Injections.injectClubFeatures(navigator, ClubProviders.provideClubFeatures(networkModule));
    presenter.navigator = navigator;
    // Assigned last, so the widget receives the presenter only after every step above has
    // completed without throwing.
    habitsWeekOverviewWidget.presenter = presenter;
  }

  /** Passed as null by the callers; the modules and the graph come in the constructor. */
  public static final class Builder {
  }
}
