package com.quariria.ui.webview

/**
 * 현재 웹페이지의 상태를 나타낸다.
 */
enum class WEBPAGE_STATE {  WAIT, START, LOADING, END, ERROR }
