/*
 * Loads images into ImageViews through Glide, from a URL or a drawable resource, with or without
 * placeholder and error images. The rounded variants pass a RoundCorners transformation, which
 * redraws each loaded bitmap with round corners before Glide puts it into the view. Glide ties
 * each load to the given context and cancels or replaces any earlier load on the same view.
 */
package com.garlevik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Image loading through Glide.
 */
public class ImageLoadUtil {
    /** url into view, with placeholder while it loads and when it fails. */
    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        // The same placeholder is given for both loading and error, so a failed load leaves the
        // placeholder showing.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /** A drawable resource into view. */
    public static void loadImageDefuleAdd(Context context, int res, ImageView view) {
        Glide.with(context).load(res).into(view);
    }

    /** url into view, with no placeholder. */
    public static void loadImageNODEFUL(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** url into view with corners rounded by radius px, placeholder while loading and on failure. */
    public static void loadRoundImageRaius(Context context, String url, ImageView view, int radius, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new RoundCorners(context, radius)).into(view);
    }

    /** url into view with slightly rounded corners, errorRes when it fails. */
    public static void loadRoundImageError(Context context, String url, ImageView view, int errorRes) {
        // The corner radius is fixed at 10 px here, and no placeholder shows while loading.
        Glide.with(context).load(url).error(errorRes).bitmapTransform(new RoundCorners(context, 10)).into(view);
    }

    /**
     * Glide calls transform with the decoded bitmap and shows whatever bitmap it returns.
     */
    private static class RoundCorners extends BitmapTransformation {
        private final int radius;

        RoundCorners(Context context, int radius) {
            super(context);
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The output keeps the source's own size, so outWidth and outHeight do not change it,
            // and ARGB_8888 keeps the clipped corners transparent.
            Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP on both axes only matters at the edges; the rectangle drawn is exactly the
            // source size, so the shader maps the source pixel for pixel.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // radius is used for both x and y, so each corner is a quarter circle, e.g. radius 10
            // rounds each corner over 10 px.
            new Canvas(out).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            return out;
        }

        @Override
        public String getId() {
            // Glide uses this id to tell transformed results apart in its cache, so images rounded
            // with radius 10 and radius 20 are stored separately.
            return "round" + radius;
        }
    }
}
