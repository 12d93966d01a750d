/*
 * Chained calls on one instance, starting from init, store options in fields. show turns those
 * fields into a Glide bitmap request for the ImageView. Circle mode hands the bitmap to a custom
 * target that wraps it in a circular RoundedBitmapDrawable.
 */
package com.vallato.framework.image

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * Loads an image (url, file, resource id, ...) into an ImageView with Glide:
 * init(iv).circle().size(px).place(res).error(res).load(model).show().
 */
class GlideImage private constructor(private val imageView: ImageView) {
    private var circle = false
    /**
     * A value of 0 means unset for size, place and error, and show skips each one that is unset.
     */
    private var size = 0
    private var place = 0
    private var error = 0
    private var model: Any? = null

    fun circle(): GlideImage = apply { circle = true }

    /** Loads the image scaled to size x size pixels. */
    fun size(size: Int): GlideImage = apply { this.size = size }

    fun place(res: Int): GlideImage = apply { place = res }

    fun error(res: Int): GlideImage = apply { error = res }

    fun load(model: Any): GlideImage = apply { this.model = model }

    fun show() {
        val request = Glide.with(imageView.context).load(model).asBitmap()
        if (place != 0) request.placeholder(place)
        if (error != 0) request.error(error)
        // Only a positive size resizes the image, and the requested size is always square.
        if (size > 0) request.override(size, size)
        if (!circle) {
            request.into(imageView)
            return
        }
        // The bitmap is centre-cropped, then wrapped in a RoundedBitmapDrawable marked circular
        // instead of being set on the view directly.
        request.centerCrop().into(object : BitmapImageViewTarget(imageView) {
            override fun setResource(resource: Bitmap?) {
                val drawable = RoundedBitmapDrawableFactory.create(view.resources, resource)
                drawable.isCircular = true
                view.setImageDrawable(drawable)
            }
        })
    }

    companion object {
        fun init(imageView: ImageView) = GlideImage(imageView)
    }
}
