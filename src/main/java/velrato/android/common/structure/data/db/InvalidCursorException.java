package velrato.android.common.structure.data.db;

/**
 * A database row could not be turned into its model (missing column, unknown type id, ...).
 */
public class InvalidCursorException extends Exception {

    public InvalidCursorException(Throwable cause) {
        super(cause);
    }
}
