/*
 * Handles a failed profile image upload on the coach account screen by putting the stored picture
 * back on the profile card, redrawing the card and showing the view's error message.
 */
package app.coach.home.account.presenter;

import app.coach.home.account.view.CoachHomeAccountView;
import app.ids.ViewIds;

import velrato.android.virtuagym.structure.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard;

import rx.functions.Action1;

public final class ErrorAction<T> implements Action1 {

    public final CoachHomeAccountPresenter presenter;

    public ErrorAction(CoachHomeAccountPresenter coachHomeAccountPresenter) {
        this.presenter = coachHomeAccountPresenter;
    }

    @Override
    public void call(Object obj) {
        // The emission is cast to Throwable, but its details are not used; every failure gets the
        // same handling.
        Throwable th = (Throwable) obj;
        // the picture never uploaded goes: the stored one shows again
        CoachUserProfileCard card = (CoachUserProfileCard) ((CoachHomeAccountView) CoachHomeAccountPresenter.requireView(this.presenter))._$_findCachedViewById(ViewIds.user_profile_card);
        // requireView throws if the presenter's view was never set, so this assumes the screen is
        // still attached.
        card.showPicture(null);
        card.refreshProfileCard();
        ((CoachHomeAccountView) CoachHomeAccountPresenter.requireView(this.presenter)).showError();
    }
}
