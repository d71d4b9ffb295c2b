package app.progress.overview.metrics.view;

import velrato.android.common.structure.presentation.widget.card.progress.view.ProgressCard;

/**
 * Fills a newly added progress card once it is attached.
 */
public final class ProgressCardBinder implements Runnable {
    public final ProgressCard card;

    public ProgressCardBinder(ProgressCard card) {
        this.card = card;
    }

    @Override
    public void run() {
        card.refresh();
    }
}
