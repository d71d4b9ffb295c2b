/*
 * Maps coach profiles in two directions: mapJsonList turns API JSON models into CoachProfile
 * objects, and toViewModel turns one profile into a CoachProfileViewModel. The userDetails field
 * must be set before toViewModel, which takes the club id from it; mapJsonList does not read it.
 */
package coach.profile;

import velrato.android.common.structure.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel;
import velrato.android.common.structure.domain.api.coachprofile.jsonmodel.CoachProfileProductJsonModel;

import app.util.CollectionUtils;
import app.data.common.Gender;
import app.data.common.JsonStringListConverter;
import velrato.android.common.structure.domain.UserDetails;

import club.dorrenex.CoachProfileViewModel;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CoachProfileMapper extends JsonStringListConverter implements JsonStringListConverter.JsonListMapper<CoachProfileJsonModel, CoachProfile>, JsonStringListConverter.JsonRequestMapper<CoachProfileViewModel, CoachProfile> {

    public UserDetails userDetails;

    public CoachProfileViewModel toViewModel(CoachProfile coachProfile) {
        if (coachProfile == null) {
            Intrinsics.checkNotNullParameter(coachProfile, "coachProfile");
            throw null;
        }

        // An unset userDetails throws the uninitialized-property exception before any conversion
        // happens.
        UserDetails userDetails1 = this.userDetails;
        if (userDetails1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }

        long clubId = userDetails1.getClubId();
        String jobTitle = coachProfile.jobTitle;
        String bio = coachProfile.bio;
        // bio may be null on a CoachProfile; a profile without bio is converted with an empty
        // bio.
        if (bio == null) {
            bio = "";
        }

        String phone = coachProfile.phone;
        String email = coachProfile.email;
        String link = coachProfile.link;
        String thumbId = coachProfile.thumbId;
        Iterable skills = coachProfile.skills;

        // Skills are passed as their technical values, one string per skill in list order, e.g.
        // YOGA becomes "yoga".
        ArrayList<String> arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(skills, 10));

        for (Object obj : skills) {
            arrayList.add(((CoachSkill) obj).getTechnicalValue());
        }

        // Names, gender and the user and member ids are not passed on; the profile's product list
        // is passed as is.
        CoachProfileViewModel coachProfileViewModel = new CoachProfileViewModel(clubId, jobTitle, bio, phone, email, link, thumbId, arrayList, coachProfile.products);
        return coachProfileViewModel;
    }

    @Override
    public List<CoachProfile> mapJsonList(List<CoachProfileJsonModel> jsonModels) {
        if (jsonModels == null) {
            Intrinsics.checkNotNullParameter(jsonModels, "jsonModels");
            throw null;
        }

        Iterable iterable = jsonModels;
        Collection<CoachProfile> profiles = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));

        for (Object obj : iterable) {
            if (obj == null) {
                Intrinsics.checkNotNullParameter(obj, "jsonModel");
                throw null;
            }
            // When Gender.from returns null, MALE is used, so the non-null gender check in
            // CoachProfile is met.
            Gender gender1 = Gender.from(((CoachProfileJsonModel) obj).getGender());
            if (gender1 == null) {
                gender1 = Gender.MALE;
            }

            Gender gender = gender1;
            Intrinsics.checkNotNullExpressionValue(gender, "Gender.from(jsonModel.gender) ?: Gender.MALE");
            Iterable skills = ((CoachProfileJsonModel) obj).getSkills();

            // A null skill list yields an empty list. Otherwise each value is resolved with
            // fromTechnicalValue and unmatched values are dropped, e.g. ["yoga", "juggling"] gives
            // [YOGA].
            List<CoachSkill> skillList = new ArrayList();
            if (skills != null) {
                Collection collection = new ArrayList();
                Iterator iterator = skills.iterator();
                while (iterator.hasNext()) {
                    CoachSkill skill = CoachSkill.Companion.fromTechnicalValue((String) iterator.next());

                    if (skill != null) {
                        collection.add(skill);
                    }
                }
                skillList = CollectionsKt.toMutableList((Collection) collection);
            }
            Iterable products = ((CoachProfileJsonModel) obj).getProducts();
            // Null products also yield an empty list. A price that doesn't parse as a float
            // becomes a null price rather than an error, e.g. "12.5" gives 12.5f and "free" gives
            // null.
            List<CoachProfileProduct> coachProfileProducts = new ArrayList();
            if (products != null) {
                Iterable iterable2 = products;
                Collection collection2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(products, 10));

                for (Object obj2 : iterable2) {
                    collection2.add(new CoachProfileProduct(((CoachProfileProductJsonModel) obj2).getName(), StringsKt.toFloatOrNull(((CoachProfileProductJsonModel) obj2).getPrice()), ((CoachProfileProductJsonModel) obj2).getCurrency_sign()));
                }

                coachProfileProducts = CollectionsKt.toMutableList((Collection) collection2);
            }

            // The JSON image becomes thumbId. A null first name, last name or job title throws
            // from the CoachProfile constructor, which aborts mapping of the whole list.
            CoachProfile coachProfile = new CoachProfile(((CoachProfileJsonModel) obj).getUser_id(), ((CoachProfileJsonModel) obj).getMember_id(), ((CoachProfileJsonModel) obj).getFirst_name(), ((CoachProfileJsonModel) obj).getLast_name(), ((CoachProfileJsonModel) obj).getJob_title(), ((CoachProfileJsonModel) obj).getImage(), gender, ((CoachProfileJsonModel) obj).getBio(), ((CoachProfileJsonModel) obj).getPhone(), ((CoachProfileJsonModel) obj).getEmail(), ((CoachProfileJsonModel) obj).getLink(), skillList, coachProfileProducts);
            profiles.add(coachProfile);

        }

        // Profiles keep the input order in a new mutable list.
        return CollectionsKt.toMutableList((Collection) profiles);
    }
}
