package velrato.android.virtuagym.structure.domain.api.ixbedor.jsonmodel;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.api.rx.JsonModel;

/**
 * A club event the user has booked; times are "yyyy-MM-dd HH:mm:ss" in the club's time.
 */
@JsonObject
public class IxbeDorJsonModel implements JsonModel {
    @JsonField
    public String guid;
    @JsonField
    public long club_id;
    @JsonField
    public String name;
    @JsonField
    public String start;
    @JsonField
    public String end;
    @JsonField
    public String location;
    @JsonField
    public boolean joined;
    @JsonField
    public int deleted;
}
