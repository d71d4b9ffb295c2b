/*
 * Empty marker interface; ExtractorModule implements it as its component type.
 */
package app.component2;

public interface ExtractorComponent {}
