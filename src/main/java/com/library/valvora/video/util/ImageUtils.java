/*
 * Loads any image source Glide accepts into an ImageView, cropped to a circle, and caches only the
 * transformed result on disk.
 */
package com.library.valvora.video.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {
    public static void setRoundImage(Context context, Object img, ImageView imageView){
        Glide.with(context)
                .load(img)
                .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

}
