/*
 * Adds no members; anything typed as this offers exactly the SyncComponent contract.
 */
package app.component;

import app.di.component.SyncComponent;

public interface DialogComponent extends SyncComponent {

}
