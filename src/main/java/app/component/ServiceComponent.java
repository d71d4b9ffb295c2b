/*
 * Adds no members; anything typed as this offers exactly the ServiceGraph contract.
 */
package app.component;

import app.di.service.ServiceGraph;

public interface ServiceComponent extends ServiceGraph {
}
