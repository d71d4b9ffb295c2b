/*
 * Rx function that ignores its input and always returns Integer 0. It is used after a whole plan
 * instance is deleted.
 */
package app.workout.history.model;

import rx.functions.Func1;

public final class ZeroCountFunc<T, R> implements Func1<T, R> {
    public static final ZeroCountFunc instance = new ZeroCountFunc<>();

    @Override
    public final R call(T it) {
        return (R) Integer.valueOf(0);
    }

    public ZeroCountFunc() {
    }
}
