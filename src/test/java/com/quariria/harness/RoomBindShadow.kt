/*
 * Intercepts bindService and unbindService on ContextImpl for the app's own service classes.
 * bindService posts to the main looper, where the first bind of a component creates the service
 * through a ServiceController and caches its onBind binder in the static bound map; every bind
 * then gets that binder. unbindService drops the connection and, when none is left, calls onUnbind
 * and destroys the service. service() looks up a live instance, and reset() clears everything
 * between tests.
 */
package com.quariria.harness

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Plays the system's part in binding the app's own services (Robolectric records bindService but runs no service):
 * the first bind of a component creates the service and calls its onBind with that intent; every connection then
 * gets onServiceConnected with the binder, posted to the main looper as the system does. When the last connection
 * unbinds, the service gets onUnbind and, never having been started, is destroyed. The chat room's
 * MultiChatBindService is the only bound service of the app. Tests use it with @Config(shadows = [RoomBindShadow::class]).
 */
@Implements(className = "android.app.ContextImpl")
class RoomBindShadow : ShadowContextImpl() {
    /**
     * One bound component: its controller, the intent of its first bind (reused for onUnbind), and
     * the binder onBind returned, which may be null.
     */
    private class Bound(val controller: ServiceController<out Service>, val intent: Intent, val binder: IBinder?) {
        val connections = mutableListOf<ServiceConnection>()
    }

    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        // Implicit intents, and classes that are missing or are not Services, go to Robolectric's
        // own handling.
        val component = intent.component ?: return super.bindService(intent, conn, flags)
        val type = runCatching { Class.forName(component.className) }.getOrNull()
        if (type == null || !Service::class.java.isAssignableFrom(type)) return super.bindService(intent, conn, flags)
        // Posted, so onServiceConnected arrives after bindService has returned, never inside it,
        // and only once the main looper runs.
        Handler(Looper.getMainLooper()).post {
            val b = bound.getOrPut(component) {
                @Suppress("UNCHECKED_CAST")
                val controller = Robolectric.buildService(type as Class<out Service>, intent).create()
                Bound(controller, intent, controller.get().onBind(intent))
            }
            // A repeat bind with the same connection is not added twice, but it is called back
            // again.
            if (conn !in b.connections) b.connections.add(conn)
            conn.onServiceConnected(component, b.binder)
        }
        // Reports success at once, before the service exists.
        return true
    }

    @Implementation
    override fun unbindService(conn: ServiceConnection) {
        // A connection that was not bound here goes to Robolectric's own unbindService.
        val entry = bound.entries.firstOrNull { conn in it.value.connections } ?: return super.unbindService(conn)
        entry.value.connections.remove(conn)
        if (entry.value.connections.isEmpty()) {
            // The entry leaves the map before onUnbind runs, so a later bind of the component
            // creates a new service.
            bound.remove(entry.key)
            entry.value.controller.get().onUnbind(entry.value.intent)
            entry.value.controller.destroy()
        }
    }

    companion object {
        /**
         * Static, so bindings outlive a test unless reset() runs.
         */
        private val bound = mutableMapOf<ComponentName, Bound>()

        /** The running instance of a bound service, or null. */
        fun <T : Service> service(type: Class<T>): T? =
            bound.values.map { it.controller.get() }.filterIsInstance(type).firstOrNull()

        /** Unbinds and destroys what a test left bound (the services outlive no test). */
        fun reset() {
            // Destroys without onUnbind and without telling the connections; a destroy that fails
            // does not stop the rest.
            bound.values.forEach { runCatching { it.controller.destroy() } }
            bound.clear()
        }
    }
}
