/*
 * Adapts a no-argument action to a one-argument function: the Number it receives is read as a long
 * but not used, and onMatchAction runs.
 */
package app.cma.customaccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NumberActionFunction extends Lambda implements Function1 {
    public final Function0 onMatchAction;

    @Override
    public Object invoke(Object obj) {
        ((Number) obj).longValue();
        onMatchAction.invoke();
        return Unit.INSTANCE;
    }

    public NumberActionFunction(Function0 function0) {
        super(1);
        this.onMatchAction = function0;
    }

}
