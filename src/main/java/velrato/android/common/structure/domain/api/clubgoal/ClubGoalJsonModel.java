/*
 * Holds one club goal as LoganSquare fills it from JSON: each public field takes the value under
 * the key of the same name, and the getters return the fields unchanged.
 */
package velrato.android.common.structure.domain.api.clubgoal;

import app.api.rx.JsonModel;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One workout goal a club offers.
 */
@JsonObject
public class ClubGoalJsonModel implements JsonModel {
    @JsonField public long id;
    @JsonField public String technical_name;
    @JsonField public boolean enabled;
    @JsonField public String name;
    /**
     * Kept as a long; when the key is absent it stays at 0.
     */
    @JsonField public long order;

    public long getId() {
        return id;
    }

    public String getTechnical_name() {
        return technical_name;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public long getOrder() {
        return order;
    }
}
