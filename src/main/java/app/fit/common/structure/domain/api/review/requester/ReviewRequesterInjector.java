/*
 * Two static setters write the response parser and the mapper into a ReviewRequester; mApiClient
 * has no setter here, and a null value clears the field.
 */
package app.fit.common.structure.domain.api.review.requester;

import app.fit.common.structure.domain.api.review.parser.ReviewApiResponseParser;
import app.fit.common.structure.domain.repository.review.mapper.ReviewMapper;

public final class ReviewRequesterInjector {
    public static void injectApiResponseParser(ReviewRequester instance, ReviewApiResponseParser value) {
        instance.apiResponseParser = value;
    }

    public static void injectMapper(ReviewRequester instance, ReviewMapper value) {
        instance.mapper = value;
    }
}
