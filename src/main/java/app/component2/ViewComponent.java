/*
 * Empty marker interface; ViewModule implements it as its component type.
 */
package app.component2;

public interface ViewComponent {}
