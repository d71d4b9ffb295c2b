/*
 * Carries a DateFormatter and UserDetails in public fields, both null until a caller assigns them.
 */
package app.fit.common.structure.domain.model.food;

import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.presentation.progress.detail.model.DateFormatter;

public class FoodEntryMapper {
    public DateFormatter dateFormatter;
    public UserDetails userDetails;
}
