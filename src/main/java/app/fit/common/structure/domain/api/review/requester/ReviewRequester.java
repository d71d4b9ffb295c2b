/*
 * Holds three public collaborators for review calls, a response parser, an ApiClient and a mapper;
 * all stay null until assigned.
 */
package app.fit.common.structure.domain.api.review.requester;

import app.android.common.structure.data.api.ApiClient;
import app.fit.common.structure.domain.api.review.parser.ReviewApiResponseParser;
import app.fit.common.structure.domain.repository.review.mapper.ReviewMapper;

public class ReviewRequester {
    public ReviewApiResponseParser apiResponseParser;
    public ApiClient mApiClient;
    public ReviewMapper mapper;
}
