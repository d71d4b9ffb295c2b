package sync.elralor;

import rx.functions.FuncN;

// Ignores the zipped results and always emits 0.
public final class EmptyResultFunc<R> implements FuncN<R> {
    /**
     * Stateless, so one instance is shared.
     */
    public static final EmptyResultFunc INSTANCE = new EmptyResultFunc();

    @Override
    public final R call(Object... it) {
        // Unchecked cast: R must accept an Integer.
        return (R) Integer.valueOf(0);
    }
}
