/*
 * Shows one fund order. onCreate reads the order id from the "intent_id" string extra, and
 * initData requests the detail through ApiService. The FundOrder response then fills a status
 * badge, a two-step radio progress indicator and the order fields. setRaiodChenk marks the
 * progress by checking the first code radio buttons and coloring the step labels.
 * FundOrderActivity_ViewBinding assigns the @BindView fields, and the callback writes to them
 * directly.
 */
package com.valvivo.itradeent.order;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.FundOrder;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * Registered with ARouter under /app/FundOrderActivity, so callers can open it by that path. They
 * must pass the order id as the intent_id string extra.
 */
@Route(path = "/app/FundOrderActivity")
public class FundOrderActivity extends ToolbarActivity {

    @BindView(R.id.radioButton1)
    public RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    public RadioButton radioButton2;
    @BindView(R.id.tv_status1)
    public TextView tv_status1;
    @BindView(R.id.tv_status2)
    public TextView tv_status2;
    @BindView(R.id.tv_status3)
    public TextView tv_status3;
    @BindView(R.id.rl_layout_stast1)
    public RelativeLayout rl_layout_stast1;
    @BindView(R.id.rl_layout_stast2)
    public LinearLayout rl_layout_stast2;
    @BindView(R.id.tv_number)
    public TextView tv_number;
    @BindView(R.id.tv_prd_name)
    public TextView tv_prd_name;
    @BindView(R.id.tv_invest_name)
    public TextView tv_invest_name;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_invest_money)
    public TextView tv_invest_money;
    @BindView(R.id.tv_order_time)
    public TextView tv_order_time;
    @BindView(R.id.tv_voided_desc)
    public TextView tv_voided_desc;

    /**
     * Order id from the intent. It is null when the extra is absent, and it is passed unchanged to
     * the detail request.
     */
    public String id;

    @Override
    public int getLayout() {
        return R.layout.activity_order_fund;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        // Read before initData because the request is built from id.
        id = getIntent().getStringExtra("intent_id");
        initData();
    }

    private void initData() {
        // The request is queued with a ToastCallback. Views are filled only in onResponse, after
        // super.onResponse has run.
        enqueueCall(RetrofitClient.getService(ApiService.class).getFundOrderDetail(id), new ToastCallback<FundOrder>() {
            @Override
            public void onResponse(FundOrder data) {
                super.onResponse(data);
                tv_status3.setText(data.getOrder_status_desc());
                // rl_layout_stast1 is shown first and hidden again only for voided orders, which
                // show rl_layout_stast2 instead.
                rl_layout_stast1.setVisibility(View.VISIBLE);
                // The status sets the badge style and the progress. "appointment" marks step 1.
                // "voided" shows the void description and leaves the radios as laid out. Any other
                // status marks both steps.
                if (data.getOrder_status().equals("appointment")) {
                    setRaiodChenk(1);
                    tv_status3.setTextColor(FundOrderActivity.this.activity.getResources().getColor(R.color.color_orange));
                    tv_status3.setBackgroundDrawable(ContextCompat.getDrawable(FundOrderActivity.this.activity, R.drawable.shape_e78e3d_border_1_radius_4));
                } else if (data.getOrder_status().equals("voided")) {
                    tv_status3.setBackgroundResource(R.drawable.shape_64_radio_4);
                    tv_status3.setTextColor(FundOrderActivity.this.getResources().getColor(R.color.color_64));
                    rl_layout_stast2.setVisibility(View.VISIBLE);
                    rl_layout_stast1.setVisibility(View.GONE);
                    tv_voided_desc.setText(data.getVoided_desc());
                } else {
                    tv_status3.setTextColor(getResources().getColor(R.color.mainBlue));
                    tv_status3.setBackgroundResource(R.drawable.shape_blue_border_radius_4);
                    setRaiodChenk(2);
                }
                // Each field is written only when it is non-empty, so a null or empty value leaves
                // the layout's default text in place.
                if (!TextUtils.isEmpty(data.getOrder_number())) {
                    tv_number.setText(data.getOrder_number());
                }
                if (!TextUtils.isEmpty(data.getProduct_name())) {
                    tv_prd_name.setText(data.getProduct_name());
                }
                if (!TextUtils.isEmpty(data.getUser_name())) {
                    tv_invest_name.setText(data.getUser_name());
                }
                if (!TextUtils.isEmpty(data.getPhone())) {
                    tv_phone.setText(data.getPhone());
                }
                if (!TextUtils.isEmpty(data.getInvest_amount())) {
                    tv_invest_money.setText(data.getInvest_amount());
                }
                if (!TextUtils.isEmpty(data.getCreated_at())) {
                    tv_order_time.setText(data.getCreated_at());
                }
            }
        });

    }

    /**
     * code is the number of steps to mark, taken in list order. It must be 0 to 2 because there
     * are only two buttons. For code 2, pass i=0 tints and checks radioButton1 and colors
     * tv_status1 color_64 and tv_status2 color_c8. Pass i=1 then checks radioButton2 and sets both
     * labels to color_64, so the last pass decides the final label colors. Code 0 changes nothing.
     */
    public void setRaiodChenk(int code) {
        List<RadioButton> list = new ArrayList<>();
        list.add(radioButton1);
        list.add(radioButton2);

        int color = getResources().getColor(R.color.color_306ff4);
        for (int i = 0; i < code; i++) {
            // On API 21 and above, a tint list recolors the existing button. Older versions get a
            // replacement drawable instead.
            if (Build.VERSION.SDK_INT >= 21) { // 处理单选按钮的颜色
                ColorStateList colorStateErrorList = ColorStateList.valueOf(color);
                list.get(i).setButtonTintList(colorStateErrorList);
            } else {
                list.get(i).setButtonDrawable(R.drawable.main_306ff4);
            }
            list.get(i).setChecked(true);
            if (i == 0) {
                tv_status1.setTextColor(getResources().getColor(R.color.color_64));
                tv_status2.setTextColor(getResources().getColor(R.color.color_c8));
            } else if (i == 1) {
                tv_status1.setTextColor(getResources().getColor(R.color.color_64));
                tv_status2.setTextColor(getResources().getColor(R.color.color_64));
            }
        }

    }
}
