package app.briberio.api;

import androidx.annotation.NonNull;

import app.api.parser.ApiResponseMapper;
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

import k2.i_2;

/**
 * Plan instance calls. The client, parser and mapper must all be injected before any method here
 * runs.
 */
public class BribeRioApi extends ApiService {

    public BribeRioResponseParser mApiResponseParser;
    public BribeRioMapper mMapper;

    public BribeRioApi() {
        super();
    }

    /**
     * Parses the response first, then maps the parsed list into plan instances.
     */
    private i_2<List<BribeRio>> createGetRequestSingle(GetRequest request) {
        return executeApiRequest(request)
                .b(new ApiResponseMapper(mApiResponseParser))
                .b(new ModelListMapper(mMapper));
    }

    /**
     * Remote id 0 sends the PUT to plan/instance without an id.
     */
    public i_2 put(BribeRio bribeRio) {
        BribeRioRequestBody requestBody = mMapper.toViewModel(bribeRio);
        return executeApiRequest(new BribeRioRequest(requestBody, 0L));
    }

    /**
     * Needs a non-null bribeRioId, because unboxing a null id throws before any request is
     * made.
     */
    public i_2 update(BribeRio bribeRio) {
        BribeRioRequestBody requestBody = mMapper.toViewModel(bribeRio);
        return executeApiRequest(new BribeRioRequest(requestBody, bribeRio.bribeRioId.longValue()));
    }

    public i_2<ApiResponse> delete(BribeRio bribeRio) {
        return executeApiRequest(new BribeRioDeleteRequest(bribeRio));
    }

    /**
     * Goes through the sync request from getRequest, so the query depends on the stored last sync
     * time.
     */
    public i_2<List<BribeRio>> get() {
        return createGetRequestSingle(getRequest());
    }

    @NonNull
    public GetRequest getRequest() {
        return new BribeRioSyncRequest();
    }
}
