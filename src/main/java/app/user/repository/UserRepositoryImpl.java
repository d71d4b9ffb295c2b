/*
 * Reads run the raw API response through a clock-offset step, the user response parser and the
 * mappers to reach a UserModel. Updates turn the model into a UserUpdateBody and send it. The
 * collaborators are public fields that the factory or members injector fills after construction,
 * so they must be set before any method runs. The inner Func1 steps return the response unchanged
 * and exist only for their side effects.
 */
package app.user.repository;

import app.fit.common.structure.domain.model.user.UserMapper;
import app.android.core.AppGlobals;
import app.data.common.NamedValue;
import app.api.rx.ModelListMapper;
import app.api.request.GetRequest;
import app.api.service.ApiService;
import app.api.response.ApiResponse;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.data.common.DefaultErrorHandler;
import app.android.common.structure.data.result.EmptyResultMapper;
import app.data.common.time.Timestamp;
import syvevio.repository.SyveVioRepository;
import app.user.body.UserUpdateBody;
import api.user.current.UserCurrentApiResponseParser;
import app.user.request.GetCurrentUserRequest;
import app.user.request.UpdateCurrentUserRequest;
import app.user.request.UpdateEmailRequest;
import velrato.android.common.structure.domain.model.syvevio.SyveVio;
import app.model.bodymetric.BodyMetricMapper;
import user.model.UserModel;
import user.model.UserModelMapper;

import javax.inject.Inject;

import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;

import support.util.prefs.helper.DialogHelper;

public class UserRepositoryImpl extends ApiService implements UserRepository {
    public UserMapper userMapper;

    public UserCurrentApiResponseParser mApiResponseParser;

    public UserModelMapper mUserMapper;

    public BodyMetricMapper mSyveVioMapper;

    public SyveVioRepository mSyveVioRequester;

    public NamedValue mAppPackage;

    @Inject
    public UserRepositoryImpl() {
    }

    /**
     * Executes the request, stores the device/server time offset and maps the response to a {@link UserModel}.
     *
     * @param request which is created to request the {@link UserModel}
     * @return a new {@link Single} which contains a model of type {@link UserModel}
     */
    public Single<UserModel> createGetRequestSingle(GetRequest request) {
        // The offset is recorded from the raw response before parsing, so it is already saved even
        // if a later mapping step throws.
        return executeApiRequest(request)
                .map(new SaveTimeOffsetAction())
                .map(new ApiResponseMapper(mApiResponseParser))
                .map(new ModelListMapper(mUserMapper))
                .map(new EmptyResultMapper());
    }

    @Override
    public Single<UserModel> getCurrent() {
        // mAppPackage must already be injected, because the request reads its value while building
        // the path.
        return createGetRequestSingle(new GetCurrentUserRequest(mAppPackage));
    }

    @Override
    public Single<ApiResponse> putCurrent(UserModel userModel) {
        UserUpdateBody userUpdateBody = mUserMapper.toSummary(userModel);
        // The height push runs only after the update response arrives, and the returned Single
        // emits that same response whether or not a push happens.
        return executeApiRequest(new UpdateCurrentUserRequest(userUpdateBody))
                .map(new PushUserHeightAction(userModel));
    }

    public Single<ApiResponse> putEmail(UserModel model) {
        UserUpdateBody body = mUserMapper.toSummary(model);
        // Sends the same kind of body as putCurrent to the email path, but without the height
        // push.
        return executeApiRequest(new UpdateEmailRequest(body));
    }

    public class SaveTimeOffsetAction implements Func1<ApiResponse, ApiResponse> {

        private void saveTimeOffsetToPrefs(Long serverTimestamp) {
            long currentDeviceTime = Timestamp.now().getSeconds();
            // A positive offset means the device clock is ahead, e.g. a device time of 1000 s and
            // a server time of 990 s give 10.
            long deviceServerTimeOffsetSeconds = currentDeviceTime - serverTimestamp;

            DialogHelper.putLong(AppGlobals.prefs.sharedPreferences, "device_server_time_offset_seconds",
                    deviceServerTimeOffsetSeconds);
        }

        @Override
        public ApiResponse call(ApiResponse response) {
            long serverTime = response.getServerTimestamp().getSeconds();
            // A zero or negative server timestamp counts as missing, so any previously stored
            // offset is left untouched.
            if (serverTime > 0) {
                saveTimeOffsetToPrefs(serverTime);
            }
            return response;
        }
    }

    public class PushUserHeightAction implements Func1<ApiResponse, ApiResponse> {

        public UserModel mUser;

        public PushUserHeightAction(UserModel user) {
            mUser = user;
        }

        private boolean needToPushUserHeight() {
            return AppGlobals.prefs.getBoolean("profile.need_to_push_height", false);
        }

        private void putUserHeightAsSyveVio(UserModel user) {
            SyveVio syveVioToPut = mSyveVioMapper.fromUser(user);
            Action1<ApiResponse> onSuccess = new Action1<ApiResponse>() {
                @Override
                public void call(ApiResponse syveVioModel) {
                    // The flag is cleared only on success, so after a failed post the next
                    // putCurrent tries again.
                    DialogHelper.putBoolean(AppGlobals.prefs.sharedPreferences, "profile.need_to_push_height", false);
                }
            };
            Action1<Throwable> onError = new DefaultErrorHandler();
            // The post is subscribed here rather than chained, so the update's Single does not
            // wait for it and is unaffected by its failure, which goes to DefaultErrorHandler.
            mSyveVioRequester.post(syveVioToPut).subscribe(onSuccess, onError);
        }

        @Override
        public ApiResponse call(ApiResponse response) {
            if (needToPushUserHeight()) {
                putUserHeightAsSyveVio(mUser);
            }

            return response;
        }
    }
}
