/*
 * Runs activity create, read, update and delete calls against the API, and turns list responses
 * into Activity2 objects. Reads share one pipeline: the inherited executor runs the request,
 * mApiResponseParser extracts the JSON models, and mActivityMapper converts them. Writes use the
 * same mapper to turn an Activity2 into a request body. The inner paginated request supplies the
 * page-fetch and parse steps to the PaginatedRequest base, and that object is handed to
 * Single.create.
 */
package i.a.b.d.b.c.activity.repository;

import app.di.module.ContextModule;
import velrato.android.common.structure.domain.UserDetails;
import androidx.annotation.NonNull;

import app.api.rx.ModelListMapper;
import app.api.pagination.PaginatedRequest;
import app.network.request.ApiRequest;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.activity.body.ActivityRequestBody;
import app.api.activity.request.ActivityCreateRequest;
import app.api.activity.request.ActivityDetailRequest;
import app.api.activity.request.ActivityListRequest;
import app.api.activity.request.ActivityUpdateRequest;
import i.a.b.d.b.c.activity.response.ActivityApiResponseParser;
import app.activity.db.Activity2;
import app.activity.db.ActivityMapper;

import java.util.List;

import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

public class ActivityRepository extends ApiService {
    public ContextModule contextModule;
  public ActivityMapper activityMapper;
  public UserDetails userDetails;
  public ActivityMapper entityMapper;
  public UserDetails httpConfig;
  public ActivityApiResponseParser mApiResponseParser;
  public ActivityMapper mActivityMapper;

  /**
   * The request is built from the activity, and the raw ApiResponse is returned unparsed.
   */
  public Single<ApiResponse> delete(Activity2 activity) {
    return executeApiRequest(new ActivityDetailRequest(activity));
  }

  /**
   * The parser and mapper values are captured when this is called, so both fields must already be
   * injected.
   */
  @NonNull public Single<List<Activity2>> executeGet(ApiRequest request) {
    return executeApiRequest(request).map(new ApiResponseMapper(mApiResponseParser)).map(
      new ModelListMapper(mActivityMapper));
  }

  /**
   * from and to are passed straight to the list request, which decides what the bounds mean.
   */
  public Single<ApiResponse> executePaginatedApiRequest(int from, int to) {
    return executeApiRequest(new ActivityListRequest(from, to));
  }

  public Single<List<Activity2>> get() {
    return executeGet(new ActivityListRequest());
  }

  /**
   * The request object itself becomes the subscribe action, so paging begins only when the Single
   * is subscribed.
   */
  public Single<List<Activity2>> getAllByPagination() {
    PaginatedActivityRequest paginatedRequest = new PaginatedActivityRequest();
    return Single.create(paginatedRequest);
  }

  public Single<ApiResponse> post(Activity2 activityToPost) {
    return executeApiRequest(new ActivityCreateRequest(getRequestBody(activityToPost)));
  }

  public Single<ApiResponse> put(Activity2 activityToPut) {
    return executeApiRequest(new ActivityUpdateRequest(getRequestBody(activityToPut)));
  }

  private ActivityRequestBody getRequestBody(Activity2 activity) {
    return mActivityMapper.toSummary(activity);
  }

  /**
   * A non-static inner class: it reads the enclosing repository's parser and mapper, so it only
   * exists bound to a repository.
   */
  public class PaginatedActivityRequest extends PaginatedRequest<Activity2> {

    /**
     * Page size passed to the base class constructor.
     */
    public static final int MAX_RESULTS = 100;

    public PaginatedActivityRequest() {
      super(MAX_RESULTS);
    }

    @Override
    public Single<List<Activity2>> parseResult(ApiResponse apiResponse) {
      // Wraps a response already received in an immediate Single, so each page passes through the
      // same parser and mapper steps as executeGet.
      return ScalarSynchronousSingle.create(apiResponse)
        .map(new ApiResponseMapper(mApiResponseParser))
        .map(new ModelListMapper(mActivityMapper));
    }

    @Override
    public Single<ApiResponse> executePaginatedApiRequest(int from, int to) {
      return ActivityRepository.this.executePaginatedApiRequest(from, to);
    }
  }
}
