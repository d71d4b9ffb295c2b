/*
 * Reads and writes one club's support-access setting as Observables over ApiService.
 * getAccessDetails sends the GET request, while grantAccess and revokeAccess both go through put
 * with the flag fixed to true or false. The API client must be set before any call, as
 * SupportAccessServiceFactory does.
 */
package support.access.service;

import app.api.response.ApiResponse;
import app.api.service.ApiService;
import support.access.request.SupportAccessGetRequest;
import support.access.request.SupportAccessPutRequest;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class SupportAccessService extends ApiService {
    /**
     * Shared by grantAccess and revokeAccess; the only difference between them is the boolean sent
     * in the body.
     */
    private final Observable<ApiResponse> put(long clubId, boolean grantAccess) {
        return executeApiRequest(new SupportAccessPutRequest(clubId, grantAccess)).toObservable();
    }

    /**
     * Emits the raw ApiResponse; no parser is applied here, so callers interpret the response
     * themselves.
     */
    public final Observable<ApiResponse> getAccessDetails(long clubId) {
        Observable<ApiResponse> executeApiRequest = executeApiRequest(new SupportAccessGetRequest(clubId)).toObservable();
        Intrinsics.checkExpressionValueIsNotNull(executeApiRequest, "executeApiRequest(Suppor\u2026essApiRequestGet(clubId))");
        return executeApiRequest;
    }

    public final Observable<ApiResponse> grantAccess(long clubId) {
        Observable<ApiResponse> put = put(clubId, true);
        Intrinsics.checkExpressionValueIsNotNull(put, "put(clubId, true)");
        return put;
    }

    public final Observable<ApiResponse> revokeAccess(long clubId) {
        Observable<ApiResponse> put = put(clubId, false);
        Intrinsics.checkExpressionValueIsNotNull(put, "put(clubId, false)");
        return put;
    }
}
