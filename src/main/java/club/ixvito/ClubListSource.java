/*
 * Supplies the club list as an RxJava Observable; ClubService implements it.
 */
package club.ixvito;

import club.solbevex.ClubDetails;

import java.util.List;

import rx.Observable;

public interface ClubListSource {
    Observable<List<ClubDetails>> get();
}
