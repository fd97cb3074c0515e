/*
 * Lists product rows through OptionalAdapter, seeded with two TYPE_TITLE items and three
 * TYPE_INPUT items, each spaced 10dp below the one above on a white background. Tapping a row's
 * item_optional_more view opens a new popup just below it. Either of the popup's two text views
 * records the tap and dismisses the popup. The toolbar menu item is retitled 添加; tapping it shows
 * a toast and the tap is consumed.
 */
package com.valvivo.itradeent.business_card;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;

import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

/**
 * 自选产品
 */
public class OptionalProduct extends ListActivity {

    /**
     * Returns 0, which is never a valid resource id, so there is no footer layout; getHeadLayout
     * does the same for the header.
     */
    @Override
    public int getFootLayout() {
        return 0;
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("自选产品");

        List<OptionalAdapter.ProductItem2> list=new ArrayList<>();
        list.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_TITLE,"哈喽"));
        list.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_TITLE,"哈喽"));
        list.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_INPUT,"哈喽"));
        list.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_INPUT,"哈喽"));
        list.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_INPUT,"哈喽"));
        mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter adapter = new com.valvivo.itradeent.business_card.OptionalAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top= ScreenUtils2.dpToPx(10f);
            }
        });

        // Child clicks reach this listener because OptionalAdapter.convert registers
        // item_optional_more; the id check ignores any other child view.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if(view.getId()==R.id.item_optional_more){
                    View v= View.inflate(activity,R.layout.layout_item_optional,null);
                    // Each tap inflates and shows a new popup. Because it is focusable and
                    // outside-touchable, a touch outside it closes it.
                    PopupWindow popupWindow=new PopupWindow(v,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
                    View justView=v.findViewById(R.id.popuwin_view);
                    // An alpha of 53 out of 255, about 21%, gives a mostly transparent black
                    // overlay.
                    justView.setBackgroundColor(Color.argb(53,0,0,0));
                    // Measuring with 0, 0 uses MeasureSpec.UNSPECIFIED, so the view takes whatever
                    // size it wants.
                    justView.measure(0,0);
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setAnimationStyle(R.style.PopupAnimation);

                    // The x offset uses the anchor's own width and measured width. Once the anchor
                    // is laid out these usually match: 40 and 40 give 20 − 20 = 0, so the popup
                    // lines up with the anchor's left edge and hangs just below it.
                    popupWindow.showAsDropDown(view,view.getWidth()/2-view.getMeasuredWidth()/2,0);

                    v.findViewById(R.id.popuwind_tv1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.trackClick(v);
                            // popupWindow is captured from the enclosing block, so each option
                            // closes only the popup it was created with.
                            popupWindow.dismiss();
                        }
                    });

                    v.findViewById(R.id.popuwind_tv2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.trackClick(v);
                            popupWindow.dismiss();
                        }
                    });
                }
            }
        });
        adapter.setNewData(list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.meun_plan, menu);
        menu.findItem(R.id.menu_plan).setTitle("添加");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the 添加 tap as handled, so the superclass skips it.
        if(item.getItemId()==R.id.menu_plan){
            showToast("添加");
            return true;//阻断点击事件
        }

        return super.onOptionsItemSelected(item);
    }
}
