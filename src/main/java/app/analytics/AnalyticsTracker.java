/*
 * Sends screen views, actions and user properties to Firebase Analytics. Screen calls build a map
 * from parameter to string, which trackScreenEvent copies into a Bundle keyed by each parameter's
 * name and sends as the screen event. Actions copy their builder's map the same way. Every event
 * goes through sendEvent, which logs to Firebase and also writes a text line through
 * ApiClientHelper. The constructor only sets context and firebase, so userDetails and clubFeatures
 * must be assigned before trackUserProperties is called.
 */
package app.analytics;

import app.di.module.ContextModule;
import app.fit.common.structure.domain.model.activity.ActivityFormatter;
import android.content.Context;
import android.os.Bundle;

import app.data.common.ApiClientHelper;
import velrato.android.common.structure.domain.UserDetails;
import club.solbevex.ClubFeatureFlags;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsTracker {
    public ContextModule contextModule;
    public ActivityFormatter activityFormatter;

    public final Context context;
    public final FirebaseAnalytics firebase;
    /**
     * Must be assigned before trackUserProperties; while it is null that method throws an
     * uninitialized-property exception before sending anything.
     */
    public UserDetails userDetails;
    /**
     * Read by trackUserProperties for the freemium properties, so it must be set before that call.
     */
    public ClubFeatureFlags clubFeatures;

    public AnalyticsTracker(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
        // getInstance returns the app-wide analytics object, and every method of this tracker logs
        // through this one reference.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.context);
        Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(context)");
        this.firebase = instance;
    }

    public final void trackScreen(AnalyticsScreen screen) {
        if (screen == null) {
            Intrinsics.checkNotNullParameter(screen, "screen");
            throw null;
        }
        // A LinkedHashMap keeps insertion order, so entries reach the Bundle in the order they
        // were put.
        Map<AnalyticsParameter, String> map = new LinkedHashMap<>();
        AnalyticsParameter key = AnalyticsParameter.SCREEN_NAME;
        String value = screen.getScreenName();
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "parameterEvent");
            throw null;
        }
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
        // The screen name is the only entry: a screen whose name is home sends one SCREEN_EVENT
        // whose Bundle holds home under SCREEN_NAME's parameter name.
        map.put(key, value);
        this.trackScreenEvent(map);
    }

    public final void trackAction(AnalyticsAction actionEvent, EventParametersBuilder parameters) {
        if (actionEvent == null) {
            Intrinsics.checkNotNullParameter(actionEvent, "actionEvent");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            throw null;
        }
        Map<AnalyticsParameter, String> extraParameters = parameters.parameters;
        // A builder with no map still sends the action, with an empty Bundle.
        if (extraParameters == null) {
            this.sendEvent(actionEvent, new Bundle());
        } else {
            Bundle bundle = new Bundle();
            for (Map.Entry<AnalyticsParameter, String> kvEntry : extraParameters.entrySet()) {
                AnalyticsParameter key = kvEntry.getKey();
                String value = kvEntry.getValue();
                // The parameter's getParameterName() becomes the Bundle key, and each value is
                // stored as a string.
                bundle.putString(key.getParameterName(), value);
            }
            this.sendEvent(actionEvent, bundle);
        }
    }

    public final void trackUserProperties() {
        FirebaseAnalytics firebaseAnalytics = this.firebase;
        UserDetails userDetails = this.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // The numeric user id is sent as its decimal string.
        firebaseAnalytics.setUserId(String.valueOf(userDetails.getUserId()));
        this.firebase.setUserProperty("vg_app_id", context.getPackageName());
        this.firebase.setUserProperty("user_gender", userDetails.getGender().getInitial());
        this.firebase.setUserProperty("user_age", String.valueOf(userDetails.getAge()));
        this.firebase.setUserProperty("user_has_club", String.valueOf(userDetails.hasClub() ? "1" : "0"));
        this.firebase.setUserProperty("user_is_pro", userDetails.isPro() ? "1" : "0");
        long clubId = userDetails.getClubId();
        // The user counts as a coach only if the current club id is among their coach club ids;
        // this one flag sets both member_is_coach and member_type, which is staff or client.
        boolean isCoach = userDetails.getCoachClubIds().contains(clubId);
        boolean isClubManager = userDetails.isClubManager();
        String clubMemberId = userDetails.getClubMemberId();
        String externalId = userDetails.getExternalId();
        this.firebase.setUserProperty("member_is_coach", isCoach ? "1" : "0");
        this.firebase.setUserProperty("member_type", isCoach ? "staff" : "client");
        this.firebase.setUserProperty("member_is_club_manager", isClubManager ? "1" : "0");
        // Empty member and external ids are skipped, so no empty string is sent for these two
        // properties.
        if (clubMemberId.length() > 0) {
            this.firebase.setUserProperty("member_club_dalvomex_id", clubMemberId);
        }
        if (externalId.length() > 0) {
            this.firebase.setUserProperty("member_external_id", externalId);
        }
        boolean inClub = userDetails.hasClub();
        // Without a club, club_id falls back to "1" and club_name to "Fitclub".
        this.firebase.setUserProperty("club_id", inClub ? String.valueOf(userDetails.getClubId()) : "1");
        this.firebase.setUserProperty("club_name", inClub ? userDetails.getClubName() : "Fitclub");

        // club_is_freemium is always sent, but club_freemium_tier is sent only when the user has a
        // freemium tier and the club also has freemium coaching.
        this.firebase.setUserProperty("club_is_freemium", clubFeatures.isFreemiumCoaching() ? "1" : "0");
        if (userDetails.hasFreemiumTier()) {
            if (clubFeatures.isFreemiumCoaching()) {
                this.firebase.setUserProperty("club_freemium_tier", clubFeatures.getCoachAppMembershipTier());
            }
        }
    }

    public final void trackScreenWithExtras(AnalyticsScreen screen, EventParametersBuilder extraParameters) {
        if (screen == null) {
            Intrinsics.checkNotNullParameter(screen, "screen");
            throw null;
        }
        if (extraParameters == null) {
            Intrinsics.checkNotNullParameter(extraParameters, "extraParameters");
            throw null;
        }
        // The screen name is added to the caller's extra parameters, and that builder's map is
        // then sent as the screen event.
        extraParameters.addParameter(AnalyticsParameter.SCREEN_NAME, screen.getScreenName());
        this.trackScreenEvent(extraParameters.parameters);
    }

    public final void trackScreenEvent(Map<AnalyticsParameter, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<AnalyticsParameter, String> kvEntry : map.entrySet()) {
            AnalyticsParameter key = kvEntry.getKey();
            String value = kvEntry.getValue();
            bundle.putString(key.getParameterName(), value);
        }
        // Every screen call ends here and is logged under SCREEN_EVENT's technical name.
        this.sendEvent(AnalyticsAction.SCREEN_EVENT, bundle);
    }

    public final void sendEvent(AnalyticsAction event, Bundle bundle) {
        this.firebase.logEvent(event.getTechnicalName(), bundle);

        // After the Firebase call, the event is echoed as "name : bundle", using Bundle's own text
        // form.
        String analyticsMessage = event.getTechnicalName() + " : " + bundle;
        ApiClientHelper.logWithoutApiKey(analyticsMessage);
    }
}
