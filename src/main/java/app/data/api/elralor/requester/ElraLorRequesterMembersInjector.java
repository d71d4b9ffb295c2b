package app.data.api.elralor.requester;

import elralor.response.ElraLorResponseParser;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;

public final class ElraLorRequesterMembersInjector {
    public static void injectMApiResponseParser(ElraLorRequester instance, ElraLorResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMMapper(ElraLorRequester instance, ElraLorMapper value) {
        instance.mMapper = value;
    }
}
