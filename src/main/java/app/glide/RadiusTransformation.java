/*
 * Center-crops an image to the target size and clips it to a rounded rectangle whose corner radius
 * is given in dp. The constructor converts the radius to px once. transform does the crop and
 * rounding, and getId feeds the rounded px radius into the disk cache key.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RadiusTransformation extends BitmapTransformation {
    private float radius = 0f;
    public RadiusTransformation(int radius) {
        super();
        // Uses the system display density, so 8 dp at density 3.0 becomes 24 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;

    }


    private static Bitmap roundBitmap(BitmapPool mPool, Bitmap bitmap, float radius) {
        if (bitmap == null) return null;
        // Reuses a pooled bitmap of the same size when one is available and otherwise allocates
        // one. ARGB_8888 keeps the alpha channel needed for the transparent area outside the
        // corners.
        Bitmap outBitmap = mPool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas=new Canvas(outBitmap);
        Paint paint=new Paint();
        // The shader bitmap has the output's size, so each source pixel maps straight onto the
        // round rect and only the area inside the corners is painted.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF=new RectF(0,0,bitmap.getWidth(),bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius,radius, paint);
        return outBitmap;
    }


    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap centerCropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, centerCropped, radius);
    }

    /**
     * Holds the class name plus the rounded px radius, e.g. ending in 24. updateDiskCacheKey below
     * adds it to the digest.
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(Key.CHARSET));
    }
}
