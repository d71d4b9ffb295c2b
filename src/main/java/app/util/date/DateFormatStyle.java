package app.util.date;

/**
 * Date patterns, named after how they write 1 January 1970.
 */
public enum DateFormatStyle {
    _1970_01_01_HYPHENATED("yyyy-MM-dd"),
    _1970_01_01_SLASHED("yyyy/MM/dd"),
    _JANUARY_1("MMMM d");

    private final String format;

    DateFormatStyle(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
