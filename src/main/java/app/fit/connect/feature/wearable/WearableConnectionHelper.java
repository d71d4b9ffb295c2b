/*
 * Keeps an analytics tracker, a FragmentActivity and a WearableJsonMapper in public fields with no
 * methods. Each is null until assigned.
 */
package app.fit.connect.feature.wearable;

import androidx.fragment.app.FragmentActivity;
import app.analytics.AnalyticsTracker;
import app.fit.connect.feature.wearable.mapper.json.WearableJsonMapper;

public class WearableConnectionHelper {
    public AnalyticsTracker analyticsTracker;
    public FragmentActivity fragmentActivity;
    public WearableJsonMapper jsonMapper;
}
