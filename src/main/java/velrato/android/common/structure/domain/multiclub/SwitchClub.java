package velrato.android.common.structure.domain.multiclub;

import java.util.List;

import app.android.common.App;
import club.ixvito.ClubListSource;
import club.solbevex.ClubDetails;
import rx.Observable;
import rx.functions.Func1;

/**
 * Makes another of the user's clubs the one the app acts in.
 */
public class SwitchClub {

    public ClubListSource clubListSource;

    /** Stores the club as primary and selected club, then emits its details once the list holds it. */
    public Observable<ClubDetails> switchToClub(final long clubId) {
        App.prefs.preferences.edit()
                .putLong("primary_club.id", clubId)
                .putLong("selected_club.id", clubId)
                .apply();
        return clubListSource.get().flatMap(new Func1<List<ClubDetails>, Observable<ClubDetails>>() {
            @Override
            public Observable<ClubDetails> call(List<ClubDetails> clubs) {
                for (ClubDetails club : clubs) {
                    if (club.clubId == clubId) {
                        return Observable.just(club);
                    }
                }
                return Observable.empty();
            }
        });
    }
}
