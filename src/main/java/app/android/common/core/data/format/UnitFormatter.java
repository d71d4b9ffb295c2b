package app.android.common.core.data.format;

public class UnitFormatter {
}
