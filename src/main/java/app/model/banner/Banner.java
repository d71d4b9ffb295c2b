package app.model.banner;

import app.data.common.time.Timestamp;

/**
 * A content banner of the club. It is shown only while it is valid: not deleted and between its
 * optional valid-from and valid-till moments.
 */
public class Banner {
    public final long id;
    public final long clubId;
    public final String title;
    public final String image;
    public final String link;
    public final String appLink;
    public final String appLinkData;
    public final int target;
    public final Timestamp validFrom;
    public final Timestamp validTill;
    public final boolean deleted;

    public Banner(long id, long clubId, String title, String image, String link, String appLink, String appLinkData,
                  int target, Timestamp validFrom, Timestamp validTill, boolean deleted) {
        this.id = id;
        this.clubId = clubId;
        this.title = title;
        this.image = image;
        this.link = link;
        this.appLink = appLink;
        this.appLinkData = appLinkData;
        this.target = target;
        this.validFrom = validFrom;
        this.validTill = validTill;
        this.deleted = deleted;
    }

    /** A missing bound does not limit the banner on that side. */
    public boolean isValidAt(Timestamp moment) {
        if (deleted) {
            return false;
        }
        if (validFrom != null && moment.getMillis() < validFrom.getMillis()) {
            return false;
        }
        return validTill == null || moment.getMillis() <= validTill.getMillis();
    }

    public boolean isValid() {
        return isValidAt(Timestamp.now());
    }
}
