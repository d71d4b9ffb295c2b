/*
 * Picks the club id to continue with: given a ClubMember, it switches to that member's club and
 * emits the resulting club id; otherwise it emits the clubId given to the constructor.
 */
package app.cma.customaccess;

import app.club.member.ClubMember;

import velrato.android.common.structure.domain.multiclub.SwitchClub;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClubObservableFunc<T, R> implements Func1 {
    public final CmaCustomAccessPresenter presenter;

    public final long clubId;

    public SwitchClubObservableFunc(CmaCustomAccessPresenter customAccessPresenter, long clubId) {
        this.presenter = customAccessPresenter;
        this.clubId = clubId;
    }

    @Override
    public Object call(Object obj) {
        Observable observable;
        ClubMember clubMember = (ClubMember) obj;
        // With a null member no switch is made, and the fallback is a one-value Observable of the
        // stored clubId.
        if (clubMember != null) {
            SwitchClub switchClub = presenter.switchClub;
            if (switchClub == null) {
                Intrinsics.throwUninitializedPropertyAccessException("switchClub");
                throw null;
            }
            // ClubIdSelector maps each ClubDetails the switch emits to its clubId, so both
            // branches emit a club id.
            observable = switchClub.switchToClub(clubMember.clubId).map(ClubIdSelector.INSTANCE);
        } else {
            observable = ScalarSynchronousObservable.<Object>create(Long.valueOf(clubId));
        }
        return observable;
    }

}
