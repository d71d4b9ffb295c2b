package velrato.android.common.structure.domain.branding;

import app.theme.color.PrimaryColorSource;

/**
 * The primary colour of the club's branding, as an ARGB int.
 */
public class PrimaryColor implements PrimaryColorSource {

    public final int color;

    public PrimaryColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
