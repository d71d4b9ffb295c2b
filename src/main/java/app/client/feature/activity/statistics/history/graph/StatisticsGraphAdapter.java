/*
 * Base RecyclerView adapter that draws one vertical bar per cursor row, with a value label and a
 * day-month label. Subclasses supply the item type, the current mode, that mode's maximum and
 * whether to animate. onBindViewHolder combines these to size and color each bar, highlighting the
 * bar at selectedPosition.
 */
package app.client.feature.activity.statistics.history.graph;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.client.common.ui.adapter.CursorRecyclerAdapter;
import velrato.android.virtuagym.pro.exerk.R;

public abstract class StatisticsGraphAdapter extends CursorRecyclerAdapter {
  /**
   * -1 selects no bar; otherwise this is compared with each holder's adapter position to pick the
   * highlight colors.
   */
  public int selectedPosition = -1;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    GraphViewHolder holder = (GraphViewHolder) viewHolder;
    this.cursor.moveToPosition(position);

    // The item is read before getMaxValue because computing a maximum may scan the cursor and
    // leave it on another row.
    StatisticsItem item = this.createItem(this.cursor);

    // Subclass maxima can be fractional floats, so they are rounded up to a whole number before
    // use as the divisor.
    int maxValue = (int) Math.ceil(this.getMaxValue());
    int lastSelectedPosition = this.selectedPosition;
    int mode = this.getMode();
    boolean animated = this.shouldAnimate();

    holder.itemView.setOnClickListener(v -> holder.onItemClick(v));

    float value = item.getRoundedValue(mode);
    // This is float division. With a value of 30 and a maximum of 60, the bar gets half of 80dp,
    // which is 80 pixels at a density of 2. When every value is 0, the ratio is NaN, and
    // Math.round turns that into a height of 0.
    float percentageOfMax = value / maxValue;

    String label = item.formatValue(mode);
    // Bar height scaled against the largest value, which maps to 80dp
    int height =
        Math.round(
            percentageOfMax
                * TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    80f,
                    holder.itemView.getResources().getDisplayMetrics()));

    if (animated) {
      // Animates from the bar's current measured height, so a mode change grows or shrinks the
      // existing bars; the holder applies each frame.
      ValueAnimator animator =
          ValueAnimator.ofInt(holder.bar.getMeasuredHeight(), height);
      animator.setDuration(400);
      animator.addUpdateListener(valueAnimator -> holder.onHeightAnimationUpdate(valueAnimator));
      animator.start();
    } else {
      holder.bar.getLayoutParams().height = height;
      holder.bar.requestLayout();
    }

    holder.valueText.setText(label);
    holder.dateText.setText(String.format("%s %s", item.getDay(), item.getMonth()));

    int backgroundColor;

    // With accent enabled, every bar takes the accent color; only the selected bar stays fully
    // opaque, and the others drop to 0.3 alpha. Otherwise, bars use fixed resource colors, with a
    // separate color for the selected bar.
    if (holder.settings.isAccentEnabled()) {
      backgroundColor = holder.accent.getColor();

      if (lastSelectedPosition == holder.getAdapterPosition()) {
        holder.bar.setAlpha(1f);
      } else {
        holder.bar.setAlpha(0.3f);
      }
    } else {
      backgroundColor = holder.itemView.getResources().getColor(R.color.activity_statistics_history_date_graph);

      if (lastSelectedPosition == holder.getAdapterPosition()) {
        backgroundColor = holder.itemView.getResources().getColor(R.color.activity_statistics_history_date_graph_selected);
      }
    }

    holder.bar.setBackgroundColor(backgroundColor);

    // The selected bar's labels use the primary text color and all other bars use the secondary
    // one.
    if (lastSelectedPosition == holder.getAdapterPosition()) {
      holder.valueText.setTextColor(holder.itemView.getResources().getColor(
          R.color.fg_text_primary));
      holder.dateText.setTextColor(holder.itemView.getResources().getColor(
          R.color.fg_text_primary));
    } else {
      holder.valueText.setTextColor(holder.itemView.getResources().getColor(
          R.color.fg_text_secondary));
      holder.dateText.setTextColor(holder.itemView.getResources().getColor(
          R.color.fg_text_secondary));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int type) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(
                R.layout.view_holder_activity_statistics_graph_item,
                parent,
                false);

    return new GraphViewHolder(view);
  }

  abstract public int getMode();

  abstract public StatisticsItem createItem(Cursor cursor);

  abstract public void setMode(int mode);

  abstract public void setAnimated(boolean animated);

  abstract public float getMaxValue();

  abstract public boolean shouldAnimate();
}
