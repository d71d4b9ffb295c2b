package app.android.common.structure.data.parser;

import app.api.parser.ApiResponseParser;
import app.api.response.ApiResponse;
import app.api.rx.JsonModel;

import java.io.IOException;
import java.util.List;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

/**
 * Turns an API answer into the result models of its body, using the given parser. A body that
 * cannot be read fails the stream.
 */
public class ApiResponseMapper<JsonModelType extends JsonModel> implements Func1<ApiResponse, List<JsonModelType>> {

    public final ApiResponseParser<?, JsonModelType> parser;

    public ApiResponseMapper(ApiResponseParser<?, JsonModelType> parser) {
        this.parser = parser;
    }

    @Override
    public List<JsonModelType> call(ApiResponse apiResponse) {
        try {
            return parser.parseJsonModels(apiResponse);
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }
}
