/*
 * Wraps a FoodDao in one public field, null until a caller sets it.
 */
package app.fit.common.structure.domain.repository.food;

public class FoodRepository {
    public FoodDao foodDao;
}
