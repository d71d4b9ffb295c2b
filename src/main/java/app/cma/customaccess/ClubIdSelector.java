/*
 * Casts each input to ClubDetails and returns its clubId; SwitchClubObservableFunc maps club
 * switch results through the shared INSTANCE.
 */
package app.cma.customaccess;

import club.solbevex.ClubDetails;

import rx.functions.Func1;

public final class ClubIdSelector<T, R> implements Func1<T, R> {
    public static final ClubIdSelector INSTANCE = new ClubIdSelector<>();

    @Override
    public Object call(Object o) {
        return ((ClubDetails) o).clubId;
    }

}
