package app.activitydefinition.api;

import velrato.android.common.structure.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.common.structure.domain.api.activitydefinition.response.ActivityDefinitionApiResponse;

import app.api.parser.ApiResponseParser;

public class ActivityDefinitionRequester extends ApiResponseParser<ActivityDefinitionApiResponse,
	ActivityDefinitionJsonModel> {

	/**
	 * Supplies the response class for the base parser; it must match the first type argument.
	 */
	@Override
	public Class<ActivityDefinitionApiResponse> getApiResponseType() {
		return ActivityDefinitionApiResponse.class;
	}
}
