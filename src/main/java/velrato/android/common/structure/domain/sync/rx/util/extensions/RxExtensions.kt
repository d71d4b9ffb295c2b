package velrato.android.common.structure.domain.sync.rx.util.extensions

import rx.Single
import rx.SingleSubscriber
import rx.Subscription
import rx.functions.Action1
import sync.elralor.download.AppComponentHolder

/** Work on the io scheduler, the result on the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> = AppComponentHolder.applySchedulers(this)

/** Subscribes for the result; an error is logged. */
fun <T> Single<T>.subscribeWith(onSuccess: (T) -> Unit): Subscription =
        AppComponentHolder.subscribeWith(this, Action1<T> { onSuccess(it) })

fun <T> Single<T>.subscribeWith(onSuccess: Action1<in T>): Subscription =
        AppComponentHolder.subscribeWith(this, onSuccess)

/** Subscribes the given subscriber, which gets the result or the error. */
fun <T> Single<T>.subscribeWith(subscriber: SingleSubscriber<in T>): Subscription = subscribe(subscriber)
