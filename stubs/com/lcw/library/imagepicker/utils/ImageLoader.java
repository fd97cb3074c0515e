// Stand-in for lcw ImagePicker (com.lcw.library.imagepicker, not served on Maven Central):
// how the picker loads pictures; the app hands it a Glide-based loader.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    /** Loads a thumbnail into a grid cell. */
    void loadImage(ImageView imageView, String imagePath);

    /** Loads a picture at full size for preview. */
    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
