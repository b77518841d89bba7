/*
 * Loads images with Glide into ImageViews, into callbacks that receive a Bitmap, or as Bitmaps
 * returned by blocking calls, and looks up or adds image files in MediaStore. Two private builder
 * factories set the decode size, the disk cache strategy and optional rounded corners given in dp;
 * the public overloads add placeholder and error images and start the load. Several view loads go
 * first into a CustomTarget and only then re-run the same request into the view, and latestTargets
 * lets a later request for a view override an earlier one. The blocking calls use submit().get(),
 * which holds the calling thread until Glide finishes.
 */
package com.quariria.util.image

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import com.quariria.BuildConfig
import com.quariria.R
import com.quariria.util.CommonUtil
import java.io.File
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ImageUtil {
    /**
     * Weak keys let views be collected while they are still mapped. Each value points at the
     * newest CustomTarget that getImageViewCustomTarget made for that view, and an older target
     * checks itself against it by identity before it writes to the view.
     */
    private val latestTargets = WeakHashMap<ImageView, WeakReference<CustomTarget<Drawable>>>()
    /**
     * Size comes from the view's width and height at the moment of the call, not from a later
     * layout pass, unless originSize asks for the full decoded size.
     */
    private fun getRequestDrawableBuilder(
        context: Context,
        imageView: ImageView,
        url: Any?,
        radius: Int? = null,
        diskCacheFlag: DiskCacheStrategy = DiskCacheStrategy.RESOURCE,
        originSize: Boolean = false,
        isFromRecommendUser: Boolean = false
    ): RequestBuilder<Drawable> {
        return Glide.with(context).run {
            val requestDrawableBuilder = this.load(url)
            // An error image is set only for this caller; the build flag picks which of two
            // drawables is used.
            if(isFromRecommendUser) {
                requestDrawableBuilder.error(if(BuildConfig.ISFUEGO) R.drawable.default_img else R.drawable.activity_quick_video_female_profile_placeholder)
            }
            if (originSize) {
                requestDrawableBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            } else {
                requestDrawableBuilder.override(
                    imageView.width,
                    imageView.height
                )
            }
            // An empty RequestOptions is applied before the disk cache strategy is set, so the
            // only option it brings is that strategy.
            val requestDrawableBuilder1 =
                requestDrawableBuilder.apply(RequestOptions())
                    .diskCacheStrategy(
                        diskCacheFlag
                    )
            // A null or non-positive radius adds no transformation. Otherwise the value from
            // CommonUtil.doDpToPx is passed to RoundedCorners, which works in pixels.
            radius?.let {
                if (it > 0) {
                    CommonUtil.doDpToPx(
                        context,
                        it
                    ).let { rad ->
                        if (originSize) {
                            //アップロード(原寸で扱うためcenterCropは指定しない)
                            requestDrawableBuilder1.transform(RoundedCorners(rad))
                        } else {
                            // Transformations run in order, so the image is first cropped to the
                            // override size and the corners are rounded after that. Rounding first
                            // would have its corners cut off by the crop.
                            requestDrawableBuilder1.transform(CenterCrop(), RoundedCorners(rad))
                        }
                    }
                }
            }
            requestDrawableBuilder1
        }
    }

    /**
     * Bitmap version of the builder above. The override is set only when both sizes are positive,
     * so Pair(0, 120) keeps Glide's default size. A radius always brings CenterCrop as well,
     * because this builder has no original-size mode.
     */
    private fun getRequestBitmapBuilder(
        context: Context,
        url: Any?,
        sizePx: Pair<Int, Int>? = null,
        radius: Int? = null,
        diskCacheFlag: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    ): RequestBuilder<Bitmap> {
        return Glide.with(context).run {
            val requestBitmapBuilder = this.asBitmap()
                .load(url)
            sizePx?.let { (imageViewWidth, imageViewHeight) ->
                if (imageViewWidth > 0 && imageViewHeight > 0) {
                    requestBitmapBuilder.override(
                        imageViewWidth,
                        imageViewHeight
                    )
                }
            }
            val requestDrawableBitmapBuilder =
                requestBitmapBuilder.diskCacheStrategy(
                    diskCacheFlag
                )
            radius?.let {
                if (it > 0) {
                    CommonUtil.doDpToPx(
                        context,
                        it
                    ).let { rad ->
                        requestDrawableBitmapBuilder.transform(CenterCrop(), RoundedCorners(rad))
                    }
                }
            }
            requestDrawableBitmapBuilder
        }
    }

    fun setImage(context: Context, imageView: ImageView, resID: Int) {
        // Zero or negative ids are ignored. For example, the default defaultResId of 0 reaching
        // here from a failed load leaves the view unchanged.
        if (resID <= 0) return
        Glide.with(context)
            .load(resID)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    fun setImage(
        context: Context,
        imageView: ImageView,
        url: String
    ) {
        getRequestDrawableBuilder(
            context,
            imageView,
            url
        ).into(imageView)
    }

    fun setImage(
        context: Context,
        imageView: ImageView,
        url: String,
        defaultResId: Int
    ) {
        getRequestDrawableBuilder(
            context = context,
            imageView = imageView,
            url = url
        ).placeholder(defaultResId).error(defaultResId).into(imageView)
    }

    fun setImage(
        context: Context,
        imageView: ImageView,
        drawable: Drawable,
    ) {
        getRequestDrawableBuilder(
            context = context,
            imageView = imageView,
            url = drawable
        ).into(imageView)
    }

    fun setImage(
        context: Context,
        imageView: ImageView,
        drawable: Drawable,
        defaultResId: Int
    ) {
        getRequestDrawableBuilder(
            context = context,
            imageView = imageView,
            url = drawable
        ).placeholder(defaultResId).error(defaultResId).into(imageView)
    }

    /**
     * Unlike the other overloads, this one has no size override or transformation. It returns the
     * ViewTarget so the caller can keep or clear the request.
     */
    fun setImage(
        context: Context,
        imageView: ImageView,
        uri: Uri,
        diskCacheFlag: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    ): ViewTarget<ImageView, Drawable> {
        return Glide.with(context).load(uri).diskCacheStrategy(diskCacheFlag).into(imageView)
    }

    //角丸
    fun setImageRound(
        context: Context,
        imageView: ImageView,
        url: String,
        radius: Int?, isFromRecommendUser: Boolean? = false
    ) {
        // A null isFromRecommendUser is treated as false, so no error image is set.
        getRequestDrawableBuilder(
            context = context,
            imageView = imageView,
            url = url,
            radius = radius,
            isFromRecommendUser = isFromRecommendUser ?: false
        ).into(imageView)
    }

    //角丸
    fun setImageRound(
        context: Context,
        imageView: ImageView,
        url: String,
        defaultResId: Int,
        radius: Int?
    ) {
        getRequestDrawableBuilder(
            context = context,
            imageView = imageView,
            url = url,
            radius = radius
        ).placeholder(defaultResId).error(defaultResId).into(imageView)
    }

    //角丸
    fun setImageRound(
        context: Context,
        imageView: ImageView,
        url: String,
        radius: Int?,
        originSize: Boolean
    ) {
        getRequestDrawableBuilder(
            context = context,
            imageView = imageView,
            url = url,
            radius = radius,
            originSize = originSize
        ).into(imageView)
    }

    //角丸
    fun setImageRound(
        context: Context,
        imageView: ImageView,
        drawable: Drawable,
        radius: Int?
    ) {
        getRequestDrawableBuilder(
            context = context,
            imageView = imageView,
            url = drawable,
            radius = radius
        ).into(imageView)
    }

    //角丸
    fun setImageRound(
        context: Context,
        imageView: ImageView,
        bitmap: Bitmap,
        radius: Int?,
        originSize: Boolean
    ) {
        // The rounded request is built once and used twice: first into a throwaway target, then
        // into the view.
        val requestBuilder = getRequestDrawableBuilder(
            context = context,
            imageView = imageView,
            url = bitmap,
            radius = radius,
            originSize = originSize,
        )
        // Success and failure both start the same builder into the view, so the view is filled by
        // a second request in either case. onLoadCleared holds nothing, so there is nothing to
        // release.
        requestBuilder.into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                requestBuilder.into(imageView)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                requestBuilder.into(imageView)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * The target is put into latestTargets as soon as it is created. If two requests for the same
     * view overlap, A then B, the map points at B by the time A finishes, so A does not touch the
     * view.
     */
    private fun getImageViewCustomTarget(
        context: Context,
        imageView: ImageView,
        manager: RequestBuilder<Drawable>,
        defaultResId: Int
    ): CustomTarget<Drawable> {
        return object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Identity check: a result that is no longer current is dropped, and the view is
                // filled by re-running the request that has the placeholder and error image.
                if (latestTargets[imageView]?.get() === this) {
                    manager.into(imageView)
                }
            }

            /**
             * Failure loads defaultResId straight into the view without checking latestTargets. If
             * defaultResId is 0, setImage returns early and the view keeps what it had.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                //@drawable指定された
                setImage(context, imageView, defaultResId)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }.also { latestTargets[imageView] = WeakReference(it) }
    }

    /**
     * The callback always gets a builder and a bitmap. On success it gets the requested builder
     * and the loaded bitmap. On failure it gets a new builder for defaultResId and that resource
     * decoded at once by BitmapFactory on the calling thread.
     */
    private fun getNotificationCustomTarget(
        context: Context,
        manager: RequestBuilder<Bitmap>,
        callback: (requestBuilder: RequestBuilder<Bitmap>, bitmap: Bitmap) -> Unit,
        defaultResId: Int
    ): CustomTarget<Bitmap> {
        return object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(manager, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                //@drawable指定された
                val requestBuilder =
                    getRequestBitmapBuilder(
                        context = context,
                        url = defaultResId,
                    )
                val bitmap = BitmapFactory.decodeResource(context.resources, defaultResId)
                callback(requestBuilder, bitmap)
                super.onLoadFailed(errorDrawable)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        }
    }

    /**
     * Kotlin prefers an overload that needs no default arguments, so calls with only (context,
     * imageView, url) or with (…, url, defaultResId) go to the earlier overloads. This one is
     * reached only when radius or diskCacheFlag is passed.
     */
    fun setImage(
        context: Context,
        imageView: ImageView,
        url: String,
        defaultResId: Int = 0,
        radius: Int? = null,
        diskCacheFlag: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    ) {
        val manager = getRequestDrawableBuilder(
            context = context,
            imageView = imageView,
            url = url,
            radius = radius,
            diskCacheFlag = diskCacheFlag
        ).placeholder(defaultResId).error(defaultResId)

        // The builder is handed to the tracking target, which starts it again into the view only
        // if no newer request has replaced it.
        manager.into(getImageViewCustomTarget(context, imageView, manager, defaultResId))
    }

    fun setCircleCropImage(
        context: Context,
        imageView: ImageView,
        url: String,
        defaultResId: Int = 0,
        diskCacheFlag: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    ) {
        // The circle request is sized to the view's current width and height and goes through the
        // same tracking target as setImage.
        val manager = Glide.with(context)
            .load(url)
            .override(imageView.width, imageView.height)
            .apply(RequestOptions().transform(MultiTransformation(CircleCrop())))
            .diskCacheStrategy(diskCacheFlag)
            .placeholder(defaultResId)
            .error(defaultResId)

        manager.into(getImageViewCustomTarget(context, imageView, manager, defaultResId))
    }

    fun setBlurCircleCropImage(
        context: Context,
        imageView: ImageView,
        url: String,
        defaultResId: Int = 0,
        diskCacheFlag: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    ) {
        // MultiTransformation runs its steps in order, so the image is blurred first and then cut
        // to a circle. The blurred edges therefore stay inside the circle.
        val manager = Glide.with(context)
            .load(url)
            .override(imageView.width, imageView.height)
            .apply(
                RequestOptions().transform(
                    MultiTransformation(
                        BlurTransformation(),
                        CircleCrop()
                    )
                )
            )
            .diskCacheStrategy(diskCacheFlag)
            .placeholder(defaultResId)
            .error(defaultResId)

        manager.into(getImageViewCustomTarget(context, imageView, manager, defaultResId))
    }

    // URLから画像を指定のディスパッチャ上で取得
    suspend fun getBitmapFromUrlOnBackground(context: Context, url: String, coroutineDispatcher: CoroutineDispatcher): Bitmap {
        return withContext(coroutineDispatcher) {
            getBitmapImageFromUrl(
                context = context,
                url = url
            )
        }
    }
    private fun getBitmapImageFromUrl(
        context: Context,
        url: String,
        diskCacheFlag: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    ): Bitmap {
        // No size is given to submit(), so Glide decodes at the original size.
        return getRequestBitmapBuilder(
            context = context,
            url = url,
            diskCacheFlag = diskCacheFlag
        )
            .submit()
            .get()
    }

    /**
     * With no size or radius parameters, this overload matches calls that pass only context, url
     * and perhaps diskCacheFlag. Kotlin picks the overload that leaves the fewest defaults unset,
     * which is this one over the five-parameter version.
     */
    private fun getRequestBitmapBuilder(
        context: Context,
        url: Any?,
        diskCacheFlag: DiskCacheStrategy = DiskCacheStrategy.RESOURCE
    ): RequestBuilder<Bitmap> {
        return Glide.with(context).run {
            val requestBitmapBuilder = asBitmap().load(url).apply(
                RequestOptions()
            ).diskCacheStrategy(
                diskCacheFlag
            )
            requestBitmapBuilder
        }
    }

    /**
     * The five positional arguments select the builder that supports a size and a radius. The
     * result reaches the caller only through callback, and no ImageView is involved.
     */
    fun setImageToNotificationTarget(
        context: Context,
        url: String,
        defaultResId: Int,
        sizePx: Pair<Int, Int>? = null,
        radius: Int? = null,
        callback: (requestBuilder: RequestBuilder<Bitmap>, bitmap: Bitmap) -> Unit
    ) {
        val diskCacheStrategy = DiskCacheStrategy.RESOURCE
        val requestBuilder = getRequestBitmapBuilder(
            context,
            url,
            sizePx,
            radius,
            diskCacheStrategy
        )
        val customTarget = getNotificationCustomTarget(
            context,
            requestBuilder,
            callback,
            defaultResId
        )
        requestBuilder.into(customTarget)
    }

    fun setCircleImageToNotificationTarget(
        context: Context,
        url: String,
        defaultResId: Int,
        sizePx: Pair<Int, Int>? = null,
        callback: (requestBuilder: RequestBuilder<Bitmap>, bitmap: Bitmap) -> Unit
    ) {
        val diskCacheStrategy = DiskCacheStrategy.RESOURCE
        // A null radius adds no rounded corners, and the circle crop is added afterwards on top of
        // any size override.
        val manager = getRequestBitmapBuilder(context, url, sizePx, null, diskCacheStrategy)
            .apply(RequestOptions().circleCrop())
        val target = getNotificationCustomTarget(
            context,
            manager,
            callback,
            defaultResId
        )
        manager.into(target)
    }

    // MediaStoreから画像ファイルのcontent URIを取得し、未登録なら登録する
    fun getImageContentUri(context: Context, imageFile: File): Uri? {
        val filePath = imageFile.absolutePath
        // Finds the MediaStore row whose DATA column equals the file's absolute path, and reads
        // only its _ID.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ",
            arrayOf(filePath), null
        )
        // For a matching row, the id is appended to the external images URI; id 42 gives
        // …/images/media/42.
        return if (cursor != null && cursor.moveToFirst()) {
            val id =
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
            Uri.withAppendedPath(
                Uri.parse("content://media/external/images/media"),
                "" + id
            )

        } else if (imageFile.exists()) {
            // For a file that is not indexed but exists, a row with only DATA set is inserted, and
            // the URI from insert is returned, which may be null.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, filePath)
            context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )

        } else {
            // No matching row and no file on disk: null.
            null
        }
    }

    /**
     * Blocks until Glide finishes and turns any exception into a null result. Width and height
     * must be given together. With neither, the bitmap is decoded at its original size. With only
     * one, the !! throws inside the try and null is returned.
     */
    fun urlToBitmap(_context: Context, _url: String, _width : Int? = null, _height : Int? = null): Bitmap? {
        var bitmapResult: Bitmap? = null
        try {
            val bitMap = if (_width == null && _height == null) {
                Glide.with(_context)
                    .asBitmap()
                    .load(_url)
                    .submit()
                    .get()
            } else {
                Glide.with(_context)
                    .asBitmap()
                    .load(_url)
                    .submit(_width!!, _height!!)
                    .get()
            }
            bitmapResult = bitMap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmapResult
    }

}
