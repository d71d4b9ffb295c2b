/*
 * Zip combiner for ItemsSizeEmitter that ignores the zipped values and returns the owner's list
 * size, so three sources yield 3.
 */
package app.data.common;

import rx.functions.FuncN;

public class SizeFunction implements FuncN {

    public final ItemsSizeEmitter owner;

    public SizeFunction(ItemsSizeEmitter owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object[] values) {
        return owner.items.size();
    }
}
