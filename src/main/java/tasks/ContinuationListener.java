/*
 * Links a finished task to a dependent one. When notified, onComplete hands a ContinuationRunnable
 * to the executor, so the continuation runs on the executor's thread rather than on the thread
 * that completed the task. The continuation's outcome completes the stored TaskImpl.
 */
package tasks;

import androidx.annotation.NonNull;

import internal.Continuation;

import java.util.concurrent.Executor;

public final class ContinuationListener<TResult, TContinuationResult> implements OnCompleteListener<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final TaskImpl<TContinuationResult> task;

    public ContinuationListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }
}
