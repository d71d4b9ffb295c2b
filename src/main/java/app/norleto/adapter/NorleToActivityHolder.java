/*
 * Adapter listener whose only job is to carry the NorleToActivity, so row click handlers can reach
 * its presenter.
 */
package app.norleto.adapter;

import velrato.android.virtuagym.structure.presentation.screen.coachfinder.norleto.view.NorleToActivity;

public final class NorleToActivityHolder implements NorleToAdapter.Listener {
    public final NorleToActivity activity;

    public NorleToActivityHolder(NorleToActivity norleToActivity) {
        this.activity = norleToActivity;
    }
}
