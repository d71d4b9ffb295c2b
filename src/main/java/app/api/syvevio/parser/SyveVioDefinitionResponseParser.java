package app.api.syvevio.parser;

import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.SyveVioDefinitionJsonModel;
import velrato.android.common.structure.domain.api.bodymetricdefinition.response.SyveVioDefinitionApiResponse;

import app.api.parser.ApiResponseParser;

/**
 * Binds SyveVioDefinitionApiResponse to SyveVioDefinitionJsonModel. The class object is
 * returned because generics are erased at runtime.
 */
public class SyveVioDefinitionResponseParser extends ApiResponseParser<SyveVioDefinitionApiResponse, SyveVioDefinitionJsonModel> {
    @Override
    public Class<SyveVioDefinitionApiResponse> getApiResponseType() {
        return SyveVioDefinitionApiResponse.class;
    }
}
