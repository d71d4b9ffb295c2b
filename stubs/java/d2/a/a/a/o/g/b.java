// Stand-in for Fabric's AnalyticsSettingsData (io.fabric.sdk.android.services.settings, spelled d2.a.a.a.o.g in the tree): only held by the tree's settings holder t, never read.
package d2.a.a.a.o.g;

public class b {
}
