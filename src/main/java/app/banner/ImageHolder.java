/*
 * Holds the single ImageView that a banner page shows. The constructor casts the given view, so
 * that view must be an ImageView.
 */
package app.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        this.imageView = (ImageView)view;
    }

}
