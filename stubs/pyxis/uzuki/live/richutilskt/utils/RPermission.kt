// Stand-in for RichUtilsKt's RPermission (pyxis.uzuki.live.richutilskt.utils), which no registry here serves.
// Checks permissions with ContextCompat and, when some are missing and the context is a FragmentActivity, asks the
// user through a headless fragment and the ActivityResult permission contract; the answer comes to the callback.
package pyxis.uzuki.live.richutilskt.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RPermission private constructor() {

    companion object {
        const val PERMISSION_GRANTED = 0
        const val PERMISSION_DENIED = 1

        @JvmStatic
        val instance: RPermission by lazy { RPermission() }

        private const val FRAGMENT_TAG = "pyxis.uzuki.live.richutilskt.RPermission"
    }

    /** True when every permission in [array] is granted to [context]. */
    fun checkPermissionGranted(context: Context, array: Array<String>): Boolean =
        array.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Reports PERMISSION_GRANTED with the granted list when all of [array] are granted (asking the user first when
     * [context] is a FragmentActivity), otherwise PERMISSION_DENIED with the denied ones. Returns whether they were
     * all granted at the time of the call.
     */
    fun checkPermission(context: Context, array: Array<String>, callback: ((Int, List<String>) -> Unit)? = null): Boolean {
        val denied = array.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            callback?.invoke(PERMISSION_GRANTED, array.toList())
            return true
        }
        val activity = findActivity(context)
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            callback?.invoke(PERMISSION_DENIED, denied)
            return false
        }
        val fragment = RequestFragment()
        fragment.permissions = denied.toTypedArray()
        fragment.onResult = { result ->
            val stillDenied = denied.filter { result[it] != true }
            if (stillDenied.isEmpty()) callback?.invoke(PERMISSION_GRANTED, array.toList())
            else callback?.invoke(PERMISSION_DENIED, stillDenied)
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
        return false
    }

    private fun findActivity(context: Context): FragmentActivity? {
        var c: Context? = context
        while (c != null) {
            if (c is FragmentActivity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** Headless fragment that asks once and removes itself. */
    class RequestFragment : Fragment() {
        internal var permissions: Array<String> = emptyArray()
        internal var onResult: ((Map<String, Boolean>) -> Unit)? = null

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onResult?.invoke(result)
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after process death without a pending request: nothing to ask.
            if (permissions.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            launcher.launch(permissions)
        }
    }
}
