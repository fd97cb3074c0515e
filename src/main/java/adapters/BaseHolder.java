/*
 * RecyclerView holder base whose findView looks up an id inside the view passed in and returns it
 * typed as the caller's variable.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(View itemView, @IdRes int id) {
        return itemView.findViewById(id);
    }

}
