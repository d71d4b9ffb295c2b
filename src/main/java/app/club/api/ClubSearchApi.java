package app.club.api;

import velrato.android.common.structure.domain.api.club.response.ClubV1ApiResponse;

import j1.u.c;

import j2.c0;
import j2.j0.e;
import j2.j0.q;

import java.util.List;

/**
 * API endpoint to get club list.
 */
public interface ClubSearchApi {
    /**
     * All query parameters are flagged encoded = true; keep that for new ones. The four latitude
     * and longitude edges bound the search area, and services is sent under the bracketed name.
     */
    @e("v1/club/search")
    Object getClubsInLocation(@q(value = "club_id", encoded = true) long clubId,
                               @q(value = "north_latitude", encoded = true) double northLatitude,
                               @q(value = "south_latitude", encoded = true) double southLatitude,
                               @q(value = "east_longitude", encoded = true) double eastLongitude,
                               @q(value = "west_longitude", encoded = true) double westLongitude,
                               @q(value = "services[]", encoded = true) List<String> services,
                               c<? super c0<ClubV1ApiResponse>> callback);
}
