/*
 * Builds the version 1 GET path that lists a coach's clients in a club, including clients not yet
 * activated. The constructor raises any page size below 1 to 1, so 0 and -5 both become 1. getPath
 * sends the page size as max_results.
 */
package app.coach.client.request;

import android.net.Uri;

import androidx.annotation.IntRange;

import app.network.request.ApiRequest;
import app.api.request.GetRequest;

public class ClientsRequest extends GetRequest {
    public final long clubId;
    public final int coachId;
    public Integer maxResults;
    public String query;

    /**
     * j is the club id and i2 the coach id. str is an optional raw suffix for the query string.
     */
    public ClientsRequest(long j, int i2, String str, @IntRange(from = 1) int i3) {
        if (i3 < 1) {
            i3 = 1;
        }
        this.clubId = j;
        this.coachId = i2;
        this.query = str;
        this.maxResults = Integer.valueOf(i3);
    }

    @Override
    public String getPath() {
        // query, when given, is joined as-is after "&", so it must already be encoded key=value text. For
        // example, club 7, coach 3 and max 20 give
        // club/7/coach/3/clients?include_not_activated=1&max_results=20&act_as_club=7&query.
        return Uri.parse(String.format("club/%s/coach/%s/clients?include_not_activated=1", new Object[]{Long.valueOf(this.clubId), Integer.valueOf(this.coachId)})).buildUpon().appendQueryParameter("max_results", String.valueOf(this.maxResults)).appendQueryParameter("act_as_club", String.valueOf(this.clubId)).build().toString() + (this.query == null || this.query.isEmpty() ? "" : "&" + this.query);
    }

    /**
     * This request always reports V1, whatever version other requests use.
     */
    @Override
    public ApiRequest.ApiVersion getVersion() {
        return ApiRequest.ApiVersion.V1;
    }
}
