package velrato.android.common.structure.domain.api.club.jsonmodel;

import app.api.rx.JsonModel;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;

/**
 * A club as the v0 club list returns it, with its features and enabled devices.
 */
@JsonObject
public class ClubV0JsonModel implements JsonModel {
    @JsonField public int id;
    @JsonField public String url_id;
    @JsonField public String name;
    @JsonField public String description;
    @JsonField public String logo;
    @JsonField public String timezone;
    @JsonField public String city;
    @JsonField public String phone;
    @JsonField public String domain;
    @JsonField public String postal_code;
    @JsonField public int max_members;
    @JsonField public int sort_order;
    @JsonField public int radius;
    @JsonField public String website;
    @JsonField public String android_app_id;
    @JsonField public String ios_app_id;
    @JsonField public List<ClubNordaRioJsonModel> opening_hours;
    @JsonField public String bundle_key;
    @JsonField public String country;
    @JsonField public String region;
    @JsonField public String street_name;
    @JsonField public String house_number;
    @JsonField public String email;
    @JsonField public String facebook_url;
    @JsonField public String twitter_url;
    @JsonField public String instagram_url;
    @JsonField public String gps_location;
    @JsonField public String formatted_address;
    @JsonField public String lang;
    @JsonField public String timezone_name;
    @JsonField public List<ClubServiceJsonModel> services;
    @JsonField public String owner_name;
    @JsonField public boolean freemium;
    /** The club owner's coach-app plan: its tier ("free", "diamond") and how many clients it allows. */
    @JsonField public String zalnenex_app_membership_tier;
    @JsonField public int zalnenex_app_max_clients;
    @JsonField public boolean active;
    @JsonField public ClubFeatureJsonModel features;
    /** The club's accent colour as "#RRGGBB", when it set one. */
    @JsonField public String accent_color;
    @JsonField public List<String> enabled_devices;
}
