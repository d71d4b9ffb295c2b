/*
 * Wraps one club's JSON model as a row of the club finder list, which the view holder reads and a
 * tap posts back.
 */
package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

/**
 * A club in the club finder's list.
 */
public class ClubFinderListItem {

    public final ClubV1JsonModel jsonModel;

    public ClubFinderListItem(ClubV1JsonModel jsonModel) {
        this.jsonModel = jsonModel;
    }
}
