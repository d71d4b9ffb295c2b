/*
 * Adds no members; anything typed as this offers exactly the AppGraph contract.
 */
package app.component;

import app.di.component.AppGraph;

public interface FragmentComponent extends AppGraph {
}
