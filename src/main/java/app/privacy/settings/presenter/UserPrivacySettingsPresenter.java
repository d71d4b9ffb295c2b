/*
 * Drives the privacy settings screen. onViewCreated fills the option lists once and requests the
 * settings; PrivacyLoadAction then stores the result in userPrivacy and calls setPrivacySettings
 * to show each value. onSaveClicked puts userPrivacy back to the server, showOptionsDialog lets
 * the user pick a new value through a setter callback, and onViewDestroyed cancels whatever
 * requests are still pending. The view must be set by onViewCreated before any other call, since
 * every path writes to it.
 */
package app.privacy.settings.presenter;

import app.privacy.settings.model.PrivacySettingType;
import app.privacy.settings.model.PrivacySettingsHolder;
import app.privacy.settings.model.PrivacySettingsOptions;
import app.privacy.settings.model.PrivacyValueOption;

import app.analytics.AnalyticsTracker;
import velrato.android.common.structure.data.network.NetworkDetector;
import velrato.android.common.structure.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;
import velrato.android.common.structure.presentation.base.ScreenPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import app.util.CollectionUtils;

import java.util.List;

public final class UserPrivacySettingsPresenter implements ScreenPresenter<UserPrivacySettingsPresenter.UserPrivacySettingsView>
{
    /**
     * Collects the get and put requests so onViewDestroyed can cancel them all together.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();
    public PrivacySettingsOptions model;
    public AnalyticsTracker analyticsInteractor;
    public NetworkDetector networkDetector;
    /**
     * Its settings requester supplies both the get in onViewCreated and the put in onSaveClicked.
     */
    public PrivacySettingsHolder remoteInteractor;
    public UserPrivacySettingsView view;
    /**
     * Stays null until a load succeeds; onSaveClicked and getUserPrivacy both check it.
     */
    public UserPrivacyJsonModel userPrivacy;

    public final UserPrivacySettingsView getView() {
        return view;
    }

    /**
     * Each of the nine fields is converted separately, and only recognised values reach the view.
     * For example, "first_name_only" becomes FIRST_NAME_ONLY and is passed to showVisibleName,
     * while an unknown string gives null and that row keeps whatever it already showed.
     */
    public final void setPrivacySettings(final UserPrivacyJsonModel userPrivacy) {
        final PrivacyValueOption visibleName = PrivacyValueOption.Companion.fromTechnicalValue(userPrivacy.getVisible_name());
        if (visibleName != null) {
            view.showVisibleName(visibleName);
        }
        final PrivacyValueOption viewProfile = PrivacyValueOption.Companion.fromTechnicalValue(userPrivacy.getView_profile());
        if (viewProfile != null) {
            view.showViewProfile(viewProfile);
        }
        final PrivacyValueOption messaging = PrivacyValueOption.Companion.fromTechnicalValue(userPrivacy.getCan_send_messages_and_buddy_invites());
        if (messaging != null) {
            view.showMessaging(messaging);
        }
        final PrivacyValueOption progressPictures = PrivacyValueOption.Companion.fromTechnicalValue(userPrivacy.getView_progress_pictures());
        if (progressPictures != null) {
            view.showProgressPictures(progressPictures);
        }
        final PrivacyValueOption nutrition = PrivacyValueOption.Companion.fromTechnicalValue(userPrivacy.getView_nutrition());
        if (nutrition != null) {
            view.showNutrition(nutrition);
        }
        // Progress and challenges are shown through the generic showPrivacyValue rather than a
        // dedicated view method.
        final PrivacyValueOption progressAndChallenges = PrivacyValueOption.Companion.fromTechnicalValue(userPrivacy.getView_progress_and_challenges());
        if (progressAndChallenges != null) {
            view.showPrivacyValue(progressAndChallenges);
        }
        final PrivacyValueOption followers = PrivacyValueOption.Companion.fromTechnicalValue(userPrivacy.getView_followers_and_following());
        if (followers != null) {
            view.showFollowers(followers);
        }
        final PrivacyValueOption exercises = PrivacyValueOption.Companion.fromTechnicalValue(userPrivacy.getView_exercises());
        if (exercises != null) {
            view.showExercises(exercises);
        }
        final PrivacyValueOption leaderboard = PrivacyValueOption.Companion.fromTechnicalValue(userPrivacy.getVisible_on_leaderboard());
        if (leaderboard != null) {
            view.showLeaderboard(leaderboard);
        }
    }

    /** The loaded model; throws while nothing has loaded, as the click listener does. */
    public static UserPrivacyJsonModel getUserPrivacy(UserPrivacySettingsPresenter presenter) {
        if (presenter.userPrivacy == null) {
            // The Kotlin intrinsic throws an UninitializedPropertyAccessException naming the
            // property, so the return below is reached only once a model is set.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userPrivacy");
        }
        return presenter.userPrivacy;
    }

    /** A failed load shows the same state as a load without a privacy object. */
    public static void handleLoadFailure(UserPrivacySettingsPresenter presenter) {
        presenter.showLoadFailed();
    }

