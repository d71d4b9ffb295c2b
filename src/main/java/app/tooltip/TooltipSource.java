package app.tooltip;

import java.util.ArrayList;

import velrato.android.common.structure.domain.UserDetails;
import velrato.android.common.structure.domain.tooltip.Tooltip;

public class TooltipSource {

    /** A view that offers onboarding tooltips for what it currently shows. */
    public interface TooltipProvider {
        ArrayList<Tooltip> getTooltips();
    }

    public UserDetails userDetails;

    /** Called once userDetails is set; nothing else is read before that. */
    public void initialize() {
    }
}
