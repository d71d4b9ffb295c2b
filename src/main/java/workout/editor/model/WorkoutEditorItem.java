/*
 * A list item that also reports the index of the day it belongs to.
 */
package workout.editor.model;

import velrato.android.common.structure.presentation.adapter.ListItem;

public interface WorkoutEditorItem extends ListItem {
    int getDayIndex();
}
