/*
 * Spaces the rows of a five-column grid of action buttons.
 */
package com.dalmevan.app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils2;

/**
 * 按钮列表（5 列网格）的间距：第一行之后每行上方留 12dp。
 */
public class ActionItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter positions 0 to 4 make up the first row of five and get no top gap; from position
        // 5 on, each item starts a later row and gets 12dp above it.
        if (parent.getChildAdapterPosition(view) >= 5) {
            outRect.top = ScreenUtils2.dpToPx(12);
        }
    }
}
