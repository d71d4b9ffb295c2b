/*
 * Holds a context module, an Android SQLite handle and a repository in public fields; no method
 * here opens or closes the handle.
 */
package app.platform.common.structure.domain.repository.syvevio;

import app.di.module.ContextModule;
import android.database.sqlite.SQLiteDatabase;
import syvevio.repository.SyveVioRepository;

public class SyveVioDatabase {
    public ContextModule contextModule;
    public SQLiteDatabase database;
    public SyveVioRepository syveVioRepository;
}
