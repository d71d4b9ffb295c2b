/*
 * Sends the booked-events GET through the shared ApiClient and turns the response into
 * IxbeDorJsonModel items with the request field's parser; mApiClient and request must be set
 * before fetch is called.
 */
package velrato.android.virtuagym.structure.domain.api.ixbedor.requester;

import java.util.List;
import java.util.Locale;

import app.android.common.structure.data.api.ApiClient;
import app.api.request.GetRequest;
import app.api.response.ApiResponse;
import app.ixbedor.api.IxbeDorRequest;
import rx.Single;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel.IxbeDorJsonModel;
import velrato.android.virtuagym.structure.domain.model.ixbedor.IxbeDorMapper;

/**
 * Fetches the club events a user has booked: GET user/{userId}/booked_club_events.
 */
public class IxbeDorSyncSource {
    public ApiClient mApiClient;
    public IxbeDorMapper mapper;
    public IxbeDorRequest request;

    public Single<List<IxbeDorJsonModel>> fetch(final long userId) {
        GetRequest get = new GetRequest() {
            @Override
            public String getPath() {
                // Locale.ENGLISH keeps the digits ASCII on any device; user 42 gives
                // user/42/booked_club_events.
                return String.format(Locale.ENGLISH, "user/%d/booked_club_events", userId);
            }
        };
        return mApiClient.executeAsync(get).map(new Func1<ApiResponse, List<IxbeDorJsonModel>>() {
            @Override
            public List<IxbeDorJsonModel> call(ApiResponse response) {
                try {
                    return request.parseJsonModels(response);
                } catch (java.io.IOException e) {
                    // Func1 cannot throw a checked IOException, so it is wrapped and reaches
                    // subscribers as the Single's error.
                    throw Exceptions.propagate(e);
                }
            }
        });
    }
}
