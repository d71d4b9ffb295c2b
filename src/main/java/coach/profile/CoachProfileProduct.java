/*
 * Serializable product entry on a coach profile, holding a name, an optional price and a currency
 * sign; the constructor rejects a null name. equals and hashCode compare all three fields
 * null-safely. Because name and price can change after construction, changing them also changes
 * the hash code of an instance.
 */
package coach.profile;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CoachProfileProduct implements Serializable {

    public String name;
    /**
     * CoachProfileMapper stores null here when the price text doesn't parse as a float; setPrice
     * can replace the value later.
     */
    public Float price;
    public final String currencySign;

    public final void setPrice(Float price) {
        this.price = price;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CoachProfileProduct) {
                CoachProfileProduct coachProfileProduct = (CoachProfileProduct) obj;
                if (Intrinsics.areEqual((Object) this.name, (Object) coachProfileProduct.name) && Intrinsics.areEqual((Object) this.price, (Object) coachProfileProduct.price) && Intrinsics.areEqual((Object) this.currencySign, (Object) coachProfileProduct.currencySign)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.name;
        int i = 0;
        // Combines name, price and currency sign with a multiplier of 31, using 0 for each null.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Float f = this.price;
        int hashCode2 = (hashCode + (f != null ? f.hashCode() : 0)) * 31;
        String str2 = this.currencySign;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CoachProfileProduct(name=");
        builder.append(this.name);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", currencySign=");
        builder.append(this.currencySign);
        builder.append(")");
        return builder.toString();
    }

    public CoachProfileProduct(String name, Float price, String currencySign) {
        // Fields are assigned only when the name is non-null; a null name goes to the Kotlin
        // parameter check and throws.
        if (name != null) {
            this.name = name;
            this.price = price;
            this.currencySign = currencySign;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "name");
        throw null;
    }
}
