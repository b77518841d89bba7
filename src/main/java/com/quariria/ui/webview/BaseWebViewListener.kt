/*
 * Callbacks through which BaseWebView reports page lifecycle, fullscreen views, file-chooser and
 * permission requests, and bridge traffic to its host.
 */
package com.quariria.ui.webview

import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import com.quariria.data.model.BridgeData
import com.quariria.util.permission.PermissionConstants
import com.quariria.util.permission.PermissionListener
import org.json.JSONObject

interface BaseWebViewListener {
    fun onPageStarted(_url: String?)
    fun onPageFinished(_url: String)
    fun onPageError(_url: String?)
    /**
     * BaseWebView returns this value from shouldOverrideUrlLoading, so true stops the web view
     * loading the URL and false lets it load.
     */
    fun onOverrideUrlLoading(_url: String?): Boolean

    fun onShowCustomView(_view: View?, _callback: WebChromeClient.CustomViewCallback?)
    fun onHideCustomView()

    fun callFileApp(_callback: (Array<Uri>?) -> Unit)
    fun requestPermissions(_permissionConstants: PermissionConstants, _permissionListener: PermissionListener)

    fun onBridgeData(_data: JSONObject)
    fun onBridgeCallComplete(_data: BridgeData)
}
