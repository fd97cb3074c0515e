/*
 * Shows the signed-in user's invited advisers and their channel rewards, and lets the user re-sort
 * that list by amount or by sale date. onCreate sets up the title bar and list, then calls
 * getListData, which fetches page 1 (30 rows) using the current amount and sale_date sort values.
 * The response fills the two reward totals and either the adapter or an empty-state view. The
 * amount and sale_date fields are shared between the two sort toggles and the request, and each
 * toggle clears the other's value before reloading.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.api.ApiService;
import app.common.DividerItemDecoration;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.dalmevan.base.activity.BaseActivity;
import com.prinotor.itrade.adapter.MyInvitationAdapter;
import com.prinotor.itrade.api.bean.jsonbean.MyInvite;
import com.prinotor.itrade.utils.CustomTitleBar;
import com.valvivo.itradeent.commission.CommissionActivity;

import androidx.recyclerview.widget.DefaultItemAnimator;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class MyInvitation extends BaseActivity {
    @BindView(R.id.id_recyView)
    public RecyclerView id_recyView;

    @BindView(R.id.toolbar)
    public CustomTitleBar titleBar;

    @BindView(R.id.sum_count)
    public TextView sum_count;

    @BindView(R.id.month_count)
    public TextView month_count;

    @BindView(R.id.my_invitation_limit)
    public LinearLayout my_invitation_limit;

    @BindView(R.id.my_invitation_day)
    public LinearLayout my_invitation_day;

    @BindView(R.id.my_invtation_sale)
    public ImageView my_invtation_sale;

    @BindView(R.id.my_invtation_saleday)
    public ImageView my_invtation_saleday;

    @BindView(R.id.net_defeated_id)
    public RelativeLayout net_defeated_id;

    @BindView(R.id.tv_title)
    public TextView tv_title;


    /**
     * Created in initView; getListData's callback writes into it, so initView must run first, as
     * onCreate does.
     */
    private MyInvitationAdapter myInvitationAdapter;
    /**
     * Sort direction by amount: "1" or "-1", or "" when sorting by sale date instead.
     */
    private String amount = "1";
    /**
     * Sort direction by sale date: "1" or "-1", or "" when sorting by amount instead.
     */
    private String sale_date = "-1";
    /**
     * Never changed, so every request asks for the first page only.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.myinvitation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("my_advisor:init:visit", null);
        initView();
        getListData();
    }


    /**
     * Sends the list request with the current sort values and then re-registers both sort
     * listeners. setOnClickListener replaces the previous listener, so repeated calls do not stack
     * handlers.
     */
    private void getListData() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getMyInviteList(amount, sale_date, page, 30), new ToastCallback<MyInvite>() {
            @Override
            public void onResponse(MyInvite response) {
                super.onResponse(response);
                if (response != null) {
                    AppUtils.setTextIfNotEmpty("$" + response.getTotal_channel_reward(), sum_count);
                    AppUtils.setTextIfNotEmpty("$" + response.getMonth_channel_reward(), month_count);
                    // A null or empty list hides the RecyclerView and shows the empty-state layout
                    // with a "no advisers" message.
                    if (AppUtils.isNotNull(response.getList()) && response.getList().size() != 0) {
                        net_defeated_id.setVisibility(View.GONE);
                        id_recyView.setVisibility(View.VISIBLE);
                        myInvitationAdapter.setItems(response.getList());
                    } else {
                        tv_title.setText("暂无理财师～");
                        net_defeated_id.setVisibility(View.VISIBLE);
                        id_recyView.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Toggle sorting by amount and reload
        my_invitation_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // Flips the amount direction and clears sale_date. Example: starting from amount
                // "1", sale_date "-1", a tap sends amount "-1", sale_date "".
                if (amount.equals("1")) {
                    my_invtation_sale.setImageResource(R.mipmap.my_ico_before);
                    amount = "-1";
                    sale_date = "";
                } else {
                    my_invtation_sale.setImageResource(R.mipmap.my_ico_after);
                    amount = "1";
                    sale_date = "";
                }
                getListData();
            }
        });

        // Toggle sorting by sale date and reload
        my_invitation_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // Because the amount toggle sets sale_date to "", a later tap here falls into the
                // else branch. Example: amount "-1", sale_date "" becomes sale_date "-1", amount
                // "".
                if (sale_date.equals("-1")) {
                    my_invtation_saleday.setImageResource(R.mipmap.my_ico_after);
                    sale_date = "1";
                    amount = "";
                } else {
                    my_invtation_saleday.setImageResource(R.mipmap.my_ico_before);
                    sale_date = "-1";
                    amount = "";
                }
                getListData();
            }
        });
    }

    /**
     * Configures the title bar, whose right icon opens CommissionActivity and whose left button
     * closes the screen. It also builds the vertical list with an 8-unit gray divider and attaches
     * the adapter.
     */
    private void initView() {
        titleBar.setTitle_text("我的渠道");
        titleBar.setShow_right_butImg(true);
        titleBar.setRight_button_imageId(R.mipmap.my_member_add);
        titleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onRightClick() {
                ActivityNavigator.launchClass(MyInvitation.this, CommissionActivity.class);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        id_recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        id_recyView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 8, getResources().getColor(R.color.mainGrayF0)));
        id_recyView.setItemAnimator(new DefaultItemAnimator());
        myInvitationAdapter = new MyInvitationAdapter(this);
        id_recyView.setAdapter(myInvitationAdapter);

    }
}
