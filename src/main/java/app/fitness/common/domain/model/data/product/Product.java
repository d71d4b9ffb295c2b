package app.fitness.common.domain.model.data.product;

import java.io.Serializable;

/**
 * Something the club sells: its name, its price (null when not known) and the club's currency
 * sign (null when the club has none stored).
 */
public class Product implements Serializable {
    public final String name;
    public final Double price;
    public final String currencySign;

    public Product(String name, Double price, String currencySign) {
        this.name = name;
        this.price = price;
        this.currencySign = currencySign;
    }

    /** "€ 12.50", just the amount without a sign, or "" when there is no price. */
    public String getFormattedPrice() {
        if (price == null) {
            return "";
        }
        String amount = String.format(java.util.Locale.getDefault(), "%.2f", price);
        return currencySign == null ? amount : currencySign + " " + amount;
    }
}
