/*
 * Lists training content for a product identified by the intent's type and id. getData fetches a
 * TtainBean and passes it to ProTrainAdapter.setTrainData. Taps route by item class: live items
 * open live details by id, and study items open either the encyclopedia or the course screen, both
 * passing on the incoming "intent_track" extra. Header rows are ignored.
 */
package com.valvivo.itradeent.product;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import prinotor.com.admini.ittade.R;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.api.bean.jsonbean.ActItemBean;
import com.valvivo.itradeent.act.ActEncyActivity;
import com.valvivo.itradeent.bean.ProStudy;
import com.valvivo.itradeent.bean.TtainBean;
import com.valvivo.itradeent.course.CourseDetailsActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.net.RetrofitClient;
import app.net.ToastCallback;

public class ProTrainActivity extends ListActivity {
    private ProTrainAdapter proTrainAdapter;
    public String type;
    public String productId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are sent with getTrainData, so they must be read before getData runs.
        type = getIntent().getStringExtra("intent_type");
        productId = getIntent().getStringExtra("intent_id");
        setTitle("产品培训");
        // R in this file is com.lanbemex.videoview.R, so this white comes from that library's
        // resources.
        mSmartRefreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        proTrainAdapter = new ProTrainAdapter(activity);
        proTrainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int itemViewType = proTrainAdapter.getItemViewType(position);
                // Header rows carry no target, so taps on them are dropped.
                if (itemViewType == proTrainAdapter.headerType) {
                    return;
                } else {
                    TtainBean.Item item = proTrainAdapter.getItem(position);
                    if (item instanceof ActItemBean) {
                        ActItemBean actItemBean = (ActItemBean) item;
                        ActivityNavigator.openLiveDetails(activity, actItemBean.getId());
                    } else if (item instanceof ProStudy) {
                        ProStudy proStudy = (ProStudy) item;
                        Bundle bundle = new Bundle();
                        // content_type 3 goes to ActEncyActivity, with the id under "intent_data".
                        // Any other value goes to CourseDetailsActivity, with the id under "id"
                        // and the title under "intent_data", so the same key holds different data
                        // for the two screens.
                        if (proStudy.getContent_type() != 3) {
                            //而不是百科
                            bundle.putString("id", proStudy.getId());
                            bundle.putString("intent_data", proStudy.getTitle());
                            // Passes the launching intent's "intent_track" value along unchanged;
                            // it is null if that intent lacks the extra.
                            bundle.putSerializable("intent_track", getIntent().getSerializableExtra("intent_track"));
                            ActivityNavigator.launchActivity(activity, CourseDetailsActivity.class, bundle);
                        } else {
                            bundle.putString("intent_data", proStudy.getId());
                            bundle.putSerializable("intent_track", getIntent().getSerializableExtra("intent_track"));
                            ActivityNavigator.launchActivity(activity, ActEncyActivity.class, bundle);
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(proTrainAdapter);
        getData();

    }

    /**
     * Shows the loader, hands the response to the adapter in onResponse, and hides the loader in
     * onAfter.
     */
    private void getData() {
        showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getTrainData(productId, type), new ToastCallback<TtainBean>() {
            @Override
            public void onResponse(TtainBean response) {
                super.onResponse(response);
                proTrainAdapter.setTrainData(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });

    }
}
