/*
 * Wraps a page whose root view is itself an ImageView, casting it once so adapters can load images
 * straight into it.
 */
package banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class ImageBannerHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageBannerHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
