/*
 * Empty class; ReviewRequester keeps one in its apiResponseParser field.
 */
package app.fit.common.structure.domain.api.review.parser;

public class ReviewApiResponseParser {
}
