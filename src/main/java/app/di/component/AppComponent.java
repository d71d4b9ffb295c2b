/*
 * Root dependency graph that holds five modules and hands out Android services, API clients,
 * repositories, mappers, units and theme sources through the AppGraph methods. The constructor
 * wraps each system service once in a DoubleCheck provider, so each service is created on its
 * first request and then reused. Many other objects are assembled anew by hand on every call, with
 * helpers such as createApiClient, createBaseMapper and createSyveVioMapper building the shared
 * sub-parts. Several methods build a default first and let AppModule override it, using the
 * default only when the module returns null. The database and color getters read module fields, so
 * those fields must be set before those getters run.
 */
package app.di.component;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.view.inputmethod.InputMethodManager;

import okhttp3.OkHttpClient;

import app.data.common.AppPackage;
import app.android.common.structure.data.api.ApiClient;
import app.api.error.ErrorReporter;
import app.api.base.HttpRequester;
import app.session.ApiSettings;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.core.unit.WeightUnit;
import velrato.android.common.structure.domain.UserDetails;
import app.access.AccessRequester;
import app.data.api.access.AccessRequesterFactory;
import app.data.api.access.AccessRequesterMembersInjector;
import app.data.api.access.contract.UserApi;
import app.data.api.syvevio.requester.SyveVioRequester;
import app.data.api.syvevio.requester.SyveVioRequesterFactory;
import app.data.api.syvevio.requester.SyveVioRequesterMembersInjector;
import app.syvevio.fetch.SyveVioFetcher;
import app.syvevio.fetch.SyveVioFetcherFactory;
import app.syvevio.fetch.SyveVioFetcherMembersInjector;
import app.syvevio.parser.SyveVioResponseParser;
import club.ixvito.ClubListSource;
import club.ixvito.ClubService;
import club.ixvito.ClubServiceFactory;
import club.ixvito.ClubServiceMembersInjector;
import app.club.ClubRequest;
import app.user.repository.UserRepository;
import app.user.repository.UserRepositoryImpl;
import app.user.repository.UserRepositoryImplFactory;
import app.user.repository.UserRepositoryImplMembersInjector;
import api.user.current.UserCurrentApiResponseParser;
import app.theme.color.AccentColorSource;
import app.theme.color.PrimaryColorSource;
import app.theme.color.SecondaryColorSource;
import velrato.android.common.structure.domain.metric.ConnectionConfig;
import app.data.common.DatabaseProvider;
import velrato.android.common.structure.domain.metric.MetricsSource;
import app.android.common.structure.domain.url.PlatformUrl;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;
import app.meltato.definition.SyveVioDefinitionStore;
import app.data.mapper.syvevio.SyveVioMapper;
import syvevio.repository.SyveVioRepository;
import body.metric.mapper.SyveVioDefinitionMapper;
import app.common.core.structure.domain.model.club.ClubMapper;
import app.club.features.ClubFeaturesMapper;
import user.model.UserModelMapper;
import app.data.scheduler.Schedulers;
import app.data.session.Cleanable;
import app.data.session.SessionHelper;
import app.data.storage.LocalDatabase;
import app.cleanup.CleanableItem;
import sync.elralor.download.AppComponentHolder;
import app.fit.common.structure.domain.sync.SyncStatus;
import app.data.syncstatus.SyncStatusImpl;
import app.di.module.AppModule;
import app.di.module.ApplicationContextModule;
import app.di.module.AssetManagerModule;
import app.di.module.ColorModule;
import app.di.module.ConnectivityManagerModule;
import app.di.module.ContextModule;
import app.di.module.DatabaseModule;
import app.di.module.InputMethodManagerModule;
import app.di.module.NetworkModule;
import app.di.module.NotificationManagerModule;
import app.di.module.PackageManagerModule;
import app.di.module.SessionModule;
import app.di.module.WifiModule;
import velrato.android.common.structure.presentation.keyboard.SoftKeyboardController;
import app.resources.ResourceRetriever;
import dagger.internal.DoubleCheck;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import lib.storage.encoding.binary.arrays.ArrayCodec;

/**
 * The object graph of classes in the application.
 */
