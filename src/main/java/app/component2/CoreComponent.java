/*
 * Builds activity objects by hand from an AppGraph: each create method constructs its object and
 * fills its public fields, pulling shared values such as the context, resource retriever and unit
 * types from the graph. createCoreConfig is the common building block, and createNetworkConfig and
 * createHttpClient each call it for a fresh UserDetails, so their results never share one
 * instance. Each graph value is checked for null as it is fetched. A graph that returns null
 * therefore fails fast with a NullPointerException instead of leaving a half-filled object.
 */
package app.component2;

import android.content.Context;

import app.activity.db.ActivityMapper;
import app.activitydefinition.ActivityDefinitionMapper;
import i.a.b.d.b.c.activity.definition.repository.ActivityDefinitionRepository;
import app.di.component.AppGraph;

import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import velrato.android.common.structure.domain.UserDetails;
import app.data.common.DatabaseProvider;
import app.profile.ActivityCalorieCalculator;
import app.resources.ResourceRetriever;

import dagger.internal.Preconditions;

public final class CoreComponent implements AppComponent {

  /**
   * The source of every shared value; it is read again on each create call rather than cached
   * here.
   */
  public final AppGraph appComponent;

  public CoreComponent(AppGraph appComponent, CoreComponentBuilder coreComponent) {

    this.appComponent = appComponent;
  }

  public final ActivityCalorieCalculator createNetworkConfig() {
    ActivityCalorieCalculator calculator = new ActivityCalorieCalculator();
    // The calculator gets its own UserDetails, which holds a different DatabaseProvider from the
    // one set on the next line.
    calculator.userDetails = createCoreConfig();
    calculator.databaseProvider = new DatabaseProvider();
    return calculator;
  }

  public final ActivityDefinitionRepository createHttpClient() {
    ActivityDefinitionRepository repository = new ActivityDefinitionRepository();
    ActivityDefinitionMapper mapper = new ActivityDefinitionMapper();
    // The mapper holds the user details, and the repository receives only the mapper.
    mapper.userDetails = createCoreConfig();
    repository.mapper = mapper;
    return repository;
  }

  /**
   * The units are fetched from the graph on every call, so each mapper holds whatever units the
   * graph returns at that moment.
   */
  public final ActivityMapper createDataSources() {
    ActivityMapper mapper = new ActivityMapper();
    // Each unit is passed to Preconditions.checkNotNull with the non-null message before it is assigned.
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
   * Returns a new UserDetails on each call, with the context and resource retriever taken from the
   * graph and a new DatabaseProvider. A null from either graph call throws before the object is
   * returned.
   */
  public final UserDetails createCoreConfig() {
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
