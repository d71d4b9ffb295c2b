package app.di.module;

import app.core.unit.WeightUnit;
import app.data.session.SessionHelper;
import app.core.unit.DistanceUnit;
import app.core.unit.SpeedUnit;
import app.data.session.Cleanable;
import velrato.android.common.BaseApplication;

/**
 * The user's session settings and the units they choose.
 */
public class SessionModule {

    /** Reads the app's preferences at call time, so a changed unit shows at once. */
    public Cleanable provideSessionStore() {
        return () -> BaseApplication.prefs.usesMetricDistance();
    }

    public SpeedUnit provideSpeedUnit(Cleanable sessionStore) {
        return sessionStore.usesMetricDistance() ? SpeedUnit.KMH : SpeedUnit.MPH;
    }

    public DistanceUnit provideDistanceUnit(Cleanable sessionStore) {
        return sessionStore.usesMetricDistance() ? DistanceUnit.KM : DistanceUnit.MILE;
    }

    public SessionHelper provideSessionHelper() {
        return new SessionHelper();
    }

    /** Read from the app's preferences at call time, like the other units. */
    public WeightUnit provideWeightUnit(SessionHelper sessionHelper) {
        return BaseApplication.prefs.usesMetricWeight() ? WeightUnit.KG : WeightUnit.LBS;
    }
}
