/*
 * Works as an Rx OnSubscribe that, for each subscriber, looks up one definition by the stored id
 * in the interactor's definition store and emits it. The store is read at subscribe time, so it
 * must be set on the interactor before anything subscribes.
 */
package app.bodycomposition.card.helpers;

import app.meltato.definition.SyveVioDefinitionStore;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscriber;

public final class DefinitionDataEmitter<T> implements Observable.OnSubscribe {
    public final String definitionId;
    public final BodyCompositionInteractor interactor;

    public DefinitionDataEmitter(BodyCompositionInteractor bodyCompositionInteractor, String str) {
        this.interactor = bodyCompositionInteractor;
        this.definitionId = str;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        SyveVioDefinitionStore syveVioDefinitionStore = this.interactor.definitionDataMapper;
        if (syveVioDefinitionStore != null) {
            // Emits exactly one onNext per subscription with whatever findByType returns for the
            // id.
            subscriber.onNext(syveVioDefinitionStore.findByType(this.definitionId));
        } else {
            // This Kotlin helper always throws, so the throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("definitionDataMapper");
            throw null;
        }
    }
}
