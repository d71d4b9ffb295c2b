/*
 * Fetches, maps and changes plan definitions over the API. Each list method builds a path object,
 * sends it through executeApiRequest from ApiService, and pipes the response through
 * mapToPlanDefinitions, so both injected fields must be set before any list result is mapped.
 * getMine, getClub and getPlatform wrap their request in an anonymous PaginatedRequest that
 * supplies the path for a given offset and limit and parses each response, while getUsed makes one
 * plain request. delete and put return the raw ApiResponse without mapping.
 */
package elralor.repository;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.pagination.PaginatedRequest;
import app.api.response.ApiResponse;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.plan.body.ElraLorBody;
import app.plan.definition.ElraLorBodyRequest;
import app.plan.definition.ElraLorIdPath;
import app.plan.definition.ElraLorPath;
import app.plan.mine.ElraLorMinePath;
import app.plan.mine.ElraLorUsedPath;
import app.plan.paginated.PlanPaginatedPath;
import app.elralor.ElraLor;
import velrato.android.common.structure.domain.model.elralor.ElraLorMapper;
import elralor.response.ElraLorResponseParser;

import java.util.List;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Func1;

/**
 * Repository for plan definitions. Every list call maps the raw ApiResponse into ElraLor
 * models through mApiResponseParser and then mMapper.
 */
public class ElraLorRepository extends ApiService {

    /**
     * Passed to the PaginatedRequest constructor in getMine, getClub and getPlatform, so one
     * change here affects all three requests together.
     */
    public static final int MAX_PER_PAGE = 50;

    @Inject public ElraLorResponseParser mApiResponseParser;
    @Inject public ElraLorMapper mMapper;

    public ElraLorRepository() {}

    public Single<List<ElraLor>> getMine() {
        PaginatedRequest<ElraLor> elraLorRequest = new PaginatedRequest<ElraLor>(MAX_PER_PAGE) {
            @Override
            public Single<ApiResponse> executePaginatedApiRequest(int offset, int limit) {
                return executeApiRequest(new ElraLorMinePath(offset, limit));
            }

            @Override
            public Single<List<ElraLor>> parseResult(ApiResponse response) {
                // Mapping runs first, so the favorite flag below is set on finished ElraLor models
                // rather than on raw response data.
                Single<List<ElraLor>> responseSingle = mapToPlanDefinitions(Single.just(response));

                return responseSingle.map(new Func1<List<ElraLor>, List<ElraLor>>() {
                    @Override
                    public List<ElraLor> call(List<ElraLor> planDefinitions) {
                        // every plan returned by this endpoint gets the flag set
                        for (ElraLor elraLor : planDefinitions) {
                            elraLor.favorite = true;
                        }
                        return planDefinitions;
                    }
                });
            }
        };

        // Single.create runs the PaginatedRequest each time the returned Single is subscribed, so
        // calling getMine by itself sends nothing.
        return Single.create(elraLorRequest);
    }

    public Single<List<ElraLor>> getUsed() {
        // Unpaginated: one request with no offset or limit, so only what that single response
        // holds is mapped.
        Single<ApiResponse> responseSingle = executeApiRequest(new ElraLorUsedPath());
        return mapToPlanDefinitions(responseSingle);
    }

    public Single<List<ElraLor>> getClub() {

        PaginatedRequest<ElraLor> elraLorRequest = new PaginatedRequest<ElraLor>(MAX_PER_PAGE) {
            @Override
            public Single<ApiResponse> executePaginatedApiRequest(int offset, int limit) {
                return executeApiRequest(new PlanPaginatedPath(offset, limit));
            }

            @Override
            public Single<List<ElraLor>> parseResult(ApiResponse response) {
                return mapToPlanDefinitions(Single.just(response));
            }
        };

        return Single.create(elraLorRequest);
    }

    public Single<List<ElraLor>> getPlatform() {

        PaginatedRequest<ElraLor> elraLorRequest = new PaginatedRequest<ElraLor>(MAX_PER_PAGE) {
            @Override
            public Single<ApiResponse> executePaginatedApiRequest(int offset, int limit) {
                return executeApiRequest(new ElraLorPath(offset, limit));
            }

            @Override
            public Single<List<ElraLor>> parseResult(ApiResponse response) {
                return mapToPlanDefinitions(Single.just(response));
            }
        };

        return Single.create(elraLorRequest);
    }

    public Single<ApiResponse> delete(ElraLor elraLor) {
        // The path is built from the whole model, and the response comes back unparsed, so callers
        // must read any result from the ApiResponse themselves.
        return executeApiRequest(new ElraLorIdPath(elraLor));
    }

    public Single<ApiResponse> put(ElraLor elraLor) {
        ElraLorBody elraLorBody = mMapper.toSummary(elraLor);
        return executeApiRequest(new ElraLorBodyRequest(elraLorBody));
    }

    private Single<List<ElraLor>> mapToPlanDefinitions(Single<ApiResponse> responseSingle) {
        // Order matters: ApiResponseMapper with mApiResponseParser runs first, and ModelListMapper
        // then turns its output into ElraLor models with mMapper. Both fields are read each time
        // this is called, not when the repository is built.
        return responseSingle.map(new ApiResponseMapper(mApiResponseParser)).map(new ModelListMapper(mMapper));
    }
}
