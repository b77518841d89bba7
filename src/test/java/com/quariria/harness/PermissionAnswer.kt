/*
 * Finds the activity's latest permission request among its started-for-result intents and answers
 * each requested name as granted or denied. It grants the allowed ones to the whole application
 * and feeds the result back to the activity, then runs the main looper.
 */
package com.quariria.harness

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.Shadows.shadowOf

/**
 * The system's permission dialog: answers the activity's last permission request as the user would, granting
 * [granted] and denying the rest, and delivers the answer the way the system does (through the activity's result,
 * so the activity may ask again afterwards). Returns the permissions that were asked for.
 */
fun Activity.answerPermissionRequest(vararg granted: String): List<String> {
    val shadow = shadowOf(this)
    var request: Intent? = null
    // Drains the whole queue and keeps the last permission request; any other started-for-result
    // intents are consumed along the way.
    while (true) {
        val next = shadow.nextStartedActivityForResult ?: break
        if (next.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") request = next.intent
    }
    checkNotNull(request) { "no permission was asked for" }
    val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
    // Results follow the requested order: a request for CAMERA and RECORD_AUDIO with only CAMERA
    // granted gives GRANTED, DENIED.
    val results = IntArray(names.size) { if (names[it] in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
    // Later permission checks then agree with the answer that was given.
    if (granted.isNotEmpty()) shadowOf(application).grantPermissions(*granted)
    shadow.receiveResult(request, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    Page.idle()
    return names.toList()
}
