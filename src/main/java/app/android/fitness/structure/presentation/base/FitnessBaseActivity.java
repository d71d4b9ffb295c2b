/*
 * Checks on each resume whether the signed-in session is still usable, and logs the user out if it
 * is not. onCreate takes the session handler, navigator, rate dialog presenter, reminder
 * controller and user details from the application component, and builds its own sync bus. Every
 * later method assumes these fields are set and throws UninitializedPropertyAccessException if
 * they are not. onResume runs logoutUserIfAccountError; only when that returns false may it show
 * the rate dialog and subscribe to sync errors, which rerun the same check. Logout and sync
 * subscriptions share one composite, which onPause clears after scheduling workout and daily
 * summary reminders.
 */
package app.android.fitness.structure.presentation.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.facebook.AccessToken;
import com.google.android.gms.common.GooglePlayServicesUtil;

import app.android.common.AppBase;
import app.android.common.structure.data.Bus;
import app.session.ApiSettings;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.sync.SyncBus;
import sync.elralor.download.AppComponentHolder;
import velrato.android.common.structure.presentation.base.BaseActivity;
import app.android.common.structure.presentation.widget.dialog.rate.RateDialog;
import app.android.common.structure.presentation.widget.dialog.rate.RateDialogListener;
import app.android.common.structure.presentation.widget.dialog.rate.RateDialogPresenter;
import app.player.injection.DependencyFactory;
import app.component.ApplicationComponent;
import app.session.impl.SessionHandlerImpl;
import app.reminder.ReminderNotificationController;
import app.navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FitnessBaseActivity extends BaseActivity {
    /**
     * Must be a SessionHandlerImpl at runtime, because logoutWithMessage casts it to that type to
     * call logout().
     */
    public ApiSettings sessionHandler;
    public Navigator fitnessNavigator;
    public RateDialogPresenter rateDialogPresenter;
    public ReminderNotificationController reminderNotificationController;
    public SyncBus syncBus;
    public UserDetails userDetails;
    /**
     * Lazily created map from a boxed view id to the View found for it; only _$_findCachedViewById
     * fills it.
     */
    public HashMap viewCache;

    /**
     * Holds the logout and sync-error subscriptions of the current resumed period; onPause clears
     * them, which unsubscribes each one.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Static entry point through which SyncErrorSubscriber runs the account check; the boolean
     * result is passed back unchanged.
     */
    public static final boolean access$logoutUserIfAccountError(FitnessBaseActivity activity) {
        return activity.logoutUserIfAccountError();
    }

    /**
     * Signs out through the session handler and, once the logout Single emits, opens the access
     * screen showing str and finishes this activity. The subscription joins subscriptions, so if
     * the activity pauses before logout completes, onPause unsubscribes it and that navigation
     * does not happen.
     */
    public final void logoutWithMessage(String str) {
        if (sessionHandler != null) {
            rx.Single observableLogout = ((SessionHandlerImpl) sessionHandler).logout();
            Intrinsics.checkExpressionValueIsNotNull(observableLogout, "sessionHandler.logout()");
            // Callback for the logout result: it ignores the emitted value and hands str to
            // goToAccessScreen.
            final class GoToAccessScreenAction extends Lambda implements Function1 {
                @Override
                public Object invoke(Object o) {
                    FitnessBaseActivity.goToAccessScreen(FitnessBaseActivity.this, str);
                    return Unit.INSTANCE;
                }

                public GoToAccessScreenAction() {
                    super(1);
                }
            }
            Subscription subscription = AppComponentHolder.subscribe(observableLogout, new GoToAccessScreenAction());
            this.subscriptions.add(subscription);
        } else {
            // Reached only if onCreate has not run; this call itself throws, so the throw null
            // after it never executes.
            Intrinsics.throwUninitializedPropertyAccessException("sessionHandler");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // All dependencies come from the application component here, so onCreate must run before
        // any other method of this class.
        ApplicationComponent applicationComponent = (ApplicationComponent) DependencyFactory.getApplicationComponent(this);
        ApiSettings handler = applicationComponent.parentComponent.getSessionHandler();
        // Fails fast with a NullPointerException if the component hands back no session handler.
        dagger.internal.Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable component method");
        this.sessionHandler = handler;
        this.fitnessNavigator = applicationComponent.getNavigator();
        applicationComponent.getFirebaseAnalyticsInteractor();
        this.rateDialogPresenter = applicationComponent.getRateDialogPresenter();
        this.reminderNotificationController = applicationComponent.getReminderNotificationController();
        // Each activity instance gets a new SyncBus of its own instead of one taken from the
        // component.
        this.syncBus = new SyncBus();
        this.userDetails = applicationComponent.getUserDetails();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes everything added in onResume or by logoutWithMessage, so those listeners do
        // not outlive the resumed period.
        this.subscriptions.clear();
        ReminderNotificationController reminderNotificationController2 = this.reminderNotificationController;
        if (reminderNotificationController2 != null) {
            // Reminders are rescheduled on every pause, workout reminders first and daily summary
            // reminders second.
            reminderNotificationController2.scheduleWorkoutReminders();
            ReminderNotificationController reminderNotificationController3 = this.reminderNotificationController;
            if (reminderNotificationController3 != null) {
                reminderNotificationController3.scheduleDailySummaryReminders();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the account check logs the user out or navigates away, nothing else runs: no rate
        // dialog and no sync-error subscription.
        if (!logoutUserIfAccountError()) {
            RateDialogPresenter rateDialogPresenter2 = this.rateDialogPresenter;
            if (rateDialogPresenter2 != null) {
                // A result of 0 is ConnectionResult.SUCCESS; without Play services the whole rate
                // dialog logic is skipped, but the sync subscription below still happens.
                int isGooglePlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(rateDialogPresenter2.context);
                boolean z = true;
                if (isGooglePlayServicesAvailable == 0) {
                    // A zero first-launch timestamp means none is stored yet, so the first resume
                    // with Play services records it.
                    if (rateDialogPresenter2.rateSettings.getFirstLaunchTimestamp().getSeconds() == 0) {
                        rateDialogPresenter2.rateSettings.setFirstLaunchTimestamp(Timestamp.now());
                    }
                    // z stays true only if the user has not rated yet and the timing rules below
                    // allow the dialog.
                    if (!rateDialogPresenter2.rateSettings.isRated()) {
                        Timestamp firstLaunchTimestamp = rateDialogPresenter2.rateSettings.getFirstLaunchTimestamp();
                        // The remind days come from an integer resource and are widened to long
                        // before being multiplied by 86400000 ms per day, so the product cannot
                        // overflow int. Example with 3 days and the first launch on day 0: on day
                        // 2 the window is still open and no dialog shows; on day 4 the condition
                        // fails, z stays true and the dialog appears.
                        int integer = rateDialogPresenter2.context.getResources().getInteger(velrato.android.virtuagym.pro.exerk.R.integer.market_rate_remind_days);
                        // Without an earlier reminder the dialog waits for the remind days; after a reminder it waits one more day
                        if (rateDialogPresenter2.rateSettings.getRemindTimestamp().getSeconds() > 0
                                || ((long) integer) * 86400000 + firstLaunchTimestamp.getMillis() >= System.currentTimeMillis()) {
                            Timestamp remindTimestamp = rateDialogPresenter2.rateSettings.getRemindTimestamp();
                            Timestamp now = Timestamp.now();
                            long seconds = now.getSeconds();
                            // Without a reminder, seconds equals now, so now <= seconds clears z.
                            // After a reminder, the dialog shows only once now is more than 86400
                            // s past it. Example: with a reminder at 1000 s, a resume at 80000 s
                            // stays silent and a resume at 88000 s shows the dialog.
                            if (remindTimestamp.getSeconds() > 0) {
                                seconds = remindTimestamp.getSeconds() + 86400;
                            }
                            if (now.getSeconds() <= seconds) {
                                z = false;
                            }
                        }
                    } else {
                        z = false;
                    }
                    if (z) {
                        // Storing the reminder time here starts the next one-day wait before the
                        // dialog can reappear.
                        rateDialogPresenter2.rateSettings.setRemindTimestamp(Timestamp.now());
                        RateDialog rateDialog = new RateDialog(rateDialogPresenter2.context);
                        rateDialog.listener = new RateDialogListener(rateDialogPresenter2);
                        rateDialog.show();
                    }
                }
                Bus bus = this.syncBus;
                if (bus != null) {
                    // Each sync error reruns logoutUserIfAccountError; onPause drops this
                    // subscription again.
                    this.subscriptions.add(bus.subscribe(SyncBus.syncError, new SyncErrorSubscriber<>(this)));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("syncBus");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rateDialogPresenter");
                throw null;
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has set the field.
     */
    public final UserDetails getUserDetails() {
        UserDetails userDetails2 = this.userDetails;
        if (userDetails2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        return userDetails2;
    }

    /**
     * Returns true when it has logged the user out or left for the access screen. It checks, in
     * this order: not logged in, a Facebook login without a current access token, the stored
     * account error flag, then a coach with no stored coach clubs. Only the first matching case
     * acts, and false means the session may continue.
     */
    public final boolean logoutUserIfAccountError() {
        // Read up front but used only after the login and Facebook checks; a missing key counts as
        // no error.
        boolean z2 = AppBase.prefs.getBoolean("acount_error", false);
        if (!AppBase.prefs.isLoggedIn()) {
            Navigator navigator = this.fitnessNavigator;
            if (navigator != null) {
                // When the user is not logged in, no logout call is made: it navigates straight to
                // the access screen with an empty message and finishes.
                navigator.goToAccess("", true);
                finish();
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("fitnessNavigator");
            throw null;
        }
        if ("authtype.facebook".equals(AppBase.prefs.getAuthType())) {
            AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
            // Either no current token object, or one whose token string is null, counts as logged
            // out of Facebook.
            if ((currentAccessToken == null ? null : currentAccessToken.getToken()) == null) {
                String string = getString(velrato.android.virtuagym.pro.exerk.R.string.logged_out_facebook_error_message);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.logge…t_facebook_error_message)");
                logoutWithMessage(string);
                return true;
            }
        }
        if (z2) {
            String string2 = getString(velrato.android.virtuagym.pro.exerk.R.string.logged_out_account_error_message);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.logge…ut_account_error_message)");
            logoutWithMessage(string2);
            return true;
        }
        UserDetails userDetails2 = this.userDetails;
        if (userDetails2 != null) {
            if (userDetails2.isCoach()) {
                if (this.userDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
                // An empty or missing coach clubs string logs a coach out; non-coaches skip this
                // check.
                if (TextUtils.isEmpty(AppBase.prefs.preferences.getString("profile.coach_clubs", ""))) {
                    String string3 = getString(velrato.android.virtuagym.pro.exerk.R.string.no_coach_error);
                    Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.no_coach_error)");
                    logoutWithMessage(string3);
                    return true;
                }
            }
            return false;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
    }

    /**
     * Opens the access screen with the given message, then finishes the activity.
     */
    public static final void goToAccessScreen(FitnessBaseActivity activity, String message) {
        Navigator navigator = activity.fitnessNavigator;
        if (navigator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fitnessNavigator");
            throw null;
        }
        navigator.goToAccess(message, true);
        activity.finish();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup, so clearing the cache before any lookup does
        // nothing.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null for an id that was not found earlier falls through, and findViewById runs
        // again; the result is stored whether or not it is null.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
