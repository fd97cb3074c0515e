/*
 * Gives every RecyclerView item the same offset on all four sides, so neighbouring items sit 2 ×
 * space apart: space 8 leaves 16 between items and 8 at the list edges.
 */
package app.flow;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.top = space;
        rect.left = space;
        rect.right = space;
        rect.bottom = space;
    }
}
