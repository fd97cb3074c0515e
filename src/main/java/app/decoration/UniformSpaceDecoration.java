/*
 * Insets every RecyclerView item by the same space on all four sides. Neighbouring items therefore
 * end up two spaces apart while the outer edges get one, so 10 px gives 20 px between items.
 */
package app.decoration;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 均匀间隔的占位样式的RecyclerView的item的间距类
 */
public class UniformSpaceDecoration extends RecyclerView.ItemDecoration {
    /**
     *在各个方向上分别全局占位的size
     */
    private int space;

    public UniformSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
