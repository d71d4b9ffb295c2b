package velrato.android.common.structure.data.db;

/**
 * Base of the classes that read one table of the local database.
 */
public abstract class BaseStore {
}
