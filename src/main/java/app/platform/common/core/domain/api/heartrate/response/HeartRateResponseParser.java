/*
 * An empty class held in HeartRateRequester's response-parser field.
 */
package app.platform.common.core.domain.api.heartrate.response;

public class HeartRateResponseParser {
}
