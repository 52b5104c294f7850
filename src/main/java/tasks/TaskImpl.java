/*
 * Holds one outcome behind a lock. setResult or setException marks the task completed exactly
 * once, and a second completion of either kind throws TaskStateException. Once the state is
 * stored, listenerQueue dispatches the listeners; isComplete and getResult read the same fields
 * under the same lock.
 */
package tasks;

/**
 * Task that is completed once, with a result or an exception, and then dispatches its listeners.
 */
public class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public boolean completed;
    public boolean cancelled;
    public Exception exception;
    public TResult result;
    public final ListenerQueue<TResult> listenerQueue = new ListenerQueue<>();

    public final void setResult(TResult result) {
        synchronized (this.lock) {
            if (this.completed) {
                // The cause is the stored exception, which is null when the first completion was a
                // result.
                throw new TaskStateException("Task is already complete", this.exception);
            }
            this.completed = true;
            this.result = result;
        }
        // Dispatch runs after the lock is released, so listeners see the task completed and run
        // without holding the lock.
        this.listenerQueue.dispatch(this);
    }

    public final void setException(Exception exception) {
        synchronized (this.lock) {
            if (this.completed) {
                throw new TaskStateException("Task is already complete", this.exception);
            }
            this.completed = true;
            this.exception = exception;
        }
        this.listenerQueue.dispatch(this);
    }

    /**
     * True only for a successful completion: cancelled and failed tasks return false.
     */
    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.completed && !this.cancelled && this.exception == null;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (this.lock) {
            if (!this.completed) {
                throw new IllegalStateException("Task is not yet complete");
            }
            // A failed task rethrows its exception wrapped in ExecutionWrapperException; a result
            // that was set as null is returned as null.
            if (this.exception != null) {
                throw new ExecutionWrapperException(this.exception);
            }
            return this.result;
        }
    }
}
