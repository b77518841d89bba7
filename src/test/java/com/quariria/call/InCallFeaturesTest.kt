package com.quariria.call

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.webkit.CookieManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.quariria.R
import com.quariria.call.CallsRun.Companion.ME
import com.quariria.call.CallsRun.Companion.PTR
import com.quariria.harness.Page
import com.quariria.service.notification.NotificationActivity
import com.quariria.ui.call.video.dialog.GiftItemBottomDialog
import com.quariria.ui.call.video.dialog.MissionBottomDialog
import com.quariria.ui.call.video.dialog.NewRankingUseBoosterDialog
import com.quariria.ui.call.video.dialog.UrgentVideoTokUserDialog
import com.quariria.ui.call.video.dialog.VideoTokRecommendUserDialog
import com.quariria.ui.call.video.dialog.VideoTokRequestDialog
import com.quariria.util.AppConfig
import com.quariria.util.ConverterUtil
import com.zenbeno.library.multiimagechooser.MultiImageSelectorActivity3
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** What the two sides do during a video call, through the control server. */
@RunWith(RobolectricTestRunner::class)
class InCallFeaturesTest {
    private val calls = CallsRun()

    @After fun close() = calls.close()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun chatLikeAndGiftGoThroughTheControlServer() {
        calls.control.setChargeIntervalMillis(3_600_000) // no per-minute charge inside the test: the crystals move by the gift only
        calls.start()
        val partner = calls.partner(isCaller = false)
        val call = calls.videoCallOut(partner)

        call.findViewById<EditText>(R.id.edit_text_chat).setText("안녕하세요")
        calls.click(call, R.id.btn_send)
        assertTrue(Page.waitUntil(5) { calls.control.lastReceived("sendMessage")?.contains("안녕하세요") == true })
        assertTrue(partner.peer.last("receiveMessage")!!.contains("안녕하세요"))
        partner.peer.send("""{"cmd":"sendMessage","msg":"반가워요"}""")
        assertTrue(Page.waitUntil(5) { texts(call.window.decorView).containsAll(listOf("그녀 반가워요")) })
        assertTrue(texts(call.window.decorView).any { it.endsWith("나 안녕하세요") })

        call.findViewById<View>(R.id.btn_like).performClick()
        assertTrue(Page.waitUntil(5) { calls.sent(ME, "reqSendLike") })
        assertTrue(partner.peer.last("receiveMessage")!!.contains("\"isLike\":\"y\""))

        // the caller's gift box opens by itself once the gift list is in: pick the 30-crystal gift and send it
        val gift = (call as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<GiftItemBottomDialog>().single().requireView()
        val item = all(gift, R.id.button_item).first { texts(it).contains("30") }
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Page.waitUntil(1) { false }
        gift.findViewById<View>(R.id.button_item_send).performClick()
        assertTrue(Page.waitUntil(5) { calls.control.lastReceived("reqSendGift")?.contains("\"itemCode\":\"giftHeart\"") == true })
        assertTrue(partner.peer.last("rcvGiftAni")!!.contains("giftHeart"))
        // the server's gift line comes back to the call's chat as a gift row (sender, gift name, combo)
        assertTrue(Page.waitUntil(5) { all(call.window.decorView, R.id.text_item_title).any { (it as TextView).text == "하트" } })
        assertEquals(70, calls.server.member(ME).jewel)
    }

    /** The callee's missions from the server's stats: each tab of the mission dialog its own; a gift completing one pays. */
    @Test
    fun missionDialogTabsShowTheirOwnMissionAndAGiftCompletesOne() {
        calls.control.missions(ME).putAll(mapOf("day" to 1800, "week" to 7200, "weekJewel" to 2980, "month" to 36000, "night" to 600))
        calls.start()
        val partner = calls.partner(isCaller = true)
        val call = calls.videoCallIn(partner) as FragmentActivity
        // the partner's 30-crystal gift passes the weekly gift goal (3000): its reward and line reach the call
        partner.peer.send("""{"cmd":"reqSendGift","itemCode":"giftHeart","combo":1}""")
        val state = ConversationHelper.getInstance().getVideoData()!!
        assertTrue(Page.waitUntil(5) { state.chatItemList!!.any { it.msg == "주간 선물 미션 달성! 1000원이 적립되었습니다." } })
        assertEquals(1000, state.missionTotalReward)

        val pager = call.findViewById<ViewPager2>(R.id.mission_view_pager)
        val pages = pager.getChildAt(0) as RecyclerView
        assertTrue(Page.waitUntil(5) { pages.findViewHolderForAdapterPosition(pager.currentItem) != null })
        pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById<View>(R.id.container_swipe_mission_button).performClick()
        Page.idle()
        val dialog = call.supportFragmentManager.fragments.filterIsInstance<MissionBottomDialog>().single().requireView()
        for ((tab, shown) in listOf(R.id.btnDailyMission to "30분 / 180분", R.id.btnNightMission to "10분 / 60분",
                R.id.btnWeeklyMission to "120분 / 600분", R.id.btnMonthlyMission to "600분 / 2400분")) {
            Page.waitUntil(1) { false } // past the tabs' click throttle
            dialog.findViewById<View>(tab).performClick()
            assertTrue("$shown: ${texts(dialog)}", Page.waitUntil(5) { texts(dialog).contains(shown) })
        }
        // the user leaves the call for the home screen with the dialog open and the system takes the screen back:
        // coming back, the dialog is rebuilt from the parceled state and shows a mission page again (which tab: the
        // restored one or the one it was opened on, whichever is committed last)
        val back = calls.run.reclaim(call) as FragmentActivity
        val again = back.supportFragmentManager.fragments.filterIsInstance<MissionBottomDialog>().single().requireView()
        assertTrue(texts(again).toString(), Page.waitUntil(5) { texts(again).any { "분 / " in it } })
    }

    /** A booster the callee holds, used from the booster dialog: the server runs it and the icon and timer show it. */
    @Test
    fun usedBoosterShowsItsIconAndTimer() {
        calls.server.member(ME).boosters = 1
        calls.start()
        CookieManager.getInstance().setCookie(AppConfig.URL_COOKIE_HOST, calls.server.cookie(ME))
        val call = calls.videoCallIn()
        val count = call.findViewById<TextView>(R.id.text_remain_booster_count)
        val timer = call.findViewById<TextView>(R.id.text_remain_booster_time)
        assertTrue(Page.waitUntil(5) { count.text == "1" && call.findViewById<View>(R.id.btn_booster).visibility == View.VISIBLE })
        assertEquals(View.GONE, timer.visibility)

        calls.click(call, R.id.btn_booster)
        (call as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NewRankingUseBoosterDialog>().single()
            .requireView().findViewById<View>(R.id.btn_use_booster).performClick()
        Page.waitUntil(1) { false }
        calls.lastDialog()!!.findViewById<View>(R.id.btn_right).performClick()
        assertEquals("pm", calls.rest("boosterUse").single()["fastSlct"])
        assertTrue(Page.waitUntil(5) { timer.text == "30:00" && timer.visibility == View.VISIBLE && count.text == "0" })
        assertEquals(0, calls.server.member(ME).boosters)
    }

    /** Events only the server's own rules send reach the call screen through the socket. */
    @Test
    fun serverRuleEventsReachTheCallScreen() {
        calls.start()
        val call = calls.videoCallIn()
        for (event in listOf("""{"cmd":"rcvInMissionDoubleEvent"}""", """{"cmd":"rcvShowFirstBuyBadge"}""",
                """{"cmd":"rcvCaptureWarning","msg":"화면 캡처가 감지되었습니다."}""", """{"cmd":"rcvWaterMark","msg":"user101"}""",
                """{"cmd":"rcvLikeTimer","percent":40,"badge":3}""", """{"cmd":"rcvSuggestAsk","msg":"선물을 요청해 보세요."}""",
                """{"cmd":"rcvLikePromoMsg","msg":"좋아요를 보내 보세요.","duration":5,"boldList":"[\"좋아요\"]"}""")) {
            calls.control.sendTo(ME, event)
        }
        fun shown(id: Int) = call.findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(Page.waitUntil(5) { texts(call.window.decorView).containsAll(listOf("선물을 요청해 보세요.", "좋아요를 보내 보세요.")) })
        assertTrue(shown(R.id.badge_mission_event) && shown(R.id.btn_first_buy))
        assertEquals("화면 캡처가 감지되었습니다.", call.findViewById<TextView>(R.id.tv_warning).text.toString())
        assertEquals("user101", call.findViewById<TextView>(R.id.tv_water_mark).text.toString())
        assertEquals(3, ConversationHelper.getInstance().getVideoData()!!.likeBadgeCount)
    }

    /** The gallery button: a trip without a pick leaves it working; a picked picture reaches the partner's chat. */
    @Test
    fun pictureSharedInTheCallReachesThePartner() {
        calls.start()
        val partner = calls.partner(isCaller = false)
        val call = calls.videoCallOut(partner)
        val file = File(calls.run.app.filesDir, "snap.png")
        file.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        for (pick in listOf(false, true)) {
            calls.click(call, R.id.btn_gallery)
            val picker = calls.run.follow(MultiImageSelectorActivity3::class.java)
            assertEquals(1, picker.intent.getIntExtra(MultiImageSelectorActivity3.EXTRA_SELECT_COUNT, 0))
            assertEquals(1, picker.intent.getIntExtra(MultiImageSelectorActivity3.EXTRA_CROP_X, 0))
            if (pick) {
                picker.onImageSelected(file.path)
                picker.findViewById<View>(R.id.picker_btn_ok).performClick()
            } else {
                picker.finish()
            }
            shadowOf(call).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        }
        assertTrue(Page.waitUntil(5) { partner.peer.last("rcvPhotoMessage") != null })
        val photo = JSONObject(partner.peer.last("rcvPhotoMessage")!!).getString("photo")
        assertEquals(60, ConverterUtil.convertBase64StringToImage(photo)!!.width)
        assertTrue(Page.waitUntil(5) { ConversationHelper.getInstance().getVideoData()!!.imageChatList!!.isNotEmpty() })
    }

    /** Report on an OpenTok call: the partner's video frame is saved, the dialog opens and files it with the screenshot. */
    @Test
    fun reportOnAnOpenTokCallFilesTheScreenshot() {
        calls.start()
        val call = calls.videoCallOut() as FragmentActivity
        calls.click(call, R.id.btn_urgent)
        assertTrue(Page.waitUntil(10) { call.supportFragmentManager.fragments.any { it is UrgentVideoTokUserDialog && it.view != null } })
        val dialog = call.supportFragmentManager.fragments.filterIsInstance<UrgentVideoTokUserDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.edit_text_input_urgent_reason).setText("욕설을 했어요")
        Page.waitUntil(1) { false }
        dialog.findViewById<View>(R.id.btn_urgent).performClick()

        assertTrue(Page.waitUntil(10) { calls.server.reports().isNotEmpty() })
        val report = JSONObject(calls.server.reports().single()["data"]!!)
        assertEquals("$PTR", report.getString("pmemNo"))
        assertEquals("욕설을 했어요", report.getString("conts"))
        val shot = calls.server.uploads().single()
        assertEquals(shot.file.name, report.getJSONArray("viewnames").getString(0))
        assertEquals(640, BitmapFactory.decodeFile(shot.file.path).width)
    }

    /** Tapping the recommended member during an unanswered call cancels it and calls that member. */
    @Test
    fun tappingTheRecommendedMemberCallsThem() {
        calls.server.addMember(303, "추천회원", "f", 26)
        calls.start()
        calls.page.send("pmchatCallSend", calls.enterData())
        calls.elapse(8) // the request's countdown reaches 7 seconds left: the server recommends a member
        val main = calls.run.main.get()
        assertTrue(Page.waitUntil(5) { main.supportFragmentManager.fragments.any { it is VideoTokRecommendUserDialog && it.view != null } })
        main.supportFragmentManager.fragments.filterIsInstance<VideoTokRecommendUserDialog>().single()
            .requireView().findViewById<View>(R.id.requestVideoTokButton).performClick()
        assertEquals("1", calls.rest("pmchatAppCancel").single()["rejectSlct"])

        val tap = shadowOf(calls.run.app).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, tap.component?.className)
        Robolectric.buildActivity(NotificationActivity::class.java, tap).setup()
        calls.run.main.newIntent(shadowOf(calls.run.app).nextStartedActivity)
        assertEquals("303", calls.rest("pmchatAppReq").single()["ptrNo"])
        assertTrue(Page.waitUntil(5) { calls.lastDialog() is VideoTokRequestDialog && calls.lastDialog()!!.isShowing })
        assertTrue(calls.server.calls().any { it.caller == ME && it.callee == 303 })
    }

    private fun all(v: View, id: Int): List<View> =
        (if (v.id == id) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), id) } } ?: emptyList())
}
