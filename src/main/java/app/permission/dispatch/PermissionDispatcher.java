/*
 * Passes permission results through one process-wide instance. dispatch pushes each result to
 * every current subscriber, and subscribe returns a Subscription the caller must unsubscribe.
 */
package app.permission.dispatch;

import app.permission.PermissionResult;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Carries permission results from the activity to whoever asked for them.
 */
public final class PermissionDispatcher {
    private static final PermissionDispatcher INSTANCE = new PermissionDispatcher();

    /**
     * A PublishSubject does not replay, so a result dispatched before anyone subscribes is lost.
     */
    private final PublishSubject<PermissionResult> results = PublishSubject.create();

    public static PermissionDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(PermissionResult result) {
        results.onNext(result);
    }

    public Subscription subscribe(Action1<PermissionResult> action) {
        return results.subscribe(action);
    }
}
