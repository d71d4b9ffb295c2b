/*
 * Creates a HeartRateRepository and sets its mapper and user details through static helpers;
 * newHeartRateRepository must run first to give an instance, then the two inject methods, which
 * only assign fields and may run in either order.
 */
package app.platform.common.core.domain.data.activity;

import app.platform.common.core.domain.data.heartrate.HeartRateRepository;
import app.platform.common.core.domain.model.heartrate.HeartRateMapper;
import velrato.android.common.structure.domain.UserDetails;

public class RepositoryInjectors {
    public static void injectHeartRateMapper(HeartRateRepository instance, HeartRateMapper value) {
        instance.heartRateMapper = value;
    }

    public static void injectUserDetails(HeartRateRepository instance, UserDetails value) {
        instance.userDetails = value;
    }

    public static HeartRateRepository newHeartRateRepository() {
        return new HeartRateRepository();
    }
}
