/*
 * Fills the dependencies of an existing MemberPermissionsRequester for Dagger. injectMembers asks
 * each provider once per call and writes the client, then the mapper, then the parser. The static
 * helpers set one field each, so the factory can reuse them without an injector instance.
 */
package app.memberpermissions.requester;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.api.RequestCallFactory;
import app.memberpermissions.response.MemberPermissionsApiResponseParser;
import app.model.MemberPermissionsMapper;

public final class MemberPermissionsRequesterMembersInjector implements MembersInjector<MemberPermissionsRequester> {
	public final Provider<RequestCallFactory> mApiClientProvider;
	public final Provider<MemberPermissionsMapper> mapperProvider;
	public final Provider<MemberPermissionsApiResponseParser> apiResponseParserProvider;

	public MemberPermissionsRequesterMembersInjector(Provider<RequestCallFactory> mApiClientProvider, Provider<MemberPermissionsMapper> mapperProvider, Provider<MemberPermissionsApiResponseParser> apiResponseParserProvider) {
		this.mApiClientProvider = mApiClientProvider;
		this.mapperProvider = mapperProvider;
		this.apiResponseParserProvider = apiResponseParserProvider;
	}

	/**
	 * Returns the injector typed as the MembersInjector interface, hiding the concrete class and
	 * its static helpers.
	 */
	public static MembersInjector<MemberPermissionsRequester> create(Provider<RequestCallFactory> mApiClientProvider, Provider<MemberPermissionsMapper> mapperProvider, Provider<MemberPermissionsApiResponseParser> apiResponseParserProvider) {
		return new MemberPermissionsRequesterMembersInjector(mApiClientProvider, mapperProvider, apiResponseParserProvider);
	}

	/**
	 * Overwrites the field with whatever is passed, so null clears the mapper.
	 */
	public static void injectMapper(MemberPermissionsRequester instance, MemberPermissionsMapper mapper) {
		instance.mapper = mapper;
	}

	public static void injectApiResponseParser(MemberPermissionsRequester instance, MemberPermissionsApiResponseParser apiResponseParser) {
		instance.apiResponseParser = apiResponseParser;
	}

	/**
	 * Each call asks the providers again, so whether requesters share one mapper or parser depends
	 * on the providers' scope.
	 */
	public void injectMembers(MemberPermissionsRequester instance) {
		instance.mApiClient = mApiClientProvider.get();
		injectMapper(instance, mapperProvider.get());
		injectApiResponseParser(instance, apiResponseParserProvider.get());
	}
}
