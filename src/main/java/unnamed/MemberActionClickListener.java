/*
 * Handles six taps on a club member menu, chosen by the action id, using services held on the
 * presenter taken from the host on each click. Id 0 opens member editing and id 1 opens the user's
 * profile; each runs only when its condition holds and shows a network error when offline. Ids 2
 * to 5 close the menu first, then navigate to home, the dashboard, today's diary day or the diary.
 * Every presenter field read must already be initialised, or the read throws.
 */
package unnamed;

import android.view.View;

import app.fitness.activities.presentation.screen.overview.navigation.origin.ActivitySource;
import app.navigation.Navigator;
import app.fitness.client.presentation.ui.screen.club.member.actions.presenter.MemberActionPresenter;
import app.fitness.client.presentation.ui.screen.club.member.actions.view.MemberActionHost;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.domain.UserDetails;
import app.club.members.MemberAction;
import velrato.android.common.structure.domain.prefs.memberpermissions.MemberPermissionsRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Routes clicks on the member menu to its presenter; the action id picks the handler.
 */
public final class MemberActionClickListener implements View.OnClickListener {
    /**
     * 0 edit member, 1 profile, 2 home, 3 dashboard, 4 diary day, 5 diary; any other id hits throw
     * null and raises a NullPointerException.
     */
    public final int actionId;
    /**
     * Cast to MemberActionHost in every case, so any other object fails with ClassCastException on
     * click.
     */
    public final Object host;

    public MemberActionClickListener(int actionId, Object host) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch(this.actionId) {
            case  0: {
                MemberActionPresenter presenter = ((MemberActionHost) host).getPresenter();
                MemberPermissionsRepository memberPermissionsRepository = presenter.memberPermissionsRepository;
                if (memberPermissionsRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("memberPermissionsRepository");
                    throw null;
                }
                // Without EDIT_MEMBER permission the click does nothing: no dialog, no error, and
                // the network is not checked.
                if (memberPermissionsRepository.hasPermission(MemberAction.EDIT_MEMBER)) {
                    NetworkDetector networkDetector = presenter.networkDetector;
                    if (networkDetector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
                        throw null;
                    }
                    // Connectivity is checked only after the permission passes, so an offline user
                    // without permission sees nothing, while a permitted one gets the no-network
                    // error.
                    if (networkDetector.isConnected()) {
                        MemberActionPresenter.MemberActionView view0 = presenter.view;
                        if (view0 != null) {
                            view0.showEditMemberDialog();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    } else {
                        MemberActionPresenter.MemberActionView view0 = presenter.view;
                        if (view0 != null) {
                            view0.showNoNetworkError();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                    }
                }
            }
            break;
            case  1: {
                MemberActionPresenter presenter = ((MemberActionHost) host).getPresenter();
                UserDetails userDetails = presenter.userDetails;
                if (userDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
                // A user id of 0 makes the click a no-op. The id is read again from userDetails
                // before navigating, so that field must still be set at that point.
                if (userDetails.getUserId() != 0) {
                    NetworkDetector networkDetector = presenter.networkDetector;
                    if (networkDetector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
                        throw null;
                    }
                    if (networkDetector.isConnected()) {
                        Navigator navigator = presenter.navigator;
                        if (navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        UserDetails userDetails2 = presenter.userDetails;
                        if (userDetails2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                            throw null;
                        }
                        // The profile opened is the one whose id came from userDetails, passed as
                        // read.
                        navigator.openProfile(userDetails2.getUserId());
                    } else {
                        MemberActionPresenter.MemberActionView view0 = presenter.view;
                        if (view0 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                            throw null;
                        }
                        view0.showNoNetworkError();
                    }
                }
            }
            break;
            case  2: {
                MemberActionPresenter presenter = ((MemberActionHost) host).getPresenter();
                MemberActionPresenter.MemberActionView view0 = presenter.view;
                if (view0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                // Ids 2 to 5 close the menu before navigating, and a missing view throws before
                // any navigation starts.
                view0.closeMenu();
                Navigator navigator = presenter.navigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                navigator.openHome();
            }
            break;
            case  3: {
                MemberActionPresenter presenter = ((MemberActionHost) host).getPresenter();
                MemberActionPresenter.MemberActionView view0 = presenter.view;
                if (view0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                view0.closeMenu();
                Navigator navigator = presenter.navigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                navigator.openDashboard();
            }
            break;
            case  4: {
                MemberActionPresenter presenter = ((MemberActionHost) host).getPresenter();
                MemberActionPresenter.MemberActionView view0 = presenter.view;
                if (view0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                view0.closeMenu();
                Navigator navigator = presenter.navigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                // The day is taken at click time, not when the menu opened.
                Timestamp now = Timestamp.now();
                Intrinsics.checkNotNullExpressionValue(now, "Timestamp.now()");
                // The timestamp is checked for null before it reaches the navigator.
                navigator.openDiaryDay(now);
            }
            break;
            case  5: {
                MemberActionPresenter presenter = ((MemberActionHost) host).getPresenter();
                MemberActionPresenter.MemberActionView view0 = presenter.view;
                if (view0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
                view0.closeMenu();
                Navigator navigator = presenter.navigator;
                if (navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                Timestamp now = Timestamp.now();
                Intrinsics.checkNotNullExpressionValue(now, "Timestamp.now()");
                // The mask 4 marks the third argument as taking its default, so the null passed in
                // that slot is not the value used; the source passed is DIARY.
                Navigator.openDiary$default(navigator, now, ActivitySource.DIARY, null, 4);
            }
            break;
            default:
                throw null;
        }
    }
}
