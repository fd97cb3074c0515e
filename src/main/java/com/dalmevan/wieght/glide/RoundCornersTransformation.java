/*
 * Glide bitmap transformation that rounds chosen corners of an image. transform takes a bitmap of
 * the source's size from the pool, or creates one, and paints into it with a clamped BitmapShader
 * of the source, so each shape drawn copies the source's pixels inside that shape only. drawByType
 * picks a helper by CornerType; each helper covers the bitmap with rectangles everywhere except
 * the border-sized squares at the rounded corners and fills those squares with quarter-circle
 * wedges cut from a circle of diameter 2 × border. The static roundCorners does the same with a
 * caller's pool and returns the bare Bitmap.
 */
package com.dalmevan.wieght.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundCornersTransformation implements Transformation<Bitmap> {
    private CornerType cornerType = CornerType.ALL;
    private BitmapPool bitmapPool;
    private int radius;

    public enum CornerType {
        ALL,
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        LEFT,
        RIGHT,
        BOTTOM,
        TOP
    }

    public RoundCornersTransformation(Context context, int px, CornerType type) {
        // The pool comes from the Glide instance for this context and also backs the
        // BitmapResource that wraps the result.
        bitmapPool = Glide.get(context).getBitmapPool();
        this.cornerType = type;
        this.radius = px;
    }

    /**
     * Example with width 200, height 100, border 10: the first rectangle covers y 0 to 90, the
     * second x 10 to 190 along the bottom strip, and the wedges fill the 20 by 20 squares at x 0
     * and x 180, leaving only the two corner curves unpainted.
     */
    private static void drawBottom(Canvas canvas, Paint paint, float width, float height, int border) {
        canvas.drawRect(new RectF(0.0F, 0.0F, width, height - border), paint);
        canvas.drawRect(new RectF(border, height - border, width - border, height), paint);
        // 底部左圆
        canvas.drawArc(new RectF(0.0F, height - 2 * border, 2 * border, height), 90.0F, 90.0F, true, paint);
        // 底部右圆
        canvas.drawArc(new RectF(width - 2 * border, height - 2 * border, width, height), 0.0F, 90.0F, true, paint);
    }

    /**
     * Same layout as drawBottom, but the bottom strip runs to the right edge, so only the bottom
     * left corner is cut.
     */
    private static void drawLeftBottom(Canvas canvas, Paint paint, float width, float height, int border) {
        canvas.drawRect(new RectF(0.0F, 0.0F, width, height - border), paint);
        canvas.drawRect(new RectF(border, height - border, width, height), paint);
        // drawArc angles start at three o'clock and grow clockwise, so 90 to 180 is the lower left
        // quarter; 0 to 90 is lower right, 180 to 270 upper left and 270 to 360 upper right.
        canvas.drawArc(new RectF(0.0F, height - 2 * border, 2 * border, height), 90.0F, 90.0F, true, paint);
    }

    /**
     * The main rectangle skips the left column of width border, and the narrow rectangle fills
     * that column between the two rounded corners.
     */
    private static void drawLeft(Canvas canvas, Paint paint, float width, float height, int border) {
        canvas.drawRect(new RectF(border, 0.0F, width, height), paint);
        canvas.drawRect(new RectF(0.0F, border, border, height - border), paint);
        // 顶部左圆
        canvas.drawArc(new RectF(0.0F, 0.0F, 2 * border, 2 * border), 180.0F, 90.0F, true, paint);
        // 底部左圆
        canvas.drawArc(new RectF(0.0F, height - 2 * border, 2 * border, height), 90.0F, 90.0F, true, paint);
    }

    /**
     * Only the top left square is left to the wedge; the left column runs from border down to the
     * bottom.
     */
    private static void drawLeftTop(Canvas canvas, Paint paint, float width, float height, int border) {
        canvas.drawRect(new RectF(border, 0.0F, width, height), paint);
        canvas.drawRect(new RectF(0.0F, border, border, height), paint);
        canvas.drawArc(new RectF(0.0F, 0.0F, 2 * border, 2 * border), 180.0F, 90.0F, true, paint);
    }

    /**
     * Mirror of drawLeftBottom: the bottom strip stops border short of the right edge.
     */
    private static void drawRightBottom(Canvas canvas, Paint paint, float width, float height, int border) {
        canvas.drawRect(new RectF(0.0F, 0.0F, width, height - border), paint);
        canvas.drawRect(new RectF(0.0F, height - border, width - border, height), paint);
        canvas.drawArc(new RectF(width - 2 * border, height - 2 * border, width, height), 0.0F, 90.0F, true, paint);
    }

    /**
     * Mirror of drawLeft, with the reserved column on the right.
     */
    private static void drawRight(Canvas canvas, Paint paint, float width, float height, int border) {
        canvas.drawRect(new RectF(0.0F, 0.0F, width - border, height), paint);
        canvas.drawRect(new RectF(width - border, border, width, height - border), paint);
        // 顶部右圆
        canvas.drawArc(new RectF(width - 2 * border, 0.0F, width, 2 * border), 270.0F, 90.0F, true, paint);
        // 底部右圆
        canvas.drawArc(new RectF(width - 2 * border, height - 2 * border, width, height), 0.0F, 90.0F, true, paint);
    }

    private static void drawRightTop(Canvas canvas, Paint paint, float width, float height, int border) {
        canvas.drawRect(new RectF(0.0F, 0.0F, width - border, height), paint);
        canvas.drawRect(new RectF(width - border, border, width, height), paint);
        canvas.drawArc(new RectF(width - 2 * border, 0.0F, width, 2 * border), 270.0F, 90.0F, true, paint);
    }

    private static void drawByType(Canvas canvas, Paint p, float width, float height, int border, RoundCornersTransformation.CornerType tp) {
        // Every type except ALL has a case and returns early; ALL falls through to one round rect
        // with radius border on all four corners.
        switch (tp) {
            case LEFT:
                drawLeft(canvas, p, width, height, border);
                return;
            case LEFT_BOTTOM:
                drawLeftBottom(canvas, p, width, height, border);
                return;
            case LEFT_TOP:
                drawLeftTop(canvas, p, width, height, border);
                return;
            case RIGHT_BOTTOM:
                drawRightBottom(canvas, p, width, height, border);
                return;
            case RIGHT:
                drawRight(canvas, p, width, height, border);
                return;
            case RIGHT_TOP:
                drawRightTop(canvas, p, width, height, border);
                return;
            case BOTTOM:
                drawBottom(canvas, p, width, height, border);
                return;
            case TOP:
                drawTop(canvas, p, width, height, border);
                return;
        }
        RectF rect = new RectF(0.0F, 0.0F, width, height);
        canvas.drawRoundRect(rect, border, border, p);
    }

    /**
     * Mirror of drawBottom, with the reserved strip along the top.
     */
    private static void drawTop(Canvas canvas, Paint paint, float width, float height, int border) {
        canvas.drawRect(new RectF(0.0F, border, width, height), paint);
        canvas.drawRect(new RectF(border, 0.0F, width - border, border), paint);
        // 顶部左圆
        canvas.drawArc(new RectF(0.0F, 0.0F, 2 * border, 2 * border), 180.0F, 90.0F, true, paint);
        // 顶部右圆
        canvas.drawArc(new RectF(width - 2 * border, 0.0F, width, 2 * border), 270.0F, 90.0F, true, paint);
    }

    /**
     * Does what transform does, but with a given pool and radius, and without wrapping the result
     * in a Resource.
     */
    public static Bitmap roundCorners(@NonNull BitmapPool pool, @NonNull Bitmap source, int px, RoundCornersTransformation.CornerType cornerType) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null)
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawByType(canvas, paint, width, height, px, cornerType);
        return result;
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(
            @NonNull Context context,
            @NonNull Resource<Bitmap> resource,
            int outWidth,
            int outHeight) {

        // The result keeps the source's dimensions; outWidth and outHeight do not affect it.
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);


        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawByType(canvas, paint, width, height, radius, cornerType);
        // Wrapping with the pool lets Glide put the bitmap back in the pool when the resource is
        // recycled.
        return BitmapResource.obtain(result, bitmapPool);

    }


    /**
     * Example: radius 8 gives "RoundedTransformation(radius=8, diameter=16)".
     */
    public String getDescription() {
        return "RoundedTransformation(radius=" + this.radius + ", diameter=" + this.radius * 2 + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
