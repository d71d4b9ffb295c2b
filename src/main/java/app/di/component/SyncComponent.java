/*
 * Empty interface; it declares no methods, so implementing it requires nothing.
 */
package app.di.component;

public interface SyncComponent {

}
