/*
 * Declares no members, so it holds no state and has no behavior.
 */
package app.fit.common.structure.domain.purchase;

public class PurchaseStore {
}
