/*
 * Wraps an ActivityResultRegistry so callers can start an activity or request several permissions
 * and receive the result through a lambda. The launchers are created in onCreate, so this observer
 * must be added to a lifecycle before either launch method is called; otherwise the lateinit
 * fields throw. Each kind of request keeps a single callback field, so a second call before a
 * result arrives replaces the first callback.
 */
package com.quariria.util

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ResultObserver(private val registry: ActivityResultRegistry) :
    DefaultLifecycleObserver {
    lateinit var getIntentContent: ActivityResultLauncher<Intent>
    lateinit var locationPermissionRequest: ActivityResultLauncher<Array<String>>

    /**
     * Read when the result arrives; if it is null the result is dropped.
     */
    var intentCallback: ((ActivityResult)->Unit)? = null
    var permissionCallback: ((Map<String, Boolean>)->Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        // Registering with the owner in onCreate happens before the owner is started, which the
        // registry requires, and ties the launcher to the owner's lifecycle.
        getIntentContent = registry.register("intentKey", owner, ActivityResultContracts.StartActivityForResult()) {
            intentCallback?.invoke(it)
        }
        // This registration is not tied to a lifecycle owner, so it stays registered until the
        // launcher is unregistered.
        locationPermissionRequest = registry.register("test", ActivityResultContracts.RequestMultiplePermissions()) {
            permissionCallback?.invoke(it)
        }
    }

    fun startActivity(intent: Intent, _callback: (ActivityResult)->Unit) {
        intentCallback = _callback
        getIntentContent.launch(intent)
    }

    fun checkMultiplePermission(permissions: Array<String>, _callBack: (Map<String, Boolean>)->Unit) {
        permissionCallback = _callBack
        locationPermissionRequest.launch(
            permissions
        )
    }
}
