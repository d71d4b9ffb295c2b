/*
 * An onboarding page that lists the retriever's goals as selectable buttons and keeps the pick in
 * selectedGoal. On next, it loads the notification settings from preferences, sets the goal id in
 * them and sends them. Only a successful response stores the id in preferences and completes the
 * page; otherwise an error dialog appears and next can be pressed again. The goals arrive
 * asynchronously after the view is created, and both subscriptions are cleared with the view.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.club.goals.GoalRetriever;
import app.club.goals.WorkoutGoal;
import app.component.ComponentImpl;
import app.model.settings.NotificationSettings;
import app.model.settings.SettingsMapper;
import app.player.injection.DependencyFactory;
import app.settings.repository.UserSettingsRepository;
import app.android.common.App;
import rx.subscriptions.CompositeSubscription;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.domain.sync.helper.rx.util.RxSubscriber;
import velrato.android.common.structure.presentation.screen.breadcrumbfragment.BreadCrumbFragment;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton;

/**
 * The user's training goal, one of the club's goals (or the app's when the club has none): the
 * pick is kept in "usersettings.goal" and sent with the user settings. A goal must be picked.
 */
public final class GoalsOnboardingFragment extends BreadCrumbFragment {
    public static final Companion companion = new Companion();
    public GoalRetriever goalRetriever;
    public UserSettingsRepository userSettingsRepository;
    public WorkoutGoal selectedGoal;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public static final class Companion {
        public final GoalsOnboardingFragment newInstance(Context context) {
            return new GoalsOnboardingFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goalRetriever = DependencyFactory.getComponent(requireActivity()).createGoalRetriever();
        // Assumes the app graph is a ComponentImpl; otherwise the cast throws ClassCastException.
        userSettingsRepository = ((ComponentImpl) AppComponentHolder.getAppGraph()).getUserSettingsRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_page, container, false);
        ((TextView) view.findViewById(R.id.onboarding_page_title)).setText(R.string.onboarding_goals_title);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes only once the view exists, because showGoals fills the view's content area.
        subscriptions.add(RxSubscriber.subscribe(goalRetriever.getGoals(), this::showGoals));
    }

    /** One button per enabled goal; picking one clears the others. */
    public void showGoals(List<WorkoutGoal> goals) {
        // A missing view or a null list leaves the page unchanged.
        LinearLayout content = getView() == null ? null : getView().findViewById(R.id.onboarding_page_content);
        if (content == null || goals == null) {
            return;
        }
        // Cleared first, so a second delivery replaces the buttons instead of adding to them.
        content.removeAllViews();
        for (WorkoutGoal goal : goals) {
            // Disabled goals get no button and cannot be picked.
            if (!goal.enabled) {
                continue;
            }
            SelectableOutlinedImageButton button = new SelectableOutlinedImageButton(getContext());
            button.setText(goal.name);
            button.setTag(goal);
            // Keeps an earlier pick highlighted when the list is rebuilt; this depends on
            // WorkoutGoal.equals.
            button.setSelected(goal.equals(selectedGoal));
            button.setOnClickListener(clicked -> {
                selectedGoal = goal;
                // Compares by identity, so only the clicked button stays selected and every other
                // child is deselected.
                for (int i = 0; i < content.getChildCount(); i++) {
                    content.getChildAt(i).setSelected(content.getChildAt(i) == clicked);
                }
                // Hides the "goal missing" error that onNextClicked may have shown.
                getView().findViewById(R.id.onboarding_page_error).setVisibility(View.GONE);
            });
            content.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onNextClicked() {
        // Without a pick, the error text is shown and nothing is sent.
        if (selectedGoal == null) {
            TextView error = getView().findViewById(R.id.onboarding_page_error);
            error.setText(R.string.onboarding_goal_missing);
            error.setVisibility(View.VISIBLE);
            return;
        }
        // Starts from the stored settings, so only the goal entry changes.
        NotificationSettings settings = new SettingsMapper().loadFromPreferences();
        settings.values.put(NotificationSettings.NotificationType.GOAL, (int) selectedGoal.id);
        subscriptions.add(RxSubscriber.subscribe(userSettingsRepository.put(settings), response -> {
            // A null response or a non-successful one counts as failure; the preference is written
            // with apply, without waiting for the disk.
            if (response != null && response.isSuccessful()) {
                App.prefs.preferences.edit().putInt("usersettings.goal", (int) selectedGoal.id).apply();
                pageCompleted();
            } else {
                ((OnboardingActivity) requireActivity()).dialogFactory.createErrorDialog(R.string.error_something_wrong_try_again).show();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the goal load and any pending save, so their callbacks do not reach a
        // destroyed view.
        subscriptions.clear();
    }
}
