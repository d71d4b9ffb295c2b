package app.fitness.client.presentation.ui.screen.club.member.actions.presenter;

import app.club.credit.ClubMemberCredit;
import app.club.credit.service.ClubMemberCreditService;
import app.db.coach.client.CoachClientDataMapper;
import app.db.coach.client.CoachClientRepository;
import app.member.history.EditHistoryUseCase;
import app.navigation.Navigator;
import app.presentation.base.Presenter;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.prefs.memberpermissions.MemberPermissionsRepository;

import java.util.List;

/**
 * Menu of actions on the member the coach is looking at: edit the member, open their profile, or
 * go to home, dashboard or diary; below, the member's credits. Clicks arrive through MemberActionClickListener.
 */
public final class MemberActionPresenter implements Presenter<MemberActionPresenter.MemberActionView> {

    public interface MemberActionView {
        void showEditMemberDialog();

        void showNoNetworkError();

        void closeMenu();

        /** The edit dialog was confirmed without a first or last name; nothing is sent. */
        void showEmptyNameError();

        /** The member's new name is stored here, for the coach-clients sync to send. */
        void showMemberUpdated(String name);

        void showUpdateError();

        /** Each service the club lists for the member, to raise or lower on its own. */
        void showCredits(List<ClubMemberCredit> credits);
    }

    public MemberPermissionsRepository memberPermissionsRepository;
    public NetworkDetector networkDetector;
    public UserDetails userDetails;
    public Navigator navigator;
    public MemberActionView view;
    /** The member: the client the coach picked last. */
    public CoachClientRepository coachClientRepository;
    public CoachClientDataMapper dataMapper;
    /** The member's credits and their edit history, one credit per service. */
    public ClubMemberCreditService creditService;
    public EditHistoryUseCase editHistoryUseCase;

    @Override
    public void onViewCreated(MemberActionView view) {
        this.view = view;
        coachClientRepository.getCoachClient().flatMap(client -> creditService.get(client.clubId, client.memberId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showCredits, error -> view.showUpdateError());
    }

    /** The edit dialog's values: a first and last name are needed; an empty e-mail leaves it as it is. */
    public void onEditMemberConfirmed(String firstName, String lastName, String email) {
        final String first = firstName.trim();
        final String last = lastName.trim();
        if (first.isEmpty() || last.isEmpty()) {
            view.showEmptyNameError();
            return;
        }
        coachClientRepository.getCoachClient().flatMap(client -> {
            if (client == null) {
                return Single.<CoachClient>error(new IllegalStateException("no member picked"));
            }
            client.firstName = first;
            client.lastName = last;
            client.email = email.trim().isEmpty() ? null : email.trim();
            return dataMapper.markDirty(client).map(rows -> client);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(client -> {
            String name = first + " " + last;
            coachClientRepository.selectCoachClient(client, name);
            view.showMemberUpdated(name);
        }, error -> view.showUpdateError());
    }
}
