package app.fitness.client.presentation.ui.screen.club.member.actions.presenter;

import app.navigation.Navigator;
import app.presentation.base.Presenter;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.prefs.memberpermissions.MemberPermissionsRepository;

/**
 * Menu of actions on the member the coach is looking at: edit the member, open their profile, or
 * go to home, dashboard or diary. Clicks arrive through MemberActionClickListener.
 */
public final class MemberActionPresenter implements Presenter<MemberActionPresenter.MemberActionView> {

    public interface MemberActionView {
        void showEditMemberDialog();

        void showNoNetworkError();

        void closeMenu();
    }

    public MemberPermissionsRepository memberPermissionsRepository;
    public NetworkDetector networkDetector;
    public UserDetails userDetails;
    public Navigator navigator;
    public MemberActionView view;

    @Override
    public void onViewCreated(MemberActionView view) {
        this.view = view;
    }
}
