package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Small list helpers in the form Kotlin's collection functions have.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** A read-only list of the given elements. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** A changeable copy of the given elements. */
    @SafeVarargs
    public static <T> List<T> toMutableList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** A read-only set of the given elements, in their order. */
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(elements)));
    }

    /** The size of a collection, else the default (for sizing a list built from an iterable). */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    /** All elements of the inner iterables, in order. */
    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> iterables) {
        List<T> result = new ArrayList<>();
        for (Iterable<? extends T> inner : iterables) {
            for (T element : inner) {
                result.add(element);
            }
        }
        return result;
    }

    /** Nulls first, then natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /** Compares by each selector in turn until one differs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Comparator<T> compareBy(final Function1<? super T, ? extends Comparable<?>>[] selectors) {
        return (a, b) -> {
            for (Function1 selector : selectors) {
                int result = compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        };
    }
}
