/*
 * Fills the fields of an existing AccessRequester from Dagger providers. injectMembers takes one
 * value from each provider and writes it through a static setter for each field.
 * ApiComponentFactory.get reuses these static setters, so both paths assign the same fields in the
 * same order. The request-call provider feeds two fields: mApiClient as a RequestCallFactory, and
 * apiClient after a cast to ApiClient.
 */
package app.access;

import app.android.common.structure.data.api.ApiClient;
import app.api.RequestCallFactory;
import app.api.base.HttpRequester;
import app.data.common.AppPackage;
import api.user.current.UserCurrentApiResponseParser;
import user.model.UserModelMapper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApiMembersInjector implements MembersInjector<AccessRequester> {
    public final Provider<RequestCallFactory> apiClientAndMApiClientProvider;
    public final Provider<UserCurrentApiResponseParser> apiResponseParserProvider;
    public final Provider<UserModelMapper> userMapperProvider;
    public final Provider<AppPackage> appPackageProvider;
    public final Provider<HttpRequester> httpRequesterProvider;

    public ApiMembersInjector(Provider<RequestCallFactory> apiClientProvider, Provider<UserCurrentApiResponseParser> responseParserProvider, Provider<UserModelMapper> mapperProvider, Provider<AppPackage> packageProvider, Provider<HttpRequester> requesterProvider) {
        this.apiClientAndMApiClientProvider = apiClientProvider;
        this.apiResponseParserProvider = responseParserProvider;
        this.userMapperProvider = mapperProvider;
        this.appPackageProvider = packageProvider;
        this.httpRequesterProvider = requesterProvider;
    }

    /**
     * Returns the MembersInjector interface type, so callers see only injectMembers.
     */
    public static MembersInjector<AccessRequester> create(Provider<RequestCallFactory> apiClientProvider, Provider<UserCurrentApiResponseParser> responseParserProvider, Provider<UserModelMapper> mapperProvider, Provider<AppPackage> packageProvider, Provider<HttpRequester> requesterProvider) {
        return new ApiMembersInjector(apiClientProvider, responseParserProvider, mapperProvider, packageProvider, requesterProvider);
    }

    public static void injectApiClient(AccessRequester accessRequester, RequestCallFactory requestCallFactory) {
        // The cast throws ClassCastException when the supplied RequestCallFactory is not an
        // ApiClient, and apiClient is then left unchanged.
        accessRequester.apiClient = (ApiClient) requestCallFactory;
    }

    public static void injectApiResponseParser(AccessRequester accessRequester, UserCurrentApiResponseParser userCurrentApiResponseParser) {
        accessRequester.apiResponseParser = userCurrentApiResponseParser;
    }

    public static void injectAppPackage(AccessRequester accessRequester, AppPackage appPackage) {
        accessRequester.appPackage = appPackage;
    }

    public static void injectHttpRequester(AccessRequester accessRequester, HttpRequester httpRequester) {
        accessRequester.httpRequester = httpRequester;
    }

    public static void injectUserMapper(AccessRequester accessRequester, UserModelMapper userModelMapper) {
        accessRequester.userMapper = userModelMapper;
    }

    public void injectMembers(AccessRequester accessRequester) {
        // Overwrites any values already in the target's fields. The request-call provider is asked
        // twice, so whether mApiClient and apiClient end up as the same object depends on that
        // provider's scope. A provider that throws leaves the later fields unset.
        accessRequester.mApiClient = this.apiClientAndMApiClientProvider.get();
        injectApiClient(accessRequester, this.apiClientAndMApiClientProvider.get());
        injectApiResponseParser(accessRequester, this.apiResponseParserProvider.get());
        injectUserMapper(accessRequester, this.userMapperProvider.get());
        injectAppPackage(accessRequester, this.appPackageProvider.get());
        injectHttpRequester(accessRequester, this.httpRequesterProvider.get());
    }
}
