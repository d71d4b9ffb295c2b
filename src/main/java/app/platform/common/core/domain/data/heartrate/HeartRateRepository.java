/*
 * Holds a heart-rate mapper and user details; RepositoryInjectors creates it and fills both
 * fields.
 */
package app.platform.common.core.domain.data.heartrate;

import app.platform.common.core.domain.model.heartrate.HeartRateMapper;
import velrato.android.common.structure.domain.UserDetails;

public class HeartRateRepository {
    public HeartRateMapper heartRateMapper;
    public UserDetails userDetails;
}
