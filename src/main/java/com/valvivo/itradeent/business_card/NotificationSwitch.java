/*
 * Shows a notification settings list of seven named rows, each a SwitchItem with a null value,
 * drawn by SwitchAdapter on a grey background with 1dp gaps. The bottom button labelled 保存 only
 * records the click and shows a toast; no switch state is read. onCreate uses btn_bottom,
 * mSmartRefreshLayout and recyclerView right after super.onCreate, so these must be non-null by
 * then.
 */
package com.valvivo.itradeent.business_card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;

import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class NotificationSwitch extends ListActivity {

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    @Override
    public int getHeadLayout() {
        // 0 is never a valid Android resource id, so no header layout is given.
        return 0;
    }

    @BindView(R.id.btn_bottom)
    public Button btn_bottom;//保存按钮

    /**
     * TYPE_TITLE and TYPE_INPUT hold the same values as OptionalAdapter's constants of the same
     * names. Every row here uses TYPE_TITLE, and SwitchAdapter never reads the type.
     */
    public static final int TYPE_TITLE=1632;
    public static final int TYPE_SELECT=98;
    public static final int TYPE_INPUT=1633;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("通知开关");
        btn_bottom.setText("保存");

        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                showToast("保存成功");
            }
        });

        // The rows appear in this order. Every value is null, which convert never touches because
        // it reads only title.
        List<SwitchItem> list=new ArrayList<NotificationSwitch.SwitchItem>();
        list.add(new SwitchItem<String>("订单信息",null,TYPE_TITLE));
        list.add(new SwitchItem<String>("公告信息",null,TYPE_TITLE));
        list.add(new SwitchItem<String>("活动信息",null,TYPE_TITLE));
        list.add(new SwitchItem<String>("产品信息",null,TYPE_TITLE));
        list.add(new SwitchItem<String>("系统信息",null,TYPE_TITLE));
        list.add(new SwitchItem<String>("报告信息",null,TYPE_TITLE));
        list.add(new SwitchItem<String>("业务动态",null,TYPE_TITLE));

        mSmartRefreshLayout.setBackgroundColor(Color.parseColor("#EFEFEF"));
        ((FrameLayout.LayoutParams)mSmartRefreshLayout.getLayoutParams()).topMargin= ScreenUtils2.dpToPx(49f);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter adapter = new SwitchAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a 1dp top offset, the first row included, leaving a 1dp strip of
                // the #EFEFEF background above each row.
                outRect.top= ScreenUtils2.dpToPx(1f);
            }
        });
        adapter.setNewData(list);
    }

    /**
     * As an inner class, it keeps a reference to the activity. Every row uses
     * include_layout_switch, and only the title text is set.
     */
    public class SwitchAdapter extends BaseAdapter<SwitchItem>{

        public SwitchAdapter(Context context) {
            super(context, R.layout.include_layout_switch, new ArrayList<>());
        }

        @Override
        public void convert(BaseViewHolder helper, SwitchItem item) {
            helper.setText(R.id.switch_title,item.title);
        }
    }

    public static class SwitchItem<T>{

        public String title;
        public T value;
        public int type;

        public SwitchItem(String title, T value, int type) {
            this.title=title;
            this.value=value;
            this.type=type;
        }
    }
}
