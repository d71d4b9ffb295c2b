/*
 * Orders two items by comparing the Comparable keys a selector extracts from each, delegating the
 * comparison itself to CollectionUtils.compareValues.
 */
package app.habits;

import app.util.CollectionUtils;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class KeyComparator<T> implements Comparator<T> {

    public final Function1 selector;

    public KeyComparator(Function1 selector) {
        this.selector = selector;
    }

    @Override
    public final int compare(T t, T t2) {
        return CollectionUtils.compareValues((Comparable) selector.invoke(t), (Comparable) selector.invoke(t2));
    }
}
