/*
 * Wraps an AppRun with the steps the chooser tests take, as the page and as a user. It installs a
 * fresh media store, sends getMedias and reads the page's javascript answers back as JSON. It
 * finds the chooser's screens inside the MediaDialogFragment and drives the grid, dialogs,
 * activities started for a result and the crop view. Almost every helper polls with Page.waitUntil
 * and fails through error or check when time runs out, so tests need no explicit waits. Build it
 * only after run.start(), since construction installs the store on run.app at once.
 */
package com.quariria.lib

import android.app.Activity
import android.content.Intent
import android.view.View
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.lib.multiimagechooser.activity.MediaPickFragment
import com.lib.multiimagechooser.activity.MediaPickFragmentViewModel
import com.lib.videotrimmer.model.MediaInfo
import com.quariria.imagecrop.ui.CropView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.MediaDialogFragment
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The media chooser as the page opens it (getMedias) and as a user works it. */
class MediaRun(val run: AppRun) {
    /**
     * Installing closes any store an earlier test left open and makes this one
     * MediaStoreStandIn.current.
     */
    val media: MediaStoreStandIn = MediaStoreStandIn.install(run.app)

    init {
        // a device's shared storage volume (Robolectric has none, so Context.externalMediaDirs would be empty)
        ShadowEnvironment.addExternalDir("shared-storage")
    }

    /**
     * Each read takes the host activity from run.main afresh.
     */
    val host: FragmentActivity get() = run.main.get()

    /** The page's getMedias message; what it answers with goes to javascript:[funcName](...). */
    fun getMedias(mode: String, funcName: String = "onMedias", more: JSONObject.() -> Unit = {}): String =
        run.page.send(
            "getMedias",
            JSONObject().put("mode", mode).put("funcName", funcName).put("memNo", "1001").put("uploadType", "profile")
                .put("uploadPath", run.server.url() + "upload/media").apply(more)
        )

    /** The page's [n]th answer to javascript:[funcName](...), waiting for it: the JSON the app handed back. */
    fun answer(n: Int, funcName: String = "onMedias", seconds: Long = 30): JSONObject {
        val prefix = "javascript:$funcName("
        // The result of the wait is ignored, so a timeout falls through to the error below, which
        // shows up to 4000 characters of the calls made.
        Page.waitUntil(seconds) { run.page.calls.count { it.startsWith(prefix) } > n }
        val call = run.page.calls.filter { it.startsWith(prefix) }.getOrNull(n)
            ?: error("page got no answer $n to $funcName; it got:\n" + run.page.calls.joinToString("\n").take(4000))
        // The call's argument is a JSON string literal. Wrapping it as {"r": ...} unquotes it, and
        // its text is then parsed as the object: javascript:onMedias("{\"fileCurIdx\":\"1\"}")
        // gives {"fileCurIdx":"1"}.
        return JSONObject(JSONObject("{\"r\":" + call.removePrefix(prefix).removeSuffix(")") + "}").getString("r"))
    }

    /**
     * Counts answers without waiting.
     */
    fun answers(funcName: String = "onMedias"): Int = run.page.calls.count { it.startsWith("javascript:$funcName(") }

    /**
     * Found by tag, so this is null before the chooser opens and again once it is dismissed, which
     * closed() relies on.
     */
    val dialog: MediaDialogFragment?
        get() = host.supportFragmentManager.findFragmentByTag("MediaDialogFragment") as MediaDialogFragment?

    /** The chooser's screen of [type] on top, once it is up. */
    fun <T : Fragment> screen(type: Class<T>, seconds: Long = 10): T {
        var found: T? = null
        Page.waitUntil(seconds) {
            // The last matching fragment with a view is the screen on top; it is searched for only
            // while the dialog is added.
            found = dialog?.takeIf { it.isAdded }?.childFragmentManager?.fragments?.lastOrNull { type.isInstance(it) && it.view != null }?.let { type.cast(it) }
            found != null
        }
        return found ?: error("no $type in the chooser; it holds ${dialog?.childFragmentManager?.fragments}")
    }

    /**
     * True once the dialog is gone, false if it is still there after the given time.
     */
    fun closed(seconds: Long = 15): Boolean = Page.waitUntil(seconds) { dialog == null }

