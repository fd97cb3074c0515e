/*
 * Shows one pending item of an order: a header with its fields, a list of follow-up entries, and a
 * button that opens PendingUpLoadActivity to add a follow-up. onCreate reads the order and pending
 * ids from the intent, sets up the adapter, header and footer toggle, and then calls getData.
 * getData fills both the header and the list from one request. The full follow-up list is kept in
 * pendingFollowList while the adapter may hold only its first three entries, and the footer
 * switches between the two. A RESULT_OK for request 11000 reloads everything.
 */
package com.valvivo.itradeent.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.Nullable;

import app.api.ApiService;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.valvivo.itradeent.bean.PendingDetils;
import com.valvivo.itradeent.bean.PendingFollowList;

import app.common.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import app.net.RetrofitClient;
import app.net.ToastCallback;

import tracking.ClickTracker;

import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

/*
 * pending 详情页面
 * */
public class PendingDetailsActivity extends ListActivity {

    private PendingDetailsAdapter pendingDetailsAdapter;
    /**
     * Header text views, looked up in onCreate from the inflated header; they stay null until
     * then.
     */
    public TextView pending_title, pendingNumber,
            pending_status, pending_applyItem,
            pending_orderInfo, pending_dealEndDate, insuranceApplicantName;
    @BindView(R.id.promptly_up)
    public Button promptly_up;
    /**
     * Footer toggle built in onCreate and attached in getData. Its text reads "查看更多" while
     * collapsed and "收起" while expanded.
     */
    public TextView textView;
    /**
     * The order id arrives under "intent_type" and the pending id under "intent_data". Both are
     * passed on to PendingUpLoadActivity under the same keys.
     */
    public String order_id = null;
    public String pending_id = null;
    /**
     * Holds every follow-up from the last response. The adapter gets either this list or a
     * three-entry subList view of it.
     */
    public ArrayList<PendingFollowList> pendingFollowList = new ArrayList<>();
    /**
     * Bottom bar holding the follow-up button; getData hides it when the status is "已关闭".
     */
    @BindView(R.id.pending_status_id)
    public LinearLayout pending_status_id;
    /**
     * Keeps the footer from being added again, since getData runs again after each successful
     * follow-up.
     */
    public boolean isAddView = false;



    /**
     * The loading indicator is shown in onBefore and hidden in onAfter.
     */
    private void getData(String orderId, String pendingId) {
        enqueueCall(RetrofitClient.getService(ApiService.class)
                .getOrderPendingDetail(orderId, pendingId), new ToastCallback<PendingDetils>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }


            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onResponse(PendingDetils pendingDetils) {
                super.onResponse(pendingDetils);
                ArrayList<PendingFollowList> pendingFollowListtemp = pendingDetils.getPendingFollowList();
                // Clearing and refilling the same list object, rather than replacing it, keeps the
                // footer's click listener working on the latest data.
                pendingFollowList.clear();
                pendingFollowList.addAll(pendingFollowListtemp);

                // With more than three entries the list starts collapsed. For example, 5 entries
                // gives the adapter entries 0 to 2 and adds the footer. With 3 or fewer, all
                // entries are shown and no footer is added.
                if (pendingFollowList.size() > 3) {
                    if (!isAddView) {
                        isAddView = true;
                        pendingDetailsAdapter.addFooterView(textView);
                        textView.setText("查看更多");
                    }
                    // Each reload resets the list to collapsed, even if the user had expanded it.
                    pendingDetailsAdapter.setExpanded(false);
                    pendingDetailsAdapter.setNewData(pendingFollowList.subList(0, 3));
                } else {
                    pendingDetailsAdapter.setNewData(pendingFollowList);
                }


                // Each header field is overwritten only when the response value is non-empty, so
                // an empty value leaves the text already shown.
                if (!TextUtils.isEmpty(pendingDetils.getApplyClass())) {
                    pending_title.setText(pendingDetils.getApplyClass());
                }

                if (!TextUtils.isEmpty(pendingDetils.getPendingNumber())) {
                    pendingNumber.setText(pendingDetils.getPendingNumber());
                }
                if (!TextUtils.isEmpty(pendingDetils.getStatusMeaning())) {
                    pending_status.setText(pendingDetils.getStatusMeaning());
                    // A closed item gives up the 49dp bottom margin reserved in onCreate and hides
                    // the bar, so no further follow-up can be started from here.
                    if (pendingDetils.getStatusMeaning().equals("已关闭")) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        pending_status_id.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(pendingDetils.getApplyItem())) {
                    pending_applyItem.setText(pendingDetils.getApplyItem());
                }
                if (!TextUtils.isEmpty(pendingDetils.getOrderInfo())) {
                    pending_orderInfo.setText(pendingDetils.getOrderInfo());
                }
                if (!TextUtils.isEmpty(pendingDetils.getDealEndDate())) {
                    pending_dealEndDate.setText(pendingDetils.getDealEndDate());
                }
                if (!TextUtils.isEmpty(pendingDetils.getInsuranceApplicantName())) {
                    insuranceApplicantName.setText(pendingDetils.getInsuranceApplicantName());
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 11000, the one used by the follow-up button, triggers a reload, and only on
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11000:
                    getData(order_id, pending_id);
                    break;
            }

        }
    }


