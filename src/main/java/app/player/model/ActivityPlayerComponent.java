package app.player.model;

import app.ui.tooltip.TooltipProvider;

/**
 * Marker type that adds nothing beyond TooltipProvider.
 */
public interface ActivityPlayerComponent extends TooltipProvider {
}
