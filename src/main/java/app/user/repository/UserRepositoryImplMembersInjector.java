/*
 * Fills the dependency fields of an already constructed UserRepositoryImpl. injectMembers pulls
 * one value from each of six providers and assigns it. The static inject methods each set a single
 * field and are shared with UserRepositoryImplFactory, which builds its instances with them. Field
 * injection is needed because the repository's injectable constructor takes no arguments and its
 * collaborators are plain public fields.
 */
package app.user.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.data.common.NamedValue;
import app.api.RequestCallFactory;
import syvevio.repository.SyveVioRepository;
import api.user.current.UserCurrentApiResponseParser;
import app.model.bodymetric.BodyMetricMapper;
import user.model.UserModelMapper;

public final class UserRepositoryImplMembersInjector implements MembersInjector<UserRepositoryImpl> {

    /**
     * These provider fields match those in UserRepositoryImplFactory one for one, in the same
     * constructor parameter order.
     */
    public final Provider<RequestCallFactory> mApiClientProvider;

    public final Provider<UserCurrentApiResponseParser> mApiResponseParserProvider;

    public final Provider<UserModelMapper> mUserMapperProvider;

    public final Provider<BodyMetricMapper> mSyveVioMapperProvider;

    public final Provider<SyveVioRepository> mSyveVioRequesterProvider;

    public final Provider<NamedValue> mAppPackageProvider;

    public UserRepositoryImplMembersInjector(
            Provider<RequestCallFactory> pApiClientProvider,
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

    public static MembersInjector<UserRepositoryImpl> create(
            Provider<RequestCallFactory> pApiClientProvider,
            Provider<UserCurrentApiResponseParser> pApiResponseParserProvider,
            Provider<UserModelMapper> pUserMapperProvider,
            Provider<BodyMetricMapper> pSyveVioMapperProvider,
            Provider<SyveVioRepository> pSyveVioRequesterProvider,
            Provider<NamedValue> pAppPackageProvider) {
        // Stores the providers without calling them; values are fetched only when injectMembers
        // runs.
        return new UserRepositoryImplMembersInjector(pApiClientProvider, pApiResponseParserProvider, pUserMapperProvider, pSyveVioMapperProvider, pSyveVioRequesterProvider, pAppPackageProvider);
    }

    /**
     * Each static setter overwrites one field, so injecting twice replaces the earlier value.
     */
    public static void injectMApiResponseParser(UserRepositoryImpl instance, UserCurrentApiResponseParser pApiResponseParser) {
        instance.mApiResponseParser = pApiResponseParser;
    }

    public static void injectMAppPackage(UserRepositoryImpl instance, NamedValue pAppPackage) {
        instance.mAppPackage = pAppPackage;
    }

    public static void injectMSyveVioMapper(UserRepositoryImpl instance, BodyMetricMapper pSyveVioMapper) {
        instance.mSyveVioMapper = pSyveVioMapper;
    }

    public static void injectMSyveVioRequester(UserRepositoryImpl instance, SyveVioRepository pSyveVioRequester) {
        instance.mSyveVioRequester = pSyveVioRequester;
    }

    public static void injectMUserMapper(UserRepositoryImpl instance, UserModelMapper pUserMapper) {
        instance.mUserMapper = pUserMapper;
    }

    /**
     * Calling this again re-fetches from every provider and replaces all six fields.
     */
    @Override
    public void injectMembers(UserRepositoryImpl instance) {
        // The API client has no static setter here and is assigned directly. The other fields go
        // through the setters, so both injection paths share one assignment per field.
        instance.mApiClient = mApiClientProvider.get();
        injectMApiResponseParser(instance, mApiResponseParserProvider.get());
        injectMUserMapper(instance, mUserMapperProvider.get());
        injectMSyveVioMapper(instance, mSyveVioMapperProvider.get());
        injectMSyveVioRequester(instance, mSyveVioRequesterProvider.get());
        injectMAppPackage(instance, mAppPackageProvider.get());
    }
}
