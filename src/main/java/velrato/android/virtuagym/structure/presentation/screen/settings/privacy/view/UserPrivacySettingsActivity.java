/*
 * Builds the privacy settings screen in code and wires its presenter by hand. onCreate makes one
 * settings row per PrivacySettingType in enum order and keeps each row's subtitle view in values
 * at that type's ordinal. It adds a save button, then assembles the API client, requester and
 * presenter collaborators before calling onViewCreated. The presenter then drives the view: each
 * per-setting show method writes a value into its row through showValue, the loader, message and
 * content visibility follow loading and saving, and showValueDialog lets the user pick one option.
 * onDestroy tells the presenter the view is gone.
 */
package velrato.android.virtuagym.structure.presentation.screen.settings.privacy.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.android.common.structure.data.api.ApiClient;
import app.api.error.ErrorReporter;
import app.ids.ViewIds;
import app.privacy.settings.model.PrivacySettingType;
import app.privacy.settings.model.PrivacySettingsHolder;
import app.privacy.settings.model.PrivacySettingsOptions;
import app.privacy.settings.model.PrivacyValueOption;
import app.privacy.settings.presenter.UserPrivacySettingsPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.UserPrivacyClickListener;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.domain.api.userprivacy.requester.UserPrivacyRequester;
import velrato.android.common.structure.presentation.base.BaseActivity;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;
import velrato.android.virtuagym.structure.presentation.widget.settings.SettingsItemView;
import velrato.android.virtuagym.pro.exerk.R;

import java.util.List;

/**
 * The privacy settings screen: one settings row per setting, its value under it (tap to pick a value), a save button, a loader.
 */
public class UserPrivacySettingsActivity extends BaseActivity implements UserPrivacySettingsPresenter.UserPrivacySettingsView {

    /**
     * Assigned in onCreate; the save button reads it only when clicked.
     */
    public UserPrivacySettingsPresenter presenter;
    /**
     * Sized to the enum count and filled in onCreate in values() order, so values[type.ordinal()]
     * is always that type's subtitle.
     */
    public final TextView[] values = new TextView[PrivacySettingType.values().length];
    public ProgressBar loader;
    public LinearLayout content;
    public TextView message;

    public UserPrivacySettingsPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        loader = new ProgressBar(this);
        message = new TextView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        PrivacySettingType[] types = PrivacySettingType.values();
        for (int i = 0; i < types.length; i++) {
            SettingsItemView row = new SettingsItemView(this);
            row.setTitle(getString(types[i].getNameResId()));
            // The subtitle child is looked up through the row's view cache and cast to TextView.
            values[i] = (TextView) row.getCachedView(ViewIds.subtitle);
            // The listener gets the row index, which equals the type's ordinal, and this activity.
            row.setOnClickListener(new UserPrivacyClickListener(i, this));
            content.addView(row);
        }
        Button save = new Button(this);
        save.setText(R.string.save);
        save.setOnClickListener(v -> presenter.onSaveClicked());
        content.addView(save);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        // Children are stacked in order: loader, then message, then the scrolling settings.
        root.addView(loader);
        root.addView(message);
        root.addView(scroll);
        setContentView(root);

        // The presenter is built after all views exist, and onViewCreated runs last, so every view
        // field a presenter callback touches is already set.
        ApiClient apiClient = new ApiClient();
        apiClient.resourceProvider = new ResourceRetrieverImpl(this);
        apiClient.cache = new ErrorReporter();
        UserPrivacyRequester requester = new UserPrivacyRequester();
        requester.mApiClient = apiClient;
        presenter = new UserPrivacySettingsPresenter();
        presenter.model = new PrivacySettingsOptions();
        presenter.remoteInteractor = new PrivacySettingsHolder();
        // The requester is handed to the holder that serves as the presenter's remote interactor.
        presenter.remoteInteractor.settings = requester;
        presenter.networkDetector = new NetworkDetector(this);
        presenter.onViewCreated(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity's own teardown.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    private void showValue(PrivacySettingType type, PrivacyValueOption value) {
        // Writes the option's name resource into the row found by the type's ordinal.
        values[type.ordinal()].setText(value.getNameResId());
    }

