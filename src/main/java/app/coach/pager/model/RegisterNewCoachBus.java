package app.coach.pager.model;

import app.android.common.structure.data.Bus;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Tells the coach sign-up screen that the user asked to register as a new coach (from the intro
 * pager or the survey).
 */
public class RegisterNewCoachBus extends Bus {

    public static final String EVENT_REGISTER = "register_new_coach";

    public void register() {
        publish(EVENT_REGISTER, Boolean.TRUE);
    }

    public Subscription onRegister(Action1<Boolean> action) {
        return subscribe(EVENT_REGISTER, action);
    }
}
