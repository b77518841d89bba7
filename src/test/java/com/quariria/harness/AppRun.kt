package com.quariria.harness

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import com.quariria.ui.main.MainActivity
import com.quariria.ui.webview.BaseWebView
import com.quariria.util.PreferenceManager
import com.quariria.util.resource.ResourceHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.AppServer
import standin.ControlServer

/**
 * The app as a user starts it, against the stand-in servers on this machine: the app's own host settings
 * (Remote Config's published hosts, AppConfig and its prefs) point at [server]; every permission the manifest
 * asks for is granted, as a user would; MainActivity starts and runs until its main web view is up.
 */
class AppRun : AutoCloseable {
    val server = AppServer().apply { start() }
    val control = ControlServer(server).apply { start() }
    val app = RuntimeEnvironment.getApplication()
    lateinit var main: ActivityController<MainActivity>
    /** The page of the activity in front (MainActivity, or a SubActivity it opened). */
    val page = Page { top() }

    init {
        PageWebViewShadow.loaded.clear()
        // a new process: no resource download still running from the last test's app, and the app's preferences are
        // this test's (the singleton would keep the last test's saved values, such as the gift files' versions)
        ResourceHelper.mIsDownloading = false
        PreferenceManager::class.java.getDeclaredField("instances").apply { isAccessible = true }.set(null, null)
        val perms = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*perms.orEmpty())
        server.pointAppAt(app)
    }

    fun start(): MainActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        check(Page.waitUntil(30) { Page.find<BaseWebView>(main.get().window.decorView) != null }) { "main web view never came up" }
        page.loaded()
        return main.get()
    }

    /** The activity in front: the last one started by the app that isn't finished, else MainActivity. */
    fun top(): Activity = started.map { it.get() }.lastOrNull { !it.isFinishing && !it.isDestroyed } ?: main.get()

    /** Activities the app started (from their intents), created on demand. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Starts the next activity the app asked for (Robolectric records startActivity but runs nothing). */
    fun <T : Activity> follow(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity ?: shadowOf(top()).nextStartedActivity
            ?: error("nothing was started")
        check(intent.component?.className == type.name) { "started ${intent.component} not $type" }
        val c = Robolectric.buildActivity(type, intent).setup()
        started.add(c)
        val a = c.get()
        Page.waitUntil(5) { false }
        return a
    }

    /**
     * The user leaves [a] for the home screen, the system takes it back, and the user returns: a new instance is built
     * from the saved state as the system kept it, in a parcel.
     */
    fun reclaim(a: Activity): Activity {
        val i = started.indexOfFirst { it.get() === a }
        val out = Bundle()
        started[i].pause().stop().saveInstanceState(out).destroy()
        val kept = Parcel.obtain().run { out.writeToParcel(this, 0); setDataPosition(0); Bundle.CREATOR.createFromParcel(this) }
        started[i] = Robolectric.buildActivity(a.javaClass, a.intent).setup(kept)
        Page.idle()
        return started[i].get()
    }

    override fun close() {
        // nothing of this test may go on hearing the app's events in the next one
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        runCatching { main.pause().stop().destroy() }
        control.stop()
        server.stop()
    }
}
