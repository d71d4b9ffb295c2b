package app.credit.history.presenter;

import app.club.credit.ClubMemberCredit;
import app.club.credit.service.ClubMemberCreditService;
import app.credit.history.model.EditHistoryItem;
import app.data.common.time.Timestamp;
import app.member.history.EditHistoryUseCase;
import app.presentation.base.Presenter;
import sync.elralor.download.AppComponentHolder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * Credit of one member for one service: the edit history, and a pending change (modification)
 * that the coach raises or lowers and then saves with a note.
 */
public final class CreditHistoryPresenter implements Presenter<CreditHistoryPresenter.View> {

    public interface View {
        void showCredits(int credits, boolean unlimited, int modification);
        void showHistory(List<EditHistoryItem> items);
        void showLoading(boolean loading);
        void showError();
        String getNote();
        void clearNote();
    }

    public EditHistoryUseCase editHistoryUseCase;
    public ClubMemberCreditService creditService;
    public ClubMemberCredit credit;
    public View view;
    /** Pending change of the credit amount, not yet saved. */
    public int modification;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onViewCreated(View view) {
        this.view = view;
        updateCredits();
        refresh();
    }

    /** Shows the amount the member would have after the pending change (never below 0). */
    public final void updateCredits() {
        if (credit == null || view == null) {
            return;
        }
        if (credit.creditAmount + modification < 0) {
            modification = -credit.creditAmount;
        }
        view.showCredits(credit.creditAmount + modification, credit.creditUnlimited, modification);
    }

    /** Loads the whole edit history of the credit again. */
    public final void refresh() {
        if (credit == null) {
            return;
        }
        view.showLoading(true);
        subscriptions.add(editHistoryUseCase.getEditHistory(credit.clubId, credit.memberId, credit.serviceType, Timestamp.fromSeconds(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<EditHistoryItem>>() {
                    @Override
                    public void call(List<EditHistoryItem> items) {
                        view.showLoading(false);
                        view.showHistory(items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showLoading(false);
                        view.showError();
                    }
                }));
    }

    /**
     * Saves the pending change with the note typed in the view; nothing is sent while there is no
     * change. Afterwards the credit shows the new amount and the history is reloaded.
     */
    public final void saveModification() {
        if (credit == null || modification == 0) {
            return;
        }
        final int change = modification;
        String note = view.getNote();
        Subscription subscription = AppComponentHolder.applySchedulers(creditService.put(credit, change, note == null ? "" : note, null))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object response) {
                        credit = new ClubMemberCredit(credit.clubId, credit.memberId, credit.serviceType, credit.serviceName,
                                credit.creditAmount + change, credit.creditUnlimited);
                        modification = 0;
                        view.clearNote();
                        updateCredits();
                        refresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError();
                    }
                });
        subscriptions.add(subscription);
    }

    public final void onDestroy() {
        subscriptions.clear();
    }
}
