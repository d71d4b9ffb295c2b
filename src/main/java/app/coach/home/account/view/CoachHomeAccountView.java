/*
 * Builds the account tab as a vertical layout holding one profile card, and connects that card to
 * a presenter. onAttach injects dependencies, and onCreateView builds the card with the
 * component's user details. onViewCreated gives the presenter this view and the context for its
 * image picker, and makes a card tap go through a network check. Picker results return through
 * onActivityResult to the presenter's imagePickerController. onDestroyView clears the presenter's
 * subscriptions and the view cache.
 */
package app.coach.home.account.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard;

import app.coach.home.account.presenter.CoachHomeAccountPresenter;
import app.coach.home.account.presenter.NetworkCheckAction;
import app.coach.home.account.presenter.ProfileImagePickListener;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import ui.dialog.DialogFactory;

import java.util.HashMap;

/**
 * Account tab of the coach home: the coach's profile card; tapping it changes the profile picture
 * (camera or gallery, when online). The presenter's services and dialogFactory are injected.
 */
public class CoachHomeAccountView extends Fragment implements CoachHomeAccountPresenter.View {

    /**
     * Created with the fragment, so injection in onAttach can fill its fields before any view
     * exists.
     */
    public CoachHomeAccountPresenter presenter = new CoachHomeAccountPresenter();
    public DialogFactory dialogFactory;
    /** Whether this tab is the one shown in the coach home pager. */
    public boolean isVisibleToUser;
    /**
     * Views by id, filled on demand by _$_findCachedViewById. The cache is emptied in
     * onDestroyView so it keeps no views from a destroyed layout.
     */
    public HashMap<Integer, View> _$_findViewCache;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach and before onCreateView, so injected fields are set
        // before the card is built.
        DependencyFactory.getComponent(requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        CoachUserProfileCard card = new CoachUserProfileCard(inflater.getContext());
        // This id is how onViewCreated finds the card. Without it the lookup returns null and
        // setting the click listener throws.
        card.setId(ViewIds.user_profile_card);
        card.userDetails = DependencyFactory.getComponent(requireActivity()).getUserDetails();
        content.addView(card);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.view = this;
        // When no controller is present, it gets no context and the tap still goes to the
        // network-checked action.
        if (presenter.imagePickerController != null) {
            presenter.imagePickerController.context = requireContext();
        }
        _$_findCachedViewById(ViewIds.user_profile_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Each tap builds a new NetworkCheckAction around the presenter and passes it the
                // tapped card.
                new NetworkCheckAction<>(presenter).call(clicked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only between onResume and onPause.
        isVisibleToUser = true;
        // A screen event is sent on every resume, not only the first.
        presenter.sendScreenEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes the picker controller claims are handled. Other codes get only the
        // default handling in super.
        if (presenter.imagePickerController.isImagePickerRequest(requestCode)) {
            presenter.imagePickerController.handleResult(requestCode, resultCode, data, new ProfileImagePickListener(presenter));
        }
    }

    public void showError() {
        Toast.makeText(requireContext(), R.string.error_something_wrong_try_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so presenter work stops while this view still exists.
        presenter.subscriptions.clear();
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
        super.onDestroyView();
    }

    /**
     * The first lookup for an id searches the layout and stores the result. A stored null is
     * searched again on the next call. Returns null when the fragment has no view.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            if (getView() == null) {
                return null;
            }
            view = getView().findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
