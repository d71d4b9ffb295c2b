package velrato.android.common.structure.domain.branding;

import app.theme.color.PrimaryColorSource;
import app.theme.color.SecondaryColorSource;

/**
 * The primary colour of the club's branding, as an ARGB int; also where a secondary colour source is asked for.
 */
public class PrimaryColor implements PrimaryColorSource, SecondaryColorSource {

    public final int color;

    public PrimaryColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }
}
