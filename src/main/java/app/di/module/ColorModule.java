/*
 * Holds the three colour sources passed to its constructor in final fields, so the set cannot
 * change once built. It only stores them and calls none of their methods.
 */
package app.di.module;

import app.theme.color.AccentColorSource;
import app.theme.color.PrimaryColorSource;
import app.theme.color.SecondaryColorSource;

/**
 * The club's brand colours.
 */
public class ColorModule {

    public final AccentColorSource accentColorSource;
    public final PrimaryColorSource primaryColorSource;
    public final SecondaryColorSource secondaryColorSource;

    public ColorModule(AccentColorSource accentColorSource, PrimaryColorSource primaryColorSource,
            SecondaryColorSource secondaryColorSource) {
        this.accentColorSource = accentColorSource;
        this.primaryColorSource = primaryColorSource;
        this.secondaryColorSource = secondaryColorSource;
    }
}
