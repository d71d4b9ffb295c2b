/*
 * Builds the JSON object that describes a coach's profile for a club. The constructor fills the
 * object itself: the club id, job title and bio are written with plain put, the four contact and
 * image strings go through putOptString, and skills and products become arrays only when their
 * lists are non-null. putProducts turns each product into a small object holding its name and an
 * optional price. Any exception thrown while writing is rethrown unchanged through sneakyThrow, so
 * neither method declares JSONException.
 */
package club.dorrenex;

import app.api2.OptionalJsonObject;
import coach.profile.CoachProfileProduct;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CoachProfileViewModel extends OptionalJsonObject {

    public CoachProfileViewModel(
        long clubId,
        String jobTitle,
        String bio,
        String phone,
        String email,
        String link,
        String image,
        List<String> skills,
        List<CoachProfileProduct> products
    ) {
        // jobTitle and bio must be non-null; checkNotNullParameter throws NullPointerException for
        // a null argument, so the throw null after it is not reached.
        if (jobTitle == null) {
            Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
            throw null;
        }
        if (bio == null) {
            Intrinsics.checkNotNullParameter(bio, "bio");
            throw null;
        }
        // One try covers every write, so an exception on any key stops the rest and leaves the
        // constructor without a finished object.
        try {
            put("club_id", clubId);
            put("job_title", jobTitle);
            put("bio", bio);
            putOptString("phone", phone);
            putOptString("email", email);
            putOptString("link", link);
            putOptString("image", image);
            // A null list leaves the key out entirely, while an empty list still writes an empty
            // array.
            if (skills != null)
                put("skills", new JSONArray(CollectionsKt.toList(skills)));
            if (products != null)
                putProducts(products);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds one object per product in the list's iteration order and stores the array under
     * products; the returned JSONObject is the result of that final put.
     */
    private final JSONObject putProducts(List<CoachProfileProduct> products) {
        try {
            JSONArray array = new JSONArray();
            Iterator<CoachProfileProduct> iterator = products.iterator();
            while (iterator.hasNext()) {
                CoachProfileProduct coachProfileProduct = iterator.next();
                OptionalJsonObject optionalJsonObject = new OptionalJsonObject();
                Number price = coachProfileProduct.price;
                // A product with a null price gets no price key, but its name is still written.
                if (price != null) {
                    // The Number is narrowed to float, so a double such as 19.99 is sent as the
                    // float nearest to it.
                    optionalJsonObject.putOptFloat("price", price.floatValue());
                }
                optionalJsonObject.put("name", coachProfileProduct.name);
                array.put(optionalJsonObject);
            }
            return put("products", array);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to satisfy
        // the compiler's flow checks.
        throw (T) thrown;
    }
}
