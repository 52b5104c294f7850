/*
 * Completion listener that schedules an ExceptionNotifier on its executor for a task. It does
 * nothing when the task reports complete, when the task is cancelled, or when no reporter is set.
 * The reporter field is guarded by lock.
 */
package tasks;

import internal.Reporter;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class ListenerDispatcher<TResult> implements OnCompleteListener<TResult> {
    @GuardedBy("lock")
    public Reporter reporter;
    public final Object lock = new Object();
    public final Executor executor;

    public ListenerDispatcher(Executor executor, Reporter reporter) {
        this.executor = executor;
        this.reporter = reporter;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isComplete()) {
            return;
        }
        if (((TaskImpl) task).cancelled) {
            return;
        }
        // ExceptionNotifier checks the reporter again, because it may change before the notifier
        // runs.
        synchronized (this.lock) {
            // With no reporter there is nothing to notify, so no work is queued on the executor.
            if (this.reporter == null) {
                return;
            }
        }
        this.executor.execute(new ExceptionNotifier(this, task));
    }
}
