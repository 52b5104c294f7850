/*
 * IllegalStateException carrying a message and a cause; DEFAULT_VALUE is a constant set to 0 in a
 * static block.
 */
package tasks;

public final class TaskStateException extends IllegalStateException {
    public static final int DEFAULT_VALUE;

    public TaskStateException(String message, Throwable cause) {
        super(message, cause);
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
