/*
 * Confirmation panel shown after an upgrade. It is injected in onAttach and hands itself to the
 * presenter once its view exists, and the presenter then calls showMaxClients to fill in the
 * limit. The limit text helper is shared with the membership activity so both screens word the
 * limit the same way.
 */
package velrato.android.virtuagym.structure.presentation.screen.coach.membership.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.component.ApplicationComponent;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import shared.android.virtuagym.structure.presentation.screen.coach.membership.presenter.CoachMembershipConfirmationPresenter;
import velrato.android.virtuagym.pro.exerk.R;

/**
 * Confirms the upgraded coaching plan with its client limit; its button closes the membership screen.
 */
public class CoachMembershipConfirmationFragment extends Fragment implements CoachMembershipConfirmationPresenter.View {

    /**
     * Injected in onAttach, before the view exists.
     */
    public CoachMembershipConfirmationPresenter presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((ApplicationComponent) DependencyFactory.getComponent(requireActivity())).inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coach_membership_confirmation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(ViewIds.confirm_button).setOnClickListener(v -> presenter.onConfirmClicked());
        // The presenter gets this view only after the confirm button is wired, and after
        // onCreateView, so requireView works in showMaxClients.
        presenter.onViewCreated(this);
    }

    @Override
    public void showMaxClients(int maxAmountOfClients) {
        ((TextView) requireView().findViewById(ViewIds.text)).setText(maxClientsText(requireContext(), maxAmountOfClients));
    }

    /** The client limit as the membership screens show it. */
    static String maxClientsText(Context context, int maxAmountOfClients) {
        // Integer.MAX_VALUE means no limit, the value CoachMembershipInteractor returns when no
        // limit is stored. Any other number, such as 50, is formatted into the max-clients text.
        return maxAmountOfClients == Integer.MAX_VALUE
                ? context.getString(R.string.coach_membership_no_limit)
                : context.getString(R.string.coach_membership_max_clients, maxAmountOfClients);
    }
}