public final class AppComponent implements AppGraph {
    /**
     * Memoized by DoubleCheck: the first get() asks ApplicationContextModule for the context, and
     * later calls return that same instance.
     */
    public Provider<Context> applicationContext;
    /**
     * Kept apart from applicationContext and fed by ContextModule. It backs getContext and
     * createBaseMapper, so every UserDetails built here receives this context, not the application
     * one.
     */
    public Provider<Context> contextProvider;
    public Provider<AssetManager> assetManagerProvider;
    public Provider<PackageManager> packageManagerProvider;
    public Provider<NotificationManager> notificationManagerProvider;
    public Provider<InputMethodManager> inputMethodManagerProvider;
    public Provider<WifiManager> wifiManagerProvider;
    public Provider<ConnectivityManager> connectivityManagerProvider;
    /**
     * Supplies the overridable providers (club list, user API, user repository, sync status),
     * along with api settings, schedulers, storage and the local database. It is also passed to
     * AppComponentHolder to obtain the app package and the resource retriever.
     */
    public final AppModule component;
    /**
     * The three color getters read its fields directly, with no fallback, so the fields must be
     * populated before those getters are called.
     */
    public final ColorModule graphConfig;
    /**
     * Supplies the session helper, and through AppComponentHolder.provideSessionStore the session
     * store from which the speed and distance units are derived.
     */
    public final SessionModule sessionModule;
    /**
     * getDatabase returns its database field as it is; nothing in this class opens or creates the
     * database.
     */
    public final DatabaseModule databaseModule;
    /**
     * Holds the OkHttpClient that getHttpClient creates on first use and then caches.
     */
    public final NetworkModule networkModule;


    public AppComponent(AppModule component, ColorModule graphConfig, SessionModule sessionModule, DatabaseModule databaseModule, NetworkModule networkModule, AppComponentMarker marker) {
        this.component = component;
        this.graphConfig = graphConfig;
        this.sessionModule = sessionModule;
        this.databaseModule = databaseModule;
        this.networkModule = networkModule;
        // Each system-service provider is wrapped here exactly once. Creating a new DoubleCheck
        // inside a getter would lose the memoization and yield a fresh service on every call.
        this.applicationContext =
                DoubleCheck.provider(new ApplicationContextModule(component));
        this.contextProvider = DoubleCheck.provider(new ContextModule(component));
        this.assetManagerProvider =
                DoubleCheck.provider(new AssetManagerModule(component));
        this.packageManagerProvider =
                DoubleCheck.provider(new PackageManagerModule(component));
        this.notificationManagerProvider =
                DoubleCheck.provider(new NotificationManagerModule(component));
        this.inputMethodManagerProvider =
                DoubleCheck.provider(new InputMethodManagerModule(component));
        this.wifiManagerProvider =
                DoubleCheck.provider(new WifiModule(component));
        this.connectivityManagerProvider =
                DoubleCheck.provider(new ConnectivityManagerModule(component));
    }

    @Override
    public AppPackage getAnalytics() {
        // Delegates to AppComponentHolder on every call; this class adds no caching.
        return AppComponentHolder
                .provideAppPackage(component);
    }

    @Override
    public AssetManager getAssetManager() {
        return assetManagerProvider.get();
    }

    @Override
    public ConnectivityManager getConnectivityManager() {
        return connectivityManagerProvider.get();
    }

    /**
     * Assembles a ClubService with its own ApiClient, a ClubRequest parser, a ClubMapper holding a
     * ClubFeaturesMapper, and a fresh UserDetails. It then asks AppModule for a ClubListSource;
     * the module's value wins, and the built service is returned only when the module gives null.
     */
    @Override
    public ClubListSource createUserDetailsApi() {
        AppModule locallyScopedComponent = component;
        ClubService clubService = ClubServiceFactory
                .newInstance();
        // Each service receives its own ApiClient from createApiClient; no client is shared
        // between services.
        clubService.mApiClient = createApiClient();
        ClubServiceMembersInjector.injectApiResponseParser(clubService, new ClubRequest());
        ClubMapper clubMapper = new ClubMapper();
        clubMapper.featuresMapper = new ClubFeaturesMapper();
        ClubServiceMembersInjector.injectClubMapper(clubService, clubMapper);
        ClubServiceMembersInjector.injectUserDetails(clubService, createBaseMapper());

        ClubListSource clubListSource = locallyScopedComponent.provideClubListSource();
        if (clubListSource == null) {
            clubListSource = clubService;
        }
        ArrayCodec.checkNotNull(clubListSource, "Cannot return null from a non-@Nullable @Provides method");
        return clubListSource;
    }

    /**
     * Returns a new ApiClient on every call, with the resource retriever from AppComponentHolder
     * and a new ErrorReporter in its cache field.
     */
    public final ApiClient createApiClient() {
        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = AppComponentHolder
                .provideResourceRetriever(component);
        apiClient.cache = new ErrorReporter();
        return apiClient;
    }

