package velrato.android.virtuagym.structure.presentation.screen.club.finder.view.list;

import velrato.android.common.structure.domain.api.club.jsonmodel.ClubV1JsonModel;

/**
 * Posted on the club finder bus when the user picks a club from the list or the club footer.
 */
public class ClubFinderListItemClicked {

    public final ClubV1JsonModel clubJsonModel;

    public ClubFinderListItemClicked(ClubV1JsonModel clubJsonModel) {
        this.clubJsonModel = clubJsonModel;
    }
}
