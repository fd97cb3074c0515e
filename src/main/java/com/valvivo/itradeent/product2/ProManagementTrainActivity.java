/*
 * Shows a list of training items for one product. onCreate reads the product id and type from the
 * launching intent, styles the list, builds the adapter and then requests the items from
 * getTrainData. The response replaces the adapter's data. Each row gets an icon chosen by content
 * type plus the item's title, and a tap opens CourseDetailsActivity or ActEncyActivity depending
 * on whether the type is 3.
 */
package com.valvivo.itradeent.product2;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.act.ActEncyActivity;
import com.valvivo.itradeent.bean.ProStudy;
import com.valvivo.itradeent.bean.TtainBean;
import com.valvivo.itradeent.course.CourseDetailsActivity;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

public class ProManagementTrainActivity extends ListActivity {

    public BaseAdapter<ProStudy> baseAdapter;
    public String productId;
    public String productType;

    /**
     * Returns 0, Android's null resource id, so no footer layout resource is named; getHeadLayout
     * below does the same for the header.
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
        setTitle("资管直培");
        // getStringExtra yields null when the extra is absent, and both values go to getTrainData
        // as they are.
        productId = getIntent().getStringExtra("intent_id");
        productType = getIntent().getStringExtra("intent_type");
        mSmartRefreshLayout.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
        recyclerView.setBackgroundResource(R.color.color_f4f5f6);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Adds a 1 dp gap under every row, converted to pixels by ScreenUtils2.dpToPx, so the list
        // background shows between rows.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = ScreenUtils2.dpToPx(1.0F);
            }
        });
        // init has to run before getData, because the response handler writes to baseAdapter,
        // which would still be null otherwise.
        init();
        getData();
    }

    private void init() {
        baseAdapter = new BaseAdapter<ProStudy>(activity, R.layout.module_activity_pro_management_train, new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, ProStudy entity) {
                // Types 1 and 2 get their own icons; any other value, 3 included, falls through to
                // ic_train_pdf.
                if (entity.getContent_type() == 1){ //1 视频 2音频
                    helper.setImageResource(R.id.iv_logo,R.mipmap.module_ic_tran_play);
                }else if (entity.getContent_type() == 2){
                    helper.setImageResource(R.id.iv_logo,R.mipmap.module_ic_train_mp3);
                }else {
                    helper.setImageResource(R.id.iv_logo,R.mipmap.ic_train_pdf);
                }
                helper.setText(R.id.tv_content, entity.getTitle());
            }
        };
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Takes the item by position from the adapter's current data, so it matches
                // whatever list setNewData last installed.
                ProStudy item = baseAdapter.getData().get(i);
                Bundle bundle = new Bundle();
                // Type 3 opens ActEncyActivity with the item id under intent_data. Every other
                // type opens CourseDetailsActivity with the id under id and the title under
                // intent_data, so the same key carries different values. intent_track is forwarded
                // from this activity's own intent in both branches and is null if that intent
                // lacks it.
                if (item.getContent_type() != 3) {
                    bundle.putString("id", item.getId());
                    bundle.putString("intent_data", item.getTitle());
                    bundle.putSerializable("intent_track", getIntent().getSerializableExtra("intent_track"));
                    ActivityNavigator.launchActivity(activity, CourseDetailsActivity.class, bundle);
                }else{
                    bundle.putString("intent_data", item.getId());
                    bundle.putSerializable("intent_track", getIntent().getSerializableExtra("intent_track"));
                    ActivityNavigator.launchActivity(activity, ActEncyActivity.class, bundle);
                }
            }
        });
    }

    private void getData() {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getTrainData(productId,productType), new ToastCallback<TtainBean>() {
            @Override
            public void onResponse(TtainBean response) {
                super.onResponse(response);
                // setNewData replaces the whole list rather than appending, so a repeated request
                // shows only the latest items.
                baseAdapter.setNewData(response.getStudy_list());
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Dismisses the loader that showLoding opened when the request started.
                hide();
            }
        });
    }

}
