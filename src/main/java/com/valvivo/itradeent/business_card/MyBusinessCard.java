/*
 * Builds a business-card screen from fixed values: three label-and-value text lines styled with
 * SpanTextBuilder, a five-column grid of image cells, a list drawn by ConsultBaseAdapter and a
 * product list drawn by OptionalAdapter. onCreate sets the title and the bottom button text, then
 * calls initView, which fills every bound view. All bound fields must therefore be non-null by the
 * time initView runs. The options menu shows one icon item, and taps on it are consumed without
 * any action.
 */
package com.valvivo.itradeent.business_card;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ViewActivity;
import com.dalmevan.base.adapter.BaseAdapter;

import app.common.SpanTextBuilder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 我的名片界面
 */
public class MyBusinessCard extends ViewActivity {


    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    /**
     * Returns null, so this class supplies no content view object.
     */
    @Override
    public View getContentLayout() {
        return null;
    }

    @Override
    public int getHeadLayout() {
        return R.layout.activity_businesscard;
    }

    /**
     * These seven fields are assigned by MyBusinessCard_ViewBinding from views found by id and set
     * back to null by its unbind, so they are only usable between those two calls.
     */
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;//分享按钮

    @BindView(R.id.businesscard_wx)
    public TextView businesscard_wx;//微信说明

    @BindView(R.id.businesscard_location)
    public TextView businesscard_location;//所在城市说明

    @BindView(R.id.businesscard_entire)
    public TextView businesscard_entire;//从业年限说明

    @BindView(R.id.businesscard_recyclerView)
    public RecyclerView businesscard_recyclerView;


    @BindView(R.id.businesscard_consult_rcl)
    public RecyclerView businesscard_consult_rcl;//推荐咨询说明

    @BindView(R.id.businesscard_product_rcl)
    public RecyclerView businesscard_product_rcl;//自选产品说明



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView needs the bound fields to be non-null; otherwise the first applyTo or
        // setLayoutManager call throws a NullPointerException.
        setTitle("我的名片");
        btn_bottom.setText("分享店铺");
        initView();

    }

    //渲染
    private void initView(){

        //微信说明
        SpanTextBuilder builder=new SpanTextBuilder();
        // Each line pairs a label at 14 in #666666 with a value at 16 in #151515. The count of
        // trailing spaces in each label sets where its value starts, which is why the shorter
        // label 微信 carries more spaces.
        builder.appendStyled("微信：               ",14,Color.parseColor("#666666"));
        builder.appendStyled("DemoUser",16,Color.parseColor("#151515"));
        builder.applyTo(businesscard_wx);

        //所在城市说明
        SpanTextBuilder builder_location=new SpanTextBuilder();
        builder_location.appendStyled("所在城市：      ",14,Color.parseColor("#666666"));
        builder_location.appendStyled("广东深圳",16,Color.parseColor("#151515"));
        builder_location.applyTo(businesscard_location);

        //从业年限说明
        SpanTextBuilder builder_year=new SpanTextBuilder();
        builder_year.appendStyled("从业年限：      ",14,Color.parseColor("#666666"));
        builder_year.appendStyled("3年",16,Color.parseColor("#151515"));
        builder_year.applyTo(businesscard_entire);


        //图片列表RecyclerView设置
        LinearLayoutManager layoutManager = new GridLayoutManager(activity, 5,
                LinearLayoutManager.HORIZONTAL, false);
        // This call runs after the constructor, so its VERTICAL replaces the HORIZONTAL passed
        // there: the grid scrolls vertically with five cells per row.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        businesscard_recyclerView.setLayoutManager(layoutManager);
        // Cells are inflated from layout_item_imgview_50size. Both binding overrides have empty
        // bodies, so each cell keeps its layout as inflated and the list values only decide how
        // many cells appear.
        BaseQuickAdapter adapter = new BaseAdapter(activity, R.layout.layout_item_imgview_50size, new ArrayList<>()) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }
        };

        businesscard_recyclerView.setAdapter(adapter);
        List<Object> list=new ArrayList<Object>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // Eight entries give eight cells, which the five-span grid lays out as a row of 5 and a
        // row of 3.
        adapter.setNewData(list);

        //推荐资讯设置
        List<Object> list_consult=new ArrayList<Object>();
        list_consult.add("123");
        list_consult.add("456");
        list_consult.add("789");

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        businesscard_consult_rcl.setLayoutManager(layoutManager2);
        // Three entries give three rows in the vertical list; how each row is drawn is decided by
        // ConsultBaseAdapter.
        BaseQuickAdapter adapter2 = new ConsultBaseAdapter(activity);
        businesscard_consult_rcl.setAdapter(adapter2);
        adapter2.setNewData(list_consult);

/**
 * 自选产品设置
 */
        List<Object> list_product=new ArrayList<Object>();
        list_product.add("123");
        list_product.add("456");
        list_product.add("789");

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false);
        businesscard_product_rcl.setLayoutManager(layoutManager3);
        // OptionalAdapter picks a row layout per item type: the two TYPE_TITLE items use its first
        // layout, the three TYPE_INPUT items use its second, and all five show the same name text.
        BaseQuickAdapter adapter3 = new OptionalAdapter(activity);
        businesscard_product_rcl.setAdapter(adapter3);
        ArrayList<OptionalAdapter.ProductItem2> list3=new ArrayList<>();
        list3.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_TITLE,"哈喽"));
        list3.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_TITLE,"哈喽"));
        list3.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_INPUT,"哈喽"));
        list3.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_INPUT,"哈喽"));
        list3.add(new OptionalAdapter.ProductItem2(OptionalAdapter.TYPE_INPUT,"哈喽"));
        adapter3.setNewData(list3);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.meun_activity_seek, menu);
        // The item must exist in meun_activity_seek; otherwise findItem returns null and setIcon
        // throws.
        menu.findItem(R.id.menu_activity_title).setIcon(R.mipmap.ico_business_card);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the tap as handled, so the superclass never sees it; every other
        // item is passed to super.
        if(item.getItemId()==R.id.menu_activity_title){
            return true;//阻断点击事件
        }

        return super.onOptionsItemSelected(item);
    }
}
