/*
 * Shows one staff member's profile and trade statistics, and lets a permitted viewer toggle that
 * member's admin status and account activity with two switches. onCreate reads the member from the
 * intent and wires pull-to-refresh and the switch listeners; getRememberInfo then loads the data,
 * which initView renders. A switch toggle calls setRememberInfo, whose shared callback reloads on
 * success and flips the switch back otherwise. Each switch's tag is a shared flag: false means the
 * next checked change comes from code and must not send a request, and the listener consumes that
 * flag by resetting the tag to true.
 */
package com.valvivo.itradeent.remember;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.RemeberInfo;
import com.valvivo.itradeent.bean.Remember;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.glide.GlideOptions;
import app.links.AppUtils;
import app.links.Navigator;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RememberActivity extends ToolbarActivity {
    @BindView(R.id.mSmartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_people_type)
    public TextView tv_people_type;
    @BindView(R.id.rl_remember_content)
    public View rl_remember_content;
    @BindView(R.id.rl_remember_type)
    public RelativeLayout rl_remember_type;
    @BindView(R.id.tv_sum_money)
    public TextView tv_sum_money;
    @BindView(R.id.tv_sum_order)
    public TextView tv_sum_order;
    @BindView(R.id.tv_ing_money)
    public TextView tv_ing_money;
    @BindView(R.id.tv_ing_num)
    public TextView tv_ing_num;
    @BindView(R.id.tv_order_num)
    public TextView tv_order_num;
    @BindView(R.id.remember_record)
    public TextView remember_record;
    @BindView(R.id.rl_admin)
    public RelativeLayout rl_admin;
    @BindView(R.id.rl_account)
    public RelativeLayout rl_account;
    @BindView(R.id.switch_login)
    public Switch switch_login;
    @BindView(R.id.switch_admin)
    public Switch switch_admin;
    /**
     * Staff id taken from the intent's Remember object; it is used in every request and passed on
     * to the order and record screens.
     */
    private String mRememberId;
    /**
     * True while an admin or activity request is in flight; it blocks a second request until the
     * callback's onAfter clears it.
     */
    private boolean isSetting = false;
    /**
     * Set after any successful change, so finish reports RESULT_OK.
     */
    private boolean isChanged = false;
    /**
     * The viewer's role string from preferences, "1" when absent; initView uses it to decide which
     * rows may be edited.
     */
    private String inner_role;
    /**
     * The last requested change code, which the callback reads to know which switch to flip back.
     */
    private int type;


    /**
     * 获取单个follower信息
     *
     * @param showLoading 是否显示加载框，否则结束下拉刷新
     */
    private void getRememberInfo(final boolean showLoading) {
        // With showLoading false the call came from pull-to-refresh, so no dialog is shown and
        // onAfter ends the refresh animation instead.
        if (showLoading) showLoding("");
        enqueueCall(RetrofitClient.getService(ApiService.class).getStaffBasicInfo(mRememberId), new ToastCallback<RemeberInfo>() {

            @Override
            public void onResponse(RemeberInfo response) {
                super.onResponse(response);
                initView(response);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Closing the indicator here rather than in onResponse means that ending it does
                // not depend on a response being delivered.
                if (showLoading) {
                    hide();
                } else {
                    AppUtils.finishRefresh(mSmartRefreshLayout);
                }
            }
        });
    }

    /**
     * 初始化视图信息
     */
    private void initView(RemeberInfo item) {
        tv_name.setText(item.getName());
        Glide.with(activity)
                .load(item.getPhoto())
                .apply(GlideOptions.circleOptions())
                .into(ivHead);
        tv_phone.setText("联系电话  " + item.getPhone());


        // editTag starts true only for roles "2" and "3", then the member's type may turn it off.
        // For example, role "2" viewing a member of user_type 2 ends false and hides both rows,
        // while role "3" viewing user_type 1 stays true and shows rl_admin and rl_account.
        boolean editTag = false;
        if (inner_role.equals("2") || inner_role.equals("3")) {
            editTag = true;
        }
        if (item.getUser_type() == 3) {
            tv_people_type.setVisibility(View.VISIBLE);
            tv_people_type.setSelected(true);
            tv_people_type.setText("老板");
            // A user_type 3 member viewing their own profile cannot edit it.
            if (item.isIs_me()) {
                editTag = false;
            }
        } else if (item.getUser_type() == 2) {
            tv_people_type.setVisibility(View.VISIBLE);
            tv_people_type.setSelected(false);
            tv_people_type.setText("管理员");
            // The tag is set false only when setChecked will really change the state, because the
            // listener fires only on a change; setting it otherwise would leave a stale false that
            // swallows the user's next real toggle.
            if (!switch_admin.isChecked()) {
                switch_admin.setTag(false);
            }
            switch_admin.setChecked(true);
            // Only role "3" may edit another admin.
            if (!inner_role.equals("3")) {
                editTag = false;
            }
        } else {
            tv_people_type.setVisibility(View.GONE);
            if (switch_admin.isChecked()) {
                switch_admin.setTag(false);
            }
            switch_admin.setChecked(false);
        }
        if (editTag) {
            // Even when editing is allowed, the admin row appears only for role "3"; role "2" sees
            // just the account row.
            if (inner_role.equals("3")) {
                rl_admin.setVisibility(View.VISIBLE);
            } else {
                rl_admin.setVisibility(View.GONE);
            }
            rl_account.setVisibility(View.VISIBLE);
        } else {
            rl_admin.setVisibility(View.GONE);
            rl_account.setVisibility(View.GONE);
        }
        // Uses the same tag guard as the admin switch, so showing the server's active flag does
        // not send activeStaffAccount.
        if (item.isIs_active()) {
            if (!switch_login.isChecked()) {
                switch_login.setTag(false);
            }
            switch_login.setChecked(true);
        } else {
            if (switch_login.isChecked()) {
                switch_login.setTag(false);
            }
            switch_login.setChecked(false);
        }
        //是否有跟投记录
        if (item.isHas_join()) {
            // Members with join records get the statistics block; all others get the
            // rl_remember_type row instead.
            rl_remember_type.setVisibility(View.GONE);
            rl_remember_content.setVisibility(View.VISIBLE);
            // Amounts pass through HomeDialogHelper.defaultZero before the "$" prefix is added;
            // counts are joined to "" to turn them into text.
            tv_sum_money.setText("$" + HomeDialogHelper.defaultZero(item.getTotal_deal_order_amount()));
            tv_sum_order.setText("" + item.getTotal_deal_order_count());
            tv_ing_money.setText("$" + HomeDialogHelper.defaultZero(item.getTotal_follow_order_amount()));
            tv_ing_num.setText("" + item.getTotal_follow_order_count());

        } else {
            rl_remember_type.setVisibility(View.VISIBLE);
            rl_remember_content.setVisibility(View.GONE);
        }
        //总跟投次数
        if (!TextUtils.isEmpty(item.getTrack_count())) {
            // An empty track count leaves the previous text in place, so a refresh does not blank
            // it.
            remember_record.setText(item.getTrack_count() + "次");
        }
        //总交易笔数
        tv_order_num.setText(item.getTotal_order_count() + "单");
    }

    /**
     * 设置follower信息
     *
     * @param type：1，设置为管理员；2取消设置为管理员;3.禁止跟单批量交易4，恢复跟单批量交易
     */
    private void setRememberInfo(int type) {
        // Codes outside 1 to 4 are ignored silently.
        if (!(type >= 1 && type <= 4)) return;
        // While a request is pending, a new toggle only shows a toast and sends nothing.
        if (isSetting) {
            AppUtils.toast("正在处理数据...");
            return;
        }
        // Stored before the call so the callback's onAfter knows which switch to revert.
        this.type = type;
        HashMap<String, Object> parmars = new HashMap<>();
        parmars.put("staff_id", mRememberId);
        // Codes 1 and 2 both use setStaffAdmin, and codes 3 and 4 both use activeStaffAccount;
        // each pair differs only in the boolean sent along with staff_id.
        if (type == 1) {
            parmars.put("is_set_admin", true);
            enqueueCall(RetrofitClient.getService(ApiService.class).setStaffAdmin(parmars), callback);
        } else if (type == 2) {
            parmars.put("is_set_admin", false);
            enqueueCall(RetrofitClient.getService(ApiService.class).setStaffAdmin(parmars), callback);
        } else if (type == 3) {
            parmars.put("is_active", false);
            enqueueCall(RetrofitClient.getService(ApiService.class).activeStaffAccount(parmars), callback);
        } else if (type == 4) {
            parmars.put("is_active", true);
            enqueueCall(RetrofitClient.getService(ApiService.class).activeStaffAccount(parmars), callback);
        }
    }

    /**
     * One callback instance serves all four change requests; the activity's isSetting and type
     * fields tie each outcome back to the switch that started it.
     */
    public ToastCallback callback = new ToastCallback<String>() {
        private boolean responded = false;

        @Override
        public void onBefore() {
            super.onBefore();
            isSetting = true;
            // Reset on every request because the same instance is reused.
            responded = false;
            showLoding("");
        }

        @Override
        public void onResponse(String response) {
            super.onResponse(response);
            // Reloads with a dialog so the switches and labels show the server's state after the
            // change.
            isChanged = true;
            responded = true;
            showToast("设置成功！");
            getRememberInfo(true);
        }

        @Override
        public void onAfter() {
            super.onAfter();
            // When no success was recorded, the switch that caused the request is toggled back,
            // with its tag set false first so the listener does not send the opposite request. For
            // example, a failed type 3 returns switch_login to checked.
            if (!responded) {
                if (type == 1 || type == 2) {
                    switch_admin.setTag(false);
                    switch_admin.setChecked(!switch_admin.isChecked());
                } else {
                    switch_login.setTag(false);
                    switch_login.setChecked(!switch_login.isChecked());
                }
            }
            // Cleared last, so another change can be requested once this one has ended.
            isSetting = false;
            hide();

        }
    };

    @Override
    public void finish() {
        // The launching screen gets RESULT_OK only if at least one change succeeded.
        if (isChanged) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    public int getLayout() {
        return R.layout.jg_activity_remember;
    }

    @OnClick({
            R.id.rl_order,
            R.id.rl_record
    })
    public void onClick(View v) {
        // rl_order opens the order list by route, passing the staff id and the "staff" marker;
        // rl_record launches DropRecordAcitivty with intent_type 1 and the same id.
        switch (v.getId()) {
            case R.id.rl_order:
                Bundle bundle = new Bundle();
                bundle.putString("intent_data", mRememberId);
                bundle.putString("intent_extra", "staff");
                Navigator.navigateWithBundle(activity, "/order/OrderSimpleActivity", bundle);
                break;
            case R.id.rl_record:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("intent_type", 1);
                bundle1.putString("intent_data", mRememberId);
                ActivityNavigator.launchActivity(activity, DropRecordAcitivty.class, bundle1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("员工详情");
        // Read before any request so initView can decide edit rights.
        inner_role = AppUtils.getCollectPrefs().getString("inner_role", "1");
        Remember mRemember = (Remember) getIntent().getSerializableExtra("intent_data");
        // Without a Remember in the intent there is no id to load, so the screen closes before any
        // listener or request is set up.
        if (mRemember == null) {
            AppUtils.toast("初始化数据失败");
            finish();
            return;
        }

        mRememberId = mRemember.getId();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRememberInfo(false);
            }
        });

        // Tags start true so the first user toggle sends a request; the listeners cast the tag to
        // boolean, so it must be set before any checked change can occur.
        switch_login.setTag(true);
        switch_admin.setTag(true);

        switch_login.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every checked change is tracked, including the code-made ones that the tag then
                // suppresses.
                ClickTracker.trackCheckedChanged(compoundButton, b);
                // A false tag marks a change made by code, and resetting it to true here consumes
                // that mark.
                boolean isReSetSwitch = (boolean) switch_login.getTag();
                if (!isReSetSwitch) {
                    switch_login.setTag(true);
                } else {
                    // Turning login on sends code 4, and turning it off sends code 3.
                    if (b) {
                        setRememberInfo(4);
                    } else {
                        setRememberInfo(3);
                    }
                }
            }
        });
        //给是否为管理员设置监听
        switch_admin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ClickTracker.trackCheckedChanged(compoundButton, b);
                boolean isReSetSwitch = (boolean) switch_admin.getTag();
                if (!isReSetSwitch) {
                    switch_admin.setTag(true);
                } else {
                    // Checking sends code 1, and unchecking sends code 2.
                    if (b) {
                        setRememberInfo(1);
                    } else {
                        setRememberInfo(2);
                    }
                }
            }
        });
        // The first load shows the loading dialog rather than the refresh header.
        getRememberInfo(true);
    }

}
