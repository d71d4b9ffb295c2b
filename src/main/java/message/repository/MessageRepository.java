/*
 * Reads club messages and their likers, and sends like and unlike updates, all through the
 * inherited executeApiRequest. List reads pass the response through the injected response parser,
 * then map each model with the injected mapper. Single-message reads reuse that pipeline and
 * reduce the list with EmptyResultMapper. The full message text is instead pulled straight out of
 * the raw JSON body. All four collaborators are public fields that the factory or members injector
 * must set first.
 */
package message.repository;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.data.common.ApiClientHelper;
import app.api.rx.ModelListMapper;
import app.api.request.GetRequest;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.android.common.structure.data.result.EmptyResultMapper;
import app.android.common.structure.data.parser.ApiResponseMapper;
import app.message.api.MessageApiRequest;
import message.request.GroupMessagesRequest;
import message.request.MessageDetailRequest;
import message.request.MessageLikeRequest;
import message.request.MessageLikersRequest;
import message.request.MessageRequest;
import app.club.messages.ClubMessage;
import app.club.messages.ClubMessageMapper;
import user.compact.UserCompactMapper;
import user.compact.UserCompactModel;
import app.club.usercompact.UserCompactRequest;

import java.util.List;

import rx.Single;
import rx.functions.Func1;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageRepository extends ApiService {

    public MessageApiRequest mMessageApiResponseParser;
    public ClubMessageMapper mMessageMapper;

    public UserCompactRequest mUserCompactApiResponseParser;
    public UserCompactMapper mUserCompactMapper;

    @NonNull
    private Single<List<ClubMessage>> getList(GetRequest request) {
        return executeApiRequest(request)
                .map(new ApiResponseMapper<>(mMessageApiResponseParser))
                .map(new ModelListMapper<>(mMessageMapper));
    }

    @NonNull
    private Single<ClubMessage> getOne(GetRequest request) {
        // Reuses getList, so a single message goes through the same parser and mapper as a page of
        // messages.
        return getList(request).map(new EmptyResultMapper<ClubMessage>());
    }

    public Single<ClubMessage> getByRemoteId(int remoteId) {
        return getOne(new MessageRequest(remoteId));
    }

    /**
     * IntRange is only a lint hint; GroupMessagesRequest itself raises values below 1 to 1, so
     * page 0 becomes 1.
     */
    public Single<List<ClubMessage>> getFromGroups(int remoteId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        return getList(new GroupMessagesRequest(remoteId, page, max));
    }

    // Emits an empty string when the request failed or the body could not be parsed
    public Single<String> getFullMessageByRemoteId(int remoteId) {
        return executeApiRequest(new MessageDetailRequest(remoteId))
                .map(new Func1<ApiResponse, String>() {
                    @Override
                    public String call(ApiResponse apiResponse) {
                        if (apiResponse.isSuccessful()) {
                            String body = apiResponse.body;
                            try {
                                JSONObject bodyObject = new JSONObject(body);
                                // Expects a body shaped like {"result":[{"message":...}]} and
                                // reads only the first result; a missing key or an empty array
                                // throws JSONException, which is logged before the empty-string
                                // fallback.
                                return bodyObject.getJSONArray("result").getJSONObject(0).getString("message");
                            } catch (JSONException e) {
                                ApiClientHelper.logException(e);
                            }
                        }
                        return "";
                    }
                });
    }

    /**
     * Same parse-then-map chain as getList but with the user-compact parser and mapper;
     * MessageLikersRequest clamps page and max to at least 1.
     */
    public Single<List<UserCompactModel>> getLikers(int remoteId, @IntRange(from = 1) int page, @IntRange(from = 1) int max) {
        return executeApiRequest(new MessageLikersRequest(remoteId, page, max))
                .map(new ApiResponseMapper<>(mUserCompactApiResponseParser))
                .map(new ModelListMapper<>(mUserCompactMapper));
    }

    public Single<ApiResponse> like(int remoteId) {
        // like and unlike send the same PUT and differ only in the flag, which becomes 1 or 0 in
        // the body; the raw response is returned.
        return executeApiRequest(new MessageLikeRequest(remoteId, true));
    }

    public Single<ApiResponse> unlike(int remoteId) {
        return executeApiRequest(new MessageLikeRequest(remoteId, false));
    }
}
