package velrato.android.common.structure.domain.prefs;

import sync.elralor.download.AppComponentHolder;
import app.component.ComponentImpl;
import app.data.common.DefaultErrorHandler;
import app.model.settings.SettingsMapper;
import rx.functions.Actions;

/** Sends the user settings kept in the preferences (the coach avatar among them) to the platform. */
public final class UserSettingsPrefsDataMapper {

    public void save() {
        ComponentImpl graph = (ComponentImpl) AppComponentHolder.getAppGraph();
        graph.getUserSettingsRepository().put(new SettingsMapper().loadFromPreferences())
                .subscribe(Actions.empty(), new DefaultErrorHandler());
    }
}
