/*
 * A no-op callback that takes a Long and returns Unit, for callers that must pass a result handler
 * but ignore the value.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyTimestampCallback extends Lambda<Unit> implements Function1<Long, Unit> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final EmptyTimestampCallback INSTANCE = new EmptyTimestampCallback();

    public EmptyTimestampCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Long timestamp) {
        return Unit.INSTANCE;
    }
}
