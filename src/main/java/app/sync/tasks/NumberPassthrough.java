package app.sync.tasks;

import k2.r.p;

/**
 * Preserves the settings and passes the given number through.
 */
public final class NumberPassthrough implements p {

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
