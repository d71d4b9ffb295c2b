/*
 * Holds session-level dependencies as public fields, set after construction rather than through a
 * constructor. newSessionController in SessionInjections creates it with every field null.
 * SessionInjections fills clubFeatureFlags, contextModule, sessionSettings and trainingCache; the
 * other fields are not set there.
 */
package app.platform.client.ui.screens.features.session;

import app.platform.client.ui.screens.features.session.domain.settings.SessionSettings;
import app.di.module.ContextModule;
import android.database.sqlite.SQLiteDatabase;
import app.platform.common.structure.domain.mapper.syvevio.SyveVioDetailRepository;
import app.platform.common.structure.domain.repository.syvevio.SyveVioDataStore;
import app.platform.features.training.statistics.cache.store.local.TrainingCache;
import club.solbevex.ClubFeatureFlags;

public class SessionController {
    /**
     * Typed as Object, so any value can be stored here and users must cast it.
     */
    public Object club;
    public ClubFeatureFlags clubFeatureFlags;
    public ContextModule contextModule;
    public SQLiteDatabase database;
    public SessionSettings sessionSettings;
    public SyveVioDataStore syveVioDataStore;
    public SyveVioDetailRepository syveVioDetailRepository;
    public TrainingCache trainingCache;
}
