package velrato.android.common.structure.domain.branding;

import app.theme.color.AccentColorSource;

/**
 * The accent colour of the club's branding, as an ARGB int.
 */
public class AccentColor implements AccentColorSource {

    public final int color;

    public AccentColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
