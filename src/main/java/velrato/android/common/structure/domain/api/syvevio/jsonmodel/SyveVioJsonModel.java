/*
 * Holds one JSON object's values as public fields named exactly like its keys, read and written
 * directly by the mapper. unit carries @Nullable, and like type it is null whenever its key is
 * absent.
 */
package velrato.android.common.structure.domain.api.syvevio.jsonmodel;

import androidx.annotation.Nullable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

@JsonObject
public class SyveVioJsonModel implements JsonModel {
    @JsonField public int deleted;
    @JsonField public long id;
    @JsonField public int timestamp;
    @JsonField public int timestamp_edit;
    @JsonField public String type;
    @JsonField @Nullable public String unit;
    @JsonField public int user_id;
    @JsonField public float value;
}
