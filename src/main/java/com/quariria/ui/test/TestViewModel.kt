/*
 * Keeps the navigator and context handed over by init and exposes Spanned text as read-only
 * LiveData.
 */
package com.quariria.ui.test

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quariria.ui.base.BaseViewModel
import com.quariria.util.asLiveData

class TestViewModel : BaseViewModel() {
    private var mNavigator: TestNavigator? = null
    private var activityContext: Context? = null

    fun init(navigator: TestNavigator, context: Context) {
        mNavigator = navigator
        activityContext = context
    }

    private val _htmlText = MutableLiveData<Spanned>()
    val htmlText: LiveData<Spanned> = _htmlText.asLiveData()
    fun setHtmlText(text: Spanned) {
        // postValue lets callers on any thread set the text; observers receive it on the main
        // thread.
        _htmlText.postValue(text)
    }

}