    @Override public void hideLoadFailed() { message.setVisibility(View.GONE); }
    /**
     * Unlike a save failure, a load failure also hides the settings.
     */
    @Override public void showLoadFailed() { message.setText(R.string.error_something_wrong_try_again); message.setVisibility(View.VISIBLE); content.setVisibility(View.GONE); }
    @Override public void hideLoader() { loader.setVisibility(View.GONE); }
    /**
     * hideLoader, hideLoader2 and hideSaveLoader all hide the same single progress bar.
     */
    @Override public void hideLoader2() { loader.setVisibility(View.GONE); }
    @Override public void hideSaveLoader() { loader.setVisibility(View.GONE); }
    @Override public void showContent() { content.setVisibility(View.VISIBLE); }
    @Override public void showError(String errorMessage) { Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show(); }
    @Override public void showExercises(PrivacyValueOption v) { showValue(PrivacySettingType.EXERCISES, v); }
    @Override public void showFollowers(PrivacyValueOption v) { showValue(PrivacySettingType.FOLLOWERS_AND_FOLLOWING, v); }
    @Override public void showLeaderboard(PrivacyValueOption v) { showValue(PrivacySettingType.LEADERBOARD, v); }
    @Override public void showLoaded() { message.setVisibility(View.GONE); }
    @Override public void showLoader() { loader.setVisibility(View.VISIBLE); }
    /**
     * Messaging values go to the PROFILE_POST_AND_FOLLOW row.
     */
    @Override public void showMessaging(PrivacyValueOption v) { showValue(PrivacySettingType.PROFILE_POST_AND_FOLLOW, v); }
    @Override public void showNutrition(PrivacyValueOption v) { showValue(PrivacySettingType.NUTRITION_UPDATES_AWARDS, v); }
    @Override public void showPrivacyOptions() { content.setVisibility(View.VISIBLE); }
    /**
     * Generic privacy values go to the ACHIEVEMENTS_CHALLENGES row.
     */
    @Override public void showPrivacyValue(PrivacyValueOption v) { showValue(PrivacySettingType.ACHIEVEMENTS_CHALLENGES, v); }
    @Override public void showProgressPictures(PrivacyValueOption v) { showValue(PrivacySettingType.PROGRESS_PICTURES, v); }
    /**
     * Shows the error text but leaves the settings visible.
     */
    @Override public void showSaveFailed() { message.setText(R.string.error_something_wrong_try_again); message.setVisibility(View.VISIBLE); }
    @Override public void showSaved() { message.setText(R.string.settings_saved); message.setVisibility(View.VISIBLE); }
    /**
     * Sets the window title to the setting type's name.
     */
    @Override public void showSettingType(PrivacySettingType settingType) { setTitle(settingType.getNameResId()); }
    @Override public void showViewProfile(PrivacyValueOption v) { showValue(PrivacySettingType.FIT_PROFILE, v); }
    @Override public void showVisibleName(PrivacyValueOption v) { showValue(PrivacySettingType.VISIBLE_NAME, v); }

    /**
     * Shows each option's name as a single-choice list with selectedIndex checked; -1 checks none.
     * A tap reports the tapped index, for example 2 for the third option, and then closes the
     * dialog.
     */
    @Override
    public void showValueDialog(int titleId, List<? extends PrivacyValueOption> options, int selectedIndex, Function1<? super Integer, Unit> optionSelected) {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getString(options.get(i).getNameResId());
        }
        new AlertDialog.Builder(this).setTitle(titleId).setSingleChoiceItems(labels, selectedIndex, (dialog, which) -> {
            optionSelected.invoke(which);
            dialog.dismiss();
        }).show();
    }
}
