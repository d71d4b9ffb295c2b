/*
 * Combines zipped deletion results into one value: the number of zipped singles, ignoring what
 * each single emitted.
 */
package workout.editor.model;

import java.util.List;

import rx.functions.FuncN;

public final class DeletedCountFunc<R> implements FuncN<R> {
    public final List singles;

    public DeletedCountFunc(List singles) {
        this.singles = singles;
    }

    @SuppressWarnings("unchecked")
    @Override // rx.functions.FuncN
    public final R call(Object[] args) {
        return (R) Integer.valueOf(this.singles.size());
    }
}
