/*
 * Shows the coach's clients in a paged list and leaves every other decision to the presenter,
 * which calls back through the View methods here. The view setup wires up the list and a
 * scroll-driven pagination handler that appends each page from the presenter's model. It also
 * wires pull-to-refresh, the add fabs, and a search field whose every edit updates the model's
 * search text and reloads the list. Once the view exists, the coach's member permissions are
 * refreshed and then the list loads, guarded by isViewReady so nothing loads after the view is
 * gone. onDestroyView clears the view-bound references.
 */
package velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.coach.clientlist.presenter.CoachClientListPresenter;
import app.ids.ViewIds;
import app.player.injection.DependencyFactory;
import app.widget.pagination.RecyclerViewPaginationHandler;
import fitness.android.app.main.structure.model.coach.client.CoachClient;
import rx.functions.Action1;
import sync.elralor.download.AppComponentHolder;
import ui.dialog.DialogFactory;
import velrato.android.common.structure.data.contact.ContactRetriever;
import velrato.android.common.structure.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.structure.presentation.widget.fab.BrandAwareFabMenu;
import velrato.android.common.structure.presentation.widget.nocontent.NoContentView;
import velrato.android.common.structure.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.virtuagym.pro.exerk.R;
import velrato.android.virtuagym.structure.presentation.adapter.clientlist.model.CoachClientListItem;
import velrato.android.virtuagym.structure.presentation.screen.coach.home.clients.model.CoachClientListModel;

/**
 * Client-list tab of the coach home: the coach's clients page by page with a search field, a tap
 * acts for a client, a long press unsubscribes one; the add buttons follow the presenter's rules
 * (permission, free-membership limit).
 */
public class CoachClientListFragment extends Fragment implements CoachClientListPresenter.View {