    /**
     * Fills the option lists (messaging also offers club employees; the leaderboard has its own
     * visibility values) and loads the user's settings from the server.
     */
    public final void onViewCreated(UserPrivacySettingsView view) {
        this.view = view;
        // All three lists are filled together, so checking one of them is enough to keep a
        // repeated onViewCreated from appending duplicates.
        if (model.selectedOptions.isEmpty()) {
            // Five audience values, then six for allowedOptions with EMPLOYEES_OF_MY_CLUB added,
            // then the three visibility values for extraOptions.
            model.selectedOptions.addAll(CollectionUtils.listOf(new PrivacyValueOption[]{PrivacyValueOption.NOBODY, PrivacyValueOption.PEOPLE_I_FOLLOW, PrivacyValueOption.FOLLOWERS_OF_FOLLOWERS, PrivacyValueOption.EVERYONE_OF_MY_CLUB, PrivacyValueOption.EVERYBODY}));
            model.allowedOptions.addAll(CollectionUtils.listOf(new PrivacyValueOption[]{PrivacyValueOption.NOBODY, PrivacyValueOption.PEOPLE_I_FOLLOW, PrivacyValueOption.FOLLOWERS_OF_FOLLOWERS, PrivacyValueOption.EMPLOYEES_OF_MY_CLUB, PrivacyValueOption.EVERYONE_OF_MY_CLUB, PrivacyValueOption.EVERYBODY}));
            model.extraOptions.addAll(CollectionUtils.listOf(new PrivacyValueOption[]{PrivacyValueOption.VISIBLE, PrivacyValueOption.VISIBLE_FOR_CLUB, PrivacyValueOption.NOT_VISIBLE}));
        }
        view.showLoader();
        // Results are moved to the main thread because both callbacks touch the view; a null model
        // goes to PrivacyLoadAction's failure branch, while errors go to ErrorLogAction.
        subscriptions.add(remoteInteractor.settings.get()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PrivacyLoadAction(this), new ErrorLogAction(this)));
    }

    /** Sends the changed settings; without a network or a loaded model it reports a failed save. */
    public final void onSaveClicked() {
        // A null networkDetector skips the connectivity check, so a missing detector does not
        // block saving; a missing model always does.
        if (userPrivacy == null || (networkDetector != null && !networkDetector.isConnected())) {
            view.showSaveFailed();
            return;
        }
        view.showLoader();
        // The whole model is sent, including fields the user did not change.
        subscriptions.add(remoteInteractor.settings.put(userPrivacy)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadSuccessAction(this), new ErrorMessageAction(this)));
    }

    public final void onViewDestroyed() {
        // clear unsubscribes the pending requests but leaves the composite usable, so a later
        // onViewCreated can add new ones.
        subscriptions.clear();
    }

    /**
     * Both the load loader and the save loader are hidden, because this runs after either kind of
     * request.
     */
    public final void showLoadFailed() {
        view.hideLoader();
        view.showLoadFailed();
        view.hideSaveLoader();
    }

    /**
     * settingOptionValue is the server string for the current value; if it maps to no entry, no
     * dialog opens at all.
     */
    public final void showOptionsDialog( String settingOptionValue, PrivacySettingType settingType, final List<PrivacyValueOption> options, final Function1<? super PrivacyValueOption, Unit> setter ) {
        final PrivacyValueOption selectedOption = PrivacyValueOption.Companion.fromTechnicalValue( settingOptionValue );
        if ( selectedOption != null ) {
            // the dialog reports the chosen index, which is mapped back to its option
            view.showValueDialog( settingType.getNameResId(), options, options.indexOf( selectedOption ), new Function1<Integer, Unit>() {
                @Override
                public Unit invoke( Integer index ) {
                    // With selectedOptions, index 2 gives FOLLOWERS_OF_FOLLOWERS, which is handed
                    // to the caller's setter.
                    setter.invoke( options.get( index ) );
                    return Unit.INSTANCE;
                }
            });        }
    }

    /**
     * Screen contract for this presenter: setPrivacySettings calls nine of the show methods, and
     * the load and save paths use the loader and state methods.
     */
    public interface UserPrivacySettingsView {
        void hideLoadFailed();

        void showLoadFailed();

        void hideLoader();

        void hideLoader2();

        void hideSaveLoader();

        void showContent();

        void showError( String errorMessage );

        void showExercises( PrivacyValueOption privacyValue );

        void showFollowers( PrivacyValueOption privacyValue );

        void showLeaderboard( PrivacyValueOption privacyValue );

        void showLoaded();

        void showLoader();

        void showMessaging( PrivacyValueOption privacyValue );

        void showNutrition( PrivacyValueOption privacyValue );

        void showPrivacyOptions();

        void showPrivacyValue( PrivacyValueOption privacyValue );

        void showProgressPictures( PrivacyValueOption privacyValue );

        void showSaveFailed();

        void showSaved();

        void showSettingType( PrivacySettingType settingType );

        void showValueDialog( int titleId, List<? extends PrivacyValueOption> options, int selectedIndex, Function1<? super Integer, Unit> optionSelected );

        void showViewProfile( PrivacyValueOption privacyValue );

        void showVisibleName( PrivacyValueOption privacyValue );    }
}
