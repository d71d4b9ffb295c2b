/*
 * Builds AccessRequester instances for Dagger. It holds one provider per dependency, creates a
 * bare AccessRequester, then fills its fields by calling each provider and passing the values to
 * the static setters of ApiMembersInjector. The request-call provider is read twice, once for
 * mApiClient and once for apiClient, so one provider backs both fields. Instances come only from
 * get(); create() and the constructor just store the providers.
 */
package app.access;

import app.api.RequestCallFactory;
import app.api.base.HttpRequester;
import app.data.common.AppPackage;
import api.user.current.UserCurrentApiResponseParser;
import user.model.UserModelMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiComponentFactory implements Factory<AccessRequester> {
    /**
     * Serves both mApiClient and apiClient. Its value must also be an ApiClient, because
     * injectApiClient casts it.
     */
    public final Provider<RequestCallFactory> apiClientAndMApiClientProvider;
    public final Provider<UserCurrentApiResponseParser> apiResponseParserProvider;
    public final Provider<UserModelMapper> userMapperProvider;
    public final Provider<AppPackage> appPackageProvider;
    public final Provider<HttpRequester> httpRequesterProvider;

    public ApiComponentFactory(Provider<RequestCallFactory> apiClientProvider, Provider<UserCurrentApiResponseParser> responseParserProvider, Provider<UserModelMapper> mapperProvider, Provider<AppPackage> packageProvider, Provider<HttpRequester> requesterProvider) {
        this.apiClientAndMApiClientProvider = apiClientProvider;
        this.apiResponseParserProvider = responseParserProvider;
        this.userMapperProvider = mapperProvider;
        this.appPackageProvider = packageProvider;
        this.httpRequesterProvider = requesterProvider;
    }

    public static ApiComponentFactory create(Provider<RequestCallFactory> apiClientProvider, Provider<UserCurrentApiResponseParser> responseParserProvider, Provider<UserModelMapper> mapperProvider, Provider<AppPackage> packageProvider, Provider<HttpRequester> requesterProvider) {
        return new ApiComponentFactory(apiClientProvider, responseParserProvider, mapperProvider, packageProvider, requesterProvider);
    }

    public static AccessRequester newInstance() {
        return new AccessRequester();
    }

    @Override
    public AccessRequester get() {
        AccessRequester accessRequester = newInstance();
        accessRequester.mApiClient = this.apiClientAndMApiClientProvider.get();
        ApiMembersInjector.injectApiClient(accessRequester, this.apiClientAndMApiClientProvider.get());
        ApiMembersInjector.injectApiResponseParser(accessRequester, this.apiResponseParserProvider.get());
        ApiMembersInjector.injectUserMapper(accessRequester, this.userMapperProvider.get());
        ApiMembersInjector.injectAppPackage(accessRequester, this.appPackageProvider.get());
        ApiMembersInjector.injectHttpRequester(accessRequester, this.httpRequesterProvider.get());
        return accessRequester;
    }
}
