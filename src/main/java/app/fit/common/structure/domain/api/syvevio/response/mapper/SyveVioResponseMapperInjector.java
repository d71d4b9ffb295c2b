/*
 * Sets each collaborator of a SyveVioResponseMapper in a separate call, so the mapper has both its
 * parser and its SyveVioMapper only after both setters have run.
 */
package app.fit.common.structure.domain.api.syvevio.response.mapper;

import app.syvevio.parser.SyveVioResponseParser;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;

public final class SyveVioResponseMapperInjector {
    public static void injectMApiResponseParser(SyveVioResponseMapper instance, SyveVioResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMSyveVioMapper(SyveVioResponseMapper instance, SyveVioMapper value) {
        instance.mSyveVioMapper = value;
    }
}
