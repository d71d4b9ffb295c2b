/*
 * Shows the connections screen and wires its presenters by hand in onCreate instead of through
 * injection. A single GoogleFitInteractor is shared by the Google Fit list model and the Google
 * Fit presenter, so the row state and the connect outcome come from the same object. Every resume
 * rebuilds the list, and each row becomes a checkbox plus a details button. The checkbox's change
 * and long press and the button's click all go back to the presenter. Information, error and
 * message dialogs are plain AlertDialogs with an OK button that only dismisses them.
 */
package app.braredex.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;

import app.braredex.googlefit.model.GoogleFitConnectionListModel;
import app.braredex.googlefit.presenter.GoogleFitBrareDexPresenter;
import app.braredex.model.ConnectionListItem;
import app.braredex.model.ConnectionListModel;
import app.braredex.neohealth.model.NeoHealthConnectionListModel;
import app.braredex.neohealth.presenter.NeoHealthBrareDexPresenter;
import app.braredex.presenter.BrareDexPresenter;
import app.dialog.model.DialogModel;
import app.googlefit.GoogleFitInteractor;
import app.navigation.Navigator;
import app.player.injection.DependencyFactory;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.virtuagym.pro.exerk.R;

import java.util.List;

/**
 * The connections overview: a row per device or fitness-data link the club offers, its switch
 * linking it, its button opening its settings (the heart-rate wearable's) or its information.
 */
public class BrareDexActivity extends BaseActivity implements BrareDexPresenter.BrareDexView {
    /**
     * Built in onCreate; every other method expects it to be set.
     */
    public BrareDexPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connections);
        // One instance, handed to both the list model and the Google Fit presenter below.
        GoogleFitInteractor googleFit = new GoogleFitInteractor();
        googleFit.context = this;
        presenter = new BrareDexPresenter();
        presenter.model = new ConnectionListModel();
        presenter.model.context = this;
        presenter.model.neoHealthSource = new NeoHealthConnectionListModel();
        presenter.model.neoHealthSource.context = this;
        presenter.model.neoHealthSource.clubFeatureFlags = DependencyFactory.getComponent(this).getClubFeatures();
        presenter.model.googleFitSource = new GoogleFitConnectionListModel();
        presenter.model.googleFitSource.googleFitInteractor = googleFit;
        presenter.googleFitBrareDexPresenter = new GoogleFitBrareDexPresenter();
        presenter.googleFitBrareDexPresenter.googleFitInteractor = googleFit;
        presenter.googleFitBrareDexPresenter.dialogFactory = DependencyFactory.getApplicationComponent(this).getDialogFactory();
        presenter.neoHealthBrareDexPresenter = new NeoHealthBrareDexPresenter();
        presenter.neoHealthBrareDexPresenter.view = this;
        // The navigator is given this activity as the screen it starts from.
        presenter.neoHealthBrareDexPresenter.navigator = new Navigator();
        presenter.neoHealthBrareDexPresenter.navigator.activity = this;
        // The view is set last, after all the collaborators are in place.
        presenter.view = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the rows each time the screen returns, so changes made elsewhere are shown.
        presenter.updateConnectionList();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showConnectionItems(List<ConnectionListItem> items) {
        LinearLayout list = findViewById(R.id.connections_list);
        // Clears the old rows so that repeated refreshes don't duplicate them.
        list.removeAllViews();
        for (ConnectionListItem item : items) {
            LinearLayout row = new LinearLayout(this);
            CheckBox link = new CheckBox(this);
            link.setText(item.getTitleResId());
            // Checked before the listener is attached, so setting the starting state does not call
            // onSwitchChanged.
            link.setChecked(item.isSwitchChecked());
            link.setOnCheckedChangeListener((button, checked) -> presenter.onSwitchChanged(item, checked));
            // A long press stands in for a card click; returning true consumes it.
            link.setOnLongClickListener(v -> {
                presenter.onCardClicked(item);
                return true;
            });
            Button settings = new Button(this);
            settings.setText(R.string.details);
            // The details button maps to the presenter's left-button action.
            settings.setOnClickListener(v -> presenter.onLeftButtonClicked(item));
            // Zero width with weight 1 lets the checkbox take the free space and keeps the button
            // at the end.
            row.addView(link, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            row.addView(settings);
            list.addView(row);
        }
    }

    @Override
    public void showDialog(DialogModel dialogModel) {
        new AlertDialog.Builder(this).setTitle(dialogModel.titleResId).setMessage(dialogModel.messageResId)
                .setPositiveButton(R.string.dialog_button_ok, null).show();
    }

    @Override
    public void showErrorDialog(int title, int message) {
        // Error dialogs look the same as information dialogs.
        showDialog(new DialogModel(title, message));
    }

    @Override
    public void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.dialog_button_ok, null).show();
    }

    @Override
    public void showSnackbar(int title, int message) {
        // Only the message is shown; the title argument is not used.
        Snackbar.make(findViewById(R.id.connections_list), message, Snackbar.LENGTH_LONG).show();
    }
}
