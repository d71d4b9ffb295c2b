package app.client.feature.activity.statistics.history.graph;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.android.common.AppBase;
import app.theme.color.AccentColorSource;
import sync.elralor.download.AppComponentHolder;
import velrato.android.virtuagym.pro.exerk.R;

/** One bar of a history graph: the value above, the bar, the date below. Tapping selects it. */
public class GraphViewHolder extends RecyclerView.ViewHolder {

    public final View bar;
    public final TextView valueText;
    public final TextView dateText;
    public final Settings settings = new Settings();
    public final AccentColorSource accent = AppComponentHolder.getAppGraph().getAccentColorSource();

    public GraphViewHolder(View itemView) {
        super(itemView);
        bar = itemView.findViewById(R.id.bar);
        valueText = itemView.findViewById(R.id.value);
        dateText = itemView.findViewById(R.id.date);
    }

    /** Selects this bar in its graph. */
    public void onItemClick(View view) {
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        if (adapter instanceof StatisticsGraphAdapter) {
            ((StatisticsGraphAdapter) adapter).selectedPosition = getBindingAdapterPosition();
            adapter.notifyDataSetChanged();
        }
    }

    public void onHeightAnimationUpdate(ValueAnimator animator) {
        bar.getLayoutParams().height = (Integer) animator.getAnimatedValue();
        bar.requestLayout();
    }

    /** The club's branding for the graph. */
    public static class Settings {

        /** True when the club has its own accent colour (stored with the primary club). */
        public boolean isAccentEnabled() {
            return AppBase.prefs.getInt("primary_club.accent_color", -1) != -1;
        }
    }
}
