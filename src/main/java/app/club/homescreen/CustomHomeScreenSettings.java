/*
 * Holds one club's home screen look: colors, background image and overlay, tile shape and border,
 * text alignment and shadow, and items per row. All fields are final and set once by the
 * constructor, which the mappers fill from JSON or from a database row.
 */
package app.club.homescreen;

public final class CustomHomeScreenSettings {
    public final String backgroundColor;
    public final String backgroundImage;
    public final String backgroundOverlayColor;
    public final Float backgroundOverlayOpacity;

    public final int itemsPerRow;
    public final Boolean useBackgroundImage;

    public final long getClubId() {
        return this.clubId;
    }

    /**
     * Arguments are positional and mostly Strings, so swapping two of them still compiles; both
     * mappers pass them in exactly this order. useBackgroundImage and backgroundOverlayOpacity are
     * boxed and can hold null, unlike textShadowEnabled.
     */
    public CustomHomeScreenSettings(long clubId, String backgroundColor, int itemsPerRow, String horizontalTextAlignment, boolean textShadowEnabled, String homeScreenItemsShape, String headerBackgroundType, Boolean useBackgroundImage, String backgroundImage, String backgroundOverlayColor, Float backgroundOverlayOpacity, String tileBorderColor) {
        super();
        this.clubId = clubId;
        this.backgroundColor = backgroundColor;
        this.itemsPerRow = itemsPerRow;
        this.horizontalTextAlignment = horizontalTextAlignment;
        this.textShadowEnabled = textShadowEnabled;
        this.homeScreenItemsShape = homeScreenItemsShape;
        this.headerBackgroundType = headerBackgroundType;
        this.useBackgroundImage = useBackgroundImage;
        this.backgroundImage = backgroundImage;
        this.backgroundOverlayColor = backgroundOverlayColor;
        this.backgroundOverlayOpacity = backgroundOverlayOpacity;
        this.tileBorderColor = tileBorderColor;
    }

    public final String horizontalTextAlignment;
    public final boolean textShadowEnabled;
    public final String homeScreenItemsShape;
    public final String headerBackgroundType;
    public final String tileBorderColor;
    public final long clubId;
}
