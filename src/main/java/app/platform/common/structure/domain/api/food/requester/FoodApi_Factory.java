package app.platform.common.structure.domain.api.food.requester;

public final class FoodApi_Factory {
    public static FoodApi_ newInstance() {
        return new FoodApi_();
    }
}
