/*
 * Player-facing interface that declares no members beyond those of TooltipProvider.
 */
package app.player.model;

import app.tooltip.TooltipSource.TooltipProvider;

public interface ActivityPlayerComponent extends TooltipProvider {
}
