/*
 * Wraps a Kotlin Function2 so Rx operators can call it as a Func2, passing both arguments straight
 * through.
 */
package app.bodycomposition.card.helpers;

import kotlin.jvm.functions.Function2;

import rx.functions.Func2;

public final class Func2Adapter implements Func2 {
    public final Function2 function;

    public Func2Adapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object t1, Object t2) {
        return this.function.invoke(t1, t2);
    }
}
