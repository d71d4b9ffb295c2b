/*
 * Gives a two-argument Kotlin function that ignores both Boolean inputs and yields true, shared
 * through one static instance.
 */
package app.bodycomposition.card.helpers;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueCombiner extends Lambda<Boolean> implements Function2<Boolean, Boolean, Boolean> {
    public static final AlwaysTrueCombiner INSTANCE = new AlwaysTrueCombiner();

    // Ignores both inputs and always yields true
    @Override
    public Boolean invoke(Boolean bool, Boolean bool2) {
        return true;
    }

    public AlwaysTrueCombiner() {
        // The 2 passed to Lambda is the function's arity and matches the two invoke parameters.
        super(2);
    }
}
