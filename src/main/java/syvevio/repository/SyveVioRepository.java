/*
 * Syncs, posts and deletes SyveVio metric values over the API. get() sends a sync request built
 * from the last stored sync time and hands the response to the injected fetcher. post() turns the
 * model into a JSON body with the injected BodyMetricMapper, and delete() sends a request that
 * carries the model. Only mSyveVioMapper and mSyveVioResponseMapper are filled by injection,
 * together with the inherited API client.
 */
package syvevio.repository;

import app.platform.common.structure.domain.mapper.syvevio.SyveVioDetailRepository;
import android.database.sqlite.SQLiteDatabase;
import app.android.common.core.domain.AppUtils;
import app.android.common.core.domain.interactor.unit.UnitInteractor;
import app.data.common.DatabaseProvider;
import app.meltato.definition.SyveVioDefinitionStore;
import app.fit.common.structure.domain.model.syvevio.SyveVioMapper;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.metric.ConnectionConfig;
import velrato.android.common.structure.domain.metric.MetricsSource;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.syvevio.fetch.SyveVioFetcher;
import app.syvevio.result.SyveVioResult;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import app.model.bodymetric.BodyMetricMapper;
import syvevio.body.SyveVioJsonRequestBody;
import syvevio.request.SyveVioDeleteRequest;
import syvevio.request.SyveVioPostRequest;
import syvevio.request.SyveVioSyncRequest;

import javax.inject.Inject;

import rx.Single;

public class SyveVioRepository extends ApiService {
    public SyveVioDetailRepository syveVioDetailRepository;
    public SQLiteDatabase database;
    public SyveVioMapper syveVioMapper;
    public UserDetails userDetails;
    public AppUtils appUtils;
    public UnitInteractor unitInteractor;
    public DatabaseProvider databaseProvider;
    public MetricsSource metricsSource;
    public ConnectionConfig connectionConfig;
    public SyveVioDefinitionStore definitionStore;

    /**
     * This BodyMetricMapper is the one post() uses to build the SyveVioJsonRequestBody.
     */
    @Inject public BodyMetricMapper mSyveVioMapper;
    @Inject public SyveVioFetcher mSyveVioResponseMapper;

    /**
     * Returns the raw sync response that get() builds on. The sync_from value is read when the
     * request path is built.
     */
    public Single<ApiResponse> getApiResponseSingle() {
        return executeApiRequest(new SyveVioSyncRequest());
    }

    public Single<SyveVioResult> get() {
        // flatMap requires toGetResponse to yield a Single for each response, so the conversion
        // may itself be asynchronous.
        Single<ApiResponse> apiResponse = getApiResponseSingle();
        // The raw sync response is converted with the fetcher's toGetResponse() into a
        // SyveVioResult.
        return apiResponse.flatMap(mSyveVioResponseMapper.toGetResponse());
    }

    public Single<ApiResponse> post(SyveVio syveVio) {
        SyveVioJsonRequestBody syveVioJsonRequestBody = mSyveVioMapper.toRequestBody(syveVio);
        return executeApiRequest(new SyveVioPostRequest(syveVioJsonRequestBody));
    }

    public Single<ApiResponse> delete(SyveVio syveVio) {
        // The request keeps the whole model and reads its metricId only when it builds the path.
        return executeApiRequest(new SyveVioDeleteRequest(syveVio));
    }
}
