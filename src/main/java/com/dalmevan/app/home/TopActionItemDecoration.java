/*
 * Gives every cell of a five-column top action grid 4dp above and below, so adjacent rows sit 8dp
 * apart and the grid's outer edges get 4dp.
 */
package com.dalmevan.app.home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ScreenUtils2;

/**
 * 顶部快捷按钮（5 列网格）的间距：每格上下留 4dp。
 */
public class TopActionItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = ScreenUtils2.dpToPx(4);
        outRect.bottom = ScreenUtils2.dpToPx(4);
    }
}
