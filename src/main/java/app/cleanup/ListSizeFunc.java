/*
 * Zip combiner that ignores the zipped values and returns the owning FileCleaner's item count, for
 * example 3 for three sources.
 */
package app.cleanup;

import rx.functions.FuncN;

public class ListSizeFunc implements FuncN {
    public final FileCleaner fileCleaner;

    public ListSizeFunc(FileCleaner fileCleaner) {
        this.fileCleaner = fileCleaner;
    }


    @Override
    public Object call(Object[] args) {
        return fileCleaner.items.size();
    }
}
