package app.android.common.structure.domain.datasource;

import java.util.Locale;

/**
 * Where formatters take the user's locale from.
 */
public class DataSourceImpl {

    public Locale getLocale() {
        return Locale.getDefault();
    }
}
