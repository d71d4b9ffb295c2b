/*
 * Runs the coach's action menu for one member. Six entries open member actions, and a list below
 * shows the member's credits, all driven by a presenter that is injected in onCreate. Each entry's
 * click reaches the presenter through MemberActionClickListener, which gets the entry's index and
 * this screen as host. Editing works in steps: showEditMemberDialog builds a form pre-filled from
 * the stored name and hands the typed fields to the presenter. The remaining view methods then
 * mark empty names, close the dialog and update the bottom bar, or show an error toast. These
 * methods share the editMemberDialog field.
 */
package app.fitness.client.presentation.ui.screen.club.member.actions.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.android.common.App;
import app.android.fitness.structure.presentation.base.FitnessBaseActivity;
import app.club.credit.ClubMemberCredit;
import app.component.ApplicationComponent;
import app.credit.history.ui.CreditHistoryView;
import app.db.coach.client.CoachClientRepository;
import app.fitness.client.presentation.ui.screen.club.member.actions.presenter.MemberActionPresenter;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import unnamed.MemberActionClickListener;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.common.structure.domain.sync.SyncCommander;
import velrato.android.common.structure.domain.sync.SyncService;
import velrato.android.virtuagym.structure.presentation.widget.coach.bottombar.CoachSelectedClientBottomBar;

import java.util.List;

/**
 * The member action menu for the client the coach picked (named in the bottom bar): edit the
 * member, open the profile, or go to home, dashboard, today's diary or the diary; below, the
 * member's credits.
 */
public class MemberActionActivity extends FitnessBaseActivity implements MemberActionHost, MemberActionPresenter.MemberActionView {

    /** The menu's entries, in the order of MemberActionClickListener's action ids. */
    private static final int[] ACTION_VIEWS = {R.id.member_action_edit, R.id.member_action_profile, R.id.member_action_home,
            R.id.member_action_dashboard, R.id.member_action_diary_today, R.id.member_action_diary};

    /**
     * Set by the injection in onCreate and null until then; its credit service and edit-history
     * use case are shared with every credit view.
     */
    public MemberActionPresenter presenter;
    /**
     * Set only by showEditMemberDialog, so showEmptyNameError and showMemberUpdated need that
     * dialog to have been shown first.
     */
    public AlertDialog editMemberDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the loop below can find the entries.
        setContentView(R.layout.activity_member_actions);
        ((ApplicationComponent) DependencyFactory.getComponent(this)).inject(this);
        // This has to come after the injection, because before it the presenter field is still
        // null.
        presenter.onViewCreated(this);
        for (int i = 0; i < ACTION_VIEWS.length; i++) {
            // The index i is the action id the listener passes on, so ACTION_VIEWS order decides
            // the action: index 0 is edit, 5 is diary.
            findViewById(ACTION_VIEWS[i]).setOnClickListener(new MemberActionClickListener(i, this));
        }
    }

    /** A credits view per service, each raised or lowered on its own. */
    @Override
    public void showCredits(List<ClubMemberCredit> list) {
        // Each call appends one view per credit to member_credits and removes nothing, so a second
        // call adds a second set; an empty list adds none.
        for (ClubMemberCredit credit : list) {
            CreditHistoryView credits = new CreditHistoryView(this);
            // These are wired before bind, so the credit view uses the same service and use case
            // as this screen.
            credits.presenter.creditService = presenter.creditService;
            credits.presenter.editHistoryUseCase = presenter.editHistoryUseCase;
            ((ViewGroup) findViewById(R.id.member_credits)).addView(credits);
            credits.bind(credit);
        }
    }

    @Override
    public MemberActionPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showEditMemberDialog() {
        View form = getLayoutInflater().inflate(R.layout.dialog_edit_member, null);
        // Read from shared preferences; "" when nothing is stored, which leaves both name fields
        // empty.
        String name = App.prefs.preferences.getString(CoachClientRepository.PREFIX + "name", "");
        // Splits at the first space: "Ann Marie Lee" gives first "Ann" and last "Marie Lee"; with
        // no space the whole name is the first name.
        int space = name.indexOf(' ');
        ((EditText) form.findViewById(ViewIds.first_name)).setText(space < 0 ? name : name.substring(0, space));
        ((EditText) form.findViewById(ViewIds.last_name)).setText(space < 0 ? "" : name.substring(space + 1));
        // The positive button gets no listener here because getButton only returns it once the
        // dialog is shown.
        editMemberDialog = new AlertDialog.Builder(this).setTitle(R.string.member_action_edit).setView(form)
                .setPositiveButton(R.string.save, null).setNegativeButton(R.string.schedule_cancel, null).show();
        // set after show, so that a form with an empty name stays open
        editMemberDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> presenter.onEditMemberConfirmed(
                text(form, ViewIds.first_name), text(form, ViewIds.last_name), text(form, ViewIds.email)));
    }

    private static String text(View form, int id) {
        // Returns the raw text without trimming; only showEmptyNameError trims.
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    @Override
    public void showEmptyNameError() {
        for (int id : new int[]{ViewIds.first_name, ViewIds.last_name}) {
            EditText field = editMemberDialog.findViewById(id);
            // A field that is blank after trimming gets the error, and a filled one has its error
            // cleared, so a fixed field loses its mark on the next try.
            field.setError(field.getText().toString().trim().isEmpty() ? getString(R.string.member_name_empty) : null);
        }
    }

    @Override
    public void showMemberUpdated(String name) {
        // The form is closed only here, on success, because the save button's own listener does
        // not dismiss it.
        editMemberDialog.dismiss();
        ((CoachSelectedClientBottomBar) findViewById(ViewIds.selected_coach_client_bottom_bar)).setLabelText(name);
        Toast.makeText(this, R.string.member_updated, Toast.LENGTH_SHORT).show();
        // After a change, the coach-clients sync is started.
        new SyncCommander(this).startSync(SyncService.SyncType.COACH_CLIENTS_SYNC);
    }

    @Override
    public void showUpdateError() {
        Toast.makeText(this, R.string.error_something_wrong_try_again, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNoNetworkError() {
        Toast.makeText(this, R.string.error_action_requires_network, Toast.LENGTH_LONG).show();
    }

    @Override
    public void closeMenu() {
        finish();
    }
}
