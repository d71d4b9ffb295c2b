package app.di.component;

/**
 * Marks the generated constructor of MapperComponent; never instantiated, callers pass null.
 */
public final class MapperComponentMarker {

    private MapperComponentMarker() {
    }
}
