/*
 * Sends back stack pop events through one static PublishSubject shared by every instance;
 * subscribers registered through AppComponentHolder get one null Unit per pop.
 */
package i.a.a.header;

import app.data.common.ObservableHelper;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

import kotlin.Unit;

import sync.elralor.download.AppComponentHolder;

/**
 * Observable helper for different back stack events
 */
public final class BackStackEvents extends ObservableHelper {
  /**
   * A PublishSubject replays nothing, so a subscriber hears only pops emitted after it subscribes.
   */
  public static final PublishSubject<Unit> sOnBackStackPopped =
      PublishSubject.create();

  public final void emitBackStackPopped() {
    sOnBackStackPopped.onNext((Unit) null);
  }

  public final rx.Subscription subscribeBackStackPopped(Action1<Unit> action1) {
    return AppComponentHolder.subscribe(sOnBackStackPopped, action1);
  }
}
