/*
 * Drives the app's call flows in Robolectric tests. CallsRun wraps an AppRun and registers the
 * app's member ME and the partner PTR on the REST server. It then offers steps that start calls
 * from either side, through the page bridge, a push or a service. A Partner joins the media
 * channel the control server names, through an Agora engine or an OpenTok session, and records
 * what it sees of the app. Tests call start() before sending page messages and close() at the end,
 * because the conversation, session and engine state that close() clears is process-wide.
 */
package com.quariria.call

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Session
import com.opentok.android.Stream
import com.quariria.call.session.SessionHelper
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.service.notification.PushMessagingService
import com.quariria.util.AppConfig
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Base64

/**
 * The calls part's run: the app signed in as member [ME] (a man) with partner [PTR] (a woman) known to the stand-in
 * server; the partner is played by a [Partner] on the control server and in the media session. Call state lives in
 * process-wide singletons (ConversationHelper, SessionHelper, the RTC stand-ins' registries), so close() ends
 * whatever call a test left behind.
 */
class CallsRun : AutoCloseable {
    /**
     * Owns the app process, the REST server, the control server and the page. The three properties
     * below only forward to it, so they always reflect this run's setup.
     */
    val run = AppRun()
    val server get() = run.server
    val control get() = run.control
    val page get() = run.page

    init {
        // Both members are registered in init, before start(), so the app can find them from its
        // first request. enterData and the partner use these numbers.
        server.addMember(ME, "나", "m", 30)
        server.addMember(PTR, "그녀", "f", 25)
    }

    fun start() = run.start()

    /** The call enter data the page hands the bridge, from the app user's side (memNo = ME, ptrNo = PTR). */
    fun enterData(video: Boolean = true) = JSONObject(server.enterData(ME, PTR, video))

    /**
     * The bare {"ptrNo": PTR} body the page sends for actions that only name the partner, such as
     * pmchatCallAccept.
     */
    fun ptrNo() = JSONObject().put("ptrNo", PTR)

    /** The partner's call request as Firebase delivers it to the app: the enter data base64 in "etc". Returns the payload. */
    fun push(video: Boolean, title: String, msg: String): JSONObject {
        // The enter data's JSON text is turned into UTF-8 bytes and encoded as standard Base64
        // under "etc", next to the notification's title and message.
        val data = mapOf("title" to title, "msg" to msg, "etc" to Base64.getEncoder().encodeToString(enterData(video).toString().toByteArray()))
        // A fresh messaging service is built, created and handed the message directly, so its
        // handling runs on the test thread.
        Robolectric.buildService(PushMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build())
        // Returns the same map as JSON, so a test can compare it with the "etc" the app forwards
        // later.
        return JSONObject(data)
    }

    /**
     * videoCallOut passes isCaller = false and videoCallIn passes true.
     */
    fun partner(isCaller: Boolean) = Partner(this, PTR, ME, isCaller)

    /** REST commands the app sent to the stand-in server, in order. */
    fun restCmds(): List<String> = server.requests().mapNotNull { it.cmd }

    /** Form fields of the REST requests with this cmd the app sent, waiting up to [seconds] for the first. */
    fun rest(cmd: String, seconds: Long = 5): List<Map<String, String>> {
        // Waits for at least one matching request and then filters the whole log, so later
        // requests with the same cmd are included if they have arrived. If none comes in time, the
        // result is simply empty, because the wait's result is ignored.
        Page.waitUntil(seconds) { server.requests().any { it.cmd == cmd } }
        return server.requests().filter { it.cmd == cmd }.map { it.params }
    }

    /** Starts the next service of this type the app asked for (Robolectric records startService but runs nothing). */
    fun <T : Service> followService(type: Class<T>): ServiceController<T> =
        Robolectric.buildService(type, nextService(type)).create().startCommand(0, 1)

    /** The next start of a service of this type; starts of others in between (Firebase Analytics' own) are passed over. */
    fun nextService(type: Class<out Service>): Intent {
        // Idles first, so services started by pending main-looper work are recorded before the
        // queue is read.
        Page.idle()
        // nextStartedService returns null once the queue is empty, which ends the sequence. Every
        // intent read is removed from the queue, so skipped starts of other types are gone for
        // later calls.
        return generateSequence { shadowOf(run.app).nextStartedService }.firstOrNull { it.component?.className == type.name }
            ?: error("no $type was started")
    }

    /** Lets [seconds] of main-looper time pass (timers, countdowns). */
    fun elapse(seconds: Long) {
        // idleFor moves the main looper's clock forward and runs everything that falls due in that
        // span. Page.idle then settles whatever those tasks posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Page.idle()
    }

    /** A video call the app made and the partner took, running (the partner's stream reported): the call screen. */
    fun videoCallOut(partner: Partner = partner(isCaller = false)): com.quariria.ui.call.video.opentok.VideoTokActivity {
        // The app's side calls and the accept follows at once, both over the page bridge, before
        // any call screen exists.
        page.send("pmchatCallSend", enterData())
        page.send("pmchatCallAccept", ptrNo())
        // The partner joins only after the call activity has been followed, so the screen is up
        // when the partner's stream arrives.
        val call = run.follow(com.quariria.ui.call.video.opentok.VideoTokActivity::class.java)
        partner.join()
        // Checks for the app's own streamCreated on the control server, not the partner's, and
        // fails the test if it does not arrive within 10 seconds.
        check(Page.waitUntil(10) { sent(ME, "streamCreated") }) { "the call never ran" }
        return call
    }

