/*
 * An AppCompatEditText subclass that keeps the three standard view constructors. Each constructor
 * ends in initView, whose body is empty, so the view behaves like a plain AppCompatEditText.
 */
package com.quariria.ui.call.video.opentok.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class KeyboardButtonView : AppCompatEditText {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    fun initView(attrs: AttributeSet?) {

    }

}
