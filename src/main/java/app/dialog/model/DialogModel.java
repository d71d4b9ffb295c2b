package app.dialog.model;

/**
 * What a screen's dialog says: a title and a message, as string resources.
 */
public class DialogModel {
    public final int titleResId;
    public final int messageResId;

    public DialogModel(int titleResId, int messageResId) {
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }
}
