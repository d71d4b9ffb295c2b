/*
 * Banner list response whose result field holds the parsed banners and serves as the response's
 * results.
 */
package velrato.android.common.structure.domain.api.banner.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import velrato.android.common.structure.data.api.response.BaseApiResponse;
import velrato.android.common.structure.domain.api.banner.jsonmodel.BannerJsonModel;

import java.util.List;

@JsonObject
public class BannerApiResponse extends BaseApiResponse<BannerJsonModel> {
    @JsonField
    public List<BannerJsonModel> result;

    /**
     * Returns the field itself, which is null when the JSON had no array under result.
     */
    @Override
    public List<BannerJsonModel> getResults() {
        return result;
    }
}
