/*
 * Holds a public ApiClient and a ClubInfoParser for club info calls; both start null until they
 * are assigned.
 */
package app.fit.common.structure.domain.api.clubinfo.requester;

import app.android.common.structure.data.api.ApiClient;
import app.fit.common.structure.domain.api.clubinfo.parser.ClubInfoParser;

public class ClubInfoRequester {
    public ApiClient mApiClient;
    public ClubInfoParser parser;
}
