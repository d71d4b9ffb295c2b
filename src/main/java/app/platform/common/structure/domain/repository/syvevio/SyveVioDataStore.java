/*
 * An empty class: it has no fields or methods and carries no state.
 */
package app.platform.common.structure.domain.repository.syvevio;

public class SyveVioDataStore {
}
