/*
 * Immutable envelope for a challenge ranking reply. It carries a status code and message, a count,
 * a timestamp and the ranking rows, all fixed at construction.
 */
package velrato.android.common.structure.domain.api.challenge.response;

import java.util.List;

import velrato.android.common.structure.domain.api.challenge.jsonmodel.ChallengeRankingJsonModel;

/**
 * The ranking list of a challenge with the status envelope.
 */
public final class ChallengeRankingListGetResponse {
    public final int statuscode;
    public final String statusmessage;
    /**
     * result_count is stored as passed and is not compared with result.size(), so the two can
     * differ.
     */
    public final long result_count;
    public final long timestamp;
    public final List<ChallengeRankingJsonModel> result;

    /**
     * The list is kept by reference, so any change the caller makes to it after construction shows
     * through getResult.
     */
    public ChallengeRankingListGetResponse(int statuscode, String statusmessage, long result_count, long timestamp, List<ChallengeRankingJsonModel> result) {
        this.statuscode = statuscode;
        this.statusmessage = statusmessage;
        this.result_count = result_count;
        this.timestamp = timestamp;
        this.result = result;
    }

    public int getStatuscode() {
        return statuscode;
    }

    public String getStatusmessage() {
        return statusmessage;
    }

    public long getResult_count() {
        return result_count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<ChallengeRankingJsonModel> getResult() {
        return result;
    }
}
