package tasks;

/**
 * Unchecked exception that carries a message and a cause. DEFAULT_VALUE is always 0, set in the
 * static block.
 */
public final class TaskStateException extends IllegalStateException {
    public static final int DEFAULT_VALUE;

    public TaskStateException(String str, Throwable th) {
        super(str, th);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
