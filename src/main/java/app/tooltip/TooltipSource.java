package app.tooltip;

import velrato.android.common.structure.domain.UserDetails;

public class TooltipSource {
    public UserDetails userDetails;

    /** Called once userDetails is set; nothing else is read before that. */
    public void initialize() {
    }
}
