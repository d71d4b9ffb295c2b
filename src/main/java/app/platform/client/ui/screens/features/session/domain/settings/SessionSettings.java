/*
 * Holds a club, its features, an SQLite database and the two SyveVio stores as public fields; it
 * has no methods, so whoever builds it fills them in.
 */
package app.platform.client.ui.screens.features.session.domain.settings;

import android.database.sqlite.SQLiteDatabase;
import app.platform.common.structure.domain.mapper.syvevio.SyveVioDetailRepository;
import app.platform.common.structure.domain.repository.syvevio.SyveVioDataStore;

public class SessionSettings {
    public Object club;
    public Object clubFeatures;
    public SQLiteDatabase database;
    public SyveVioDataStore syveVioDataStore;
    public SyveVioDetailRepository syveVioDetailRepository;
}
