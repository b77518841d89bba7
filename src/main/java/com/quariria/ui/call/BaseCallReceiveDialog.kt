/*
 * Base dialog for an incoming call that inflates a data-bound layout and sends accept, reject and
 * block clicks, the back key and hardware-key events to the navigator in mNavigatorTok. Accepting
 * first runs checkPermission, and doAccept is called only when the listener reports a grant. A
 * denial rejects the call. Two main-looper handlers queue work, one for immediate posts and one
 * for delayed posts. Dismissing clears both handlers, releases the key monitor and stops the
 * ringtone.
 */
package com.quariria.ui.call

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.quariria.R
import com.quariria.call.connect.base.BaseReceiveNavigator
import com.quariria.ui.base.BaseActivity
import com.quariria.util.PreferenceManager
import com.quariria.util.RingtoneUtil
import com.quariria.util.monitor.HardwareKeyMonitor
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import com.quariria.util.permission.PermissionUtil
import com.quariria.util.permission.PermissionVersionOption
import pyxis.uzuki.live.richutilskt.utils.RichUtils

/**
 * Subclasses supply the layout id and the navigator, and DB is the binding type generated for that
 * layout.
 */
abstract class BaseCallReceiveDialog<DB : ViewDataBinding, BRN : BaseReceiveNavigator>(context: Context) :
    Dialog(context) {

    abstract fun getLayoutResourceId(): Int
    protected abstract var mNavigatorTok: BRN?
    lateinit var mBinding: DB
        protected set
    private var mHardwareKeyMonitor: HardwareKeyMonitor? = null
    private val TAG = "BaseCallReceiveDialog"
    /**
     * Kept apart from mUIHandler so clearPostCommands can drop delayed actions without touching
     * immediate ones.
     */
    private val mDelayUIHandler: Handler = Handler(Looper.getMainLooper())
    private val mUIHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Passed to makeNeedPermissionMap to choose which permissions are checked, and it is empty
     * unless a caller sets it.
     */
    var type: String = ""

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResourceId(), null, false)
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        // Both hardware-key callbacks reject the call.
        mHardwareKeyMonitor = HardwareKeyMonitor(context, {
            mNavigatorTok?.doReject()
        }, {
            mNavigatorTok?.doReject()
        })
    }

    protected override fun onStart() {
        super.onStart()
        context.sendBroadcast(Intent("open_tok_reward_activity_finish_monitor"))
    }

    override fun dismiss() {
        // Queued actions are removed before the dialog closes, so none of them runs against a
        // dismissed dialog.
        mUIHandler.removeCallbacksAndMessages(null)
        clearPostCommands()
        mHardwareKeyMonitor?.unregisterHardwareKeyMonitor()
        mHardwareKeyMonitor = null
        RingtoneUtil.stopRingtone()
        super.dismiss()
    }

    fun clearPostCommands() {
        mDelayUIHandler.removeCallbacksAndMessages(null)
    }

    fun checkPermission(activity: BaseActivity<*>, permissionListener: PermissionListener) {
        // Runs on the UI thread because it may launch permission screens from the activity.
        RichUtils.runOnUiThread {
            val needPermissionMap = PermissionVersionOption.makeNeedPermissionMap(type = type)
            val permissionMap = PermissionUtil.checkEachPermissions(context, needPermissionMap).toMutableMap()
            PermissionVersionOption.requestTitle =
                context.getString(R.string.video_tok_string)
            val isChecked: Boolean = PreferenceManager.getInstance(context).getBoolean("isChecked")
            // Already asked once: send the user to the settings screen if permissions are still missing
            if (isChecked && permissionMap.isNotEmpty()) {
                PermissionUtil.onGoPermissionSetting(
                    activity,
                    PermissionConstants.AllPermissionMakeNeed,
                    permissionListener,
                    activity.observer,
                    title = PermissionVersionOption.requestTitle
                )
            } else {
                // On the first pass it records the flag, so a later call goes to the settings
                // screen instead. It then requests the full permission set.
                PreferenceManager.getInstance(activity).put("isChecked", true)
                activity.requestPermissions(PermissionConstants.AllPermissionMakeNeed, permissionListener)
            }
        }
    }

    val onClickAccept = View.OnClickListener {
        // The context is cast to BaseActivity, so the dialog must be built with one, or a click
        // throws ClassCastException.
        checkPermission(context as BaseActivity<*>, object : PermissionListener {
            override fun onPermissionGranted() {
                mNavigatorTok?.doAccept()
            }

            override fun onPermissionDenied() {
                mNavigatorTok?.doReject()
            }
        })
    }
    val onClickReject = View.OnClickListener {
        mNavigatorTok?.doReject()
    }
    val onClickBlock = View.OnClickListener {
        mNavigatorTok?.doBlock()
    }

    /**
     * Back counts as a reject rather than a plain dismiss.
     */
    override fun onBackPressed() {
        mNavigatorTok?.doReject()
    }

    fun runOnMainThread(action: () -> Unit) {
        // The action is queued on mUIHandler, so dismiss drops it if it has not run yet.
        mUIHandler.post { action() }
    }

    protected fun postRunOnMainThread(delayMillis: Long, action: () -> Unit) {
        // Cleared by clearPostCommands or dismiss, so a delayed action never runs after either
        // one.
        mDelayUIHandler.postDelayed({ action() }, delayMillis)
    }
}
