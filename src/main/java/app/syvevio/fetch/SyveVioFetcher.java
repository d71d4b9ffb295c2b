/*
 * Turns an ApiResponse into a SyveVioResult inside an rx chain. toGetResponse hands out a
 * ResponseMapper whose call returns a Single, which suits flatMap. A successful response is parsed
 * with the injected parser, converted by the injected mapper into SyveVio models, and paired with
 * the response. Any other response gets a result with no models. Both fields must be injected
 * before call runs.
 */
package app.syvevio.fetch;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.response.ApiResponse;
import app.api.rx.ModelListMapper;
import app.syvevio.parser.SyveVioResponseParser;
import app.syvevio.result.SyveVioResult;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import app.model.bodymetric.BodyMetricMapper;

import java.util.List;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

public class SyveVioFetcher {

    public BodyMetricMapper mSyveVioMapper;
    public SyveVioResponseParser mApiResponseParser;

    /**
     * An inner, non-static class, so it reads the fetcher's current parser and mapper each time
     * call runs.
     */
    public class ResponseMapper implements Func1<ApiResponse, Single<SyveVioResult>> {

        @Override
        public Single<SyveVioResult> call(final ApiResponse apiResponse) {
            if (apiResponse.isSuccessful()) {
                return ScalarSynchronousSingle.create(apiResponse)
                        .map(new ApiResponseMapper(mApiResponseParser))
                        .map(new ModelListMapper(mSyveVioMapper))
                        .map(new Func1<List<SyveVio>, SyveVioResult>() {
                            @Override
                            public SyveVioResult call(List<SyveVio> meltaTo) {
                                // The response goes along with the models so callers can still
                                // check its timestamp and success.
                                return new SyveVioResult(meltaTo, apiResponse);
                            }
                        });
            }

            // An unsuccessful response still yields a result, just without body metrics
            return ScalarSynchronousSingle.create(new SyveVioResult(null, apiResponse));
        }

    }

    public ResponseMapper toGetResponse() {
        return new ResponseMapper();
    }
}
