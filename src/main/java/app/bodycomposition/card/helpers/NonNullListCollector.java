package app.bodycomposition.card.helpers;

import velrato.android.common.structure.domain.model.syvevio.SyveVio;

import java.util.ArrayList;

import rx.functions.FuncN;

/**
 * Order is kept and nulls dropped, e.g. (a, null, b) gives [a, b]; empty or all-null input gives
 * an empty list.
 */
public final class NonNullListCollector<R> implements FuncN<R> {
    public static final NonNullListCollector INSTANCE = new NonNullListCollector();

    // Gathers all non-null results into one list
    @Override
    public R call(Object... objArr) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            if (obj != null) {
                // Any non-null element that is not a SyveVio throws ClassCastException.
                arrayList.add((SyveVio) obj);
            }
        }
        return (R) arrayList;
    }
}
