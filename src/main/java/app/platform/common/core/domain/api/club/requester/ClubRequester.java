package app.platform.common.core.domain.api.club.requester;

import app.platform.common.core.domain.api.club.response.ClubResponseParser;

import app.club.settings.ClubAppSettingsMapper;

import app.android.common.structure.data.api.ApiClient;

public class ClubRequester {
    public ClubResponseParser mApiResponseParser;
    public ClubAppSettingsMapper mMapper;
    public ApiClient mApiClient;
}
