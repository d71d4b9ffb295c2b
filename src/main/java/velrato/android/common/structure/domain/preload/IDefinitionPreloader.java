package velrato.android.common.structure.domain.preload;

/**
 * Fills the local definition tables before the first sync.
 */
public interface IDefinitionPreloader {

    boolean isPreloadNeeded();

    void preloadDefinitions();
}
