/*
 * Runs the app once under Robolectric through the AppRun harness for manual inspection, and
 * asserts nothing. It starts the main screen, waits for the splash to leave, and then prints the
 * server addresses, the activity and application classes, the visible view tree, and every call
 * passed to the web view.
 */
package com.quariria

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp`; not part of the test run): starts the stand-in
 * servers on this machine, points the app's host settings at them, launches MainActivity (with BaseApplication)
 * as the launcher does, and prints what the screen holds and what the web view was given.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppRun().use { run ->
            val main = run.start()
            val splash = main.findViewById<View>(R.id.layout_splash)
            // The dump waits until the splash layout is hidden, so it shows the screen that comes
            // after the splash.
            Page.waitUntil(10) { splash.visibility != View.VISIBLE }
            println("== stand-in app server ${run.server.url()}, control server ${run.control.url()}")
            println("== ${main.javaClass.name} (application ${main.application.javaClass.name})")
            dump(main.window.decorView, 0)
            println("== the web view was given:")
            // Each recorded call is cut to its first 160 characters, so long script payloads stay
            // on one line.
            run.page.calls.forEach { println("  " + it.take(160)) }
        }
    }

    private fun dump(v: View, depth: Int) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        // Views without an id have a nonpositive id; runCatching covers ids that have no resource
        // entry, so those views print no name.
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        // Only TextViews with non-empty text print that text, in quotes.
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (if (id.isNotEmpty()) " #$id" else "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
