package velrato.android.virtuagym.structure.presentation.screen.club.detail.model;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

/**
 * Maps a club found by the club search to the item of the club detail screen.
 */
public class ClubDetailItemMapper {

    public ClubDetailItem map(ClubV1JsonModel jsonModel) {
        return new ClubDetailItem(jsonModel.club_id, jsonModel.name, jsonModel.city, jsonModel.logo, jsonModel.gps_location);
    }
}
