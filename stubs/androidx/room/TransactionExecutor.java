package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Stand-in for Room's TransactionExecutor (androidx.room), whose runtime is not in the build: it
 * runs the tasks handed to it one at a time, in order, on the executor it wraps. Only what
 * androidx.room.o_2's kind 0 calls, and what that needs.
 */
public class TransactionExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public TransactionExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new o_2(0, command, this));
        if (active == null) {
            scheduleNext();
        }
    }

    synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }

    /** Runs one task, then the next one waiting. */
    public static void a(Runnable command, TransactionExecutor executor) {
        try {
            command.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
