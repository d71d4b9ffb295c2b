package app.fit.common.structure.domain.api.syvevio.response.mapper;

import app.fit.common.structure.domain.api.syvevio.response.parser.SyveVioApiResponseParser;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;

public final class SyveVioResponseMapperInjector {
    public static void injectMApiResponseParser(SyveVioResponseMapper instance, SyveVioApiResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMSyveVioMapper(SyveVioResponseMapper instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }
}
