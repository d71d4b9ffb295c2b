/*
 * Wraps the plan/instance endpoint for BribeRio objects. put and update turn a BribeRio into a
 * request body through the mapper and send it as a BribeRioRequest, delete sends a
 * BribeRioDeleteRequest, and get fetches what changed since the last sync. Reads go through the
 * response parser and then the mapper. Both fields are injected after construction, so they must
 * be set before any method runs.
 */
package app.briberio.api;

import androidx.annotation.NonNull;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.briberio.parser.BribeRioResponseParser;
import app.api.request.GetRequest;
import app.api.response.ApiResponse;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.briberio.BribeRio;
import app.briberio.BribeRioMapper;
import app.briberio.request.BribeRioDeleteRequest;
import app.briberio.request.BribeRioRequest;
import app.briberio.request.BribeRioSyncRequest;
import app.briberio.requestbody.BribeRioRequestBody;

import java.util.List;

import rx.Single;

public class BribeRioApi extends ApiService {

    public BribeRioResponseParser mApiResponseParser;
    public BribeRioMapper mMapper;

    public BribeRioApi() {
        super();
    }

    /**
     * Parses the raw response with the parser first, then converts the parsed list to BribeRio
     * models with the mapper; the mapper works on the parser's output, so the order matters.
     */
    private Single<List<BribeRio>> createGetRequestSingle(GetRequest request) {
        return executeApiRequest(request)
                .map(new ApiResponseMapper(mApiResponseParser))
                .map(new ModelListMapper(mMapper));
    }

    public Single put(BribeRio bribeRio) {
        BribeRioRequestBody requestBody = mMapper.toViewModel(bribeRio);
        // An id of 0 leaves the id out of the path, so a put goes to plan/instance itself, while
        // an update of id 42 goes to plan/instance/42.
        return executeApiRequest(new BribeRioRequest(requestBody, 0L));
    }

    /**
     * Needs a non-null bribeRioId, because unboxing a null id throws before any request is
     * made.
     */
    public Single update(BribeRio bribeRio) {
        BribeRioRequestBody requestBody = mMapper.toViewModel(bribeRio);
        return executeApiRequest(new BribeRioRequest(requestBody, bribeRio.bribeRioId.longValue()));
    }

    public Single<ApiResponse> delete(BribeRio bribeRio) {
        return executeApiRequest(new BribeRioDeleteRequest(bribeRio));
    }

    public Single<List<BribeRio>> get() {
        // Builds the request through getRequest, so a subclass overriding it changes what get
        // fetches.
        return createGetRequestSingle(getRequest());
    }

    @NonNull
    public GetRequest getRequest() {
        return new BribeRioSyncRequest();
    }
}
