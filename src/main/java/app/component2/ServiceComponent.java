/*
 * Empty marker interface; ServiceModule implements it as its component type.
 */
package app.component2;

public interface ServiceComponent {}
