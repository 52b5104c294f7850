/*
 * Callback given the task when completion is dispatched; ContinuationListener and
 * ListenerDispatcher implement it.
 */
package tasks;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
