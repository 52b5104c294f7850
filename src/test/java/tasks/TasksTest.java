/*
 * Exercises a small task library: tasks completed directly or by a CallableRunnable,
 * ContinuationListeners that chain a follow-up task through an Executor, a per-task listener
 * queue, and a ListenerDispatcher that hands failures to a Reporter. The logged list collects each
 * (code, value, exception) triple the reporter core receives, so later assertions can check what
 * was reported. DIRECT runs work at once on the calling thread. Tests that need to control timing
 * pass a list's add method as the executor and run the queued Runnable themselves.
 */
package tasks;

import static org.junit.Assert.*;

import internal.*;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;

public class TasksTest {
    /**
     * JUnit creates a new instance for each test, so this list starts empty in every test and
     * holds one three-element list per report.
     */
    private final List<Object> logged = new ArrayList<>();
    private final Reporter reporter =
            new Reporter(new ReporterCore((code, value, e) -> logged.add(Arrays.asList(code, value, e))));
    private static final Executor DIRECT = Runnable::run;

    /**
     * Adds a ContinuationListener to source, so that when source's listeners are dispatched the
     * continuation runs on executor and its outcome completes the returned task. Nothing runs
     * before that dispatch.
     */
    private static <T> TaskImpl<T> followUp(TaskImpl<String> source, Executor executor,
            Continuation<String, T> continuation) {
        TaskImpl<T> next = new TaskImpl<>();
        source.listenerQueue.addListener(new ContinuationListener<>(executor, continuation, next));
        return next;
    }

    @Test
    public void callableRunnableCompletesWithValueOrException() {
        TaskImpl<Object> ok = new TaskImpl<>();
        new CallableRunnable(ok, () -> "v").run();
        assertTrue(ok.isComplete());
        assertEquals("v", ok.getResult());

        // A callable that returns completes the task with its value; one that throws leaves
        // isComplete false while getResult throws ExecutionWrapperException with the original
        // exception as cause.
        TaskImpl<Object> failed = new TaskImpl<>();
        Exception boom = new Exception();
        new CallableRunnable(failed, () -> { throw boom; }).run();
        assertFalse(failed.isComplete());
        assertSame(boom, assertThrows(ExecutionWrapperException.class, failed::getResult).getCause());
    }

    @Test
    public void secondCompletionThrows() {
        TaskImpl<String> done = new TaskImpl<>();
        // Reading the result before completion throws IllegalStateException. After the first
        // setResult, both setters throw TaskStateException and the first value "a" stays.
        assertThrows(IllegalStateException.class, done::getResult);
        done.setResult("a");
        assertThrows(TaskStateException.class, () -> done.setException(new Exception()));
        assertThrows(TaskStateException.class, () -> done.setResult("b"));
        assertEquals("a", done.getResult());
    }

    @Test
    public void continuationRunsOnItsExecutor() {
        List<Runnable> queued = new ArrayList<>();
        TaskImpl<String> source = new TaskImpl<>();
        TaskImpl<String> next = followUp(source, queued::add, t -> t.getResult() + "!");
        source.setResult("a");
        // Completing the source only hands one Runnable to the executor; the follow-up stays
        // incomplete until that Runnable runs, giving "a" + "!" = "a!".
        assertFalse(next.completed);
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals("a!", next.getResult());
    }

    @Test
    public void cancelledSourceCancelsFollowUpWithoutRunningContinuation() {
        TaskImpl<String> source = new TaskImpl<>();
        // This continuation fails the test if it is ever called, so the assertions below also
        // prove cancellation skips it.
        TaskImpl<String> next = followUp(source, DIRECT, t -> { throw new AssertionError(); });
        List<Task<String>> notified = new ArrayList<>();
        next.listenerQueue.addListener(notified::add);
        TaskImpl<String> finished = followUp(source, DIRECT, Task::getResult);
        // finished is completed before the source is cancelled, so the cancellation must leave its
        // value in place.
        finished.setResult("kept");
        // Marks the source cancelled by setting its fields, then dispatches its listeners by hand.
        source.completed = source.cancelled = true;
        source.listenerQueue.dispatch(source);
        // The follow-up is expected to be marked completed and cancelled while isComplete stays
        // false, and its own listener to be told exactly once.
        assertTrue(next.completed && next.cancelled && !next.isComplete());
        assertEquals(Arrays.asList(next), notified);
        assertTrue(finished.isComplete());
    }

