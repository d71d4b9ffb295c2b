package velrato.android.common.structure.domain.db.club;

import app.common.core.structure.domain.model.club.ClubMapper;
import app.fit.common.structure.domain.model.access.AccessInfoProvider;
import app.android.common.App;
import club.ixvito.ClubListSource;
import club.solbevex.ClubDetails;

import java.util.List;

import rx.Single;
import rx.functions.Func1;

/**
 * Finds the user's clubs among the clubs the club list source knows.
 */
public class ClubRepository {
    public AccessInfoProvider accessInfoProvider;
    public ClubMapper clubMapper;

    public ClubListSource clubListSource;

    /**
     * The club the user acts in (the selected club, else the primary club); null when the list
     * does not hold it.
     */
    public Single<ClubDetails> getSelectedClub() {
        final long clubId = App.prefs.getActAsClubId();
        return clubListSource.get().toSingle().map(new Func1<List<ClubDetails>, ClubDetails>() {
            @Override
            public ClubDetails call(List<ClubDetails> clubs) {
                for (ClubDetails club : clubs) {
                    if (club.clubId == clubId) {
                        return club;
                    }
                }
                return null;
            }
        });
    }

    /** The name of the club with this id; null when the list does not hold it. */
    public Single<String> findNameById(final Long clubId) {
        return clubListSource.get().toSingle().map(new Func1<List<ClubDetails>, String>() {
            @Override
            public String call(List<ClubDetails> clubs) {
                for (ClubDetails club : clubs) {
                    if (clubId != null && club.clubId == clubId) {
                        return club.name;
                    }
                }
                return null;
            }
        });
    }
}
