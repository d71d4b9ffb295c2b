/*
 * Single.OnSubscribe that waits for every Single in the list to succeed, then emits how many
 * sources there are rather than their values; zipping and delivery both run on the io scheduler.
 */
package app.data.common;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

import rx.schedulers.Schedulers;

public class ItemsSizeEmitter<Type extends Single<? extends Number>> implements Single.OnSubscribe {
    public List<Type> items;

    public ItemsSizeEmitter(List<Type> items) {
        this.items = items;
    }

    @Override
    public void call(Object o) {
        SingleSubscriber s = (SingleSubscriber) o;

        // An empty list emits 0 directly; otherwise the value comes from
        // SizeFunction, which yields the list size.
        if (items.isEmpty()) {
            s.onSuccess(0);
            return;
        }

        final SizeFunction sizeFunction = new SizeFunction(this);

        // zip calls SizeFunction only after each source has emitted, and a source error is passed
        // to the subscriber instead.
        Single sizeObservable = Single.zip(items, sizeFunction);

        sizeObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(s);
    }
}
