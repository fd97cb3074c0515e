/*
 * Builds reusable Glide RequestOptions presets and offers one helper that downloads an image as
 * size-bounded, compressed bytes. The presets differ in crop shape (center, fit, circle, rounded
 * corners) and placeholder. Most of them keep the memory cache and store the transformed result on
 * disk. The rounded-corner presets wrap an anonymous BitmapTransformation whose disk cache key
 * includes the radius. loadCompressedBytes reports progress through a LoadCallback: onStart first,
 * then onSuccess or onError, then onAfter.
 */
package app.glide;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.prinotor.itrade.utils.MyApplication;
import com.dalmevan.wieght.glide.RoundCornersTransformation;

import com.bumptech.glide.request.target.SimpleTarget;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import app.common.BitmapUtil;

import prinotor.com.admini.ittade.R;

public class GlideOptions {

    public static RequestOptions placeholderOptions() {
        // Center crop with the shared default placeholder, the path ImageBannerAdapter takes when
        // rounding is off.
        return centerCropOptions(R.mipmap.itade_bg_zw_hotspot);
    }

    public static RequestOptions centerCropOptions(int placeholderResId) {
        // DiskCacheStrategy.RESOURCE stores the decoded, transformed image rather than the
        // downloaded source data.
        return RequestOptions
            .centerCropTransform()
            .placeholder(placeholderResId)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public static RequestOptions roundedOptions(int radius) {
        // Unlike the other presets, this sets no placeholder or cache policy. RadiusTransformation
        // converts the dp radius to px itself.
        return new RequestOptions().transform(new RadiusTransformation(radius));
    }

    public static RequestOptions roundCornersOptions(int radius, RoundCornersTransformation.CornerType cornerType) {
        // radius is taken in px here; ImageBannerAdapter passes 8dp already converted.
        return new RequestOptions().transform(new BitmapTransformation() {
            private static final String ID = "com.valvivo.itradeent.glide.RoundedCorners2.1";
            private static final int VERSION = 1;
            private final byte[] cacheKey = ID.getBytes(Key.CHARSET);
            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                // The ID bytes, radius and cornerType all enter the disk cache key, so results for
                // different values get different keys.
                messageDigest.update(cacheKey);
                messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
                messageDigest.update(String.valueOf(cornerType).getBytes(Key.CHARSET));
            }

            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
                // Cropping first makes the bitmap exactly outWidth by outHeight, so the rounded
                // corners land on the visible edges of the target.
                Bitmap centerCropped = TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight);
                return RoundCornersTransformation.roundCorners(pool, centerCropped, radius, cornerType);
            }
        })
            .placeholder(R.mipmap.itade_bg_zw_hotspot)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public static RequestOptions roundedCornersOptions(int radius) {
        // Same crop-then-round as roundCornersOptions, except that Glide's TransformationUtils
        // always rounds all four corners, with no CornerType choice.
        return new RequestOptions().transform(new BitmapTransformation() {
            private static final String ID = "com.valvivo.itradeent.glide.RoundedCorners.2";
            private static final int VERSION = 2;
            private final byte[] cacheKey = ID.getBytes(Key.CHARSET);
            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                messageDigest.update(cacheKey);
                messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
            }

            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
                Bitmap centerCropped = TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight);
                return TransformationUtils.roundedCorners(pool, centerCropped, radius);
            }
        })
            .placeholder(R.mipmap.itade_bg_zw_hotspot)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public static RequestOptions roundedCornersWithPlaceholder(int radius, int placeholderResId) {
        // The transformation is identical to roundedCornersOptions and feeds the same bytes to the
        // disk cache key for equal radii. Only the placeholder comes from the caller.
        return new RequestOptions().transform(new BitmapTransformation() {
            private static final String ID = "com.valvivo.itradeent.glide.RoundedCorners.2";
            private static final int VERSION = 2;
            private final byte[] cacheKey = ID.getBytes(Key.CHARSET);
            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                messageDigest.update(cacheKey);
                messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
            }

            @Override
            public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
                Bitmap centerCropped = TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight);
                return TransformationUtils.roundedCorners(pool, centerCropped, radius);
            }
        })
            .placeholder(placeholderResId)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * 圆形 options
     */
    public static RequestOptions circleOptions() {
        return RequestOptions
            .circleCropTransform()
            .placeholder(R.mipmap.itade_ico_glide_but)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public static RequestOptions circleRememberOptions() {
        // Same circle crop as circleOptions, with a different placeholder.
        return RequestOptions
            .circleCropTransform()
            .placeholder(R.mipmap.ic_remember_default)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public static RequestOptions fitCenterOptions() {
        // Scales the whole image to fit inside the target without cropping.
        return RequestOptions.fitCenterTransform()
            .placeholder(R.mipmap.itade_ico_glide_but)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * loadCompressedBytes calls onStart once, then onSuccess or onError, then onAfter.
     */
    public interface LoadCallback {
        void onStart();
        void onSuccess(byte[] bytes);
        void onError();
        void onAfter();
    }

    /**
     * No-op LoadCallback, so a subclass can override only the events it needs.
     */
    public static class EmptyLoadCallback implements LoadCallback {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(byte[] bytes) {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onAfter() {
        }

    }

    public static void loadCompressedBytes(String url, LoadCallback callback) {
        // Skipping the memory cache gives each call a freshly decoded Bitmap. override requests a
        // 1000 by 1000 target, and the check in onResourceReady still scales down if a side comes
        // back larger.
        RequestOptions options = new RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(1000, 1000);

        // Runs before the request is started, so it always precedes the result callbacks.
        callback.onStart();

        // The target holds no view, and the request is bound to the application instance below, so
        // the load is not tied to any screen's lifecycle.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callback.onError();
                callback.onAfter();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                final int width = resource.getWidth();
                final int height = resource.getHeight();
                final int maxSize = 1000;
                final int maxSide = Math.max(width, height);
                Bitmap bitmap = resource;
                if (maxSide > maxSize) {
                    // For example, 2000 by 1500 gives a ratio of 0.5 and a 1000 by 750 bitmap. An
                    // image whose longer side is 1000 or less is passed on unscaled.
                    float ratio = maxSize / (float)maxSide;
                    Matrix matrix = new Matrix();
                    matrix.setScale(ratio, ratio);
                    bitmap = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true);
                }
                // The compression runs on the thread that delivers onResourceReady, and its bytes
                // go straight to onSuccess.
                byte[] cache = BitmapUtil.compressToSizeLimit(bitmap, false);
                callback.onSuccess(cache);
                callback.onAfter();
            }
        };

        Glide.with(MyApplication.getInstance())
            .asBitmap()
            .load(url)
            .apply(options)
            .into(target);
    }



}
