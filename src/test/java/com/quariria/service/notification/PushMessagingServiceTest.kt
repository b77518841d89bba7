/*
 * Delivers data messages to PushMessagingService by calling onMessageReceived on a service
 * Robolectric creates, then reads the posted notifications through the shadowed
 * NotificationManager. A tapped notification is followed through NotificationActivity, which
 * starts MainActivity. The started intent is then handed to the running main activity, so the page
 * gets a $.webScript call with the payload. Pushes without text reach the page directly.
 */
package com.quariria.service.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.google.firebase.messaging.RemoteMessage
import com.quariria.harness.AppRun
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push as Firebase delivers it -> notification -> tap -> NotificationActivity -> MainActivity -> page. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {
    private val run = AppRun()

    @After fun close() = run.close()

    private fun push(vararg data: Pair<String, String>) {
        // Every pair becomes a data field of the message.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build()
        Robolectric.buildService(PushMessagingService::class.java).create().get().onMessageReceived(message)
    }

    private val notifications get() = shadowOf(run.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun tappedPushHandsItsPayloadToThePage() {
        run.start()
        push("type" to "3", "title" to "새 쪽지", "msg" to "안녕하세요", "link" to "msg/list")

        // The notification id is the base plus the push's type, here 3.
        val n = notifications.getNotification(BASE_NOTI_ID + 3)
        assertEquals("hs", n.channelId)
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, tap.component?.className)

        // Clears the recorded page calls so that await only sees what the tap causes.
        run.page.clear()
        Robolectric.buildActivity(NotificationActivity::class.java, tap).create()
        val toMain = shadowOf(run.app).nextStartedActivity
        assertEquals(com.quariria.ui.main.MainActivity::class.java.name, toMain.component?.className)
        // Delivers the start intent to the main activity that is already running, as a new intent,
        // instead of building a second activity.
        run.main.newIntent(toMain)

        // A tapped push ends its call with 'false'; the direct delivery in
        // pushWithoutTextShowsNothing ends with 'true'.
        val call = run.page.await("'false')")
        assertTrue(call, call.startsWith("javascript:$.webScript({"))
        // The text between the prefix and the suffix is the payload as a JSON object.
        val payload = JSONObject(call.removePrefix("javascript:$.webScript(").removeSuffix(",'false')"))
        assertEquals("msg/list", payload.getString("link"))
        assertEquals("안녕하세요", payload.getString("msg"))
    }

    @Test
    fun channelFollowsAreaHeadUpAndRinger() {
        run.start()
        push("type" to "1", "title" to "t", "msg" to "m", "pushArea" to "3")
        push("type" to "2", "title" to "t", "msg" to "m", "isHeadUp" to "n", "alimSlct" to "v")
        (run.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).ringerMode = AudioManager.RINGER_MODE_SILENT
        // The ringer went silent after the first two pushes and before this one, so only type 4 is
        // affected.
        push("type" to "4", "title" to "t", "msg" to "m")
        // pushArea 3 gives sa, isHeadUp n with alimSlct v gives v, and the silent ringer gives hn.
        assertEquals("sa", notifications.getNotification(BASE_NOTI_ID + 1).channelId)
        assertEquals("v", notifications.getNotification(BASE_NOTI_ID + 2).channelId)
        assertEquals("hn", notifications.getNotification(BASE_NOTI_ID + 4).channelId)
        // the channels exist, in their group
        assertEquals(setOf("hs", "hn", "hv", "s", "n", "v", "sa"), notifications.notificationChannels.map { (it as NotificationChannel).id }.toSet())
    }

    @Test
    fun pushWithoutTextShowsNothingButReachesTheOpenPage() {
        run.start()
        run.page.clear()
        push("type" to "5", "cmd" to "refreshCount", "cnt" to "2")
        // Without title and msg, nothing is posted.
        assertEquals(0, notifications.allNotifications.size)
        val call = run.page.await("'true')")
        val payload = JSONObject(call.removePrefix("javascript:$.webScript(").removeSuffix(",'true')"))
        assertEquals("refreshCount", payload.getString("cmd"))
    }

    @Test
    fun itemBuyAndEventMessagesAreHandedOnAndOnlyTheWebHostIsLoaded() {
        run.start()
        fun tap(extra: String, value: String) {
            val intent = Intent(run.app, NotificationActivity::class.java).putExtra(extra, value)
            Robolectric.buildActivity(NotificationActivity::class.java, intent).create()
            // Hands the next started activity, the main one, to the running main activity.
            run.main.newIntent(shadowOf(run.app).nextStartedActivity)
        }
        run.page.clear()
        tap("itemBuyMessage", "y")
        run.page.await("javascript:$.appPmchatBuyItem()")

        // An event address on another host is not loaded, but the server's own one is; the final
        // check confirms the other host never reached the page.
        tap("eventMessage", "http://elsewhere.example/event")
        tap("eventMessage", run.server.url() + "event/summer")
        run.page.await(run.server.url() + "event/summer")
        assertTrue(run.page.calls.none { it.contains("elsewhere.example") })
    }
}
