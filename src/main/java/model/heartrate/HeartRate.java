package model.heartrate;

/**
 * One heart-rate sample: beats per minute at a moment given in milliseconds.
 */
public class HeartRate {

    public final int bpm;
    public final long timestamp;

    public HeartRate(int bpm, long timestamp) {
        this.bpm = bpm;
        this.timestamp = timestamp;
    }
}