    /**
     * Builds an AccessRequester with a parser, a user mapper, the app package and an initialised
     * HttpRequester, then lets AppModule.provideUserApi replace it. The built requester is used
     * only when the module returns null.
     */
    @Override
    public UserApi createUserApi() {
        AppModule locallyScopedComponent = component;
        AccessRequester accessRequester = AccessRequesterFactory.newInstance();
        accessRequester.mApiClient = createApiClient();
        AccessRequesterMembersInjector.injectApiClient(accessRequester, createApiClient());
        AccessRequesterMembersInjector.injectApiResponseParser(accessRequester, new UserCurrentApiResponseParser());
        AccessRequesterMembersInjector.injectUserMapper(accessRequester, createUserMapper());
        AccessRequesterMembersInjector.injectAppPackage(accessRequester, AppComponentHolder
                .provideAppPackage(component));
        // init() runs before injection, so the requester never receives an uninitialised
        // HttpRequester.
        HttpRequester httpRequesterImpl = new HttpRequester();
        httpRequesterImpl.init();
        AccessRequesterMembersInjector.injectHttpRequester(accessRequester, httpRequesterImpl);

        UserApi userApi = locallyScopedComponent.provideUserApi();
        if (userApi == null) {
            userApi = accessRequester;
        }
        ArrayCodec.checkNotNull(userApi, "Cannot return null from a non-@Nullable @Provides method");
        return userApi;
    }

    /**
     * Builds the repository bottom-up. The fetcher is completed before it goes into the body
     * metric requester, and that requester is completed before it goes into the repository. Each
     * createSyveVioMapper call yields a separate mapper, so the three users here do not share
     * one.
     */
    @Override
    public UserRepository createSyveVioApi() {
        AppModule locallyScopedComponent = component;
        UserRepositoryImpl userRepositoryImpl1 = UserRepositoryImplFactory
                .newInstance();
        userRepositoryImpl1.mApiClient = createApiClient();
        UserRepositoryImplMembersInjector.injectMApiResponseParser(userRepositoryImpl1, new UserCurrentApiResponseParser());
        UserRepositoryImplMembersInjector.injectMUserMapper(userRepositoryImpl1, createUserMapper());
        UserRepositoryImplMembersInjector.injectMSyveVioMapper(userRepositoryImpl1, createSyveVioMapper());

        SyveVioRequester syveVioRequesterImpl = SyveVioRequesterFactory.newInstance();
        syveVioRequesterImpl.mApiClient = createApiClient();
        SyveVioRequesterMembersInjector.injectMSyveVioMapper(syveVioRequesterImpl, createSyveVioMapper());

        SyveVioFetcher meltaToFetcherImpl = SyveVioFetcherFactory.newInstance();
        SyveVioFetcherMembersInjector.injectMApiResponseParser(meltaToFetcherImpl, new SyveVioResponseParser());
        SyveVioFetcherMembersInjector.injectMSyveVioMapper(meltaToFetcherImpl, createSyveVioMapper());
        SyveVioRequesterMembersInjector.injectMSyveVioResponseMapper(syveVioRequesterImpl, meltaToFetcherImpl);

        UserRepositoryImplMembersInjector.injectMSyveVioRequester(userRepositoryImpl1, syveVioRequesterImpl);
        UserRepositoryImplMembersInjector.injectMAppPackage(userRepositoryImpl1, AppComponentHolder
                .provideAppPackage(component));


        // As with the other overridable providers, a non-null repository from AppModule replaces
        // the one just assembled.
        UserRepository userRepository = locallyScopedComponent.provideUserRepository();
        if (userRepository == null) {
            userRepository = userRepositoryImpl1;
        }
        ArrayCodec.checkNotNull(userRepository, "Cannot return null from a non-@Nullable @Provides method");
        return userRepository;
    }

    /**
     * Fetches the session store from AppComponentHolder and hands it to the module, which derives
     * the unit from it. The module is asked again on every call.
     */
    @Override
    public SpeedUnit getSpeedUnit() {
        SessionModule module = sessionModule;
        SpeedUnit speedUnit = module.provideSpeedUnit(AppComponentHolder.provideSessionStore(module));
        ArrayCodec.checkNotNull(speedUnit, "Cannot return null from a non-@Nullable @Provides method");
        return speedUnit;
    }

    /**
     * Returns the session store from AppComponentHolder, typed as Cleanable.
     */
    @Override
    public Cleanable getUserRepository() {
        return AppComponentHolder
                .provideSessionStore(sessionModule);
    }

