// Stand-in for Play services vision's Tracker (com.google.android.gms.vision.Tracker): follows one detected item across frames.
package com.google.android.gms.vision;

public class Tracker<T> {

    /** Called for every frame in which the item is detected. */
    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    /** Called once the item is no longer detected. */
    public void onDone() {
    }
}