    /** A video call the partner made and the app took in its receive dialog, running: the call screen. */
    fun videoCallIn(partner: Partner = partner(isCaller = true)): com.quariria.ui.call.video.opentok.VideoTokActivity {
        page.send("pmchatCallReq", enterData())
        // The receive dialog must be the latest dialog. The idle lets the app start the call
        // screen before follow looks for it.
        lastDialog()!!.findViewById<View>(com.quariria.R.id.btn_dialog_video_receive_accept).performClick()
        Page.idle()
        val call = run.follow(com.quariria.ui.call.video.opentok.VideoTokActivity::class.java)
        partner.join()
        check(Page.waitUntil(10) { sent(ME, "streamCreated") }) { "the call never ran" }
        return call
    }

    /** Ends the call from the call screen: the end button, then the confirm dialog's positive button. */
    fun hangUp(call: Activity) {
        // click first waits out the click throttle. After that, the confirm dialog is the latest
        // AlertDialog.
        click(call, com.quariria.R.id.btn_call_done)
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Page.idle()
    }

    /** Whether the app (or member memNo) sent this control command. */
    fun sent(memNo: Int, cmd: String) = control.received().any { it.memNo == memNo && it.cmd == cmd }

    fun lastDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun click(a: Activity, id: Int) {
        Page.waitUntil(1) { false } // past SafeClick's interval
        a.findViewById<View>(id).performClick()
        Page.idle()
    }

    override fun close() {
        // Each cleanup step runs inside runCatching, so a failure in one still lets the later
        // steps and run.close() happen.
        runCatching { ConversationHelper.getInstance().clearConversation() }
        runCatching { SessionHelper.disconnectSessions(); SessionHelper.destroyEngines() }
        // Reset by hand because this static field outlives the run.
        AppConfig.DATA_CLOSE_ACTIVITY = null
        run.close()
    }

    companion object {
        const val ME = 101
        const val PTR = 202
    }
}

/** The other party: a Peer on the control server and a second session/engine in the same media channel. */
class Partner(private val calls: CallsRun, val memNo: Int, appMemNo: Int, isCaller: Boolean) {
    /**
     * Registered with the control server as soon as the Partner is built, as memNo paired with the
     * app's member, in the given role.
     */
    val peer = calls.control.callPeer(memNo, appMemNo, isCaller)
    /**
     * join sets these: session and publisher on the OpenTok path, or engine on the Agora path. The
     * ones for the other path stay null.
     */
    var session: Session? = null
    var engine: RtcEngine? = null
    var publisher: Publisher? = null
    /** What the media side saw of the app: "stream", "dropped", "joined", "offline". */
    val seen = mutableListOf<String>()

    /** Asks the control server for the connection info, joins the media channel it names and reports the stream. */
    fun join(video: Boolean = true): JSONObject {
        // The reply is required. A null answer from the control server fails here with a
        // NullPointerException.
        val info = JSONObject(peer.send("""{"cmd":"getConnectionInfo"}""")!!)
        // The control server names the media engine. Any value other than "Agora" takes the
        // OpenTok branch.
        if (info.getString("engine") == "Agora") {
            engine = RtcEngine.createPeer(calls.run.app, info.getString("appId"), object : IRtcEngineEventHandler() {
                // Records the app's uid, as this engine sees it, whenever the app joins or leaves
                // the channel.
                override fun onUserJoined(uid: Int, elapsed: Int) { seen.add("joined $uid") }
                override fun onUserOffline(uid: Int, reason: Int) { seen.add("offline $uid") }
            }).apply {
                if (video) enableVideo()
                // Joins with the partner's member number as uid, so the app sees the partner as
                // memNo.
                joinChannel(info.getString("agoraToken"), info.getString("channel"), "", memNo)
            }
        } else {
            session = Session.Builder(calls.run.app, info.getString("apiKey"), info.getString("sessionID")).build().apply {
                setSessionListener(object : Session.SessionListener {
                    override fun onConnected(session: Session) {
                        // The publisher is created and published only once the session reports it
                        // is connected. Its name is the member number.
                        publisher = Publisher.Builder(calls.run.app).name("$memNo").videoTrack(video).build()
                        session.publish(publisher)
                    }
                    override fun onDisconnected(session: Session) {}
                    // Stream entries carry the stream's name, which is whatever name the app
                    // published under.
                    override fun onStreamReceived(session: Session, stream: Stream) { seen.add("stream ${stream.name}") }
                    override fun onStreamDropped(session: Session, stream: Stream) { seen.add("dropped ${stream.name}") }
                    override fun onError(session: Session, error: OpentokError) { seen.add("error $error") }
                })
                // connect returns before the session is up. The listener above does the publishing
                // once the connection succeeds.
                connect(info.getString("token"))
            }
        }
        // Sent right after the join starts, without waiting for the media side to connect.
        peer.send("""{"cmd":"streamCreated"}""")
        return info
    }

    /** The partner's stream drops (it unpublishes) and comes back as a new stream (it publishes again). */
    fun republish() {
        // Only valid after an OpenTok join, since session must be set. The same publisher is
        // unpublished and then published again.
        session!!.unpublish(publisher)
        session!!.publish(publisher)
    }

    /** Hangs up: leaves the media channel and the control server (which ends the call for the app too). */
    fun hangUp() {
        // Safe calls end whichever media side join set up. Leaving the control server comes last.
        session?.disconnect()
        engine?.leaveChannel()
        peer.leave()
    }
}
