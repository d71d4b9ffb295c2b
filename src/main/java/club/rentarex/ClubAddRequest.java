/*
 * PUT request to user/current/clubs whose JSON body names the club to add and the primary club it
 * is added from.
 */
package club.rentarex;

import app.api.request.JsonPutRequest;

import org.json.JSONObject;

public final class ClubAddRequest extends JsonPutRequest {
    public final long primaryClubId;
    public final long clubIdToAdd;

    @Override
    public String getPath() {
        return "user/current/clubs";
    }

    public final long getClubIdToAdd() {
        return this.clubIdToAdd;
    }

    public final long getPrimaryClubId() {
        return this.primaryClubId;
    }

    @Override
    public JSONObject getJsonRequestBody() {
        try {
            // Example: primary 10 and club 42 give {"club_id":42,"from_club_id":10}.
            // JSONObject.put declares the checked JSONException, which is rethrown unchecked.
            return new JSONObject().put("club_id", this.clubIdToAdd).put("from_club_id", this.primaryClubId);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ClubAddRequest(long primaryClubId, long clubIdToAdd) {
        this.primaryClubId = primaryClubId;
        this.clubIdToAdd = clubIdToAdd;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
