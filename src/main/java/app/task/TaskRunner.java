/*
 * Pairs a cancelled flag with an untyped result value, and declares a callback that receives such
 * a value.
 */
package app.task;

public final class TaskRunner {
    public static class TaskState {
        public boolean cancelled;
        public Object value;

        public TaskState(boolean cancelled, Object value) {
            this.cancelled = cancelled;
            this.value = value;
        }
    }

    public interface TaskHandler {
        void handle(Object value);
    }
}
