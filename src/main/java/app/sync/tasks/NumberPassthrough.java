package app.sync.tasks;

import rx.functions.Func1;

/**
 * Preserves the settings and passes the given number through.
 */
public final class NumberPassthrough implements Func1 {

    public static final NumberPassthrough instance = new NumberPassthrough();

    private NumberPassthrough() {
    }

    /**
     * The data clear runs as a side effect, and the same number object is passed on.
     */
    @Override
    public final Object call(Object obj) {
        Number number = (Number) obj;
        SyncTaskFactory.preserveSettings(number);
        return obj;
    }
}