    @Test
    public void continuationFailuresAreStoredUnwrappedUnlessTheCauseIsAnError() {
        TaskImpl<String> source = new TaskImpl<>();
        TaskImpl<String> viaGetResult = followUp(source, DIRECT, Task::getResult);
        Exception plain = new Exception();
        TaskImpl<String> thrown = followUp(source, DIRECT, t -> { throw plain; });
        Error error = new Error();
        TaskImpl<String> wrappedError =
                followUp(source, DIRECT, t -> { throw new ExecutionWrapperException(error); });
        Exception boom = new Exception();
        // getResult on the failed source throws, yet the follow-up is expected to hold boom itself
        // rather than a wrapper; a plain thrown exception is stored as is, while a wrapper whose
        // cause is an Error is kept whole.
        source.setException(boom);
        assertSame(boom, viaGetResult.exception);
        assertSame(plain, thrown.exception);
        assertTrue(wrappedError.exception instanceof ExecutionWrapperException);
        assertSame(error, wrappedError.exception.getCause());
    }

    @Test
    public void listenerQueueDispatchesInOrderAndEachListenerOnce() {
        TaskImpl<String> task = new TaskImpl<>();
        List<Integer> calls = new ArrayList<>();
        // This listener adds another while dispatch is running; the expected 1, 2, 3 means a
        // listener added mid-dispatch still runs in the same pass, after those already queued.
        task.listenerQueue.addListener(t -> {
            calls.add(1);
            task.listenerQueue.addListener(x -> calls.add(3));
        });
        task.listenerQueue.addListener(t -> calls.add(2));
        task.setResult("a");
        // A second dispatch straight after completion must not call any listener again.
        task.listenerQueue.dispatch(task);
        assertEquals(Arrays.asList(1, 2, 3), calls);
        // A listener added after the queue has run is called on the next dispatch, and it alone
        // runs.
        task.listenerQueue.addListener(t -> calls.add(4));
        task.listenerQueue.dispatch(task);
        assertEquals(Arrays.asList(1, 2, 3, 4), calls);
    }

    /**
     * Gives a fresh task whose only listener is the dispatcher, so completing the task drives the
     * dispatcher under test.
     */
    private static TaskImpl<String> reported(ListenerDispatcher<String> dispatcher) {
        TaskImpl<String> task = new TaskImpl<>();
        task.listenerQueue.addListener(dispatcher);
        return task;
    }

    @Test
    public void failedTaskIsLoggedThroughTheReporter() {
        Exception boom = new Exception();
        reported(new ListenerDispatcher<>(DIRECT, reporter)).setException(boom);
        // One failure gives exactly one entry: code 2025, value -1L and the exception itself.
        assertEquals(Arrays.asList(Arrays.asList(2025, -1L, boom)), logged);
    }

    @Test
    public void successfulCancelledOrUnreportedTasksLogNothing() {
        reported(new ListenerDispatcher<>(DIRECT, reporter)).setResult("a");
        TaskImpl<String> cancelled = reported(new ListenerDispatcher<>(DIRECT, reporter));
        cancelled.completed = cancelled.cancelled = true;
        cancelled.listenerQueue.dispatch(cancelled);

        List<Runnable> queued = new ArrayList<>();
        // With a null reporter the dispatcher queues no work at all.
        reported(new ListenerDispatcher<>(queued::add, null)).setException(new Exception());
        assertTrue(queued.isEmpty());
        ListenerDispatcher<String> dispatcher = new ListenerDispatcher<>(queued::add, reporter);
        reported(dispatcher).setException(new Exception());
        // The reporter is cleared after the work is queued but before it runs. The empty log shows
        // the field is read when the Runnable runs, not when it is queued.
        dispatcher.reporter = null;
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertTrue(logged.isEmpty());
    }

    @Test
    public void interruptedExceptionReSetsTheInterruptFlag() {
        reported(new ListenerDispatcher<>(DIRECT, reporter)).setException(new InterruptedException());
        // The dispatcher is expected to log the InterruptedException and set the interrupt flag
        // again. Thread.interrupted both checks and clears the flag, so it does not carry into
        // later tests.
        assertTrue(Thread.interrupted());
        assertEquals(1, logged.size());
    }
}
