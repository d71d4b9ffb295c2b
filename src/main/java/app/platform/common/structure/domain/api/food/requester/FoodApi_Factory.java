/*
 * Builds a fresh FoodApi per call, with both fields still null.
 */
package app.platform.common.structure.domain.api.food.requester;

public final class FoodApi_Factory {
    public static FoodApi newInstance() {
        return new FoodApi();
    }
}
