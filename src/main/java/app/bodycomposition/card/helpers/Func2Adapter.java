package app.bodycomposition.card.helpers;

import j1.w.b.Function2;

import k2.r.q;

/**
 * Forwards both arguments unchanged to the wrapped function and returns its result.
 */
public final class Func2Adapter implements q {
    public final Function2 function;

    public Func2Adapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object a(Object t1, Object t2) {
        return this.function.invoke(t1, t2);
    }
}
