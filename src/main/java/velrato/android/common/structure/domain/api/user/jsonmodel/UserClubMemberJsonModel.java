/*
 * Data holder for a user's club membership ids, filled and written through its public fields by
 * the generated mapper, with every field boxed so that any of them can be null.
 */
package velrato.android.common.structure.domain.api.user.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class UserClubMemberJsonModel implements JsonModel {

    @JsonField
    public Long club_id;

    @Nullable
    @JsonField
    public String external_member_id;

    @JsonField
    public Long member_id;

    @Nullable
    @JsonField
    public String own_member_id;

    @JsonField
    public Long super_club_id;
}
