/*
 * Fetches an activity's heart-rate session over the API and uploads one. get builds a request from
 * the activity's remote id and runs it through the inherited executeApiRequest. The injected
 * response parser then turns the reply into JSON models, and the injected JSON parser turns the
 * first model's device JSON into heart rates. post runs the other way, serialising heart rates
 * into a request body. Both parsers are public fields that the factory or members injector must
 * set before either method is called.
 */
package activityheartrate.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import app.heartrate.body.HeartRateRequestBody;
import activityheartrate.parser.ActivityHeartRateApiResponseParser;
import app.heartrate.request.HeartRateRequest;
import app.heartrate.request.HeartRateBodyRequest;
import app.data.common.ApiClientHelper;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import velrato.android.common.structure.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel;
import app.model.activity.ActivityInfo;
import model.heartrate.HeartRate;
import model.heartrate.HeartRateJsonParser;
import model.heartrate.HeartRateSession;

import java.util.List;

import rx.Single;
import rx.functions.Func1;

/**
 * Loads one heart-rate session per activity by the activity's remote id, and posts sessions under
 * that same id.
 */
public class ActivityHeartRateRepository extends ApiService {

    public ActivityHeartRateApiResponseParser mApiResponseParser;
    public HeartRateJsonParser mHeartRateJsonParser;
    /**
     * Start time for the two timing logs in get; as an instance field it is shared by every call
     * on this repository.
     */
    public long mTime;

    @Nullable
    public Single<HeartRateSession> get(final ActivityInfo activityInfo) {
        // Only a null activityInfo throws here, before any request is built; a null remote id
        // inside it is passed on to getRequest unchecked.
        if (activityInfo == null) {
            throw new IllegalArgumentException("Activity remote id cannot be null");
        }

        final Long activityLocalId = activityInfo.activity.getLocalId();
        final Long activityRemoteId = activityInfo.activity.getRemoteId();
        // Start point for the request-time log written once the response reaches the mapping step.
        mTime = System.currentTimeMillis();

        // Only the tracked device data of the first result is turned into a session
        return executeApiRequest(getRequest(activityRemoteId))
                .map(new ApiResponseMapper<>(mApiResponseParser))
                .map(new Func1<List<ActivityHeartRateJsonModel>, HeartRateSession>() {
                    @Override
                    public HeartRateSession call(List<ActivityHeartRateJsonModel> jsonModels) {
                        // An empty or missing result list yields a null session rather than an
                        // error, so subscribers have to handle null.
                        if (jsonModels == null || jsonModels.isEmpty()) {
                            return null;
                        }
                        String json = jsonModels.get(0).tracked_device_json_data;
                        try {
                            Crashlytics.log("Request : time elasped : " + (System.currentTimeMillis() - mTime) + "ms");
                            // Reset after the request log so the next log measures parsing alone.
                            mTime = System.currentTimeMillis();

                            List<HeartRate> heartRates = mHeartRateJsonParser.parse(json);
                            Crashlytics.log("Parsing Mapping : time elasped : " + (System.currentTimeMillis() - mTime) + "ms");
                            // The new session has a null first argument and false as its last; its
                            // activity ids come from the final locals captured when get was
                            // called.
                            return new HeartRateSession(null, activityLocalId, activityRemoteId, heartRates, false);
                        } catch (Exception e) {
                            // Any exception from parsing is logged and swallowed, so the
                            // subscriber receives a null session instead of an error.
                            ApiClientHelper.logException(e);
                            return null;
                        }
                    }
                });
    }

    @NonNull
    public HeartRateRequest getRequest(Long remoteId) {
        return new HeartRateRequest(remoteId);
    }

    /**
     * The heart rates are serialized to a JSON string and sent inside the body under the
     * activity's remote id, the one get reads the session back by.
     */
    public Single<ApiResponse> post(HeartRateSession heartRateSession) {

        // heartRateSession must be non-null, and its heart rates are serialised by the same
        // injected parser that get uses to read them back.
        String jsonHeartRate = mHeartRateJsonParser.toJson(heartRateSession.heartRates);

        HeartRateRequestBody body = new HeartRateRequestBody(heartRateSession.activityRemoteId, jsonHeartRate);

        HeartRateBodyRequest bulkActivityTrackedDeviceBodyRequest = new HeartRateBodyRequest(body);
        // The raw response is returned unparsed, so callers check success on the ApiResponse
        // themselves.
        return executeApiRequest(bulkActivityTrackedDeviceBodyRequest);
    }
}
