/*
 * Holds an API client, two response parsers and an EventMapper in public fields with no methods.
 * The parsers and the mapper are empty classes, and EventListLoader references one instance.
 */
package app.fit.member.feature.domain.api.events;

import app.android.common.structure.data.api.ApiClient;
import app.fit.member.feature.domain.api.events.response.EventDetailResponseParser;
import app.fit.member.feature.domain.api.events.response.EventResponseParser;
import app.fit.member.feature.domain.db.events.EventMapper;

public class EventRequester {
    public EventDetailResponseParser detailResponseParser;
    public EventMapper eventMapper;
    public ApiClient mApiClient;
    public EventResponseParser responseParser;
}
