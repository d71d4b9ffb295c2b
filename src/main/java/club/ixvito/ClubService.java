/*
 * Club API calls built on ApiService. get() sends a sync request for clubs changed since the last
 * stored club sync, then maps each response first through the ClubRequest parser and then through
 * ClubMapper into a ClubDetails list. addClub sends a PUT with the chosen club id and the user's
 * primary club id. The three collaborator fields are filled by ClubServiceFactory or
 * ClubServiceMembersInjector; reading any of them while null throws an uninitialized-property
 * error, so injection must happen before a request is built.
 */
package club.ixvito;

import app.api.rx.ModelListMapper;
import app.api.response.ApiResponse;
import app.api.service.ApiService;
import app.android.common.structure.data.parser.ApiResponseMapper;
import velrato.android.common.structure.domain.UserDetails;
import app.club.ClubRequest;
import club.rentarex.ClubAddRequest;
import club.rentarex.ClubSyncRequest;
import club.solbevex.ClubDetails;
import app.common.core.structure.domain.model.club.ClubMapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public class ClubService extends ApiService implements ClubListSource {
    /**
     * Passed to ApiResponseMapper to turn a raw ApiResponse into the parsed model that ClubMapper
     * expects.
     */
    public ClubRequest apiResponseParser;
    public ClubMapper clubMapper;
    public UserDetails userDetails;

    /**
     * The primary club id is read from userDetails when the call is made, so it reflects the
     * user's current state at that moment.
     */
    public final Observable<ApiResponse> addClub(long clubId) {

        UserDetails userDetails = this.userDetails;
        if (userDetails != null) {
            long primaryClubId = userDetails.getPrimaryClubId();
            Observable<ApiResponse> executeApiRequest = executeApiRequest(new ClubAddRequest(primaryClubId, clubId)).toObservable();
            Intrinsics.checkExpressionValueIsNotNull(executeApiRequest, "executeApiRequest(ClubAd\u2026PrimaryClubId(), clubId))");
            return executeApiRequest;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
    }

    /**
     * A null request throws before any request is started; the two map steps must run in this
     * order, since ModelListMapper works on the parsed result.
     */
    public final Observable<List<ClubDetails>> executeGet(ClubSyncRequest clubSyncRequest) {
        if (clubSyncRequest != null) {
            Observable executeApiRequest = executeApiRequest(clubSyncRequest).toObservable();
            ClubRequest clubRequest = this.apiResponseParser;
            if (clubRequest != null) {
                Observable parsed = executeApiRequest.map(new ApiResponseMapper(clubRequest));
                if (clubMapper != null) {
                    Observable<List<ClubDetails>> clubs = parsed.map(new ModelListMapper(clubMapper));
                    Intrinsics.checkExpressionValueIsNotNull(clubs, "executeApiRequest(reques\u2026Model, Club>(clubMapper))");
                    return clubs;
                }
                Intrinsics.throwUninitializedPropertyAccessException("clubMapper");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("apiResponseParser");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "request");
        throw null;
    }

    @Override
    public Observable<List<ClubDetails>> get() {
        // A fresh ClubSyncRequest each call means its sync_from value is read from storage again
        // whenever its path is built.
        return executeGet(new ClubSyncRequest());
    }

    /**
     * The getters throw instead of returning null when the field was never injected.
     */
    public final ClubRequest getApiResponseParser() {
        ClubRequest clubRequest = this.apiResponseParser;
        if (clubRequest != null) {
            return clubRequest;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiResponseParser");
        throw null;
    }

    public final ClubMapper getClubMapper() {
        if (clubMapper != null) {
            return clubMapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clubMapper");
        throw null;
    }

    public final UserDetails getUserDetails() {
        if (userDetails != null) {
            return userDetails;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    /**
     * The setters reject null; the injector's static helpers write the fields directly and skip
     * this check.
     */
    public final void setApiResponseParser(ClubRequest clubRequest) {
        if (clubRequest != null) {
            this.apiResponseParser = clubRequest;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setClubMapper(ClubMapper clubMapper) {
        if (clubMapper != null) {
            this.clubMapper = clubMapper;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setUserDetails(UserDetails userDetails) {
        if (userDetails != null) {
            this.userDetails = userDetails;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }
}
