/*
 * Holds one banner record as public fields that its mapper fills and writes by their exact names.
 */
package velrato.android.common.structure.domain.api.banner.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class BannerJsonModel implements JsonModel {
    @JsonField public String app_link;
    @JsonField public String app_link_data;
    @JsonField public long club_id;
    @JsonField public int deleted;
    @JsonField public long id;
    @JsonField public String image;
    @JsonField public String link;
    @JsonField public int target;
    @JsonField public long timestamp_created;
    @JsonField public long timestamp_edit;
    @JsonField public String title;
    /**
     * Boxed Long, so an absent or null bound stays null, unlike the primitive fields, which
     * default to 0.
     */
    @JsonField public Long valid_from;
    @JsonField public Long valid_till;
}
