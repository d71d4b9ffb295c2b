package app.workout.filter.equipment.model;

/**
 * One piece of equipment in the workout filter: its key (as in a plan's equipment_keys), the name
 * shown, and whether the user ticked it.
 */
public class EquipmentItem {

    public final String key;
    public final String name;
    public boolean checked;

    public EquipmentItem(String key, String name, boolean checked) {
        this.key = key;
        this.name = name;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }
}
