package payment.sync;

import java.util.List;

import rx.functions.Func1;

public final class ListCountMapper<T, R> implements Func1<T, R> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final ListCountMapper INSTANCE = new ListCountMapper<>();

    @Override
    public Object call(Object o) {
        // The list only has to be of the right type; the result is always 0
        List list = (List) o;
        return 0;
    }
}
