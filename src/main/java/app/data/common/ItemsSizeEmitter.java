package app.data.common;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

import rx.schedulers.Schedulers;

public class ItemsSizeEmitter<Type extends Observable<Number>> implements Observable.OnSubscribe {
    public List<Type> items;

    public ItemsSizeEmitter(List<Type> items) {
        this.items = items;
    }

    @Override
    public void call(Object o) {
        Subscriber s = (Subscriber) o;

        // An empty list emits 0 directly and never calls onCompleted; otherwise values come from
        // SizeFunction, which yields the list size.
        if (items.isEmpty()) {
            s.onNext(0);
            return;
        }

        final SizeFunction sizeFunction = new SizeFunction(this);

        Observable sizeObservable = Observable.zip(items, sizeFunction);

        sizeObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(s);
    }
}
