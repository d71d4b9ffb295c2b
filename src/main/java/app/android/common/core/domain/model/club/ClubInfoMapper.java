/*
 * Holds an AppUtils in a public field and declares no methods.
 */
package app.android.common.core.domain.model.club;

import app.android.common.core.domain.AppUtils;

public class ClubInfoMapper {
    public AppUtils appUtils;
}
