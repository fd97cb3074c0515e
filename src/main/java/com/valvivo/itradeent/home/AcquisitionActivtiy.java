/*
 * Builds an invitation screen with four entries that each open another screen. On create it
 * formats the client-account label and asks the staff-list endpoint whether the user may invite
 * staff, and it hides the interior entry if not. A tap on the interior entry sends the same
 * request again and reads its flag_type. The result is a hint dialog pointing to brand or product
 * setup, or the add-staff screen. Each request shows a loading indicator in onBefore and hides it
 * in onAfter. The current hint dialog is kept in alertDialog so that a new one replaces an old
 * one.
 */
package com.valvivo.itradeent.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.HomeHotLIst;
import com.prinotor.itrade.ui.activity.my.MyItradeOpen;
import com.valvivo.itradeent.activity.InstitutionsInfoActivity;
import com.valvivo.itradeent.bean.Remember;
import com.valvivo.itradeent.commission.CommissionActivity;
import com.valvivo.itradeent.home.security.SecurityHomeActivity;
import com.valvivo.itradeent.proset.ProjectConfigActivity;
import com.valvivo.itradeent.remember.AddRememberActivity;

import java.util.ArrayList;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.common.SpanTextBuilder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

/** @noinspection ALL*/
@Route(path="/app/AcquisitionActivtiy")
public class AcquisitionActivtiy extends ToolbarActivity {

    /**
     * Visibility of this entry is driven by the response in getRemembers, so until that arrives it
     * shows as declared in the layout.
     */
    @BindView(R.id.invite_interior_account)
    public TextView invite_interior_account;

    @BindView(R.id.invite_client_account)
    public TextView invite_client_account;


    @Override
    public int getLayout() {
        return R.layout.acitivty_acquisition;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("展业邀请");

        // Two spans joined by a newline: the title at 14dp in darker gray, then the note at 12dp
        // in lighter gray. This needs invite_client_account to be bound already.
        new SpanTextBuilder()
                .appendStyled("邀请开iTrade证券账户",ScreenUtils2.dpToPx(14.0F),Color.parseColor("#666666"))
                .appendStyled("\n（同时开通iTrade投资账户）",ScreenUtils2.dpToPx(12.0F),Color.parseColor("#999999"))
                .applyTo(invite_client_account);

        // Runs once per creation, so the interior entry's visibility is set only on first display.
        getRemembers();

    }
    private void getRemembers(){
        // Only the flag fields of the response are read here; the returned list itself is ignored.
        RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class)
                .getStaffList("",0,1,null,null), new ToastCallback<HomeHotLIst<ArrayList<Remember>>>(){
            @Override
            public void onResponse(HomeHotLIst<ArrayList<Remember>> data) {
                super.onResponse(data);
                //判断是否可以点邀请
                if (data.isCan_invite_staff()){
                    invite_interior_account.setVisibility(View.VISIBLE);
                }else {
                    invite_interior_account.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });

    }

    /**
     * Sends the request again on every tap so the choice rests on the server's current flags, not
     * on the ones loaded in onCreate.
     */
    private void getRemembersHit(){
        RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class)
                .getStaffList("",0,1,null,null), new ToastCallback<HomeHotLIst<ArrayList<Remember>>>(){
            @Override
            public void onResponse(HomeHotLIst<ArrayList<Remember>> data) {
                super.onResponse(data);
                // flag_type "1" shows the brand hint, "2" the product hint, and any other value
                // goes straight to AddRememberActivity.
                if (data.getFlag_type().equals("1")){
                    //需要设置品牌信息
                      showHintDialog(1);

                }else if(data.getFlag_type().equals("2")){
                    //需要配置可售产品
                      showHintDialog(2);

                }else {
                    // Uses request code 11000, the same code used by both dialog destinations.
                    ActivityNavigator.startActivityWithRequest(activity, AddRememberActivity.class,
                            null, 11000);
                }


            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }
        });

    }

        /**
         * A type of 1 selects the brand message and target; any other value, not just 2, selects
         * the product ones.
         */
        private void showHintDialog(final  int type){

        // Dismisses a dialog that is still showing before the field is overwritten, so at most one
        // hint dialog is visible.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = new Dialog(activity, R.style.dialog);
        View view = getLayoutInflater().inflate(R.layout.layout_dialog_hint_add_remember, null);
        TextView content = view.findViewById(R.id.tv_content);
        if (type==1){
            content.setText("请先配置品牌信息");
        }else{
            content.setText("请先配置可售产品");
        }

        alertDialog.setContentView(view);
        // The back key can close the dialog, but taps outside it cannot.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(true);
        // The whole inflated layout is the click target, so a tap anywhere on the dialog opens the
        // setup screen matching type.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                    if (type==1){
                        ActivityNavigator.startActivityWithRequest(activity, InstitutionsInfoActivity.class, null, 11000);
                    }else {
                        ActivityNavigator.startActivityWithRequest(activity, ProjectConfigActivity.class, null, 11000);
                    }


            }
        });
        alertDialog.show();
    }

    /**
     * Null until showHintDialog first runs; afterwards it holds the latest hint dialog.
     */
    public Dialog alertDialog;

    /**
     * All four entries share this handler. Only the interior entry goes through a server check
     * before navigating.
     */
    @OnClick({R.id.invite_interior_account,R.id.invite_client_account,R.id.invite_invest_account,R.id.invite_external_account})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.invite_client_account:
                ActivityNavigator.launchClass(activity,SecurityHomeActivity.class);
                break;
            case R.id.invite_interior_account:
                // The statistics event is recorded before the check request is sent, so it counts
                // taps, not successful opens.
                onStatistics("staff_list:add_staff_button:click", "");
                getRemembersHit();
                break;
            case R.id.invite_invest_account:
                ActivityNavigator.launchClass(activity, MyItradeOpen.class);
                break;
            case R.id.invite_external_account:
                ActivityNavigator.launchClass(activity,CommissionActivity.class);
                break;
        }
    }

}
