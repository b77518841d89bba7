package com.quariria.util.resource

import com.quariria.data.AppVariant
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import com.quariria.util.HistoryUtil
import com.quariria.util.PreferenceManager
import com.quariria.util.resource.ResourceHelper.ResourceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Gift resources and history: at start the app fetches the gift resource versions, downloads and unpacks
 * each gift's zip from the stand-in, and reads the history list (historyAct); then the rules these rest on, with the server error log (errorLog).
 */
@RunWith(RobolectricTestRunner::class)
class GiftResourcesTest {
    private val run = AppRun()

    @After fun close() = run.close()

    private fun savedVersion(code: String) = PreferenceManager.getInstance(run.app).getInt(code, -1)

    private fun downloads() = run.server.requests().filter { it.path.startsWith("resource/") }.map { it.path.substringAfterLast('/') }

    /** ResourceHelper.checkVersion with a listener; returns what it heard once it is done. */
    private fun checkVersion(): List<String> {
        val heard = mutableListOf<String>()
        ResourceHelper.checkVersion(run.app, ResourceHelper.GIFT_ITEM_RESOURCE_FOLDER, object : ResourceHelper.CheckVersionListener {
            override fun onSuccess() { heard += "success" }
            override fun onDownload(percent: Int) { heard += "$percent%" }
            override fun onFail(message: String) { heard += "fail:$message" }
        })
        Page.waitUntil(10) { heard.any { it == "success" || it.startsWith("fail") } }
        return heard
    }

    @Test
    fun startDownloadsGiftResourcesAndReadsTheHistoryList() {
        run.server.setHistoryList("cont/onechat/index", "app2/item_buyPost.php")
        run.start()
        val gifts = run.server.gifts()
        assertTrue(Page.waitUntil(20) { gifts.all { savedVersion(it.code) == it.version } })
        assertNotNull(ResourceHelper.getResourcePathOrNull("giftRose", ResourceType.GIFT_ITEM_ANIMATION_JSON))
        assertNotNull(ResourceHelper.getResourcePathOrNull("giftRose", ResourceType.GIFT_ITEM_IMAGE_SLOT))
        assertEquals(2, ResourceHelper.getResourcePathList("giftHeart", ResourceHelper.RESOURCE_GROUP_ID_IMAGE_WEBP).size)
        assertEquals(listOf("cont/onechat/index", "app2/item_buyPost.php"), HistoryUtil.historyNativeFinishList)
    }

    @Test
    fun versionsDecideDownloadsAndFailuresAndEmptyListsLeaveNothingHalfDone() {
        run.start()
        val gifts = run.server.gifts()
        assertTrue(Page.waitUntil(20) { gifts.all { savedVersion(it.code) == it.version } })

        // versions unchanged: nothing is downloaded again
        var before = downloads().size
        assertEquals(listOf("33%", "66%", "100%", "success"), checkVersion())
        assertEquals(before, downloads().size)

        // a new version of one gift: only that one is fetched
        run.server.gift("giftCrown").version = 2
        assertEquals("success", checkVersion().last())
        assertEquals(listOf("giftCrown.zip"), downloads().drop(before))
        assertEquals(2, savedVersion("giftCrown"))

        // an empty version list: done at once, and the next check still runs
        val all = gifts.map { run.server.removeGift(it.code) }
        assertEquals(listOf("success"), checkVersion())
        all.forEach { g -> run.server.addGift(g.code, g.name, g.type, g.price).version = g.version + 1 }
        assertEquals("success", checkVersion().last())

        // a download that fails: its version isn't saved, so it is fetched again next time
        run.server.gift("giftRose").apply { version = 5; zipMissing = true }
        before = downloads().size
        checkVersion()
        Page.waitUntil(3) { downloads().size > before }
        assertTrue(savedVersion("giftRose") < 5)

        // the error log goes out only for the app variants it names
        run.main.get().requestWriteServerLog("for other apps", listOf(AppVariant.QUICK_TALK)) {}
        var reply: Map<String, Any>? = null
        run.main.get().requestWriteServerLog("for this app", listOf(AppVariant.CLUB5678)) { reply = it }
        assertTrue(Page.waitUntil(10) { reply != null })
        assertEquals("1", reply!!["retcode"])
        assertTrue(run.server.errorLogs().none { it["logMsg"] == "for other apps" })
        assertTrue(run.server.errorLogs().any { it["logMsg"] == "for this app" })
    }
}
