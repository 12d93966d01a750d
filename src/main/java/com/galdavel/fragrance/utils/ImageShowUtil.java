/*
 * Static helpers that wrap Glide request builders for the app's image loading. Local files and
 * URLs go into ImageViews with centre crop, a half-size thumbnail shown first and source-only disk
 * caching. Other helpers add circle or rounded transforms with the logo as placeholder and error
 * image, and blocking calls return a Bitmap or a downloaded file path. The blocking methods call
 * get() on a FutureTarget, so they have to run off the main thread. Most requests use the
 * application context, so they are not tied to a screen's lifecycle; the circle helpers use the
 * view's context instead.
 */
package com.galdavel.fragrance.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ellelio.utils.DensityUtil;
import com.galdavel.fragrance.R;
import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.glide.GlideCircleTransform;
import com.galdavel.fragrance.glide.GlideRoundTransform;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ImageShowUtil {
    /**
     * Passed to thumbnail(). A copy of the same image at half the requested size loads alongside
     * the full one and is shown until the full one is ready.
     */
    private static float shrink = 0.5f;

    /**
     * skipMemoryCache(true) makes each call decode the file again rather than reuse a cached
     * bitmap, so a file rewritten at the same path shows its new content.
     */
    public static void displayFileImage(String path, ImageView view) {
        Glide.with(FragranceApplication.getInstance())
                .load(new File(path))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(shrink)
                .skipMemoryCache(true)
                .centerCrop()
                .into(view);

    }

    public static void displayFileImage(String path, ImageView view, int loadImg) {
        Glide.with(FragranceApplication.getInstance())
                .load(new File(path))
                .dontAnimate()
                .placeholder(loadImg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(shrink)
                .skipMemoryCache(true)
                .into(view);

    }

    /**
     * Decodes into a square target whose side is the width DensityUtil.getWidth reports; for
     * example, 1080 gives a 1080×1080 request. It blocks the calling thread and passes failures
     * and interrupts on to the caller.
     */
    public static Bitmap displayBitmapImage(String path) throws ExecutionException, InterruptedException {
        int width = DensityUtil.getWidth(FragranceApplication.getInstance());
        FutureTarget<Bitmap> target = Glide.with(FragranceApplication.getInstance())
                .load(new File(path))
                .asBitmap()
                .into(width, width);
        return target.get();
    }


    /**
     * 下载照片为本地
     */
    public static String loadPathImage(String url, int size) {
        // downloadOnly fetches the source bytes into Glide's disk cache and yields that cached
        // file, so the returned path points inside the cache. size only sizes the request.
        FutureTarget<File> target = Glide.with(FragranceApplication.getInstance())
                .load(url)
                .downloadOnly(size, size);//下载原图

        try {
            return target.get().getAbsolutePath();//获取本地图片路....
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        // Reached on interrupt or load failure; the interrupt branch restores the thread's
        // interrupt flag first. Callers get an empty String, not null, and must check for it
        // before using the path.
        return "";

    }

    public static Bitmap loadBitmapImage(String url, int size) throws ExecutionException, InterruptedException {
        FutureTarget<Bitmap> target = Glide.with(FragranceApplication.getInstance())
                .load(url)
                .asBitmap()
                .into(size, size);
        return target.get();
    }

    public static void loadBitmapImage(String url) {
        Glide.with(FragranceApplication.getInstance())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                            glideAnimation) {
                    }
                });
    }

    public static void loadPicture(String url, ImageView view) {
        Glide.with(FragranceApplication.getInstance())
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(shrink)
                .centerCrop()
                .into(view);
    }

    /**
     * Unlike most helpers here, the request follows the view's context rather than the
     * application. The logo shows while loading and also if the load fails.
     */
    public static void loadCirPicture(String url, ImageView view) {
        Glide.with(view.getContext())
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(shrink)
                .centerCrop().error(R.mipmap.ic_logo).placeholder(R.mipmap.ic_logo)
                .transform(new GlideCircleTransform(view.getContext()))
                .into(view);
    }

    public static void loadCirPicture(int resId, ImageView view) {
        Glide.with(view.getContext())
                .load(resId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(shrink)
                .centerCrop().error(R.mipmap.ic_logo).placeholder(R.mipmap.ic_logo)
                .transform(new GlideCircleTransform(view.getContext()))
                .into(view);
    }

    public static void loadRoundedPicture(String url, ImageView view) {
        Glide.with(FragranceApplication.getInstance())
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(shrink)
                .centerCrop()
                .error(R.mipmap.ic_logo).placeholder(R.mipmap.ic_logo)
                .bitmapTransform(new GlideRoundTransform(FragranceApplication.getInstance(), 2))
                .into(view);

    }

    /**
     * Unlike the two-argument loadPicture, this one has no centre crop and uses the caller's
     * resource both as placeholder and as error image.
     */
    public static void loadPicture(String url, ImageView view, int loadImg) {
        Glide.with(FragranceApplication.getInstance())
                .load(url)
                .dontAnimate()
                .placeholder(loadImg)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .thumbnail(shrink)
                .error(loadImg).into(view);
    }


}
