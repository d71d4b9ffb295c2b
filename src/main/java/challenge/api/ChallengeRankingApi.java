/*
 * Declares a Retrofit endpoint that fetches a challenge's ranking list, with the challenge id
 * placed in the path and the ranking type sent as a query parameter.
 */
package challenge.api;

import velrato.android.common.structure.domain.api.challenge.response.ChallengeRankingListGetResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChallengeRankingApi {
    /**
     * Both values are marked encoded, so Retrofit inserts them unchanged; the trailing
     * Continuation makes this a Kotlin suspend function.
     */
    @GET("v0/challenge/{challenge_id}/ranking")
    Object getChallengeRankings(@Path(encoded = true, value = "challenge_id") long challengeId, @Query(encoded = true, value = "ranking_type") String rankingType, Continuation<? super Response<ChallengeRankingListGetResponse>> continuation);
}
