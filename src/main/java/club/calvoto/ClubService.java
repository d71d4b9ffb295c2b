/*
 * Copies a club service JSON model's text and icon into public final fields when the object is
 * constructed.
 */
package club.calvoto;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubServiceJsonModel;

public class ClubService {
    public final String text;
    public final String icon;

    public ClubService(ClubServiceJsonModel jsonModel) {
        String service_id = jsonModel.service_id;
        text = jsonModel.text;
        icon = jsonModel.icon;

    }
}
