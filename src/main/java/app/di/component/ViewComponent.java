/*
 * Empty interface implemented by ScreenComponent; it declares no methods.
 */
package app.di.component;

public interface ViewComponent {


}
