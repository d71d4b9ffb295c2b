package app.platform.common.core.domain.api.syvevio.response.mapper;

import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import app.syvevio.parser.SyveVioResponseParser;

public final class SyveVioResponseMapperMembersInjector {
    public static void injectMApiResponseParser(SyveVioResponseMapper instance, SyveVioResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMSyveVioMapper(SyveVioResponseMapper instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }
}
