/*
 * Each page request comes from the subclass's retrieveItems, sized by the view's page size, runs
 * on an I/O thread and reports on the main thread. Every pending request is held in
 * pageSubscriptions, so reload and onPause drop results not yet delivered. baseView must be set
 * before reload or loadNextPage is called.
 */
package app.userlist.presenter;

import java.util.List;

import app.navigation.Navigator;
import app.userlist.UserListInteractor;
import app.userlist.model.UserListItem;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Pages a list of users into its view: page 1 replaces the list (reload), later pages are
 * appended. An empty first page shows the no-content view.
 */
public abstract class UserListPresenter<V extends UserListPresenter.View> {
    public Navigator navigator;
    public UserListInteractor interactor;
    public V baseView;
    protected final CompositeSubscription pageSubscriptions = new CompositeSubscription();

    public abstract Single<List<UserListItem>> retrieveItems(int page, int pageSize);

    public void reload() {
        // Clearing first unsubscribes pages still in flight, so a late page from the old list
        // cannot be appended after the new page 1.
        pageSubscriptions.clear();
        baseView.resetPagination();
        load(1);
    }

    public void loadNextPage(int page) {
        load(page);
    }

    /**
     * page is final because both callbacks read it after this method has returned.
     */
    private void load(final int page) {
        pageSubscriptions.add(retrieveItems(page, baseView.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<UserListItem>>() {
                    @Override
                    public void call(List<UserListItem> items) {
                        onItemsLoaded(page, items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        baseView.hideLoader();
                        // A failed later page leaves the shown rows alone; only a failed first
                        // page switches to the no-content view.
                        if (page == 1) {
                            showNoContent();
                        }
                    }
                }));
    }

    private void onItemsLoaded(int page, List<UserListItem> items) {
        baseView.hideLoader();
        if (page == 1) {
            // Replaces the rows even with an empty list, so rows from an earlier load never linger
            // under the no-content view.
            baseView.updateItems(items);
            if (items.isEmpty()) {
                showNoContent();
            } else {
                baseView.hideNoContentView();
                baseView.showList();
            }
        } else {
            // An empty later page adds nothing and leaves the list visible.
            baseView.addItems(items);
        }
    }

    public void showNoContent() {
        baseView.hideList();
        baseView.showNoContentView();
    }

    public void onResume() {
        trackScreenView();
    }

    public void onPause() {
        // Pending pages are dropped and onResume does not reload, so a page lost here stays
        // missing until the next reload or page request.
        pageSubscriptions.clear();
    }

    public void trackScreenView() {
        trackScreen();
    }

    /** Screen analytics of the list; subclasses report their own screen. */
    public void trackScreen() {
    }

    public interface View {
        void addItems(List<UserListItem> items);

        void updateItems(List<UserListItem> items);

        int getPageSize();

        void hideList();

        void showList();

        void hideNoContentView();

        void showNoContentView();

        void resetPagination();

        void showLoader();

        void hideLoader();
    }
}
