/*
 * Parses the club app settings answer by giving the ApiResponseParser base the response class
 * ClubAppSettingsApiResponse, typed with the ClubAppSettingsJsonModel it carries.
 */
package app.club.response;

import app.api.parser.ApiResponseParser;

import velrato.android.common.structure.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;
import velrato.android.common.structure.domain.api.clubsettings.response.ClubAppSettingsApiResponse;

/**
 * Reads the club app settings answer into its settings models.
 */
public class ClubSettingsResponseParser extends ApiResponseParser<ClubAppSettingsApiResponse, ClubAppSettingsJsonModel> {

    @Override
    public Class<ClubAppSettingsApiResponse> getApiResponseType() {
        return ClubAppSettingsApiResponse.class;
    }
}
