/*
 * Handles the Boolean result of a profile image upload on the coach account screen. On false, it
 * puts the stored picture back, refreshes the card and shows an error. On true, it starts a sync
 * of the current user on the io scheduler and refreshes the card; a sync failure is only logged to
 * Crashlytics.
 */
package app.coach.home.account.presenter;

import app.coach.home.account.view.CoachHomeAccountView;
import app.component.ComponentImpl;
import app.ids.ViewIds;
import com.crashlytics.android.Crashlytics;
import rx.schedulers.Schedulers;
import sync.elralor.download.AppComponentHolder;

import velrato.android.virtuagym.structure.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard;

import rx.functions.Action1;

public final class UploadResultAction<T> implements Action1 {

    public final CoachHomeAccountPresenter presenter;

    public UploadResultAction(CoachHomeAccountPresenter coachHomeAccountPresenter) {
        this.presenter = coachHomeAccountPresenter;
    }

    @Override
    public void call(Object obj) {
        // The emitted value must be non-null, because unboxing a null Boolean in the checks below
        // would throw.
        Boolean uploaded = (Boolean) obj;
        CoachUserProfileCard coachUserProfileCard = (CoachUserProfileCard) ((CoachHomeAccountView) CoachHomeAccountPresenter.requireView(this.presenter))._$_findCachedViewById(ViewIds.user_profile_card);
        if (!uploaded.booleanValue()) {
            // the picture never uploaded goes: the stored one shows again
            coachUserProfileCard.showPicture(null);
        } else {
            // the profile read again stores the uploaded picture as the user's icon, which a new card shows
            ((ComponentImpl) AppComponentHolder.getAppGraph()).getCurrentUserSyncTask().sync().subscribeOn(Schedulers.io()).subscribe(count -> { }, Crashlytics::logException);
        }
        // This refresh runs on both outcomes. On success, it runs right after the sync is
        // subscribed and does not wait for the sync to finish.
        coachUserProfileCard.refreshProfileCard();
        if (!uploaded.booleanValue()) {
            ((CoachHomeAccountView) CoachHomeAccountPresenter.requireView(this.presenter)).showError();
        }
    }
}
