package app.component2;

/**
 * Marks the generated constructor of ExtractorModule; never instantiated, callers pass null.
 */
public final class ExtractorModuleBuilder {

    private ExtractorModuleBuilder() {
    }
}
