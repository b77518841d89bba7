/*
 * Custom ConstraintLayout that inflates a profile card and mirrors each public property onto a
 * child view: photo, gender border, nickname, info text and favorite button. Each setter stores
 * its value and pushes it to the matching view at once, so the views show whatever was set last.
 * From XML, init inflates the layout, binds the children, then replays the styled attributes
 * through the setters. The context-only constructor does not inflate, so the view references stay
 * null and the setters only record values.
 */
package com.quariria.ui.call.video.opentok.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quariria.R
import com.quariria.util.image.ImageUtil

class ProfileView: ConstraintLayout {

    /**
     * Reloads the photo using the fallback stored at the time of the call, so setting
     * profileImageDefaultRes afterwards triggers a second reload with the newer fallback.
     */
    var profileImageUrl: String? = null
        set(value) {
            field = value
            updateImageUrl(value, profileImageDefaultRes)
        }

    /**
     * True selects the male border drawable and false the female one; the default false is not
     * pushed to the view until the setter runs.
     */
    var profileSex = false
        set(value) {
            field = value
            mImageBoarder?.setImageResource(if (value) R.drawable.boarder_video_call_profile_male else R.drawable.boarder_video_call_profile_female)
        }

    /**
     * updateImageUrl gets the incoming resource before the field is assigned, so the reload uses
     * the new fallback and not the old one.
     */
    var profileImageDefaultRes: Int = 0
        set(value) {
            updateImageUrl(profileImageUrl, value)
            field = value
        }

    var profileNickname: String? = null
        set(value) {
            field = value
            mTextNickname?.text = value
        }

    var profileInfo: String? = null
        set(value) {
            field = value
            mTextInfo?.text = value
        }

    var profileShowFavorite = false
        set(value) {
            field = value
            mButtonFavorite?.visibility = if (value) View.VISIBLE else View.GONE
        }

    var profileIsFavorite = false
        set(value) {
            field = value
            mButtonFavorite?.setImageResource(
                if (value) R.drawable.btn_favorite_on else R.drawable.btn_favorite_off
            )
        }

    /**
     * These stay null until init binds them, and every setter uses safe calls, so assigning
     * properties before binding changes no view.
     */
    private var mImageProfile: ImageView? = null
    private var mImageBoarder: ImageView? = null
    private var mTextNickname: TextView? = null
    private var mTextInfo: TextView? = null
    private var mButtonFavorite: ImageView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(attributeSet)
    }

    private fun init(attributeSet: AttributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_profile, this)

        mImageProfile = findViewById(R.id.image_profile)
        mImageBoarder = findViewById(R.id.image_boarder)
        mTextNickname = findViewById(R.id.text_profile_nickname)
        mTextInfo = findViewById(R.id.text_profile_info)
        mButtonFavorite = findViewById(R.id.btn_favorite)

        // indices into R.styleable.profileAttr
        with(context.obtainStyledAttributes(attributeSet, R.styleable.profileAttr)) {
            // Each assignment goes through its property setter, so the attributes reach the views
            // in this order, with the image loaded here and again below once the default resource
            // is set.
            profileImageUrl = getString(1)
            profileSex = getBoolean(5, false)
            profileImageDefaultRes = getResourceId(1, 0)
            profileNickname = getString(4)
            profileInfo = getString(2)
            profileShowFavorite = getBoolean(6, false)
            profileIsFavorite = getBoolean(3, false)
        }
    }

    private fun updateImageUrl(url: String?, @DrawableRes default: Int) {
        // A URL is passed only when it is non-null and the layout has been inflated (childCount
        // above zero); otherwise an empty string goes to ImageUtil with the default resource.
        val validUrl = if (url != null && childCount != 0) url else null
        if (validUrl != null) {
            mImageProfile?.let {
                ImageUtil.setCircleCropImage(it.context, it, validUrl, default)
            }
        } else {
            mImageProfile?.let {
                ImageUtil.setCircleCropImage(it.context, it, "", default)
            }
        }
    }
}
