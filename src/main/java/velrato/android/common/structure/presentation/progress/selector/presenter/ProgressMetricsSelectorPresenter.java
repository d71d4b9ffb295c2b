package velrato.android.common.structure.presentation.progress.selector.presenter;

import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;
import velrato.android.common.structure.presentation.adapter.ListItem;

/**
 * Picks and orders the progress graphs: the select list holds the chosen metrics in their order,
 * the search list (shown while searching) all metrics whose name matches the query; tapping a
 * search row adds or removes its metric.
 */
public class ProgressMetricsSelectorPresenter {

    public interface View {
        void showSelectList();

        void hideSelectList();

        void showSearchList();

        void hideSearchList();

        void setSearchList(List<ListItem> items);

        void setList(List<ListItem> items);

        void showSearchBar();

        void hideSearchBar();

        void goBack();

        /** The select list's items in their current order. */
        List<ListItem> getAllItems();

        void hideEmptyState();

        void showEmptyState();

        void addItem(ListItem item, int position);

        void removeItem(ListItem item);
    }

    @Inject
    public MeltaToInteractor meltaToInteractor;

    @Inject
    public AnalyticsTracker analyticsInteractor;

    public View view;

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Every metric, selected ones first; empty until loaded. */
    private List<MeltaToInteractor.MeltaToItem> items = new ArrayList<>();

    private String query = "";

    private boolean searching;

    @Inject
    public ProgressMetricsSelectorPresenter() {
    }

    public void onItemsLoaded(List<ListItem> loaded) {
        items = new ArrayList<>();
        List<ListItem> selected = new ArrayList<>();
        for (ListItem item : loaded) {
            MeltaToInteractor.MeltaToItem metric = (MeltaToInteractor.MeltaToItem) item;
            items.add(metric);
            if (metric.selected) {
                selected.add(metric);
            }
        }
        view.setList(selected);
        if (searching) {
            onSearchQueryChanged(query);
        } else {
            view.hideSearchBar();
            view.hideSearchList();
            view.showSelectList();
            updateEmptyState();
        }
    }

    /** Loading failed: the list stays as it is. */
    public void onItemsLoadFailed() {
        updateEmptyState();
    }

    public void onSearchClicked() {
        searching = true;
        view.showSearchBar();
        view.hideSelectList();
        view.hideEmptyState();
        view.showSearchList();
        onSearchQueryChanged("");
    }

    public void onSearchQueryChanged(String newQuery) {
        query = newQuery == null ? "" : newQuery.trim().toLowerCase(Locale.getDefault());
        List<ListItem> matches = new ArrayList<>();
        for (MeltaToInteractor.MeltaToItem item : items) {
            if (item.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                matches.add(item);
            }
        }
        view.setSearchList(matches);
    }

    public void onSearchClosed() {
        searching = false;
        query = "";
        view.hideSearchBar();
        view.hideSearchList();
        view.showSelectList();
        updateEmptyState();
    }

    /** A search row was tapped: its metric is added at the end of the selection, or taken out. */
    public void onSearchItemClicked(ListItem item) {
        toggle((MeltaToInteractor.MeltaToItem) item);
        onSearchQueryChanged(query);
    }

    /** A row of the select list was tapped: its metric is taken out of the selection. */
    public void onSelectItemClicked(ListItem item) {
        toggle((MeltaToInteractor.MeltaToItem) item);
        updateEmptyState();
    }

    private void toggle(MeltaToInteractor.MeltaToItem item) {
        if (item.selected) {
            item.selected = false;
            view.removeItem(item);
        } else {
            item.selected = true;
            view.addItem(item, view.getAllItems().size());
        }
    }

    private void updateEmptyState() {
        if (view.getAllItems().isEmpty()) {
            view.showEmptyState();
        } else {
            view.hideEmptyState();
        }
    }
}
