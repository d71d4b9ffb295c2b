package app.di.module;

import app.cleanup.CleanableItem;
import app.data.api.access.contract.UserApi;
import app.data.scheduler.Schedulers;
import app.data.storage.LocalDatabase;
import app.data.syncstatus.SyncStatus;
import app.session.ApiSettings;
import app.session.impl.SessionHandlerImpl;
import app.user.repository.UserRepository;
import club.ixvito.ClubListSource;
import android.content.Context;

import app.data.common.AppPackage;
import app.resources.ResourceRetriever;
import velrato.android.common.structure.presentation.resource.ResourceRetrieverImpl;

/**
 * The application context and what the app graph derives from it.
 */
public class AppModule {

    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public ResourceRetriever provideResourceRetriever() {
        return new ResourceRetrieverImpl(context.getApplicationContext());
    }

    /** The package id the API knows this app by. */
    public AppPackage provideAppPackage() {
        return new AppPackage(context.getPackageName());
    }

    /** The signed-in user's session. */
    public ApiSettings provideApiSettings() {
        return new SessionHandlerImpl();
    }

    public LocalDatabase provideEncryptor() {
        return new LocalDatabase();
    }

    public CleanableItem provideCleanableItem() {
        return new CleanableItem() {
        };
    }

    public Schedulers provideSchedulers() {
        return new Schedulers();
    }

    /*
     * The next four give the app's own object in place of the one the graph builds; this module
     * has none (null), so the graph's own is used.
     */

    public ClubListSource provideClubListSource() {
        return null;
    }

    public UserApi provideUserApi() {
        return null;
    }

    public UserRepository provideUserRepository() {
        return null;
    }

    public SyncStatus provideSyncStatus() {
        return null;
    }
}
