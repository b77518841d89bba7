/*
 * A compound view that inflates view_call_info into itself and exposes icon, background, text and
 * detail-button settings as properties. The constructors seed these properties from the
 * callInfoAttr XML attributes. Most setters push the value to the matching child view, or to the
 * layout background, only when it is non-null and differs from the stored value, and then store
 * it.
 */
package com.quariria.ui.call.video.opentok.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quariria.R

class CallInfoView : ConstraintLayout {
    private var mImageIcon: ImageView? = null
    private var mTextInfo: TextView? = null
    private var mButtonOpen: ImageView? = null
    private var mGuide: View? = null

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
        val view = View.inflate(context, R.layout.view_call_info, this)
        // Missing attributes fall back to null for drawables and text, and to false for the
        // booleans.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.callInfoAttr)
        mImageIcon = view.findViewById(R.id.image_icon)
        mTextInfo = view.findViewById(R.id.text_info)
        mButtonOpen = view.findViewById(R.id.btn_shrink)
        mGuide = view.findViewById(R.id.view_guide)

        // These assignments go through the property setters, which null-check the child views, so
        // the findViewById lookups above must come first.
        callInfoIcon = attr.getDrawable(R.styleable.callInfoAttr_callInfoIcon)
        callInfoBackground = attr.getDrawable(R.styleable.callInfoAttr_callInfoBackground)
        callInfoText = attr.getString(R.styleable.callInfoAttr_callInfoText)
        callInfoShowDetailButton = attr.getBoolean(R.styleable.callInfoAttr_callInfoShowDetailButton, false)
        callInfoIsShowingDetail = attr.getBoolean(R.styleable.callInfoAttr_callInfoIsShowingDetail, false)
    }

    var callInfoShowDetailButton: Boolean? = null
        set(value) {
            // The field starts as null, so the first non-null value always applies; the button and
            // the guide view are shown alternately, never together.
            if (value != null && value != field) {
                mButtonOpen?.visibility = if (value) View.VISIBLE else View.GONE
                mGuide?.visibility = if (value) View.GONE else View.VISIBLE
            }
            field = value
        }

    var callInfoIsShowingDetail: Boolean? = null
        set(value) {
            setOpenDetail(value)
            field = value
        }

    private fun setOpenDetail(isOnOpenCallInfo: Boolean?) {
        // Any non-null value changes the button image; a null value leaves it unchanged.
        if (mButtonOpen != null && isOnOpenCallInfo != null) {
            mButtonOpen!!.setImageResource(R.drawable.ico_arrow_down)
        }
    }

    var callInfoIcon: Drawable? = null
        set(value) {
            if (value != null && value != field) {
                if (mImageIcon != null) {
                    mImageIcon!!.setImageDrawable(value)
                }
            }
            field = value
        }

    var callInfoBackground: Drawable? = null
        set(value) {
            if (value != null && value != field) {
                // Sets the background of the whole layout, not of a child view.
                background = value
            }
            field = value
        }

    var callInfoText: String? = null
        set(value) {
            if (value != null && value != field) {
                if (mTextInfo != null) {
                    mTextInfo!!.text = value
                }
            }
            field = value
        }
}
