package velrato.android.virtuagym.structure.presentation.screen.club.detail.model;

import java.io.Serializable;

/**
 * A club as the club detail screen shows it. A disabled item is shown for reading only (a club
 * picked in the club finder, not yet one of the user's clubs).
 */
public class ClubDetailItem implements Serializable {

    public final long clubId;
    public final String name;
    public final String city;
    public final String logoUrl;
    public final String gpsLocation;
    private boolean enabled = true;

    public ClubDetailItem(long clubId, String name, String city, String logoUrl, String gpsLocation) {
        this.clubId = clubId;
        this.name = name;
        this.city = city;
        this.logoUrl = logoUrl;
        this.gpsLocation = gpsLocation;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
