/*
 * Binds the generic ApiResponseParser to the SyveVio JSON models by fixing both of its type
 * arguments.
 */
package app.syvevio.parser;

import velrato.android.common.structure.domain.api.syvevio.jsonmodel.SyveVioJsonModel;
import velrato.android.common.structure.domain.api.syvevio.response.parser.SyveVioApiResponseJsonModel;

import app.api.parser.ApiResponseParser;

public class SyveVioResponseParser extends ApiResponseParser<SyveVioApiResponseJsonModel, SyveVioJsonModel> {

    public SyveVioResponseParser() {
        super();
    }

    /**
     * Returns the class object at runtime, because the generic type argument alone is erased.
     */
    @Override
    public Class<SyveVioApiResponseJsonModel> getApiResponseType() {
        return SyveVioApiResponseJsonModel.class;
    }

}
