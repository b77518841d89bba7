/*
 * Data-binding adapters that let layout attributes drive a BaseWebView: loading a URL, pushing
 * bridge data, going back and clearing history. Every adapter ignores a null value.
 */
package com.quariria.ui.webview

import androidx.databinding.BindingAdapter
import com.quariria.data.model.BridgeData

object WebViewBindingAdapter {
    @BindingAdapter("url")
    @JvmStatic
    fun setWebViewUrl(_view: BaseWebView, _url: String?) {
        if( _url == null) return

        // URLs that match these Google patterns get the view's user agent reset before loading.
        if( _url.contains("google.com/") || _url.contains("socialApiCall&service=google") || _url.contains("socialLogin?service=google")) {
            _view.resetUserAgentString()
        }
        _view.loadUrl(_url)
    }

    @BindingAdapter("callFromApp")
    @JvmStatic
    fun callFromApp(_view: BaseWebView, _data: BridgeData?) {
        if( _data == null) return
        _view.callFromApp(_data)
    }


    @BindingAdapter("goBack")
    @JvmStatic
    fun goBack(_view: BaseWebView, _isGoBack: Boolean?) {
        if( _isGoBack == null) return
        // Only true triggers a step back, and only when the history allows one.
        if( _isGoBack == false) return

        if( _view.canGoBack()) {
            _view.goBack()
        }
    }

    @BindingAdapter("clearHistory")
    @JvmStatic
    fun clearHistory(_view: BaseWebView, _isClear: Boolean?) {
        // Any non-null value clears history, false included.
        if( _isClear != null) {
            _view.clearHistory()
        }
    }

    @BindingAdapter("enableJavaScript")
    @JvmStatic
    fun enableJavaScript(_view: BaseWebView, _isEnable: Boolean?) {
    }
}
