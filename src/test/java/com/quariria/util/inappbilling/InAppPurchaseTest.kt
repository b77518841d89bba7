/*
 * Checks in-app purchase. Without a store, the billing client fails and nothing is paid or
 * reported. The receipt check is then called directly with Purchase objects whose JSON and
 * signature come from the test server. buy sends the page's inapp command and waits until
 * BillingManager reaches FAIL. check calls billingResultToWebServer and waits for the reply fields
 * it passes to its callback. The server's records show each purchase token moving from verified to
 * consumed.
 */
package com.quariria.util.inappbilling

import com.android.billingclient.api.Purchase
import com.quariria.harness.AppRun
import com.quariria.harness.Page
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppServer

/**
 * In-app purchase: the page's inapp goes to BillingManager and Google Play's billing client (the real
 * 7.1.1). There is no Play Store under Robolectric, so the client answers "billing unavailable" and the purchase
 * stays unpaid. BillingManager has no seam for its client, so the paid side is checked where it meets the server:
 * its receipt check against the billing stand-in, and the result handed to the page.
 */
@RunWith(RobolectricTestRunner::class)
class InAppPurchaseTest {
    private val run = AppRun()

    @After fun close() = run.close()

    private fun buy(productId: String) {
        // The state is reset to WAIT so the wait below sees it change. The check here is the
        // standard-library check(Boolean), which throws with the current state if FAIL isn't
        // reached within 10.
        BillingManager.mBillingState = BILLING_STATE.WAIT
        run.page.send("inapp", JSONObject().put("productId", productId).put("payLoad", "order-1").put("receiptChk", 1))
        check(Page.waitUntil(10) { BillingManager.mBillingState == BILLING_STATE.FAIL }) { "billing state ${BillingManager.mBillingState}" }
    }

    /** BillingManager's receipt check of [purchase] at [step]: the server's "type|charge|moveUrl|errCode|msg". */
    private fun check(purchase: Purchase, step: String): List<String> {
        // The callback can run on another thread, so the reply is polled until it is set.
        var reply: List<String>? = null
        BillingManager.billingResultToWebServer(purchase, step) { reply = it }
        assertTrue(Page.waitUntil(10) { reply != null })
        return reply!!
    }

    @Test
    fun inappWithoutPlayStoreStaysUnpaid() {
        run.start()
        run.server.addProduct("crystal_100", "cash", 100)
        // Earlier page calls are cleared, so the assertions below see only what this purchase
        // caused.
        run.page.clear()
        buy("crystal_100")
        Page.waitUntil(1) { false }
        // A failed client sends no receipt to the billing endpoint and records no purchase.
        assertTrue(run.server.requests().none { it.path == AppServer.BILLING_PATH })
        assertTrue(run.server.purchases().isEmpty())
        assertTrue(run.page.calls.none { it.contains("exitCall") || it.contains("inAppPay") })
    }

    @Test
    fun receiptCheckPassesOnlyWhatTheServerConfirms() {
        run.start()
        run.server.addProduct("crystal_100", "cash", 100)
        buy("crystal_100")
        val json = run.server.purchaseJson("crystal_100", "tok1")
        // The server both builds the purchase JSON and signs it, so this receipt passes the
        // signature check.
        val paid = Purchase(json, run.server.signPurchase(json))

        // refused: a receipt the store didn't sign, and a consume the server hasn't confirmed yet
        val forged = Purchase(json, run.server.signPurchase(json.replace("tok1", "tok2")))
        assertEquals("0", check(forged, "purchase")[RESULT_INDEX.ERR_CODE.no])
        // A consume for a token that hasn't been verified yet is refused too.
        assertEquals("0", check(paid, "consume")[RESULT_INDEX.ERR_CODE.no])
        assertTrue(run.server.purchases().isEmpty())

        // confirmed, then consumed: the page is sent to the server's result page
        check(paid, "purchase").let {
            assertEquals("1", it[RESULT_INDEX.ERR_CODE.no])
            assertEquals("cash", it[RESULT_INDEX.CHARGE_TYPE.no])
        }
        // The server's record for the token goes from verified to consumed, one step per confirmed
        // check.
        assertEquals("verified", run.server.purchases()["tok1"])
        val done = check(paid, "consume")
        assertEquals("1", done[RESULT_INDEX.ERR_CODE.no])
        assertEquals("consumed", run.server.purchases()["tok1"])
        // Finishing loads the server's moveUrl into the page, which await then finds.
        BillingManager.doBillingFinish(done[RESULT_INDEX.MOVE_URL.no])
        run.page.await(done[RESULT_INDEX.MOVE_URL.no])
        // the page's payload goes to the server encrypted, never as written
        val sent = run.server.requests().last { it.path == AppServer.BILLING_PATH }.params
        assertTrue(sent["developerPayload"]!!.isNotBlank())
        // The payload is compared after trimming, and it must differ from the "order-1" the page
        // sent.
        assertNotEquals("order-1", sent["developerPayload"]!!.trim())
    }
}
