/*
 * Supplies ActivityDefinitionApiResponse as the class the inherited parser works with for
 * activity-definition responses. It also exposes public fields for a response parser, a mapper and
 * an API client.
 */
package app.activitydefinition.api;

import app.activitydefinition.ActivityDefinitionMapper;
import app.platform.common.core.domain.api.activitydefinition.response.ActivityDefinitionResponseParser;
import app.android.common.structure.data.api.ApiClient;
import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.common.structure.domain.api.activitydefinition.response.ActivityDefinitionApiResponse;

import app.api.parser.ApiResponseParser;

public class ActivityDefinitionRequester extends ApiResponseParser<ActivityDefinitionApiResponse,
	ActivityDefinitionJsonModel> {
	public ActivityDefinitionResponseParser mApiResponseParser;
	public ActivityDefinitionMapper mMapper;
	public ApiClient mApiClient;

	/**
	 * Returns the class object explicitly because Java erases the generic type arguments at
	 * runtime.
	 */
	@Override
	public Class<ActivityDefinitionApiResponse> getApiResponseType() {
		return ActivityDefinitionApiResponse.class;
	}
}
