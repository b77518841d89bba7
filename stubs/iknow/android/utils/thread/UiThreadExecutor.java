// Stand-in for iknow.android.utils.thread.UiThreadExecutor of iknow4's Android-Video-Trimmer utils (not served
// here): runs tasks on the main looper after a delay, tagged by id.
package iknow.android.utils.thread;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiThreadExecutor() {
    }

    public static void runTask(String id, Runnable task, long delay) {
        if ("".equals(id)) {
            HANDLER.postDelayed(task, delay);
        } else {
            HANDLER.postAtTime(task, id, android.os.SystemClock.uptimeMillis() + delay);
        }
    }
}
