/*
 * Holds the status fields that API answers share as public fields, which LoganSquare fills and
 * writes through the @JsonField annotations. The ApiStatus getters and setters read and write
 * those same fields directly, with no checks or conversion. Each subclass decides what getResults
 * returns.
 */
package velrato.android.common.structure.data.api.response;

import app.api.rx.JsonModel;
import app.api.status.ApiStatus;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The status envelope every API answer shares; subclasses add the typed {@code result} list.
 */
@JsonObject
public abstract class BaseApiResponse<T extends JsonModel> implements ApiStatus {

    @JsonField
    public int statuscode;
    @JsonField
    public String statusmessage;
    @JsonField
    public long timestamp;
    @JsonField
    public long result_count;

    /**
     * Each subclass supplies this list, typed by its own model T.
     */
    public abstract List<T> getResults();

    @Override
    public long getResult_count() {
        return result_count;
    }

    @Override
    public int getStatuscode() {
        return statuscode;
    }

    @Override
    public String getStatusmessage() {
        return statusmessage;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setResult_count(long resultCount) {
        this.result_count = resultCount;
    }

    @Override
    public void setStatuscode(int statuscode) {
        this.statuscode = statuscode;
    }

    @Override
    public void setStatusmessage(String statusmessage) {
        this.statusmessage = statusmessage;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
