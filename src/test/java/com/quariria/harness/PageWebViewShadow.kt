/*
 * Records every loadUrl in a static synchronized list before Robolectric handles it, so Page can
 * read the whole history. The list lasts across tests until it is cleared.
 */
package com.quariria.harness

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** Robolectric's WebView keeps only the last URL it was given; the page's side needs every one of them. */
@Implements(WebView::class)
class PageWebViewShadow : ShadowWebView() {
    @Implementation
    override fun loadUrl(url: String) {
        loaded.add(url)
        super.loadUrl(url)
    }

    companion object {
        /** Every URL loaded into any web view (javascript: calls included), oldest first. */
        val loaded: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