    @Override
    public int getHeadLayout() {

        // Returns 0. The header shown above the list is instead inflated in onCreate and attached
        // to the adapter.
        return 0;
    }


    @Override
    public int getFootLayout() {
        return R.layout.activity_textview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("Pending详情");
        order_id = getIntent().getStringExtra("intent_type");
        pending_id = getIntent().getStringExtra("intent_data");
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();

        // Reserves 49dp under the list for the bottom bar; getData sets this back to 0 for closed
        // items.
        layoutParams.bottomMargin = ScreenUtils2.dpToPx(49.0F);
        pendingDetailsAdapter = new PendingDetailsAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(pendingDetailsAdapter);

        View headview = LayoutInflater.from(activity).inflate(R.layout.activity_pending_header,
                recyclerView, false);

        pending_title = headview.findViewById(R.id.pending_title);
        pendingNumber = headview.findViewById(R.id.pendingNumber);
        pending_status = headview.findViewById(R.id.pending_status);
        pending_applyItem = headview.findViewById(R.id.pending_applyItem);
        pending_orderInfo = headview.findViewById(R.id.pending_orderInfo);
        pending_dealEndDate = headview.findViewById(R.id.pending_dealEndDate);
        insuranceApplicantName = headview.findViewById(R.id.insuranceApplicantName);
        // setHeaderAndEmpty(true) keeps the header visible even when there are no follow-up
        // entries.
        pendingDetailsAdapter.addHeaderView(headview);
        pendingDetailsAdapter.setHeaderAndEmpty(true);


        // position indexes the adapter's current data, so in collapsed mode it falls within the
        // first three entries. Rows with a file id open that attachment; rows without one do
        // nothing.
        pendingDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PendingFollowList> data = pendingDetailsAdapter.getData();
                PendingFollowList pendingFollowList = data.get(position);
                if (!TextUtils.isEmpty(pendingFollowList.getFileId())) {//把照片 的id 传过去
                    ActivityNavigator.openPdf(activity, pendingFollowList.getFileId(), pendingFollowList.getFilePath(), null,
                            true, true);
                }

            }
        });





        // A 44dp full-width centred text row used as the expand/collapse footer.
        textView = new TextView(activity);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(44.0F));
        textView.setLayoutParams(layoutParams1);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#326EF3"));
        textView.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // Collapsed goes to the full list with "收起"; expanded goes back to the first three
                // with "查看更多".
                if (!pendingDetailsAdapter.isExpanded()) {
                    pendingDetailsAdapter.setExpanded(true);
                    pendingDetailsAdapter.setNewData(pendingFollowList);
                    textView.setText("收起");
                } else {
                    pendingDetailsAdapter.setExpanded(false);
                    pendingDetailsAdapter.setNewData(pendingFollowList.subList(0, 3));
                    textView.setText("查看更多");
                }

            }
        });
        // Runs after the header views and footer exist, because the response handler writes to
        // both.
        getData(order_id, pending_id);

        promptly_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // Opens the follow-up form only when both ids came from the intent. It uses
                // request 11000 so onActivityResult reloads when the form reports success.
                if (order_id != null && pending_id != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_type", order_id);
                    bundle.putString("intent_data", pending_id);
                    ActivityNavigator.startActivityWithRequest(activity, PendingUpLoadActivity.class, bundle,
                            11000);
                }

            }
        });
    }
}
