/*
 * Shows a toast on the service's application context saying the usage time has expired and asking
 * the user to enter again.
 */
package com.quariria.service.multichat

import com.quariria.util.ReduceToast

internal class SessionEndToastAction(
    private val service: MultiChatBindService,
) : () -> (Unit) {
    override fun invoke() {
        ReduceToast.showToast(
            service.applicationContext,
            "이용시간이 만료되었습니다. \n 다시 입장해주세요."
        )
    }
}
