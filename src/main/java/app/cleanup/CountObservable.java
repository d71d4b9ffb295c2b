/*
 * Observable of Long values whose emissions come entirely from the given CountOnSubscribe.
 */
package app.cleanup;

import app.cleanup.source.CountOnSubscribe;

import rx.Observable;

public class CountObservable extends Observable<Long> {

    public CountObservable(CountOnSubscribe onSubscribe) {

        super(onSubscribe);
    }

}