    /** The grid's row [position] (0 is the camera tile), laid out and with its thumbnail loaded. */
    fun tile(grid: RecyclerView, position: Int): View {
        // The adapter may still be loading, so this waits until it has the wanted row.
        Page.waitUntil(10) { (grid.adapter?.itemCount ?: 0) > position }
        // Robolectric doesn't lay out the grid by itself, so with no holder it is measured and
        // laid out at 1080x4000, enough for it to bind the rows the tests use.
        if (grid.findViewHolderForAdapterPosition(position) == null) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            grid.layout(0, 0, 1080, 4000)
        }
        val item = grid.findViewHolderForAdapterPosition(position)?.itemView ?: error("no row $position in the grid")
        // Row 0, the camera tile, has no thumbnail, so only the other rows wait for their image to
        // load.
        if (position > 0) Page.waitUntil(10) { item.findViewById<ImageView>(R.id.image)?.drawable != null }
        return item
    }

    fun click(root: View?, id: Int) {
        val v = root?.findViewById<View>(id) ?: error("no view ${run.app.resources.getResourceEntryName(id)}")
        // performClick is false when the view has no click listener, which would otherwise hide a
        // tap that did nothing.
        check(v.performClick()) { "${run.app.resources.getResourceEntryName(id)} has no click listener" }
        Page.idle()
    }

    /** The intent the app started for a result from [activity] (the host unless given), checked by [action]/class. */
    fun started(match: (Intent) -> Boolean, activity: Activity = host): Intent {
        var found: Intent? = null
        Page.waitUntil(10) {
            // Each poll takes the next recorded intent off the shadow's list, so intents that
            // don't match are passed over while waiting.
            found = shadowOf(activity).nextStartedActivityForResult?.intent
            found != null && match(found!!)
        }
        // If time ran out, the last intent taken is reported in the error.
        return found?.takeIf(match) ?: error("not started; last: $found")
    }

    /** Hands [activity]'s result back to the host, as the system does when it finishes. */
    fun returnResult(request: Intent, activity: Activity) {
        // The result is read only once the activity is finishing, so its result code and data are
        // final.
        check(Page.waitUntil(10) { activity.isFinishing }) { "$activity never finished" }
        shadowOf(host).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        Page.idle()
    }

    /** A dialog [owner] showed, once it is up. */
    fun <T : Fragment> child(owner: Fragment, type: Class<T>): T = child(owner.childFragmentManager, type)

    /** A dialog shown through [manager], once it is up. */
    fun <T : Fragment> child(manager: FragmentManager, type: Class<T>): T {
        var found: T? = null
        Page.waitUntil(10) {
            // As in screen(), the last matching fragment with a view counts as the one on top.
            found = manager.fragments.lastOrNull { type.isInstance(it) && it.view != null }?.let { type.cast(it) }
            found != null
        }
        return found ?: error("no $type shown")
    }

    /** The names the grid lists, in its order (after the camera tile). */
    fun listed(pick: MediaPickFragment): List<String?> =
        ViewModelProvider(pick)[MediaPickFragmentViewModel::class.java].photoResponseLiveData.value.orEmpty().drop(1).map { it.displayName }

    /** What the grid has selected, in selection order. */
    fun selected(pick: MediaPickFragment): List<MediaInfo> =
        ViewModelProvider(pick)[MediaPickFragmentViewModel::class.java].indexSortMediaList

    /** A finger takes the crop rectangle's bottom-right corner to the middle of its bottom edge. */
    fun dragRightEdgeToMiddle(crop: CropView) {
        // cropRect is private, so it is read by reflection; it is used in the view's own touch
        // coordinates.
        val r = CropView::class.java.getDeclaredField("cropRect").apply { isAccessible = true }.get(crop) as RectF
        // One down time is shared by every event, so the view sees a single gesture.
        val t = SystemClock.uptimeMillis()
        // Every event lies on the rectangle's bottom edge, and each is recycled after it has been
        // dispatched.
        fun touch(action: Int, x: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, r.bottom, 0).also { crop.dispatchTouchEvent(it); it.recycle() }
        val from = r.right
        val to = r.centerX()
        touch(MotionEvent.ACTION_DOWN, from)
        // A midway move comes before the last one, so the drag reaches the view as more than one
        // step.
        touch(MotionEvent.ACTION_MOVE, (from + to) / 2)
        touch(MotionEvent.ACTION_MOVE, to)
        touch(MotionEvent.ACTION_UP, to)
    }

    /** The toast shown last, if any. */
    fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
}
