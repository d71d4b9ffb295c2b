package app;

import velrato.android.common.BaseApplication;

/**
 * Test-only Application while the tree's Application class is still out of the build: the same
 * base with the same prefs file, without the dependency graph.
 */
public class TestApplication extends BaseApplication {

    public TestApplication() {
        super("VirtuaGym.prefs", "PREFS_SECRET_PLACEHOLDER");
    }
}
