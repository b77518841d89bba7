// Stand-in for com.igaworks.v2.core.application.AbxActivityHelper of the IGAWorks AdBrix Remaster SDK (not served
// here): keeps the app key and secret and turns event queueing on (see AdBrixRm).
package com.igaworks.v2.core.application;

import android.content.Context;

public class AbxActivityHelper {
    private static String appKey;
    private static String secretKey;

    /** True once initializeSdk got an app key and a secret. */
    public static boolean isInitialized() {
        return appKey != null;
    }

    public static void initializeSdk(Context context, String appKey, String secretKey) {
        if (appKey == null || appKey.isEmpty() || secretKey == null || secretKey.isEmpty()) return;
        AbxActivityHelper.appKey = appKey;
        AbxActivityHelper.secretKey = secretKey;
    }
}
