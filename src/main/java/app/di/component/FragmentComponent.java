/*
 * Empty interface that ServiceComponent implements; it declares no methods.
 */
package app.di.component;

public interface FragmentComponent {

}