    /**
     * Creates a new PlatformUrl on each call; only its resourceRetriever is set here.
     */
    @Override
    public PlatformUrl getPlatformUrl() {
        PlatformUrl platformUrl = new PlatformUrl();
        platformUrl.resourceRetriever = AppComponentHolder
                .provideResourceRetriever(component);
        return platformUrl;
    }

    /**
     * Reads the module field directly, so DatabaseModule.database must already be assigned. A null
     * field is caught by the not-null check rather than opened here.
     */
    @Override
    public SQLiteDatabase getDatabase() {
        SQLiteDatabase database = databaseModule.database;
        ArrayCodec.checkNotNull((Object) database,
                "Cannot return null from a non-@Nullable @Provides method");
        return database;
    }

    @Override
    public ResourceRetriever getResourceRetriever() {
        return AppComponentHolder
                .provideResourceRetriever(component);
    }

    /**
     * Creates a new formatter on each call, wired only with the resource retriever.
     */
    @Override
    public DateFormatter getDateFormatter() {
        DateFormatter dateFormatter = new DateFormatter();
        dateFormatter.resourceRetriever = AppComponentHolder
                .provideResourceRetriever(component);
        return dateFormatter;
    }

    @Override
    public ApiSettings getApiSettings() {
        // AppModule decides what ApiSettings to return; the result is checked for null before it
        // is returned.
        ApiSettings apiSettings = component.provideApiSettings();
        ArrayCodec.checkNotNull(apiSettings,
                "Cannot return null from a non-@Nullable @Provides method");
        return apiSettings;
    }

    /**
     * Reads the field from ColorModule with no fallback; the accent and primary getters below
     * follow the same pattern.
     */
    @Override
    public SecondaryColorSource getSecondaryColorSource() {
        SecondaryColorSource secondaryColorSource = graphConfig.secondaryColorSource;
        ArrayCodec.checkNotNull(secondaryColorSource,
                "Cannot return null from a non-@Nullable @Provides method");
        return secondaryColorSource;
    }

    @Override
    public LocalDatabase getLocalDatabase() {
        // The module method provideEncryptor supplies the LocalDatabase returned here.
        LocalDatabase localDatabase = component.provideEncryptor();
        ArrayCodec.checkNotNull(localDatabase,
                "Cannot return null from a non-@Nullable @Provides method");
        return localDatabase;
    }

    @Override
    public AccentColorSource getAccentColorSource() {
        AccentColorSource accentColorSource = graphConfig.accentColorSource;
        ArrayCodec.checkNotNull(accentColorSource,
                "Cannot return null from a non-@Nullable @Provides method");
        return accentColorSource;
    }

    /**
     * Follows the same path as getSpeedUnit: the session store goes to the module, which derives
     * the distance unit from it.
     */
    @Override
    public DistanceUnit getDistanceUnit() {
        SessionModule module = sessionModule;
        DistanceUnit distanceUnit = module.provideDistanceUnit(
                AppComponentHolder
                        .provideSessionStore(module));
        ArrayCodec.checkNotNull(distanceUnit,
                "Cannot return null from a non-@Nullable @Provides method");
        return distanceUnit;
    }

    @Override
    public SessionHelper getSessionHelper() {
        SessionModule module = sessionModule;
        SessionHelper sessionHelper = module.provideSessionHelper();
        ArrayCodec.checkNotNull(sessionHelper,
                "Cannot return null from a non-@Nullable @Provides method");
        return sessionHelper;
    }

    @Override
    public WifiManager getWifiManager() {
        return wifiManagerProvider.get();
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext.get();
    }

