/*
 * Shows one channel's details, fetched by the id passed in the launching intent, and lets the user
 * accept or refuse the channel or open its records, orders and commission settings. onCreate reads
 * the extras and loads the details with a blocking dialog, while pull-to-refresh reloads without
 * the dialog. Accept and refuse post to the legalize endpoint behind the isSetting guard.
 * Accepting refreshes the page and refusing closes it. A successful change sets isChanged, which
 * finish turns into RESULT_OK for the caller. Child screens started with request 11000 trigger a
 * reload when they return RESULT_OK.
 */
package com.valvivo.itradeent.channel;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.ChannelInfo;
import com.valvivo.itradeent.commission.CommissionActivity;
import com.valvivo.itradeent.remember.DropRecordAcitivty;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.links.Navigator;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import prinotor.com.admini.ittade.R;

public class ChannelActivity extends ToolbarActivity {


    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_people_name)
    public TextView tv_people_name;
    @BindView(R.id.tv_people_introduce)
    public TextView tv_people_introduce;

    @BindView(R.id.tv_sum_money)
    public TextView tv_sum_money;
    @BindView(R.id.tv_self_money)
    public TextView tv_self_money;
    @BindView(R.id.tv_channel_money)
    public TextView tv_channel_money;
    @BindView(R.id.tv_team_num)
    public TextView tv_team_num;
    @BindView(R.id.tv_order_num)
    public TextView tv_order_num;
    @BindView(R.id.tv_config_num)
    public TextView tv_config_num;
    @BindView(R.id.tv_config_method)
    public TextView tv_config_method;
    @BindView(R.id.tv_config_time)
    public TextView tv_config_time;

    @BindView(R.id.rl_channel_type)
    public RelativeLayout rl_channel_type;
    @BindView(R.id.rl_rl_channel_content)
    public RelativeLayout rl_rl_channel_content;

    @BindView(R.id.btn_access)
    public Button btn_access;
    @BindView(R.id.btn_refuse)
    public Button btn_refuse;


    /**
     * Read from the "intent_data" extra. onCreate closes the screen when it is missing, so the
     * requests below can rely on it being non-null.
     */
    private String channelId;
    /**
     * True while a legalize request is pending; it blocks a second accept or refuse until onAfter
     * clears it.
     */
    private boolean isSetting = false;
    /**
     * Set after any successful accept or refuse so that finish reports RESULT_OK.
     */
    private boolean isChanged = false;
    /**
     * Holds the last loaded detail. It stays null until the first load succeeds, which is why the
     * order and commission clicks check it.
     */
    private ChannelInfo mChannelInfo;
    @BindView(R.id.tv_item_statue)
    public TextView tv_item_statue;
    /**
     * Read for "inner_role" while filling the detail. onCreate assigns it before the first load.
     */
    private SharedPreferences shared;
    @BindView(R.id.add_sneak_inner_name)
    public TextView add_sneak_inner_name;

    /**
     * Taken from "intent_extra2" with a default of 0, so it is never null when unboxed for the
     * record screen.
     */
    private Integer channel_or_invite;

    @Override
    public int getLayout() {
        return R.layout.jg_activity_channel;
    }

    /**
     * The loading flag picks the progress style. When true, a dialog is shown and later hidden;
     * when false, the call comes from pull-to-refresh and onAfter stops that animation. Most views
     * are rewritten from each response, but the guarded ones below keep their old text when a
     * value is empty.
     */
    private void getChannelInfo(boolean loading) {
        if (loading) showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getMyChannelDetail(channelId), new ToastCallback<ChannelInfo>() {
            @Override
            public void onResponse(ChannelInfo response) {
                super.onResponse(response);
                mChannelInfo = response;
                Glide.with(activity).load(response.getLogo()).apply(GlideOptions.circleOptions()).into(ivHead);
                tv_phone.setText("联系电话：" + response.getPhone());
                tv_people_introduce.setText("员工数:" + response.getStaff_count());
                // With an institution name, that name titles the card and the linkman moves to the
                // contact line. Without one, the linkman becomes the title and the contact line is
                // blanked.
                if (!TextUtils.isEmpty(response.getInstitution_name())) {
                    tv_name.setText(response.getInstitution_name());
                    tv_people_name.setText("联系人:" + response.getLinkman());
                } else {
                    tv_name.setText(response.getLinkman());
                    tv_people_name.setText("");
                }
                // Legalized channels hide rl_channel_type and show the amount panel, each amount
                // passed through defaultZero before the "$" prefix. Other channels show
                // rl_channel_type and leave the amount texts as they were.
                if (response.isIs_legalize()) {
                    rl_channel_type.setVisibility(View.GONE);
                    rl_rl_channel_content.setVisibility(View.VISIBLE);
                    tv_sum_money.setText("$" + HomeDialogHelper.defaultZero(response.getTotal_build_order_amount()));
                    tv_self_money.setText("$" + HomeDialogHelper.defaultZero(response.getChannel_build_order_amount()));
                    tv_channel_money.setText("$" + HomeDialogHelper.defaultZero(response.getSub_channel_build_order_amount()));
                } else {
                    rl_channel_type.setVisibility(View.VISIBLE);
                    rl_rl_channel_content.setVisibility(View.GONE);
                }
                tv_team_num.setText(response.getSub_channel_count() + "人");
                tv_order_num.setText(response.getTotal_order_count() + "单");
                tv_config_num.setText(response.getCommission_set());
                tv_config_method.setText(response.getSettlement_way());
                // "base" and "custom" each get their own label and background colour. Any other
                // value, including null because equals is called on the literal, gets the fallback
                // label on mainBlue.
                if ("base".equals(response.getChannel_commission_type())) {
                    tv_item_statue.setText("基本法");
                    tv_item_statue.setBackgroundResource(R.color.color_FFAD26);
                } else if ("custom".equals(response.getChannel_commission_type())) {
                    tv_item_statue.setText("自定义");
                    tv_item_statue.setBackgroundResource(R.color.mainBlue);
                } else {
                    tv_item_statue.setText("未知");
                    tv_item_statue.setBackgroundResource(R.color.mainBlue);
                }
                // Written only when non-empty, so an empty count leaves the previous text in
                // place.
                if (!TextUtils.isEmpty(response.getTrack_count())) {
                    tv_config_time.setText(response.getTrack_count() + "次");
                }
                // Role "3" shows the advisor line. If the advisor name is empty, the line stays
                // visible with whatever text it already had. Every other role, including a missing
                // preference that reads as "", blanks and hides the line.
                if (shared.getString("inner_role", "").equals("3")) {
                    add_sneak_inner_name.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(response.getInvestment_counselor())) {
                        add_sneak_inner_name.setText("投资顾问：" + response.getInvestment_counselor());
                    }
                } else {
                    add_sneak_inner_name.setText("");
                    add_sneak_inner_name.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends whichever progress indicator this call started, chosen by the same loading
                // flag.
                if (loading) {
                    hide();
                } else {
                    AppUtils.stopRefreshOrLoad(mSmartRefreshLayout);
                }
            }
        });
    }

    /**
     * type 1 comes from btn_access and type 0 from btn_refuse; the value is sent to the legalize
     * endpoint as is.
     */
    private void setChannelInfo(final int type) {
        // A tap while a request is pending only shows a toast and returns; onAfter resets the flag
        // whatever the outcome that reaches it.
        if (isSetting) {
            AppUtils.showToast("正在处理数据...");
            return;
        }
        isSetting = true;
        enqueueCall(RetrofitClient.getService(ApiService.class).getMyChannelDetailLegalize(channelId, type), new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                isSetting = false;
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                // The dialog is shown from onBefore rather than before enqueueCall, and it is
                // hidden again in onAfter.
                showLoding("");
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                isChanged = true;
                // Accepting calls autoRefresh, which fires the listener set in onCreate and
                // reloads through getChannelInfo(false). Refusing closes the screen, and finish
                // reports the change.
                if (type == 1) {
                    mSmartRefreshLayout.autoRefresh();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void finish() {
        // Also reached from onCreate when the id is missing; isChanged is still false then, so no
        // result is set.
        if (isChanged) setResult(Activity.RESULT_OK);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Both child screens use 11000, and either one returning
        // RESULT_OK reloads the details with the dialog.
        if (resultCode == Activity.RESULT_OK) {
            getChannelInfo(true);
        }
    }

    @OnClick({R.id.btn_access, R.id.btn_refuse, R.id.rl_config, R.id.rl_order, R.id.rl_5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_access:
                setChannelInfo(1);
                break;
            case R.id.btn_refuse:
                setChannelInfo(0);
                break;
            case R.id.rl_5:
                // Opens the record list with type 2, this channel's id and channel_or_invite, and
                // expects a result under request 11000.
                Bundle bundle = new Bundle();
                bundle.putInt("intent_type", 2);
                bundle.putString("intent_data", channelId);
                bundle.putInt("intent_extra2", channel_or_invite);
                ActivityNavigator.startActivityWithRequest(activity, DropRecordAcitivty.class, bundle, 11000);
                break;
            case R.id.rl_order:
                Bundle bundle1 = new Bundle();
                bundle1.putString("intent_data", channelId);
                bundle1.putString("intent_extra", "sub_channel");
                // Both order counts travel in one string as "channel,sub", for example 12 and 5
                // give "12,5". Before any detail has loaded this extra is skipped and the order
                // screen still opens.
                if(mChannelInfo!=null)
                    bundle1.putString("intent_extra1",mChannelInfo.getChannel_order_count()+","+mChannelInfo.getSub_channel_order_count());
                Navigator.navigateWithBundle(activity, "/order/OrderSimpleActivity", bundle1);
                break;
            default:
                // rl_config: open the commission settings
                if (mChannelInfo == null) {
                    showToast("缺少渠道信息,请刷新后重试！");
                    return;
                }
                // Commission set type 2 cannot be edited. Any other type is passed on to the
                // commission screen together with a true "intent_type".
                if (mChannelInfo.getCommission_set_type() == 2) {
                    showToast("基本法不可更改！");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("intent_type", true);
                bundle2.putString("intent_data", channelId);
                bundle2.putInt("intent_extra", mChannelInfo.getCommission_set_type());
                ActivityNavigator.startActivityWithRequest(activity, CommissionActivity.class, bundle2, 11000);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before the first load, because onResponse reads it.
        shared = AppUtils.getCollectPrefs();
        channelId = getIntent().getStringExtra("intent_data");
        channel_or_invite = getIntent().getIntExtra("intent_extra2", 0);
        // Without an id nothing can be fetched, so the screen closes. The return skips the title,
        // the refresh listener and the load.
        if (channelId == null) {
            AppUtils.showToast("初始化数据失败");
            finish();
            return;
        }
        setTitle("渠道详情");
        // Pull-to-refresh reloads without the dialog, and that request's onAfter stops the refresh
        // animation.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getChannelInfo(false);
            }
        });
        getChannelInfo(true);
    }
}
