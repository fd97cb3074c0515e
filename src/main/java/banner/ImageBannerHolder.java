package banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import annotation.NonNullParam;

public class ImageBannerHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageBannerHolder(@NonNullParam View view) {
        super(view);
        // The root view must itself be an ImageView, or this cast throws ClassCastException.
        this.imageView = (ImageView) view;
    }
}
