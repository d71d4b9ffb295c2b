/*
 * Holds one club navigation entry as public, mutable fields, all set at once by the constructor.
 * The nested Visibility enum maps stored integer ids to the group of members who see the entry.
 * Visibility.fromInt compares the id with each constant's id and throws a checked exception for
 * any other value, so callers converting stored values must handle it.
 */
package velrato.android.common.structure.domain.model.club.navigationitem;

public class NavigationItem {

    public enum Visibility {
        EVERYONE(0),
        PRO_MEMBERS(1),
        NON_PRO_MEMBERS(2);

        public int mId;

        private Visibility(int id) {
            mId = id;
        }

        public int getId() {
            return mId;
        }

        public static Visibility fromInt(int visibilityId) throws UnknownNavigationItemVisibility {
            // Each constant is checked by its id, not its ordinal, so 1 returns PRO_MEMBERS while
            // 3 or -1 throws UnknownNavigationItemVisibility.
            if (visibilityId == EVERYONE.getId()) {
                return EVERYONE;
            } else if (visibilityId == PRO_MEMBERS.getId()) {
                return PRO_MEMBERS;
            } else if (visibilityId == NON_PRO_MEMBERS.getId()) {
                return NON_PRO_MEMBERS;
            } else {
                throw new UnknownNavigationItemVisibility(visibilityId);
            }
        }

        /**
         * Checked, unlike the unchecked exception used for activity types, so every caller of
         * fromInt must catch or declare it.
         */
        public static class UnknownNavigationItemVisibility extends Exception {
            public UnknownNavigationItemVisibility(int visiblityId) {
                super("Navigation item unknown visibility : " + visiblityId);
            }
        }
    }

    public long id;
    public long clubId;
    public boolean isEnabled;
    public String title;
    public int position;
    public String menuIcon;
    public boolean hasBottomDivider;
    /**
     * This field and the accessor below share one name; Java keeps fields and methods in separate
     * namespaces, so both are legal.
     */
    public boolean isHomeScreenVisible;
    public String homeScreenLabel;
    public int sortOrder;
    public String homeScreenPicture;
    public String backgroundColor;
    public Visibility visibility;
    public String target;
    public String webLinkAuthenticationMethod;
    public boolean isDeleted;

    /**
     * Takes every field in declaration order and assigns each one unchanged; no argument is
     * checked, so visibility may be any constant or null.
     */
    public NavigationItem(long id,
                          long clubId,
                          boolean isEnabled,
                          String title,
                          int position,
                          String menuIcon,
                          boolean hasBottomDivider,
                          boolean isHomeScreenVisible,
                          String homeScreenLabel,
                          int sortOrder,
                          String homeScreenPicture,
                          String backgroundColor,
                          Visibility visibility,
                          String target,
                          String webLinkAuthenticationMethod,
                          boolean isDeleted) {
        this.id = id;
        this.clubId = clubId;
        this.isEnabled = isEnabled;
        this.title = title;
        this.position = position;
        this.menuIcon = menuIcon;
        this.hasBottomDivider = hasBottomDivider;
        this.isHomeScreenVisible = isHomeScreenVisible;
        this.homeScreenLabel = homeScreenLabel;
        this.sortOrder = sortOrder;
        this.homeScreenPicture = homeScreenPicture;
        this.backgroundColor = backgroundColor;
        this.visibility = visibility;
        this.target = target;
        this.webLinkAuthenticationMethod = webLinkAuthenticationMethod;
        this.isDeleted = isDeleted;
    }

    /**
     * Returns the same value as the public isHomeScreenVisible field.
     */
    public boolean isHomeScreenVisible() {
        return this.isHomeScreenVisible;
    }
}
