/*
 * Runs when subscribed and reports a total to the caller's subscriber through a MessageEvent
 * labelled "total clean". With no sources it emits 0. Otherwise it zips every CountObservable, and
 * for each zipped round it emits the value from ListSizeFunc, which reads back this instance's
 * items list.
 */
package app.cleanup;

import java.util.List;

import app.data.common.DefaultErrorHandler;
import app.android.common.structure.domain.sync.MessageEvent;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.internal.util.ScalarSynchronousObservable;
import rx.schedulers.Schedulers;

/**
 * Combines the item counts and delivers the result to the subscriber on the main thread.
 */

public class FileCleaner implements Observable.OnSubscribe {

    public List<CountObservable> items;

    public FileCleaner(List<CountObservable> items) {
        this.items = items;
    }

    @Override
    public void call(Object object) {
        final Subscriber subscriber = (Subscriber) object;

        // Covers the empty list, so the subscriber still receives 0.
        Observable<Integer> fileCount = ScalarSynchronousObservable.create(0);
        if (!items.isEmpty()) {
            FuncN barrierFunc = new ListSizeFunc(this);
            fileCount = Observable.zip(items, barrierFunc);
        }

        // Work is subscribed on the IO scheduler and results are observed on the Android main
        // thread; errors go to DefaultErrorHandler rather than to the subscriber.
        fileCount.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageEvent<Integer>(subscriber, "total clean"), new DefaultErrorHandler());


    }
}
