/*
 * Holds an API client and a response parser in public fields; the members injector shown sets only
 * parser.
 */
package app.platform.common.structure.domain.api.food.requester;

import app.android.common.structure.data.api.ApiClient;
import app.platform.common.structure.domain.api.food.parser.FoodLoggingApiResponseParser;

public class FoodApi {
    public ApiClient mApiClient;
    public FoodLoggingApiResponseParser parser;
}
