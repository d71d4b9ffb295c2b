package app.api.syvevio.parser;

import velrato.android.common.structure.domain.api.bodymetricdefinition.jsonmodel.SyveVioDefinitionJsonModel;
import velrato.android.common.structure.domain.api.bodymetricdefinition.response.SyveVioDefinitionApiResponse;

import app.android.common.structure.data.parser.ApiRequest;

/**
 * Binds SyveVioDefinitionApiResponse to SyveVioDefinitionJsonModel. The class object is
 * returned because generics are erased at runtime.
 */
public class SyveVioDefinitionResponseParser extends ApiRequest<SyveVioDefinitionApiResponse, SyveVioDefinitionJsonModel> {
    @Override
    public Class<SyveVioDefinitionApiResponse> getApiResponseType() {
        return SyveVioDefinitionApiResponse.class;
    }
}
