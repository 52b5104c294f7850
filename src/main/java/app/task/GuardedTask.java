package app.task;

public final class GuardedTask implements Runnable {
    // Passes the state's value to the handler unless the state is cancelled.
    @Override public final void run() {
        // Cancellation is checked once, just before the handoff; a cancel that lands after this
        // check does not stop the handler.
        if (!state.cancelled) {
            handler.handle(state.value);
        }
    }

    public final TaskRunner.TaskState state;
    public final TaskRunner.TaskHandler handler;

    public GuardedTask(final TaskRunner.TaskState state, final TaskRunner.TaskHandler handler) {
        this.state = state;
        this.handler = handler;
    }
}
