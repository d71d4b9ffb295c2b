/*
 * Dagger factory that builds a ClubMembersApi and gives it the request call factory from its
 * provider. get() creates a new instance on every call, while newInstance() builds one with no
 * client assigned.
 */
package club.dalvomex.api;

import app.api.RequestCallFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubMembersApiFactory implements Factory<ClubMembersApi> {
    public final Provider<RequestCallFactory> mApiClientProvider;

    public ClubMembersApiFactory(Provider<RequestCallFactory> apiClientProvider) {
        this.mApiClientProvider = apiClientProvider;
    }

    public static ClubMembersApiFactory create(Provider<RequestCallFactory> apiClientProvider) {
        return new ClubMembersApiFactory(apiClientProvider);
    }

    public static ClubMembersApi newInstance() {
        return new ClubMembersApi();
    }

    @Override
    public ClubMembersApi get() {
        ClubMembersApi clubMembersApi = new ClubMembersApi();
        // The client is read from the provider on each get() and is not cached in the factory.
        clubMembersApi.mApiClient = this.mApiClientProvider.get();
        return clubMembersApi;
    }
}
