/*
 * Data-binding adapters that layout XML reaches through attributes such as items, ImageUri,
 * backIndex or viewVisibility to push values into views. List values go to the
 * CustomRecyclerViewAdapter already attached to a RecyclerView or ViewPager2. Images load through
 * Glide, with different caching per attribute. The other adapters set layout height, background,
 * text colour, icon or visibility from plain ints and booleans. The MediaInfo image adapter also
 * writes back to its argument, marking the media as an error when Glide fails, so later reads of
 * that object see the changed type.
 */
package com.lib.multiimagechooser.activity.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lib.multiimagechooser.R
import com.lib.multiimagechooser.activity.adapter.base.CustomRecyclerViewAdapter
import com.lib.multiimagechooser.common.utils.ImageUtils
import com.lib.videotrimmer.model.MediaInfo
import com.lib.videotrimmer.model.MediaType

object BindingAdapter {
    @BindingAdapter(value = ["items"], requireAll = true)
    @JvmStatic
    fun<T : Parcelable?> setList(view: View, items: List<T>?) {
        // Only a RecyclerView or ViewPager2 with non-null items yields an adapter, and the view's
        // adapter must already be a CustomRecyclerViewAdapter when the binding runs, since the
        // cast accepts neither null nor another type. Null items or any other kind of view leave
        // the list untouched.
        val adapter = when {
            ((view is RecyclerView) && (items != null)) ->  { view.adapter as CustomRecyclerViewAdapter}
            ((view is ViewPager2) && items != null) -> view.adapter as CustomRecyclerViewAdapter
            else -> {null}
        }
        adapter?.setList(items)
    }

    @BindingAdapter(value = ["ImageUri", "uriRoundedCorners"], requireAll = false)
    @JvmStatic
    fun ImageView.setGlideImage(
        uri: Uri,
        radius: Int? = null
    ) {
        // With no uriRoundedCorners given, the radius stays null and a plain centre-cropped load
        // with the damaged-image fallback is used. Any radius, including 0, goes to
        // ImageUtils.setImageRound instead.
        if (radius == null) {
            Glide
                    .with(context)
                    .load(uri)
                    .apply(RequestOptions().centerCrop())
                    .error(R.drawable.img_damaged)
                    .into(this)
        } else {
            ImageUtils.setImageRound(context, this, uri, radius)
        }
    }

    @BindingAdapter("ImageMediaInfo")
    @JvmStatic
    fun ImageView.setGlideImage(
            mediaInfo: MediaInfo
    ) {
        val options = RequestOptions()
                .centerCrop()
                .error(R.drawable.img_damaged)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        // Returning false from both callbacks lets Glide carry on with its normal handling, so the
        // error drawable from options is still shown after a failure.
        val listener: RequestListener<Drawable> = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean,
            ): Boolean {
                e?.printStackTrace()
                // Changes the MediaInfo object itself, so any code reading mediaType afterwards
                // sees this item as unloadable.
                mediaInfo.mediaType = MediaType.ERROR
                return false
            }

            override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
            ): Boolean {
                return false
            }
        }

        Glide.with(this.context).load(mediaInfo.mediaUri).apply(options).listener(listener).into(this)
    }

    @BindingAdapter(value = ["ImageUriEdit"])
    @JvmStatic
    fun ImageView.setGlideImageEdit(uri: Uri) {
        // With no disk cache and no memory cache, each bind decodes the uri again, so an edited
        // file at the same uri is never shown from a stale cached copy.
        val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
        Glide.with(this.context).load(uri).apply(requestOptions).into(this)
    }

    @BindingAdapter("layoutVisibility")
    @JvmStatic
    fun setLayoutVisibility(view: View, index: Int) {
        // Any positive index sets the height to ImageUtils.doDpToPx(context, 80f), while zero or a
        // negative index collapses the view to 1 pixel rather than 0. layoutParams must already
        // exist, because they are read and changed in place.
        if (index > 0) {
            val params = view.layoutParams
            params.height = ImageUtils.doDpToPx(view.context, 80f)
            view.layoutParams = params
        } else {
            val params = view.layoutParams
            params.height = 1
            view.layoutParams = params
        }
    }

    @BindingAdapter("backIndex", "selectMode")
    @JvmStatic
    fun setback(view: TextView, backIndex: Int, selectMode: Int) {
        // selectMode 0 shows a check icon, 1 and 3 show the numbered selection order
        when (selectMode) {
            0 -> {
                if (backIndex > 0) {
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.ico_round_chk_on)
                } else {
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.rounded_textview)
                }
            }
            // Any selectMode other than 0, 1 and 3 leaves the view unchanged.
            1, 3 -> {
                if (backIndex > 0) {
                    // mutate() gives this view its own drawable state, so the tint does not spread
                    // to other views sharing the same background resource. For example, a
                    // backIndex of 2 shows the text "2" on the selection tint.
                    view.background.mutate().setTint(ContextCompat.getColor(view.context, R.color.select_color))
                    view.text = "${backIndex}"
                } else {
                    view.background.mutate().setTint(Color.TRANSPARENT)
                    view.text = ""
                }
            }
        }
    }

    @BindingAdapter("sendButtonColor")
    @JvmStatic
    fun sendButtonColor(view: TextView, count: Int) {
        // Zero or a negative count gives the grey text colour, and any positive count gives the
        // highlight colour.
        if (count > 0) {
            view.setTextColor(Color.parseColor("#ff4472"))
        } else {
            view.setTextColor(Color.parseColor("#BCBCBC"))
        }
    }

    @BindingAdapter("indicatorCheck")
    @JvmStatic
    fun setIndicatorCheck(view: ImageView, check: Boolean) {
        if (check) {
            view.setImageResource(R.drawable.default_check)
        } else {
            // Resource id 0 clears the image, leaving the view empty.
            view.setImageResource(0)
        }
    }

    @BindingAdapter("viewVisibility")
    @JvmStatic
    fun View.setViewVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
