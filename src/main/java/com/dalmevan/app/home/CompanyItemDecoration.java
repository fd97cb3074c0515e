/*
 * Sets the horizontal spacing of a horizontal company list from each item's adapter position.
 */
package com.dalmevan.app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils2;

/**
 * 公司专栏横向列表的间距：首项左侧 16dp，其余项左侧 8dp，末项右侧 16dp。
 */
public class CompanyItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? ScreenUtils2.dpToPx(16) : ScreenUtils2.dpToPx(8);
        // The adapter is null-checked before its count is read. Example: with three items the left
        // gaps are 16, 8 and 8dp and the last item gets 16dp on the right; a single item gets 16dp
        // on both sides.
        if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = ScreenUtils2.dpToPx(16);
        }
    }
}
