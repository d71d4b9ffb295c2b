package app.api.parser;

import app.api.rx.JsonModel;
import app.common.http.ApiErrorResponse;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import velrato.android.common.structure.data.api.response.BaseApiResponse;

/**
 * Reads the body of an API answer as {@code ResponseType} and hands out its result models.
 * Subclasses name the response class, since generic arguments are erased at runtime.
 */
public abstract class ApiResponseParser<ResponseType extends BaseApiResponse<JsonModelType>, JsonModelType extends JsonModel> {

    public abstract Class<ResponseType> getApiResponseType();

    public ResponseType parseResponse(ApiErrorResponse response) throws IOException {
        return LoganSquare.parse(response.body, getApiResponseType());
    }

    /**
     * An absent result list gives an empty list; null entries are dropped.
     */
    public List<JsonModelType> parseJsonModels(ApiErrorResponse response) throws IOException {
        ResponseType apiResponse = parseResponse(response);
        List<JsonModelType> models = new ArrayList<>();
        if (apiResponse != null && apiResponse.getResults() != null) {
            for (JsonModelType model : apiResponse.getResults()) {
                if (model != null) {
                    models.add(model);
                }
            }
        }
        return models;
    }
}
