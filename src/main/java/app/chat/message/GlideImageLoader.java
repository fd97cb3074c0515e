/*
 * Implements the chat UI's image loader with Glide for one activity. Avatars come from a drawable
 * named in the string or from a URL, and video items show the frame 5 seconds in. Message images
 * are decoded as bitmaps and resized to fit bounds derived from screen density before being shown.
 * The constructor sets the four size bounds that loadImage reads inside its Glide target.
 */
package app.chat.message;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import prinotor.com.admini.ittade.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideImageLoader implements cn.jiguang.imui.commons.ImageLoader {

    private static final String TAG = "a";

    private Activity activity;

    /**
     * The bounds are in pixels: 60 dp minimum and 200 dp maximum for both sides. At density 2.0
     * that is 120 px and 400 px.
     */
    public GlideImageLoader(Activity activity) {
        this.activity = activity;
        float density = activity.getResources().getDisplayMetrics().density;
        minWidth = 60f * density;
        maxWidth = 200f * density;

        minHeight = minWidth;
        maxHeight = maxWidth;
    }

    @RequiresApi(api = 17)
    @Override
    public void loadAvatarImage(ImageView imageView, String url) {

        // A string such as "R.drawable.avatar" is cut to "avatar" and looked up as a drawable in
        // this app's package, without going through Glide.
        if (url.contains("R.drawable")) {
            Resources resources = activity.getResources();
            Integer resIdInteger = resources.getIdentifier(url.replace("R.drawable.", ""), "drawable", activity.getPackageName());
            imageView.setImageResource(resIdInteger);
        } else {
            // For a destroyed activity the load is skipped and only logged. isDestroyed needs API
            // 17, hence the annotation.
            if (!activity.isDestroyed()) {
                Glide.with(activity).load(url)
                        .apply(new RequestOptions().placeholder(R.drawable.aurora_headicon_default))
                        .into(imageView);
            } else {
                Log.i(TAG, "Picture loading failed,activity is Destroyed");
            }
        }


    }

    @Override
    public void loadVideo(ImageView imageView, String url) {
        // frame takes microseconds, so 5000000 picks the frame at 5 s. The result is overridden to
        // 200 by 400 px.
        RequestOptions requestOptions = new RequestOptions()
                .frame(5000000).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(activity).load(url)
                .apply(requestOptions.override(200, 400))
                .into(imageView);
    }


    //尺寸约束常量
    public final float minWidth;
    public final float maxWidth;
    public final float minHeight;
    public final float maxHeight;

    @Override
    public void loadImage(final ImageView imageView, String url) {
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().fitCenter().placeholder(R.drawable.aurora_picture_not_found))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        int bw = bitmap.getWidth();
                        int bh = bitmap.getHeight();
                        Log.d(TAG, "Image width " + bw + " height: " + bh);
                        float newW;
                        float newH;
                        // Bitmaps wider than tall are fitted by width; all others, squares
                        // included, are fitted by height. Clamping the second side to a bound
                        // after scaling changes the aspect ratio. At density 2 (120 to 400 px), an
                        // 800x200 bitmap gets width 400 and height 400/800*200 = 100, which is
                        // raised to 120.
                        if (bw > bh) { // 横图
                            float h_w_max = 3f;  //配置 长图宽图最大比
                            if (bw > maxWidth) {
                                newW = maxWidth;
                                newH = newW / bw * bh;
                                if (newH > minHeight) {
                                } else {
                                    newH = minHeight;
                                }
                            } else if (bw < minWidth) {
                                newW = minWidth;
                                newH = newW / bw * bh;
                                if (newH < maxHeight) {
                                } else {
                                    newH = maxHeight;
                                }
                            } else {
                                // A width already within bounds is kept, and the height is bw
                                // divided by the aspect ratio capped at 3. For 300x200 (ratio 1.5)
                                // the height stays 200; for 300x50 (ratio 6) it becomes 300/3 =
                                // 100.
                                newW = bw;
                                // 浮点相除
                                float h_w = (float) bw / bh;
                                newH = bw / (h_w > h_w_max ? h_w_max : h_w);

                            }
                        } else { // 竖图
                            float w_h_max = 3f;  //配置 长图宽图最大比
                            if (bh > maxHeight) {
                                newH = maxHeight;
                                newW = newH / bh * bw;
                                if (newW > minWidth) {

                                } else {
                                    newW = minWidth;
                                }
                            } else if (bh < minHeight) {
                                newH = minHeight;
                                newW = newH / bh * bw;
                                if (newW < maxWidth) {

                                } else {
                                    newW = maxWidth;
                                }
                            } else {
                                newH = bh;
                                // 浮点相除
                                float w_h = (float) bh / bw;
                                newW = bh / (w_h > w_h_max ? w_h_max : w_h);

                            }
                        }

                        // The view takes the truncated sizes, and the bitmap is redrawn through a
                        // matrix scaled by newW/bw and newH/bh so it matches the view. For 800x200
                        // shown at 400x120 that is 0.5 and 0.6.
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = (int) newW;
                        layoutParams.height = (int) newH;
                        imageView.setLayoutParams(layoutParams);
                        Matrix matrix = new Matrix();
                        matrix.postScale(newW / bw, newH / bh);
                        imageView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true));
                    }

                });

    }

    public static String getTag() {
        return TAG;
    }
}
