/*
 * Holds one instructor's id, name and image address, filled from the instructors list of a
 * schedule event's JSON.
 */
package velrato.android.virtuagym.structure.domain.model.schedule;

/**
 * A coach giving a class.
 */
public final class Instructor {
    public int id;
    public String name;
    public String imageUrl;

    public Instructor(int id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }
}
