/*
 * Drives gifts in a room through the profile card, the bottom gift box and the control server. A
 * gift from the local member goes out as reqSendGift. The tests then read the server's charge, the
 * room's rows, the fragment's animation view model and the peers' rcvGiftChatMsg. Gifts from a
 * peer arrive through gift(), and the last two tests check three things: a combo plays once per
 * unit, an enter effect plays on the Lottie view, and a crown sent after the effect still plays.
 * roomWithAGiver and enterEffectThenCrown set up and run the part those two tests share.
 */
package com.quariria.ui.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quariria.R
import com.quariria.harness.Page
import com.quariria.harness.RoomBindShadow
import com.quariria.multichat.GiftItemDialog
import com.quariria.ui.call.video.dialog.GiftItemBottomDialog
import com.quariria.ui.chat.dialog.ProfileInChatDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A gift to a member from its profile card: the server charges it, the room shows the gift row and its
 * animation; a gift to several seats from the gift box; a combo gift, an enter effect and the next gift in turn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RoomBindShadow::class])
class RoomGiftTest {
    private val room = RoomRun()

    @After fun close() = room.close()

    @Test
    fun giftFromTheProfileCardIsChargedAndAnimated() {
        room.start()
        val no = room.make("a")
        val peer = room.peer(200, no)
        peer.send("""{"cmd":"sendChatMsg","msg":"선물 주세요"}""")
        Page.waitUntil(10) { room.rows().any { "선물 주세요" in it } }
        // Tapping the peer's chat line opens that member's profile card.
        room.row("선물 주세요").findViewById<android.view.View>(R.id.container_chat).performClick()
        check(Page.waitUntil(10) { room.dialog(ProfileInChatDialog::class.java)?.view != null }) { "no profile card" }
        room.dialog(ProfileInChatDialog::class.java)!!.requireView().findViewById<android.view.View>(R.id.btn_gift).performClick()
        check(Page.waitUntil(10) { room.dialog(GiftItemDialog::class.java)?.view != null }) { "no gift dialog" }
        val gifts = room.dialog(GiftItemDialog::class.java)!!.requireView()
        val grid = gifts.findViewById<RecyclerView>(R.id.recycler_view_item)
        // The grid is measured and laid out by hand so that its rows exist as children to search.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        // the crown: 100 crystals, a Lottie gift (the default gift, the rose, is not offered)
        val crown = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.text_item_video_gift_crystal).text.toString() == "100" }
        tap(crown.findViewById(R.id.container_gift))
        gifts.findViewById<android.view.View>(R.id.button_item_send).performClick()
        assertTrue(Page.waitUntil(10) { room.run.control.lastReceived("reqSendGift") != null })
        assertTrue(room.run.control.lastReceived("reqSendGift")!!.contains("giftCrown"))
        // The crown's 100 leaves member 100 with none.
        assertEquals(0, room.run.server.member(100).jewel)
        assertTrue(room.rows().toString(), Page.waitUntil(10) { room.rows().any { "왕관" in it } })
        assertTrue(Page.waitUntil(10) { room.fragment()!!.mAnimationViewModel.giftItemName.value == "왕관" })
    }

    @Test
    fun giftToSeveralSeatsCostsPriceTimesComboTimesReceiversAndNobodyChosenOnlySaysSo() {
        room.start()
        // Set before the room is made, so the box shows 1,000.
        room.run.server.member(100).jewel = 1000
        val no = room.make("c", 4)
        val peers = listOf(room.peer(200, no), room.peer(300, no))
        // Three users: the local member and the two peers.
        assertTrue(Page.waitUntil(10) { room.service()!!.multiConUserList.value?.size == 3 })
        room.fragment()!!.mBinding.btnBottomGift.performClick()
        check(Page.waitUntil(10) { room.dialog(GiftItemBottomDialog::class.java)?.view != null }) { "no gift box" }
        val gifts = room.dialog(GiftItemBottomDialog::class.java)!!.requireView()
        // Waits until the balance shows, formatted with a thousands comma.
        assertTrue(Page.waitUntil(10) { texts(gifts).contains("1,000") })

        // nobody chosen: the box says so and sends nothing
        gifts.findViewById<View>(R.id.button_item_send).performClick()
        Page.idle()
        assertEquals(room.run.app.getString(R.string.dialog_gift_item_selected_user), ShadowToast.getTextOfLatestToast())
        assertNull(room.run.control.lastReceived("reqSendGift"))

        // the crown (100) tapped twice is combo 2, to both other seats: 400 crystals
        val crown = all(gifts, R.id.button_item).first { texts(it).contains("100") }
        // Each tap on the same gift adds one to the combo.
        repeat(2) { tap(crown) }
        gifts.findViewById<View>(R.id.button_select_all_user).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        gifts.findViewById<View>(R.id.button_item_send).performClick()
        assertTrue(Page.waitUntil(10) { room.run.control.lastReceived("reqSendGift") != null })
        assertTrue(room.run.control.lastReceived("reqSendGift")!!.contains("\"combo\":2"))
        // 100 × combo 2 × 2 receivers = 400, and 1000 − 400 = 600.
        assertEquals(600, room.run.server.member(100).jewel)
        peers.forEach { assertTrue(Page.waitUntil(5) { it.last("rcvGiftChatMsg")?.contains("왕관") == true }) }
        // The room's own count follows the charge.
        assertTrue(Page.waitUntil(10) { room.fragment()!!.mViewModel.crystalCount == 600 })
    }

    @Test
    fun inAMediaRoomAComboWebpGiftPlaysEachTimeThenAnEnterEffectThenTheNextGift() {
        val (f, giver) = roomWithAGiver("c")
        // the seats' multi gift view plays the heart once a combo
        var plays = 0
        // observeForever needs no lifecycle owner, and the observer counts each time the flag
        // turns true.
        f.mAnimationViewModel.playMultiGiftAnimation.observeForever { if (it) plays++ }
        gift(giver, "giftHeart", 3)
        // All three plays must finish, with the flag back to false, before the enter effect comes.
        val allThree = Page.waitUntil(60) { plays == 3 && f.mAnimationViewModel.playMultiGiftAnimation.value == false }
        assertTrue("plays: $plays", allThree)
        enterEffectThenCrown(f, giver)
        // The crown makes a fourth play.
        val crown = Page.waitUntil(30) { plays == 4 }
        assertTrue("plays: $plays", crown)
    }

    @Test
    fun inAChatRoomAComboWebpGiftPlaysEachTimeThenAnEnterEffectThenTheNextGift() {
        val (f, giver) = roomWithAGiver("a")
        // the room's webp view lets twelve hearts rise for each of the three
        val hearts = countAdded(f.mBinding.animationViewGiftItemWebp.findViewById(R.id.container_webp))
        gift(giver, "giftHeart", 3)
        // 12 hearts × 3 = 36.
        val allThree = Page.waitUntil(60) { hearts() == 36 }
        assertTrue("hearts: ${hearts()}", allThree)
        val effect = enterEffectThenCrown(f, giver)
        // A composition other than the effect's shows that the crown reached the Lottie view after
        // the effect.
        assertTrue(Page.waitUntil(20) { f.mBinding.layoutUiAnimation.animationGiftItemLottie.composition.let { it != null && it !== effect } })
    }

    /** My room of [type] with member 300 in it, who has crystals to give; member 200's enter effect is D001. */
    private fun roomWithAGiver(type: String): Pair<MultiChatFragment, standin.ControlServer.Peer> {
        // Set before start so the effect's files are fetched at start; hasFilesOf then checks that
        // they are there.
        room.run.control.setEnterEffect(200, "D001")
        room.start()
        assertTrue(room.hasFilesOf("D001"))
        val no = room.make(type, 4)
        val giver = room.peer(300, no)
        // Gives member 300 crystals to spend on the gifts it sends.
        room.run.server.member(300).jewel = 1000
        // Waits until the server lists member 300 as in the room, so the gifts are sent from
        // inside it.
        assertTrue(Page.waitUntil(10) { room.run.control.roomMembers(no).contains(300) })
        return room.fragment()!! to giver
    }

    /**
     * Member 200 comes in: the effect's own animation (the first the Lottie view gets) plays with the member's name on
     * its background; then the crown, a Lottie gift, still plays. Returns the effect's animation.
     */
    private fun enterEffectThenCrown(f: MultiChatFragment, giver: standin.ControlServer.Peer): Any? {
        val ui = f.mBinding.layoutUiAnimation
        // Member 200 joins the room member 100 is in.
        room.peer(200, room.run.control.roomOf(100))
        assertTrue(Page.waitUntil(20) {
            ui.containerEnterEffect.isShown && texts(ui.containerEnterEffect).contains("손님200 님이 입장했습니다.") &&
                ui.animationGiftItemLottie.composition != null
        })
        // the name tag's background is the effect's 240 x 48 picture (as the view's size scales it)
        assertTrue(Page.waitUntil(10) { ui.imageMultiChatEnterEffectUserImage.drawable?.let { it.intrinsicWidth >= 4 * it.intrinsicHeight } == true })
        // Kept so that the crown's composition can be told apart from it later.
        val effect = ui.animationGiftItemLottie.composition
        gift(giver, "giftCrown", 1)
        assertTrue(Page.waitUntil(30) { f.mAnimationViewModel.giftItemName.value == "왕관" })
        return effect
    }

    private fun gift(giver: standin.ControlServer.Peer, itemCode: String, combo: Int) {
        // Sent as the peer, to member 100 only.
        giver.send("""{"cmd":"reqSendGift","toNo":[100],"itemCode":"$itemCode","combo":$combo}""")
    }

    /**
     * Searches in pre-order: v first, then each child's subtree in turn; a view that is not a
     * ViewGroup adds only itself, and only when its id matches.
     */
    private fun all(v: View, id: Int): List<View> =
        (if (v.id == id) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), id) } } ?: emptyList())
}
