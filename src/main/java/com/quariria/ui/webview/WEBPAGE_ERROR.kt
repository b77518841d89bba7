/*
 * Web page error kinds, each carrying a numeric code.
 */
package com.quariria.ui.webview

/**
 * ERROR 종류
 */
enum class WEBPAGE_ERROR(var no: Int) {
    NON(0), WRONG_URL(10000), TIMEOUT(10001), HTTP(10002)
}
