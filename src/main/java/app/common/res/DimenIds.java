package app.common.res;

import velrato.android.virtuagym.pro.exerk.R;

/**
 * Dimensions that the progress list code reads.
 */
public final class DimenIds {
    public static final int label_spacing = R.dimen.label_spacing;
    public static final int keyline1 = R.dimen.keyline1;

    private DimenIds() {
    }
}
