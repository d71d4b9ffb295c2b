/*
 * Creates a dialog factory, tooltip source, feature flags, video source, image loader, cache
 * config and calorie calculator by constructing each one and setting its public fields. Values
 * come from two places. The AppGraph supplies the context, primary color, resources, units,
 * platform URL and application context. The NetworkModule, passed through AppComponentHolder
 * helpers, supplies the contexts for the dialog factory, video resolver and cache config.
 * createContextConfig is shared: the calculator, tooltip source and feature flags each get their
 * own UserDetails from it. Every graph value is null-checked as it is fetched.
 */
package app.component2;

import android.content.Context;

import app.cache.CacheConfig;
import app.di.component.AppGraph;
import app.extractor.VideoUriResolver;
import app.player.video.VideoSource;
import app.theme.color.PrimaryColorSource;
import club.solbevex.ClubFeatureFlags;
import ui.dialog.DialogFactory;

import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import velrato.android.common.structure.domain.UserDetails;
import app.data.common.DatabaseProvider;
import app.profile.ActivityCalorieCalculator;
import app.android.common.structure.domain.url.PlatformUrl;
import app.di.module.NetworkModule;
import velrato.android.common.structure.presentation.image.loader.ImageLoader;
import app.resources.ResourceRetriever;
import app.tooltip.TooltipSource;

import sync.elralor.download.AppComponentHolder;

import dagger.internal.Preconditions;

public final class   ViewModule implements ViewComponent {

  public final AppGraph appComponent;

  /**
   * This module is passed to AppComponentHolder's context helpers and is not read directly here.
   */
  public final NetworkModule uiModule;

  public ViewModule(NetworkModule uiModule, AppGraph appComponent, ViewModuleBuilder builder) {
    this.appComponent = appComponent;
    this.uiModule = uiModule;
  }

  public final ActivityCalorieCalculator createRequestConfig() {
    ActivityCalorieCalculator calculator = new ActivityCalorieCalculator();
    calculator.userDetails = createContextConfig();
    calculator.databaseProvider = new DatabaseProvider();
    return calculator;
  }

  public final DialogFactory createSettingsConfig() {
    DialogFactory s= new DialogFactory();
    // This context comes through the NetworkModule helper, not from the graph's context() like the
    // fields below.
    s.context = AppComponentHolder.provideApplicationContext(uiModule);

    PrimaryColorSource primaryColorSource = appComponent.primaryColorSource();
    Preconditions.checkNotNull(primaryColorSource, "Cannot return null from a non-@Nullable component method");
    s.primaryColorSource = primaryColorSource;

    ResourceRetriever resourceRetriever = appComponent.resourceRetriever();
    Preconditions.checkNotNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
    s.resourceRetriever = resourceRetriever;
    // Only the speed and distance units are set on the dialog factory; no weight unit is requested
    // here.
    SpeedUnit speedUnit = appComponent.speedUnit();
    Preconditions.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable component method");
    s.speedUnit = speedUnit;
    DistanceUnit distanceUnit = appComponent.distanceUnit();
    Preconditions.checkNotNull(distanceUnit,
        "Cannot return null from a non-@Nullable component method");
    s.distanceUnit = distanceUnit;
    return s;
  }

  public final TooltipSource createPlayerConfig() {
    TooltipSource view = new TooltipSource();
    view.userDetails = createContextConfig();
    // initialize is called only after userDetails is assigned, so the source is returned already
    // initialized with those details.
    view.initialize();
    return view;
  }

  public final ClubFeatureFlags createViewConfig() {
    ClubFeatureFlags flags = new ClubFeatureFlags();
    Context context = appComponent.context();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
    flags.context = context;
    // The flags hold both the graph context and a UserDetails that fetches that same context a
    // second time.
    flags.userDetails = createContextConfig();
    return flags;
  }

  /**
   * Returns a new UserDetails on each call, with the context and resource retriever null-checked
   * from the graph and a new DatabaseProvider.
   */
  public final UserDetails createContextConfig() {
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

  public final VideoSource createExtractorModule() {

    VideoSource videoSource = new VideoSource();
    VideoUriResolver v = new VideoUriResolver();
    // The resolver uses provideContext, while the dialog factory and cache config use
    // provideApplicationContext.
    v.context = AppComponentHolder.provideContext(uiModule);
    videoSource.videoUriResolver = v;
    return videoSource;
  }

  public final ImageLoader createNetworkClient() {

    // The image loader uses the graph's applicationContext(), not context(). It needs that value
    // in its constructor, so the null check has to come before construction.
    Context context = appComponent.applicationContext();
    Preconditions.checkNotNull(context,"Cannot return null from a non-@Nullable component method");
    ImageLoader  l= new ImageLoader(context);
    PlatformUrl platformUrl = appComponent.platformUrl();
    Preconditions.checkNotNull(platformUrl,"Cannot return null from a non-@Nullable component method");
    l.platformUrl = platformUrl;
    return l;
  }

  public final CacheConfig createCacheConfig() {
    CacheConfig cacheConfig = new CacheConfig();
    // Each call builds a new config holding the context from the NetworkModule helper.
    cacheConfig.context = AppComponentHolder.provideApplicationContext(uiModule);
    return cacheConfig;
  }
}