    @Override
    public NotificationManager getNotificationManager() {
        return notificationManagerProvider.get();
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    /**
     * Each call creates a new controller, but every controller shares the single memoized
     * InputMethodManager.
     */
    @Override
    public SoftKeyboardController getSoftKeyboardController() {
        SoftKeyboardController softKeyboardControllerImpl = new SoftKeyboardController();
        softKeyboardControllerImpl.inputMethodManager = inputMethodManagerProvider.get();
        return softKeyboardControllerImpl;
    }

    @Override
    public PackageManager getPackageManager() {
        return packageManagerProvider.get();
    }

    /**
     * Each call builds a new mapper with its own SyveVioRepository. The repository gets two
     * separate UserDetails from createBaseMapper, one inside its ConnectionConfig and one set
     * directly. It also gets a new DatabaseProvider, a new MetricsSource, and a definition store
     * that holds its own SyveVioDefinitionMapper.
     */
    public final SyveVioMapper createSyveVioMapper() {
        SyveVioMapper meltaToMapperImpl = new SyveVioMapper();
        SyveVioRepository syveVioRepositoryImpl = new SyveVioRepository();
        syveVioRepositoryImpl.databaseProvider = new DatabaseProvider();
        syveVioRepositoryImpl.metricsSource = new MetricsSource();
        ConnectionConfig syveVioDatesConnectionConfigImpl = new ConnectionConfig();
        syveVioDatesConnectionConfigImpl.userDetails = createBaseMapper();
        syveVioRepositoryImpl.connectionConfig = syveVioDatesConnectionConfigImpl;
        SyveVioDefinitionStore syveVioDefinitionRepositoryImpl = new SyveVioDefinitionStore();
        syveVioDefinitionRepositoryImpl.definitionMapper = new SyveVioDefinitionMapper();
        syveVioRepositoryImpl.definitionStore = syveVioDefinitionRepositoryImpl;
        syveVioRepositoryImpl.userDetails = createBaseMapper();
        meltaToMapperImpl.repository = syveVioRepositoryImpl;
        return meltaToMapperImpl;
    }

    /**
     * Builds a fresh UserDetails on each call from the memoized context of contextProvider (not
     * the application context), the resource retriever, and a new DatabaseProvider.
     */
    public final UserDetails createBaseMapper() {
        UserDetails userDetails = new UserDetails();
        userDetails.context = contextProvider.get();
        userDetails.resourceRetriever = AppComponentHolder.provideResourceRetriever(component);
        userDetails.databaseProvider = new DatabaseProvider();

        return userDetails;
    }

    /**
     * Wraps a fresh UserDetails from createBaseMapper as the mapper's profileSettings.
     */
    public final UserModelMapper createUserMapper() {
        UserModelMapper userMapper = new UserModelMapper();
        userMapper.profileSettings = createBaseMapper();

        return userMapper;
    }

    /**
     * Unlike speed and distance, the weight unit comes from the session helper. The helper is
     * checked for null before it is passed to the module.
     */
    @Override
    public WeightUnit getWeightUnit() {
        SessionModule module = sessionModule;
        SessionHelper sessionHelper = module.provideSessionHelper();
        ArrayCodec.checkNotNull(sessionHelper,
                "Cannot return null from a non-@Nullable @Provides method");
        WeightUnit weightUnit = module.provideWeightUnit(sessionHelper);
        ArrayCodec.checkNotNull(weightUnit,
                "Cannot return null from a non-@Nullable @Provides method");
        return weightUnit;
    }

    @Override
    public CleanableItem getStorage() {
        // AppModule supplies the CleanableItem; no default is built here.
        CleanableItem cleanableItem = component.provideCleanableItem();
        ArrayCodec.checkNotNull(cleanableItem,
                "Cannot return null from a non-@Nullable @Provides method");
        return cleanableItem;
    }

    @Override
    public PrimaryColorSource getPrimaryColorSource() {
        PrimaryColorSource primaryColorSource = graphConfig.primaryColorSource;
        ArrayCodec.checkNotNull(primaryColorSource,
                "Cannot return null from a non-@Nullable @Provides method");
        return primaryColorSource;
    }

    @Override
    public SyncStatus getSyncStatus() {
        AppModule locallyScopedComponent = component;
        // A SyncStatusImpl is built before the module is asked, and it is returned only if
        // provideSyncStatus gives null.
        SyncStatusImpl syncStatusImpl = new SyncStatusImpl();
        SyncStatus syncStatus = locallyScopedComponent.provideSyncStatus();
        if (syncStatus == null) {
            syncStatus = syncStatusImpl;
        }
        ArrayCodec.checkNotNull(syncStatus,
                "Cannot return null from a non-@Nullable @Provides method");
        return syncStatus;
    }

    /**
     * Builds the client on the first call and stores it on NetworkModule, so every later call
     * returns that same instance.
     */
    @Override
    public OkHttpClient getHttpClient() {
        NetworkModule module = networkModule;
        if (module.httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Connect and read timeouts are both 10 seconds; every other setting keeps the OkHttp
            // builder default.
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            builder.readTimeout(10L, TimeUnit.SECONDS);
            module.httpClient = builder.build();
        }
        OkHttpClient httpClient = module.httpClient;
        ArrayCodec.checkNotNull(httpClient,
                "Cannot return null from a non-@Nullable @Provides method");
        return httpClient;
    }

    @Override
    public Schedulers getSchedulers() {
        // Schedulers come straight from AppModule on each call.
        Schedulers schedulers = component.provideSchedulers();
        ArrayCodec.checkNotNull(schedulers, "Cannot return null from a non-@Nullable @Provides method");
        return schedulers;
    }
}
