/*
 * Builds MemberPermissionsRequester instances for Dagger. It holds providers for the request
 * client, the mapper and the response parser, and each get() creates a new requester and fills all
 * three fields from fresh provider calls. The mapper and the parser are set through the members
 * injector's static helpers, so both classes write the same fields.
 */
package app.memberpermissions.requester;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.RequestCallFactory;
import app.memberpermissions.response.MemberPermissionsApiResponseParser;
import app.model.MemberPermissionsMapper;

public final class MemberPermissionsRequesterFactory implements Factory<MemberPermissionsRequester> {
	public final Provider<RequestCallFactory> mApiClientProvider;
	public final Provider<MemberPermissionsMapper> mapperProvider;
	public final Provider<MemberPermissionsApiResponseParser> apiResponseParserProvider;

	public MemberPermissionsRequesterFactory(Provider<RequestCallFactory> mApiClientProvider, Provider<MemberPermissionsMapper> mapperProvider, Provider<MemberPermissionsApiResponseParser> apiResponseParserProvider) {
		this.mApiClientProvider = mApiClientProvider;
		this.mapperProvider = mapperProvider;
		this.apiResponseParserProvider = apiResponseParserProvider;
	}

	public static MemberPermissionsRequesterFactory create(Provider<RequestCallFactory> mApiClientProvider, Provider<MemberPermissionsMapper> mapperProvider, Provider<MemberPermissionsApiResponseParser> apiResponseParserProvider) {
		return new MemberPermissionsRequesterFactory(mApiClientProvider, mapperProvider, apiResponseParserProvider);
	}

	/**
	 * Uses the no-argument constructor, so the returned requester has no client, mapper or parser.
	 * getForMemberInClub needs the mapper and the parser to be injected before it runs.
	 */
	public static MemberPermissionsRequester newInstance() {
		return new MemberPermissionsRequester();
	}

	@Override
	public MemberPermissionsRequester get() {
		MemberPermissionsRequester instance = newInstance();
		// mApiClient is not declared in the requester, so it is inherited from ApiService and is
		// set directly here.
		instance.mApiClient = mApiClientProvider.get();
		MemberPermissionsRequesterMembersInjector.injectMapper(instance, mapperProvider.get());
		MemberPermissionsRequesterMembersInjector.injectApiResponseParser(instance, apiResponseParserProvider.get());
		return instance;
	}
}
