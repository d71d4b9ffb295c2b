/*
 * Converts banner JSON models to Banner objects one by one, in input order, turning the optional
 * bounds given in seconds since the epoch into Timestamps.
 */
package app.model.banner;

import app.data.common.JsonStringListConverter;
import app.data.common.time.Timestamp;
import velrato.android.common.structure.domain.api.banner.jsonmodel.BannerJsonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the banners of the API to Banner; the validity bounds are seconds since the epoch.
 */
public class BannerMapper implements JsonStringListConverter.JsonListMapper<BannerJsonModel, Banner> {

    @Override
    public List<Banner> mapJsonList(List<BannerJsonModel> jsonModels) {
        List<Banner> banners = new ArrayList<>();
        for (BannerJsonModel json : jsonModels) {
            // A null bound stays null, so Banner leaves that side unlimited; valid_till 90 becomes
            // a Timestamp 90 seconds after the epoch.
            Timestamp validFrom = json.valid_from == null ? null : Timestamp.fromSeconds(json.valid_from);
            Timestamp validTill = json.valid_till == null ? null : Timestamp.fromSeconds(json.valid_till);
            // Only a deleted value of exactly 1 marks the banner deleted; 0 or any other value
            // keeps it.
            banners.add(new Banner(json.id, json.club_id, json.title, json.image, json.link, json.app_link,
                    json.app_link_data, json.target, validFrom, validTill, json.deleted == 1));
        }
        return banners;
    }
}