    /**
     * Created with the fragment but only attached to a view in onViewCreated. Its model also
     * serves the pagination callback.
     */
    public CoachClientListPresenter presenter = new CoachClientListPresenter();
    public DialogFactory dialogFactory;
    /**
     * A single dialog instance, shown by UpgradeButtonClickListener each time the upgrade button
     * is tapped.
     */
    public DialogFragment dialogUpgradeMembership = new UpgradeMembershipDialog();
    public CoachClientAdapter coachClientAdapter = new CoachClientAdapter();
    /**
     * Built anew for each view in onViewCreated and given the model's PAGE_SIZE of 20, the number
     * of clients one page request asks for.
     */
    public RecyclerViewPaginationHandler paginationHandler;
    /** The view exists and the tab is shown. */
    public boolean isViewReady;
    public TextView maxAmountOfClientsNotice;
    public View freemiumUpgradeButton;
    /** Applied by refreshFabState: whether the add menu stays open, may open, and the search fab shows. */
    public boolean fabCollapsedEnabled;
    public boolean fabExtendedEnabled;
    public boolean fabSearchEnabled;
    /**
     * The toolbar's add action while it is shown and null otherwise. showAddButton and
     * hideAddButton rely on this to add the action only once and remove it only when present.
     */
    private MenuItem addItem;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, so injected members are set by the time the
        // view is built.
        DependencyFactory.getComponent(requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coach_client_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before any listener below can reach the presenter, since the presenter reports back
        // through this view.
        presenter.view = this;
        RecyclerView list = view.findViewById(ViewIds.coach_client_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(coachClientAdapter);
        paginationHandler = new RecyclerViewPaginationHandler(list, layoutManager, CoachClientListModel.PAGE_SIZE);
        // Each requested page number goes to the model, which adds the active search text to the
        // query and drops non-matching clients. The result is appended after the rows already
        // shown, not swapped in for them.
        paginationHandler.setPaginationListener(page -> AppComponentHolder.subscribeWith(
                AppComponentHolder.applySchedulers(presenter.model.loadClients(page)),
                (Action1<List<CoachClientListItem>>) coachClientAdapter::addItems));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Every scroll event is forwarded to the pagination handler, which was given this
                // list and its layout manager.
                paginationHandler.onScrolled();
            }
        });
        ((BrandAwareSwipeRefreshLayout) view.findViewById(ViewIds.swipe_refresh)).setOnRefreshListener(presenter::loadClientsList);
        view.findViewById(ViewIds.fab_item_add).setOnClickListener(v -> presenter.onFabItemAddClientClicked());
        view.findViewById(ViewIds.fab_item_add_from_contacts).setOnClickListener(v -> presenter.onFabItemAddClientFromContactsClicked());
        view.findViewById(ViewIds.fab_extended).setOnClickListener(v -> presenter.onAddClientClicked());
        EditText search = view.findViewById(ViewIds.search_field);
        view.findViewById(ViewIds.fab_search).setOnClickListener(v -> {
            // The search fab toggles the field: a hidden field becomes visible, and a visible one
            // is hidden.
            boolean open = search.getVisibility() != View.VISIBLE;
            search.setVisibility(open ? View.VISIBLE : View.GONE);
            // Closing clears the text, so the watcher below passes an empty text, the model drops
            // the search, and the full list reloads.
            if (!open) {
                search.setText("");
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // A blank or whitespace-only text ends the search in the model. Any other text is
                // trimmed, so "  Ann " searches for "Ann".
                presenter.model.setSearch(text.toString());
                // The list reloads on every change to the text, so typing "Ann" reloads it three
                // times, once per character.
                presenter.loadClientsList();
            }
        });
        ((AppCompatActivity) requireActivity()).setSupportActionBar(view.findViewById(ViewIds.toolbar));
        // Marked ready before the permission request starts so its callback may load the list;
        // onDestroyView resets the flag.
        isViewReady = true;
        // the coach's permissions on the club's members (create, edit, credits) as the platform has them now; the list loads either way
        long coachMemberId = app.android.common.App.prefs.preferences.getLong("member.member_id", 0L);
        // A failed refresh is turned into an empty permission list, so the callback below still
        // runs and the list still loads.
        AppComponentHolder.subscribeWith(AppComponentHolder.applySchedulers(presenter.memberPermissionsRepository
                        .refresh(presenter.userDetails.getClubId(), coachMemberId).onErrorReturn(error -> new ArrayList<>())),
                permissions -> {
                    // The request may finish after the view is destroyed; this check skips loading
                    // the list in that case.
                    if (isViewReady) {
                        presenter.loadClientsList();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen event is sent on every resume, including a return from another screen.
        presenter.sendScreenEvent();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first, while this view's fields are still set.
        presenter.onDestroyView();
        isViewReady = false;
        maxAmountOfClientsNotice = null;
        freemiumUpgradeButton = null;
        // Dropping the menu item lets showAddButton add a fresh one to the next view's toolbar
        // instead of skipping it.
        addItem = null;
        super.onDestroyView();
    }

    /** The contact picked to add as a client (the coach home hands the picker's result on). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful contact-picker result that carries a contact URI is handled. A
        // cancelled pick or a result without data does nothing.
        if (requestCode == app.navigation.Navigator.REQUEST_CONTACT_PICKER && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            ContactRetriever.Contact contact = presenter.contactRetriever.retrieve(data.getData());
            // The add-client screen opens pre-filled with the picked contact's name and e-mail.
            presenter.navigator.openAddClientScreen(contact.name, contact.email);
        }
    }

    /**
     * Ends both loading signals, the progress view and the pull-to-refresh spinner, whichever one
     * the load was started by.
     */
    public void hideProgressIndicator() {
        AppComponentHolder.hide(requireView().findViewById(ViewIds.progress));
        ((BrandAwareSwipeRefreshLayout) requireView().findViewById(ViewIds.swipe_refresh)).setRefreshing(false);
    }

    public void updateFabBottomMargin(int dimenResId) {
        View fab = requireView().findViewById(ViewIds.fab_collapsed);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fab.getLayoutParams();
        // getDimension gives pixels as a float and the cast drops the fraction. Setting the params
        // again makes the new margin take effect.
        params.bottomMargin = (int) getResources().getDimension(dimenResId);
        fab.setLayoutParams(params);
    }

    /** The toolbar's add action, which offers the add-client options. */
    public void showAddButton() {
        // Adds the menu item only when none is shown, so repeated calls do not stack add actions.
        if (addItem == null) {
            addItem = ((androidx.appcompat.widget.Toolbar) requireView().findViewById(ViewIds.toolbar)).getMenu()
                    .add(R.string.coach_add_client)
                    .setIcon(android.R.drawable.ic_input_add)
                    .setOnMenuItemClickListener(item -> {
                        presenter.onAddClientClicked();
                        return true;
                    });
            addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    public void hideAddButton() {
        if (addItem != null) {
            ((androidx.appcompat.widget.Toolbar) requireView().findViewById(ViewIds.toolbar)).getMenu().removeItem(addItem.getItemId());
            addItem = null;
        }
    }

    /** The add menu starts closed. */
    public void showFabMenuItems() {
        ((BrandAwareFabMenu) requireView().findViewById(ViewIds.fab_collapsed)).collapse();
    }

    public void showFabSearch() {
        // Only records the flag; the search fab appears on the next refreshFabState.
        fabSearchEnabled = true;
    }

    public void refreshFabState() {
        BrandAwareFab search = requireView().findViewById(ViewIds.fab_search);
        if (fabSearchEnabled) {
            search.show();
        } else {
            search.hide();
        }
        BrandAwareFabMenu menu = requireView().findViewById(ViewIds.fab_collapsed);
        // The fab menu's last child is enabled or disabled by fabExtendedEnabled; which button
        // that is depends on the layout's child order.
        menu.getChildAt(menu.getChildCount() - 1).setEnabled(fabExtendedEnabled);
        // When the menu may not stay open it is collapsed. When it may, its current state is left
        // as it is.
        if (!fabCollapsedEnabled) {
            menu.collapse();
        }
    }

    public void showNoContent(int drawableResId, String message) {
        NoContentView noContent = requireView().findViewById(ViewIds.no_content);
        // The drawable goes in the top slot (left, top, right, bottom), above the message; a 0
        // leaves the other sides empty.
        noContent.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
        noContent.setText(message);
        AppComponentHolder.show(noContent);
    }

    /**
     * Uses a long toast with the same max-clients text as the upgrade dialog.
     */
    public void showDiamondInfo() {
        Toast.makeText(requireContext(), R.string.coach_max_clients_reached, Toast.LENGTH_LONG).show();
    }

    /** Asks before ending the client's membership of the club; the list reloads afterwards. */
    public void confirmUnsubscribe(CoachClient client) {
        // Yes runs the unsubscribe request and reloads the list once a response arrives. Cancel
        // only closes the dialog.
        new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.coach_unsubscribe_client, client.getName()))
                .setPositiveButton(R.string.yes, (dialog, which) -> AppComponentHolder.subscribeWith(
                        AppComponentHolder.applySchedulers(presenter.coachClientUnsubscribeInteractor.unsubscribe(client)),
                        response -> presenter.loadClientsList()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Rows of name and e-mail. */
    public class CoachClientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<CoachClientListItem> items = new ArrayList<>();

        public void setItems(List<CoachClientListItem> clients) {
            items.clear();
            items.addAll(clients);
            // Replaces every row and redraws the whole list.
            notifyDataSetChanged();
        }

        public void addItems(List<CoachClientListItem> clients) {
            int start = items.size();
            items.addAll(clients);
            // Only the new range is announced. For example, 20 rows plus a page of 20 notifies
            // positions 20 to 39, and an empty page notifies a range of zero.
            notifyItemRangeInserted(start, clients.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // platform's two-line row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CoachClientListItem item = items.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.getEmail());
            // Listeners are set again on every bind, so a recycled row acts for the client now at
            // its position.
            holder.itemView.setOnClickListener(v -> presenter.onCoachClientClicked(item.coachClient));
            holder.itemView.setOnLongClickListener(v -> {
                confirmUnsubscribe(item.coachClient);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** The free membership's client limit is reached: offers the membership screen. */
    public static class UpgradeMembershipDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.coach_upgrade_membership)
                    .setMessage(R.string.coach_max_clients_reached)
                    .setPositiveButton(R.string.coach_upgrade_membership, (dialog, which) -> {
                        // A Navigator is built here and given the dialog's activity, from which
                        // the membership screen opens.
                        app.navigation.Navigator navigator = new app.navigation.Navigator();
                        navigator.activity = requireActivity();
                        navigator.openCoachMembership();
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
