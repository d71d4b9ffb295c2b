/*
 * Builds the coach survey's answer buttons in code and keeps the answers in the presenter: one
 * amount of clients, any set of coaching goals and yes or no for a physical location. Each click
 * updates the presenter's state and the buttons' selected look, then asks the presenter to refresh
 * the Register button. Register publishes on the RegisterNewCoachBus, which the sign-up activity
 * turns into portal creation using this presenter's answers.
 */
package app.coach.survey.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.widget.outlinedimagebutton.SelectableOutlinedImageButton;

import app.coach.feature.model.CoachSurveyAmountOfClientsOption;
import app.coach.feature.model.CoachingFeature;
import app.coach.pager.model.RegisterNewCoachBus;
import app.coach.survey.presenter.RegisterCoachSurveyPresenter;
import app.ids.ViewIds;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Survey before a coach registers: amount of clients, coaching goals and whether there is a
 * physical location. Register is active once every question is answered.
 */
public class CoachSurveyScreen extends Fragment implements RegisterCoachSurveyPresenter.View {

    /**
     * Created with the fragment; the activity may set its bus before the fragment is shown.
     */
    public final RegisterCoachSurveyPresenter presenter = new RegisterCoachSurveyPresenter();
    /**
     * Views found by id, kept until the view is destroyed.
     */
    public HashMap<Integer, View> _$_findViewCache;

    /** Goal buttons of the layout, by the goal they stand for. */
    static final int[] GOAL_BUTTONS = {ViewIds.exercise_coaching_button, ViewIds.nutrition_coaching_button,
            ViewIds.progress_tracking_button, ViewIds.client_communication_button, ViewIds.scheduling_button,
            ViewIds.payments_button};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coach_survey, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.view = this;
        // When no bus was injected, as after the fragment is restored from saved state, a new one
        // is made so Register does not fail on null.
        if (presenter.registerNewCoachBus == null) {
            presenter.registerNewCoachBus = new RegisterNewCoachBus();
        }
        LinearLayout amountHolder = (LinearLayout) view.findViewById(ViewIds.question_amount_of_clients);
        // A LinkedHashMap keeps the buttons in the enum's order.
        Map<SelectableOutlinedImageButton, CoachSurveyAmountOfClientsOption> options = new LinkedHashMap<>();
        for (final CoachSurveyAmountOfClientsOption option : CoachSurveyAmountOfClientsOption.values()) {
            // Amount buttons get no id; they are tracked through the map below instead.
            SelectableOutlinedImageButton button = addButton(amountHolder, View.NO_ID, option.label);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    onClientAmountClicked(option);
                }
            });
            options.put(button, option);
        }
        // The presenter holds the map so onClientAmountClicked can walk every amount button.
        presenter.amountOfClientsOptions = options;
        LinearLayout goalHolder = (LinearLayout) view.findViewById(ViewIds.goal_chips);
        CoachingFeature[] goals = CoachingFeature.values();
        for (int i = 0; i < goals.length; i++) {
            final CoachingFeature goal = goals[i];
            // Goals and ids are paired by index, so CoachingFeature may have no more values than
            // GOAL_BUTTONS and their orders must match.
            final SelectableOutlinedImageButton button = addButton(goalHolder, GOAL_BUTTONS[i], getString(goal.getNameId()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // The button's selected state is the goal's state: a first click selects and
                    // adds the goal, a second clears and removes it.
                    boolean enabled = !button.isSelected();
                    button.setSelected(enabled);
                    if (enabled) {
                        presenter.coachGoals.add(goal);
                    } else {
                        presenter.coachGoals.remove(goal);
                    }
                    presenter.updateRegisterButtonState();
                }
            });
        }
        LinearLayout locationHolder = (LinearLayout) view.findViewById(ViewIds.location);
        // These buttons get ids so the listeners below and setPhysicalLocationSelected can find
        // them.
        addButton(locationHolder, ViewIds.physical_location_yes_button, getString(R.string.yes));
        addButton(locationHolder, ViewIds.physical_location_no_button, getString(R.string.no));
        view.findViewById(ViewIds.physical_location_yes_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                presenter.onYesPhysicalLocationClicked();
            }
        });
        view.findViewById(ViewIds.physical_location_no_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                presenter.onNoPhysicalLocationClicked();
            }
        });
        view.findViewById(ViewIds.register_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // The activity subscribed to this bus handles the event.
                presenter.registerNewCoachBus.register();
            }
        });
        // Sets Register's state for the current answers before any click.
        presenter.updateRegisterButtonState();
    }

    SelectableOutlinedImageButton addButton(LinearLayout holder, int id, String text) {
        SelectableOutlinedImageButton button = new SelectableOutlinedImageButton(getContext());
        button.setId(id);
        button.setText(text);
        // In a horizontal holder each button gets weight 1 and zero width, so the buttons share
        // the row equally, two taking half each; a vertical holder gives each button the full
        // width.
        boolean row = holder.getOrientation() == LinearLayout.HORIZONTAL;
        holder.addView(button, row ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** Only one amount can be picked; picking another clears the earlier one. */
    void onClientAmountClicked(CoachSurveyAmountOfClientsOption option) {
        presenter.selectedAmountOfClientsOption = option;
        for (Map.Entry<SelectableOutlinedImageButton, ? extends CoachSurveyAmountOfClientsOption> entry
                : presenter.amountOfClientsOptions.entrySet()) {
            // Enum constants are compared by identity, so only the picked option's button ends up
            // selected.
            entry.getKey().setSelected(entry.getValue() == option);
        }
        presenter.updateRegisterButtonState();
    }

    public void setPhysicalLocationSelected(boolean hasLocation) {
        // Yes and No are always opposite, so exactly one of them shows as chosen.
        _$_findCachedViewById(ViewIds.physical_location_yes_button).setSelected(hasLocation);
        _$_findCachedViewById(ViewIds.physical_location_no_button).setSelected(!hasLocation);
    }

    public View _$_findCachedViewById(int id) {
        // Built lazily on the first lookup.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            // Without a view there is nothing to search, and nothing is cached.
            if (getView() == null) {
                return null;
            }
            view = getView().findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_$_findViewCache != null) {
            // Cleared so a view rebuilt later does not get buttons from the old layout.
            _$_findViewCache.clear();
        }
    }
}
