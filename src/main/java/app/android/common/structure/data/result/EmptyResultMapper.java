package app.android.common.structure.data.result;

import java.util.List;

import rx.functions.Func1;

/**
 * Takes the one result of a list answer: the first item, or null for an empty or absent list.
 */
public class EmptyResultMapper<T> implements Func1<List<T>, T> {

    @Override
    public T call(List<T> results) {
        return results == null || results.isEmpty() ? null : results.get(0);
    }
}
