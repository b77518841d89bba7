// Stand-in for iknow.android.utils.thread.BackgroundExecutor of iknow4's Android-Video-Trimmer utils (not served
// here): runs tasks on a thread pool after their delay; tasks that share a serial run one after another.
package iknow.android.utils.thread;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {
    private static final ScheduledExecutorService EXECUTOR =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors(), r -> {
                Thread t = new Thread(r, "BackgroundExecutor");
                t.setDaemon(true);
                return t;
            });
    /** serial -> tasks waiting behind the running one. */
    private static final Map<String, ArrayDeque<Task>> SERIALS = new HashMap<>();

    private BackgroundExecutor() {
    }

    public static synchronized void execute(Task task) {
        if (task.serial == null) {
            schedule(task);
            return;
        }
        ArrayDeque<Task> queue = SERIALS.get(task.serial);
        if (queue == null) {
            SERIALS.put(task.serial, new ArrayDeque<>());
            schedule(task);
        } else {
            queue.add(task);
        }
    }

    private static void schedule(Task task) {
        EXECUTOR.schedule(task::run, Math.max(0, task.delay), TimeUnit.MILLISECONDS);
    }

    private static synchronized void finished(Task task) {
        if (task.serial == null) return;
        ArrayDeque<Task> queue = SERIALS.get(task.serial);
        if (queue == null) return;
        Task next = queue.poll();
        if (next == null) SERIALS.remove(task.serial);
        else schedule(next);
    }

    public abstract static class Task implements Runnable {
        /**
         * The id is stored but nothing here reads it. The library keys cancelAll on it to cancel
         * pending tasks.
         */
        private final String id;
        private final long delay;
        private final String serial;

        /** Empty id or serial means none; a delay of 0 or less runs at once. */
        public Task(String id, long delay, String serial) {
            this.id = "".equals(id) ? null : id;
            this.delay = delay;
            this.serial = "".equals(serial) ? null : serial;
        }

        public abstract void execute();

        @Override
        public void run() {
            try {
                execute();
            } finally {
                finished(this);
            }
        }
    }
}
