/*
 * Dagger Factory for UserRepositoryImpl. It holds one Provider per dependency and, on each get
 * call, builds a new repository and fills its fields. The API client is assigned directly. The
 * other five fields go through the static setters of UserRepositoryImplMembersInjector, in the
 * same order that its injectMembers uses. No instance is cached here, so any scoping must come
 * from whatever wraps this factory.
 */
package app.user.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.common.NamedValue;
import app.api.RequestCallFactory;
import syvevio.repository.SyveVioRepository;
import api.user.current.UserCurrentApiResponseParser;
import app.model.bodymetric.BodyMetricMapper;
import user.model.UserModelMapper;

public final class UserRepositoryImplFactory implements Factory<UserRepositoryImpl> {

    public final Provider<RequestCallFactory> mApiClientProvider;

    public final Provider<UserCurrentApiResponseParser> mApiResponseParserProvider;

    public final Provider<UserModelMapper> mUserMapperProvider;

    public final Provider<BodyMetricMapper> mSyveVioMapperProvider;

    public final Provider<SyveVioRepository> mSyveVioRequesterProvider;

    public final Provider<NamedValue> mAppPackageProvider;

    public UserRepositoryImplFactory(Provider<RequestCallFactory> pApiClientProvider,
            Provider<UserCurrentApiResponseParser> pApiResponseParserProvider,
            Provider<UserModelMapper> pUserMapperProvider,
            Provider<BodyMetricMapper> pSyveVioMapperProvider,
            Provider<SyveVioRepository> pSyveVioRequesterProvider,
            Provider<NamedValue> pAppPackageProvider) {
        mApiClientProvider = pApiClientProvider;
        mApiResponseParserProvider = pApiResponseParserProvider;
        mUserMapperProvider = pUserMapperProvider;
        mSyveVioMapperProvider = pSyveVioMapperProvider;
        mSyveVioRequesterProvider = pSyveVioRequesterProvider;
        mAppPackageProvider = pAppPackageProvider;
    }

    public static UserRepositoryImplFactory create(Provider<RequestCallFactory> pApiClientProvider,
            Provider<UserCurrentApiResponseParser> pApiResponseParserProvider,
            Provider<UserModelMapper> pUserMapperProvider,
            Provider<BodyMetricMapper> pSyveVioMapperProvider,
            Provider<SyveVioRepository> pSyveVioRequesterProvider,
            Provider<NamedValue> pAppPackageProvider) {
        // Only wraps the constructor; the providers are stored and not queried until get is
        // called.
        return new UserRepositoryImplFactory(pApiClientProvider, pApiResponseParserProvider, pUserMapperProvider, pSyveVioMapperProvider, pSyveVioRequesterProvider, pAppPackageProvider);
    }

    /**
     * Returns a repository with no dependencies set; its fields stay null until something injects
     * them.
     */
    public static UserRepositoryImpl newInstance() {
        return new UserRepositoryImpl();
    }

    @Override
    public UserRepositoryImpl get() {
        // Each provider's get is called once per call here, so a provider that creates new objects
        // gives every repository its own copies.
        UserRepositoryImpl instance = new UserRepositoryImpl();
        // mApiClient is set directly because the injector has no static setter for it.
        instance.mApiClient = mApiClientProvider.get();
        UserRepositoryImplMembersInjector.injectMApiResponseParser(instance, mApiResponseParserProvider.get());
        UserRepositoryImplMembersInjector.injectMUserMapper(instance, mUserMapperProvider.get());
        UserRepositoryImplMembersInjector.injectMSyveVioMapper(instance, mSyveVioMapperProvider.get());
        UserRepositoryImplMembersInjector.injectMSyveVioRequester(instance, mSyveVioRequesterProvider.get());
        UserRepositoryImplMembersInjector.injectMAppPackage(instance, mAppPackageProvider.get());
        return instance;
    }
}
