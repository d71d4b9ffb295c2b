/*
 * Loads the coach finder's list and reports the outcome to the view. repository, clubId and
 * pictureId are public fields that must be set before onViewCreated, which stores the view and
 * starts loadCoaches. The request runs on the io scheduler and its result is delivered on the main
 * thread. Each load's subscription goes into one CompositeSubscription, which onDestroy clears.
 */
package app.norleto.presenter;

import android.widget.RelativeLayout;

import app.norleto.model.NorleToItem;
import app.norleto.model.NorleToRepository;
import app.presentation.base.Presenter;
import coach.profile.CoachProfile;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * Coach finder: lists the coaches of the club; tapping a coach's picture shows it large.
 */
public final class NorleToPresenter implements Presenter<NorleToPresenter.View> {

    public interface View {
        void showCoaches(List<NorleToItem> coaches);

        void showNoCoaches();

        void showError();

        /** Shows the coach's picture large, growing from the picture view (pictureId) in holder. */
        void showCoachPicture(CoachProfile coach, RelativeLayout holder, int pictureId);
    }

    public NorleToRepository repository;
    /**
     * Read at each loadCoaches call, so changing it only takes effect on the next load.
     */
    public long clubId;
    /** Id of the picture view inside a row's picture holder. */
    public int pictureId;
    public View view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onViewCreated(View view) {
        this.view = view;
        loadCoaches();
    }

    public void loadCoaches() {
        subscriptions.add(repository.getCoaches(clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<NorleToItem>>() {
                    @Override
                    public void call(List<NorleToItem> coaches) {
                        // An empty list is reported as no coaches rather than shown as an empty
                        // list.
                        if (coaches.isEmpty()) {
                            view.showNoCoaches();
                        } else {
                            view.showCoaches(coaches);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure in the request, parsing or mapping ends up here, and the
                        // error itself is not passed to the view.
                        view.showError();
                    }
                }));
    }

    public void onDestroy() {
        // clear() unsubscribes any pending load but leaves the composite usable, so loadCoaches
        // can add to it again later.
        subscriptions.clear();
    }
}
