/*
 * A Glide transformation that shrinks the source, blurs it with a sliding-window sum per row and
 * returns the smaller bitmap. equals, hashCode and updateDiskCacheKey all take in radius and
 * sampling, so blurs with different settings are cached apart.
 */
package com.aldaren.photocollagemaker.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs a bitmap: it is scaled down by {@code sampling}, then box-blurred three times with
 * {@code radius} (close to a Gaussian blur). The result stays at the reduced size.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * This is the prefix of the disk cache key, so changing it leaves blurs cached under the old
     * key unused.
     */
    private static final String ID = "com.aldaren.photocollagemaker.glide.BlurTransformation.1";
    private static final int PASSES = 3;

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division rounds the size down, to no less than 1 pixel: 1001x750 at sampling 4
        // gives 250x187. sampling must be positive.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling draws the whole source into the smaller bitmap, and the
        // filter flag smooths the reduction.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        // The two arrays trade roles: each pair of calls writes pixels into buffer transposed,
        // then back into pixels transposed again, which restores the row order.
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < PASSES; i++) {
            // Each call blurs rows and writes them transposed, so two calls blur both directions.
            blurRows(pixels, buffer, width, height);
            blurRows(buffer, pixels, height, width);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Averages each pixel with {@code radius} neighbours on either side (edges repeat). */
    private void blurRows(int[] src, int[] dst, int width, int height) {
        // The number of pixels averaged, for example 5 for radius 2.
        int window = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            // This fills the sums for the window around x = 0. Indexes below zero clamp to the
            // first pixel, so that pixel counts radius + 1 times.
            for (int i = -radius; i <= radius; i++) {
                int p = src[row + clamp(i, width)];
                // The unsigned shift keeps alpha in 0..255, and the other channels are masked
                // after shifting.
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Index x * height + y transposes: column x of row y becomes row x of an image
                // height pixels wide.
                dst[x * height + y] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                // The window slides by adding the clamped pixel that enters at x + radius + 1 and
                // dropping the one that leaves at x - radius, so each step costs the same whatever
                // the radius.
                int in = src[row + clamp(x + radius + 1, width)];
                int out = src[row + clamp(x - radius, width)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals. For example, radius 25 and sampling 3 add 25030 to
        // the ID's hash.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The comma keeps the settings apart: radius 25 with sampling 3 gives "25,3", while radius
        // 2 with sampling 53 gives "2,53".
        messageDigest.update((ID + radius + "," + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
