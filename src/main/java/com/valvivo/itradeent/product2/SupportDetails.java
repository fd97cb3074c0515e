/*
 * Shows one meeting-support request and lets the user cancel it while it is pending. The request
 * is fetched using the id passed in the "intent_id" extra. onCreate reads the id, wires the cancel
 * button and calls getData; getData fetches the record and hands it to initView, which fills the
 * contact fields and picks the status look. A successful cancel calls getData again so the screen
 * reflects the record's new state. finish always reports RESULT_OK so the caller can reload its
 * list.
 */
package com.valvivo.itradeent.product2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.Support;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;

import java.util.HashMap;

import dialog.DialogHelper;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class SupportDetails extends ToolbarActivity {

    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.tv_title_name)
    public TextView tv_title_name;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(R.id.iv_but_cancle)
    public ImageView iv_but_cancle;

    @BindView(R.id.ed_input1)
    public TextView ed_input1;

    @BindView(R.id.ed_input2_phone)
    public TextView ed_input2_phone;

    @BindView(R.id.tv_pro_content)
    public TextView tv_pro_content;


    /**
     * Last record returned by getData; initView reads it, so it must be set before initView runs.
     */
    private Support support;
    /**
     * Request id from the launching intent; used for both the detail fetch and the cancel call.
     */
    private String id;
    /**
     * Holds the current record's id under the key "id", replaced on each successful fetch.
     */
    public HashMap<String, String> hashMap = new HashMap<>();


    @Override
    public int getLayout() {
        return R.layout.module_activity_support_details;
    }

    /**
     * Asks the server for the record with the current id; the view is updated only when a non-null
     * record arrives.
     */
    private void getData() {

        enqueueCall(RetrofitClient.getService(ApiService.class).getSupportDetail(id), new ToastCallback<Support>() {
            @Override
            public void onResponse(Support bean) {
                super.onResponse(bean);
                support = bean;
                // A null body leaves the previous content on screen and skips initView, which
                // would otherwise dereference support.
                if (support == null) return;

                hashMap.put("id", support.getId());
                initView();

            }
        });
    }

    /**
     * Status "0" is pending and shows the cancel button; "1" is completed and "2" is cancelled,
     * and both hide it and show their end time in tv_content. Any other status leaves the head
     * image, title, time and content as they were.
     */
    private void initView() {
        ed_input1.setText(support.getName());
        ed_input2_phone.setText(support.getPhone());
        tv_pro_content.setText(support.getProduct_name());
        switch (support.getStatus()) {
            case "0":
                iv_head.setImageResource(R.mipmap.module_support_pending);
                tv_time.setText("提交时间:" + support.getSubmission_time());
                tv_content.setText("会客支援申请已提交成功，iTrade资管产品经理会在工作日24小时内给您联系，请保持电话畅通");

                // Pending uses a 13sp font for the explanatory text, while the end-time lines of
                // the other states use 12sp.
                tv_content.setTextSize(13.0f);
                tv_content.setTextColor(getResources().getColor(R.color.color_55));
                tv_title_name.setText("待处理");
                // Cancel is offered only in the pending state; the other branches set it to GONE,
                // which matters when a reload switches the status.
                iv_but_cancle.setVisibility(View.VISIBLE);
                tv_title_name.setTextColor(getResources().getColor(R.color.mainBlue));
                break;
            case "1":
                tv_title_name.setText("已完成");
                iv_head.setImageResource(R.mipmap.ic_plan_success);
                iv_but_cancle.setVisibility(View.GONE);

                tv_time.setText("提交时间:" + support.getSubmission_time());
                tv_content.setText("完成时间:" + support.getComplete_time());
                tv_content.setTextColor(getResources().getColor(R.color.color_96));
                tv_time.setTextColor(getResources().getColor(R.color.color_96));
                tv_content.setTextSize(12.0f);
                tv_title_name.setTextColor(getResources().getColor(R.color.mainBlue));
                break;
            case "2":
                tv_title_name.setText("已取消");
                iv_but_cancle.setVisibility(View.GONE);
                tv_title_name.setTextColor(getResources().getColor(R.color.color_32));
                tv_content.setText("取消时间:" + support.getCancel_time());
                tv_time.setText("提交时间:" + support.getSubmission_time());
                tv_content.setTextColor(getResources().getColor(R.color.color_96));
                tv_time.setTextColor(getResources().getColor(R.color.color_96));
                tv_content.setTextSize(12.0f);
                iv_head.setImageResource(R.mipmap.module_src_cancel);
                break;
        }

    }

    /**
     * Every close through finish reports RESULT_OK, so a caller waiting on this screen reloads
     * whether or not anything changed.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会客支援详情");
        // Read before getData and the click handler, both of which send it to the server; a
        // missing extra leaves it null.
        id = getIntent().getStringExtra("intent_id");

        iv_but_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消支援
                ClickTracker.trackClick(v);
                DialogHelper.init(activity);
                DialogHelper.confirm("确定取消此申请么？",  new ActionHandler() {
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onStop() {
                        // The cancel request is sent from onStop of the dialog handler; onStart
                        // does nothing.
                        enqueueCall(RetrofitClient.getService(ApiService.class).cancelSupport(id), new ToastCallback<Object>() {
                            @Override
                            public void onResponse(Object o) {
                                super.onResponse(o);
                                // Re-fetches the record after cancelling so initView redraws it in
                                // its new state.
                                getData();
                                showToast("取消成功");
                            }
                        });
                    }
                }).setCancelText("关闭").setConfirmText("确定").show();
            }
        });

        // Initial load; the views keep their layout defaults until the response arrives.
        getData();
    }


}
