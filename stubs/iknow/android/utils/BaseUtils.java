// Stand-in for iknow.android.utils.BaseUtils of iknow4's Android-Video-Trimmer utils (not served here): holds the
// application context that init gives.
package iknow.android.utils;

import android.content.Context;

public final class BaseUtils {
    private static Context context;

    private BaseUtils() {
    }

    public static void init(Context context) {
        BaseUtils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("BaseUtils.init was not called");
        return context;
    }
}
