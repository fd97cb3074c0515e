// Stand-in for Aurora IMUI (cn.jiguang.imui, jpush/aurora-imui; not served on Maven Central):
// loads avatars and message images into image views (the app supplies it, e.g. with Glide).
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);

    /** Loads a video's first frame as its thumbnail. */
    void loadVideo(ImageView imageCover, String uri);
}
