package common.task;

/**
 * A piece of work run later by whoever holds it, e.g. after a dialog or a sync.
 */
public abstract class Task {

    public abstract void execute();
}
