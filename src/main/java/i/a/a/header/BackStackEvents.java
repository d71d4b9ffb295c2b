package i.a.a.header;

import app.data.common.ObservableHelper;

import k2.r.b;
import k2.x.a;

import kotlin.Unit;

import sync.elralor.download.AppComponentHolder;

/**
 * Observable helper for different back stack events
 */
public final class BackStackEvents extends ObservableHelper {
  /**
   * Static, so every BackStackEvents instance emits to and subscribes on the same stream.
   */
  public static final a<Unit> sOnBackStackPopped =
      a.c();

  public final void emitBackStackPopped() {
    sOnBackStackPopped.a((Unit) null);
  }

  public final k2.p subscribeBackStackPopped(b<Unit> action1) {
    return AppComponentHolder.subscribe(sOnBackStackPopped, action1);
  }
}
