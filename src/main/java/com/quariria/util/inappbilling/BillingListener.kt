package com.quariria.util.inappbilling

/**
 * Callbacks for how a payment screen ended: success, error or cancel.
 */
interface BillingListener {
    /**
     * 결제창 종료 후 처리
     */
    fun onPayOk(_loadUrl: String)

    /**
     * 결제 오류 발생.. 오류 메시지를 표시 해야할 경우
     */
    fun onPayError()

    /**
     * 결제창에서 결제 취소 버튼 클릭
     */
    fun onPayCancel()
}
