/*
 * Binds the generic response parser to activities, and returns ActivityApiResponse.class
 * explicitly because generic type arguments are erased at runtime.
 */
package i.a.b.d.b.c.activity.response;

import velrato.android.common.structure.domain.api.activity.jsonmodel.ActivityJsonModel;
import velrato.android.common.structure.domain.api.activity.response.ActivityApiResponse;

import app.api.parser.ApiResponseParser;

public class ActivityApiResponseParser
  extends ApiResponseParser<ActivityApiResponse, ActivityJsonModel> {

  @Override public Class<ActivityApiResponse> getApiResponseType() {
    return ActivityApiResponse.class;
  }
}
