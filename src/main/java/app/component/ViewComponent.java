/*
 * Adds no members; anything typed as this offers exactly the ResultCallback contract.
 */
package app.component;

import app.di.component.ResultCallback;

public interface ViewComponent extends ResultCallback {
}
