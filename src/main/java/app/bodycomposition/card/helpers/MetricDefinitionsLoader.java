/*
 * Works as an Rx mapping step that stores the incoming list of definitions on the interactor and
 * maps it to true. The result only signals that loading finished; the data itself is read later
 * from the interactor.
 */
package app.bodycomposition.card.helpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import rx.functions.Func1;

public final class MetricDefinitionsLoader<T, R> implements Func1<T, R> {
    public final BodyCompositionInteractor interactor;

    public MetricDefinitionsLoader(BodyCompositionInteractor bodyCompositionInteractor) {
        this.interactor = bodyCompositionInteractor;
    }

    @Override
    public Object call(Object o) {
        ArrayList arrayList = (ArrayList) o;
        BodyCompositionInteractor bodyCompositionInteractor = this.interactor;
        // A null list fails here with an exception before the interactor field is replaced.
        Intrinsics.checkNotNullExpressionValue(arrayList, "syveVioDefinitions");
        bodyCompositionInteractor.syveVioDefinitions = arrayList;
        return true;
    }
}
