/*
 * Empty marker interface; CoreComponent implements it as its component type.
 */
package app.component2;

public interface AppComponent {}
