/*
 * Runs one in-app purchase of a single product, from connecting to the billing service to
 * confirmation by the web server. The client, the request data, the listener and the state live in
 * object-level fields that every step shares. doBilling stores the request and listener and then
 * connects. Once setup succeeds, earlier purchased items are consumed, the product's details are
 * fetched and the purchase screen is launched. The update listener then reports each new purchase
 * to the server, consumes it when the server replies with code "1", reports the consume step too
 * and finishes with a destination URL.
 */
package com.quariria.util.inappbilling

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.quariria.BaseApplication
import com.quariria.data.rest.RestApiManager
import com.quariria.data.rest.RestApiRequest
import com.quariria.util.AppConfig
import com.quariria.util.CipherHelper
import com.quariria.util.CommonUtil
import com.quariria.util.ReduceToast
import com.google.common.collect.ImmutableList
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object BillingManager {

    private val TAG = BillingManager::class.java.simpleName
    /**
     * Built anew by each connectBillingClient call. Cancel, error and finish paths set it to null,
     * and after that the ?. calls in the other methods do nothing.
     */
    private var mBillingClient: BillingClient? = null
    /**
     * Request JSON stored by doBilling. getEncDeveloperPayload reads its payLoad field with !!, so
     * every server call needs doBilling to have run first.
     */
    private var mBillingData: JSONObject? = null
    /**
     * Set to null right after each onPayOk, onPayCancel or onPayError call, so later callbacks in
     * the same flow reach no listener.
     */
    internal var mBillingListener: BillingListener? = null
    /**
     * Set to CONNECTED, FAIL or DISCONNECTED by the connection callbacks and doBillingFinish;
     * nothing in this object reads it.
     */
    internal var mBillingState = BILLING_STATE.WAIT



    /**
     * Entry point. The data must carry productId for the product query and payLoad for the
     * encrypted payload sent to the server.
     */
    fun doBilling(activity: Activity, data: JSONObject, billingListener: BillingListener) {
        mBillingData = data
        mBillingListener = billingListener
        connectBillingClient(activity, data)
    }

    private fun connectBillingClient(activity: Activity, data: JSONObject) {
        mBillingClient = BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        mBillingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    mBillingState = BILLING_STATE.CONNECTED

                    // checkPrevPurchases is a suspend function, so it needs a coroutine. The
                    // product query runs only inside its callback, so earlier purchases are
                    // handled before the new purchase starts.
                    CoroutineScope(Dispatchers.Main).launch {
                        checkPrevPurchases {
                            queryProductDetails(activity, data)
                        }
                    }
                }else mBillingState = BILLING_STATE.FAIL
            }

            // A dropped connection counts as an error: the listener gets onPayError and is
            // cleared, but mBillingClient is kept.
            override fun onBillingServiceDisconnected() {
                Logger.e("구매 연결 끊김.")
                mBillingState = BILLING_STATE.DISCONNECTED
                mBillingListener?.onPayError()
                mBillingListener = null
            }
        })
    }

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
            when (billingResult.responseCode) {
                // OK carries the purchases just made, and they go through the server and consume
                // chain.
                BillingClient.BillingResponseCode.OK -> sendResultToWebServer(list)
                // Only logged: the listener is not told and the client stays set.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> Logger.e("구매한 아이템 소비가 안되었다!!")
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    mBillingListener?.onPayCancel()
                    mBillingListener = null
                    mBillingClient = null
                }
                else -> {
                    mBillingListener?.onPayError()
                    mBillingListener = null
                    mBillingClient = null
                }
            }
        }

    /**
     * A null list does nothing. For each purchase the steps run in order: the server "purchase"
     * step, a consume when the code is "1", the server "consume" step, then finish by charge type.
     * Any other code shows the server message as a toast and stops that purchase's chain.
     */
    private fun sendResultToWebServer(purchasesList: MutableList<Purchase>?) {
        if (purchasesList != null) {
            for (purchase in purchasesList) {
                Logger.i(purchase.originalJson)

                billingResultToWebServer(purchase, "purchase"){ strArr ->
                    when (strArr.get(RESULT_INDEX.ERR_CODE.no)) {
                        "1" -> {
                            doConsume(purchase) {
                                billingResultToWebServer(purchase, "consume") { strArr ->
                                    when (strArr[RESULT_INDEX.CHARGE_TYPE.no]) { //여기서 결과값을 처리해봄
                                        "item" -> {
                                            // On a development web URL, the item URL from the
                                            // server has its "pay." part replaced with
                                            // "paytest10."; otherwise the URL is used as sent.
                                            val moveUrl = if (AppConfig.isDevUrl(AppConfig.URL_WEB))
                                                strArr[RESULT_INDEX.MOVE_URL.no].replace("pay.", "paytest10.")
                                            else strArr[RESULT_INDEX.MOVE_URL.no]
                                            doBillingFinish(moveUrl)
                                        }
                                        "cash" -> {
                                            val moveUrl = if (AppConfig.isDevUrl(AppConfig.URL_WEB))
                                                // For cash, the real domain prefix is swapped for
                                                // the development prefix instead.
                                                strArr[RESULT_INDEX.MOVE_URL.no].replace(AppConfig.REAL_DOMAIN_PREFIX, AppConfig.DEV_DOMAIN_PREFIX)
                                            else strArr[RESULT_INDEX.MOVE_URL.no]
                                            doBillingFinish(moveUrl)
                                        }
                                        else -> ReduceToast.showToast(BaseApplication.applicationContext(), "잘못된 과금 타입 : " + strArr[RESULT_INDEX.CHARGE_TYPE.no], 1)
                                    }
                                }

                            }
                        }
                        else -> ReduceToast.showToast(BaseApplication.applicationContext(), strArr[RESULT_INDEX.MSG.no])
                    }
                }
            }
        }
    }

    /**
     * The listener is told before the client and listener are cleared, so onPayOk still reaches
     * it. endConnection then closes the service connection.
     */
    internal fun doBillingFinish(moveUrl : String) {
        mBillingListener?.onPayOk(moveUrl)
        mBillingClient?.endConnection()
        mBillingClient = null
        mBillingListener = null
        mBillingState = BILLING_STATE.DISCONNECTED
    }

    /**
     * The callback runs only on an OK consume result. A failure is only logged and the chain stops
     * without any listener call.
     */
    internal fun doConsume(purchase: Purchase, callback: () -> Unit) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        // With no client this call does nothing, so the callback never runs.
        mBillingClient?.consumeAsync(params) { billingResult: BillingResult, token: String? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Logger.i(("상품 소모 성공. Token : $token"))
                callback()
            } else {
                Logger.e("상품 소모 실패. Token : $token, errNo : ${billingResult.responseCode}")
            }
        }
    }

    //서버전송 데이터 수신
    internal fun billingResultToWebServer(
        purchase: Purchase,
        step: String,
        callback: (strArr: List<String>) -> Unit
    ) {
        // Form fields for the server: the step name, the purchase JSON with its signature, and the
        // encrypted payload.
        val map: MutableMap<String, String> = HashMap()
        map["step"] = step
        map["purchaseData"] = purchase.originalJson
        map["signature"] = purchase.signature
        map["developerPayload"] = getEncDeveloperPayload()

        RestApiRequest.request(RestApiManager.serviceBilling().billing("app2/inAppPay/result.html", map)) {
            Logger.i(it)
            // The reply is a pipe-delimited string read by RESULT_INDEX positions; for example,
            // "a|b|c" becomes the list [a, b, c].
            val resultData = it.split("|") //성공한 경우는 마지막 이동할 Url까지 넘어옴.
            callback(resultData)
        }
    }

    /**
     * Consumes each earlier PURCHASED in-app item before calling _callback. With no client or no
     * purchases, totalCnt is 0 and _callback runs at once.
     */
    suspend fun checkPrevPurchases(_callback: () -> Unit) {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
        val result = mBillingClient?.queryPurchasesAsync(params.build())

        val purchaseList = result?.purchasesList
        val totalCnt = purchaseList?.size ?: 0
        var currentCnt = 0

        if (purchaseList != null) {
            for (purchase in purchaseList) {
                // currentCnt finds the last item, so a list that ends in an item not PURCHASED
                // still reaches _callback. For example, with [PENDING, PURCHASED], the first item
                // passes (1 < 2) and the second calls _callback after its consume.
                currentCnt++

                if (Purchase.PurchaseState.PURCHASED == purchase.purchaseState) {
                    doConsume(purchase) {
                        _callback()
                    }
                } else if (totalCnt <= currentCnt) {
                    _callback()
                }
            }
        }

        if (totalCnt <= 0) _callback()
    }

    /**
     * Asks the store for the details of the single productId in data and launches the purchase
     * screen only when exactly one result comes back. The outcome of that screen arrives at
     * purchasesUpdatedListener.
     */
    internal fun queryProductDetails(activity: Activity, data: JSONObject) {
        val productId =CommonUtil.getJsonDataString("productId", data)

        val productList =
            ImmutableList.of<QueryProductDetailsParams.Product>(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

        mBillingClient?.queryProductDetailsAsync(params) {  billingResult, productDetailList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {


                var productDetails: MutableList<ProductDetails>? = null
                // Zero or several results leave productDetails null, so nothing is launched and
                // the listener is not told.
                if (productDetailList.size == 1)
                    productDetails = productDetailList

                if (productDetails != null) {
                    val productDetailsParamsList = listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails[0])
                            .build()
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()

                    val result = mBillingClient?.launchBillingFlow(activity, billingFlowParams)
                    Logger.i(result?.responseCode.toString())

                }
            } else {
                // When the query itself fails, the listener gets onPayError, and the listener and
                // client are cleared.
                Logger.e("구매할 상품이 없습니다. errNo : ${billingResult.responseCode}")
                mBillingListener?.onPayError()
                mBillingListener = null
                mBillingClient = null
            }
        }
    }

    /**
     * Reads payLoad from the stored request and encrypts it with AppConfig.BILLING_KEY. It throws
     * a NullPointerException if mBillingData is still null.
     */
    private fun getEncDeveloperPayload() : String {
        val payLoadText = CommonUtil.getJsonDataString("payLoad", mBillingData!!)
        return CipherHelper.encrypt(payLoadText, AppConfig.BILLING_KEY)

    }
}
