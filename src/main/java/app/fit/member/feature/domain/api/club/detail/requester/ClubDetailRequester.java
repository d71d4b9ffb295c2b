/*
 * Holds an API client along with an IxbeDorTableMapper and a ClubDetailResponseParser, both empty
 * classes. DetailSyncStep and EventSyncStep reference it.
 */
package app.fit.member.feature.domain.api.club.detail.requester;

import app.android.common.structure.data.api.ApiClient;
import app.fit.member.feature.domain.api.club.detail.response.ClubDetailResponseParser;
import app.fit.member.feature.domain.db.club.event.IxbeDorTableMapper;

public class ClubDetailRequester {
    public IxbeDorTableMapper eventTableMapper;
    public ApiClient mApiClient;
    public ClubDetailResponseParser responseParser;
}
