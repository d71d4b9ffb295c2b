/*
 * Holds the club feature flags, a context module, the package manager and a resource retriever in
 * public fields, and defines no methods.
 */
package app.platform.features.training.statistics.cache.store.local;

import android.content.pm.PackageManager;
import app.di.module.ContextModule;
import app.resources.ResourceRetriever;
import club.solbevex.ClubFeatureFlags;

public class TrainingCache {
    public ClubFeatureFlags clubFeatureFlags;
    public ContextModule contextModule;
    public PackageManager packageManager;
    public ResourceRetriever resourceRetriever;
}
