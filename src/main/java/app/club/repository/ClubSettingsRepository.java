/*
 * Fetches the current club's app-specific settings as a Single. It runs a ClubSettingsRequest,
 * parses the ApiResponse with mApiResponseParser, then maps the result into a list of
 * ClubAppSettings with mMapper.
 */
package app.club.repository;

import androidx.annotation.Nullable;

import java.util.List;

import app.android.common.structure.data.parser.ApiResponseMapper;
import app.api.rx.ModelListMapper;
import app.api.service.ApiService;
import app.club.request.ClubSettingsRequest;
import app.club.response.ClubSettingsResponseParser;
import app.club.settings.ClubAppSettings;
import app.club.settings.ClubAppSettingsMapper;

import rx.Single;

/**
 * Service for retrieving app-specific club settings.
 */
public class ClubSettingsRepository extends ApiService {

    /**
     * Both fields are assigned from outside and must be set before get(), which hands them to its
     * mappers when it is called.
     */
    public ClubAppSettingsMapper mMapper;
    public ClubSettingsResponseParser mApiResponseParser;

    /**
     * Retrieve the app-specific club settings.
     *
     * @return Nullable observable
     */
    @Nullable
    public Single<List<ClubAppSettings>> get() {
        return
            executeApiRequest(new ClubSettingsRequest())
                .map(new ApiResponseMapper(mApiResponseParser))
                .map(new ModelListMapper(mMapper));
    }
}
