/*
 * Rx function that ignores its input and always returns Integer 0. It is used to map zipped
 * activity deletions to a count.
 */
package app.workout.history.model;

import rx.functions.Func1;

public final class ListToZeroFunc<T, R> implements Func1<T, R> {
    public static final ListToZeroFunc instance = new ListToZeroFunc<>();

    @Override
    public final R call(T r) {
        return (R) Integer.valueOf(0);
    }

    public ListToZeroFunc() {
    }
}
