/*
 * Carries the permission names from a member permissions JSON response, with the @JsonField list
 * filled and written by its generated mapper.
 */
package velrato.android.common.structure.domain.api.memberpermissions.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

import java.util.List;

@JsonObject
public class MemberPermissionsJsonModel implements JsonModel {
    @JsonField
    public List<String> member_permissions;
}
