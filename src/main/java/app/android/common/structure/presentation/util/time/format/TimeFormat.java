package app.android.common.structure.presentation.util.time.format;

/**
 * How a duration is written.
 */
public enum TimeFormat {
    /** Hours, minutes, seconds and hundredths: 1:02:03.45 */
    H_M_S_HS
}
