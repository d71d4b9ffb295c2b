/*
 * Builds seven equally wide check boxes, Monday to Sunday, labelled with the locale's short
 * weekday names and tagged with their Calendar day constant. getSelectedDays reads the tags of the
 * ticked boxes.
 */
package velrato.android.common.structure.presentation.widget.dayselector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A row of the seven week days, Monday first, each ticked on and off by a tap.
 */
public class DaySelectorWidget extends LinearLayout {

    /**
     * Row order; the Calendar constants start the week on Sunday, so Monday comes first only
     * through this array.
     */
    private static final int[] DAYS = {Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};

    public DaySelectorWidget(Context context) {
        this(context, null);
    }

    public DaySelectorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The array is indexed by the Calendar day constants themselves, so names[day] needs no
        // shift.
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int day : DAYS) {
            CheckBox box = new CheckBox(context);
            box.setText(names[day]);
            box.setTag(day);
            // Width 0 with weight 1 splits the row into seven equal parts.
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The ticked days as Calendar.DAY_OF_WEEK values, in the row's order. */
    public Set<Integer> getSelectedDays() {
        // LinkedHashSet keeps row order, so ticking Sunday and then Monday still gives [MONDAY,
        // SUNDAY].
        Set<Integer> selected = new LinkedHashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds only while every child is one of the boxes added in the constructor.
            CheckBox box = (CheckBox) getChildAt(i);
            if (box.isChecked()) {
                selected.add((Integer) box.getTag());
            }
        }
        return selected;
    }
}
