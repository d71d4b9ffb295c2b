/*
 * Assembles a Profile and the objects it depends on from an AppGraph, creating each one with new
 * and wiring its public fields. createStreamResolver pulls the rest together into one Profile: an
 * ActivityRepository fed by createSourceConfig and createHttpConfig, an
 * ActivityDefinitionRepository from createStreamConfig, and a StreamHolder with a new
 * StreamSource. createHttpConfig builds a fresh UserDetails for each caller, so the two
 * repositories inside one Profile hold distinct UserDetails instances. Graph values are
 * null-checked as they are fetched, so a missing one throws before any Profile is returned.
 */
package app.component2;

import android.content.Context;

import app.activity.db.ActivityMapper;
import app.activitydefinition.ActivityDefinitionMapper;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import app.db.stream.StreamHolder;
import app.db.stream.StreamSource;
import app.di.component.AppGraph;

import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import velrato.android.common.structure.domain.UserDetails;
import app.data.common.DatabaseProvider;
import i.a.b.d.b.c.activity.repository.ActivityRepository;
import app.profile.ActivityCalorieCalculator;
import app.profile.Profile;
import app.resources.ResourceRetriever;

import dagger.internal.Preconditions;

public final class ExtractorModule implements ExtractorComponent {

  public final AppGraph appComponent;

  public ExtractorModule(AppGraph appComponent, ExtractorModuleBuilder videoProviderBuilder) {
    this.appComponent = appComponent;
  }

  public final ActivityCalorieCalculator createDownloadConfig() {
    ActivityCalorieCalculator calculator = new ActivityCalorieCalculator();
    calculator.userDetails = createHttpConfig();
    calculator.databaseProvider = new DatabaseProvider();
    return calculator;
  }

  /**
   * The mapper, not the repository, carries the UserDetails; each call builds a new mapper and a
   * new UserDetails.
   */
  public final ActivityDefinitionRepository createStreamConfig() {
    ActivityDefinitionRepository repository = new ActivityDefinitionRepository();
    ActivityDefinitionMapper mapper = new ActivityDefinitionMapper();
    mapper.userDetails = createHttpConfig();
    repository.mapper = mapper;
    return repository;
  }

  /**
   * Each call builds a complete new object tree, so no repository, holder or source is shared
   * between two Profiles.
   */
  public final Profile createStreamResolver() {
    Profile profile = new Profile();

    ActivityRepository activityRepository = new ActivityRepository();
    // The unit-aware ActivityMapper becomes the repository's entity mapper, with units read from
    // the graph at this moment.
    activityRepository.entityMapper = createSourceConfig();
    // This UserDetails is a separate instance from the one inside the definition repository set
    // below.
    activityRepository.httpConfig = createHttpConfig();

    profile.activityRepository = activityRepository;
    // createStreamConfig calls createHttpConfig again, so the definition mapper gets a UserDetails
    // of its own.
    profile.activityDefinitionRepository = createStreamConfig();

    StreamHolder streamHolder = new StreamHolder();

    StreamSource streamSource = new StreamSource();

    // Both the holder and its source are new on each call.
    streamHolder.streamSource = streamSource;

    profile.streamHolder = streamHolder;

    createDownloadConfig();
    return profile;
  }

  /**
   * Each unit is passed to Preconditions.checkNotNull with the non-null message before it is assigned.
   */
  public final ActivityMapper createSourceConfig() {
    ActivityMapper mapper = new ActivityMapper();
    SpeedUnit speedUnit = appComponent.speedUnit();
    Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
    mapper.speedUnit = speedUnit;
    DistanceUnit distanceUnit = appComponent.distanceUnit();
    Preconditions.checkNotNull(distanceUnit, "Cannot return null from a non-@Nullable component method");
    mapper.distanceUnit = distanceUnit;
    WeightUnit weightUnit = appComponent.weightUnit();
    Preconditions.checkNotNull(weightUnit, "Cannot return null from a non-@Nullable component method");
    mapper.weightUnit = weightUnit;
    return mapper;
  }

  /**
   * Returns a new UserDetails with the context and resource retriever from the graph, each
   * null-checked, plus a new DatabaseProvider.
   */
  public final UserDetails createHttpConfig() {
    UserDetails userDetails = new UserDetails();
    Context context = appComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    userDetails.context = context;
    ResourceRetriever resourceRetriever = appComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    userDetails.resourceRetriever = resourceRetriever;
    userDetails.databaseProvider = new DatabaseProvider();
    return userDetails;
  }
}
