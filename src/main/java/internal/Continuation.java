package internal;

import tasks.Task;

/**
 * Computes a follow-up result from a completed task.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
