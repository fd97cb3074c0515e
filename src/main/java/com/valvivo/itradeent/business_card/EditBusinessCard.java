/*
 * Business-card editing screen. initView styles a hint line, sets up a five-column preview grid
 * and a vertical list, and sends item clicks in the list to the education form. Clicks on the
 * introduction and education-add views, routed here by EditBusinessCard_ViewBinding, open
 * AddPersonageIntroduce or AddEducationExperience. The toolbar menu shows one item titled 保存.
 */
package com.valvivo.itradeent.business_card;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.base.adapter.BaseAdapter;

import java.util.ArrayList;

import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;

import prinotor.com.admini.ittade.R;

public class EditBusinessCard extends ToolbarActivity {
    @BindView(R.id.edit_business_card_matter)
    public TextView edit_business_card_matter;
    @BindView(R.id.edit_business_introduce_tv)
    public TextView edit_business_introduce_tv;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerView2)
    public RecyclerView mRecyclerView2;

    @Override
    public int getLayout() {
        return R.layout.acctivity_editbusinesscard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("编辑名片");
        // Called after super.onCreate, so the views initView touches are already bound.
        initView();
    }

    private void initView() {
        SpanTextBuilder builder=new SpanTextBuilder() ;
        // The first span is white and the second yellow; applyTo puts the combined text into
        // edit_business_card_matter.
        builder.appendColor("建议上传上半身照，专业的形象能增加客户信息",Color.parseColor("#FFFFFF"));
        builder.appendColor(" 示例",Color.parseColor("#F4CA30"));
        builder.applyTo(edit_business_card_matter);
        GridLayoutManager manager = new GridLayoutManager(activity, 5,
                RecyclerView.HORIZONTAL, false);
        // Overrides the HORIZONTAL passed to the constructor, so the grid fills downward in rows
        // of 5: items 0 to 4 form the first row, and items 5 to 9 the second.
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Both adapters start with empty lists and get no data here, so neither list shows rows
        // until items are added.
        CardPreviewAdapter cardPreviewAdapter=new CardPreviewAdapter(activity);
        mRecyclerView.setAdapter(cardPreviewAdapter);


        mRecyclerView2.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        CardAdapter adapter = new CardAdapter(activity);
        mRecyclerView2.setAdapter(adapter);
        // A click on any row of the second list opens AddEducationExperience, whatever its
        // position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityNavigator.launchClass(activity, AddEducationExperience.class);
            }
        });

    }

    @OnClick({R.id.edit_business_education_add, R.id.edit_business_introduce_lin})
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach this method; default ignores any other id.
        switch (view.getId()) {
            case R.id.edit_business_introduce_lin:
                ActivityNavigator.launchClass(activity, AddPersonageIntroduce.class);
                break;
            case R.id.edit_business_education_add:
                ActivityNavigator.launchClass(activity, AddEducationExperience.class);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Relabels menu_plan to 保存 after inflation. findItem returns null if meun_plan lacks that
        // id, and the next line would then throw.
        getMenuInflater().inflate(R.menu.meun_plan, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_plan);
        menuItem.setTitle("保存");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for menu_plan, which consumes the selection with no further action. Other
        // items go to the base class.
        if (item.getItemId() == R.id.menu_plan) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rows use layout_item_edit_business_card2, and convert binds nothing.
     */
    public class CardAdapter extends BaseAdapter<String> {

        public CardAdapter(Context context) {
            super(context, R.layout.layout_item_edit_business_card2, new ArrayList<String>());
        }

        @Override
        public void convert(BaseViewHolder holder, String item) {

        }
    }

    /**
     * Grid cells use layout_item_edit_business_card, and convert binds nothing.
     */
    public class CardPreviewAdapter extends BaseAdapter<String> {

        public CardPreviewAdapter(Context context) {
            super(context, R.layout.layout_item_edit_business_card, new ArrayList<String>());
        }

        @Override
        public void convert(BaseViewHolder holder, String item) {

        }
    }

}
