/*
 * Screen for starting a client's bank account opening, reached through the /app/ClientOpenAccount
 * route. Its page combines a header layout with a service button, the account-opening body and a
 * bottom button. On creation it sets the title, keeps 49dp free at the bottom, logs a visit event
 * and may show a membership dialog depending on the dialog_vip2 preference. Clicks on the bound
 * views all go through OnClick, where the bottom button logs a submit event and opens
 * OpenBankActivity.
 */
package com.valvivo.itradeent.self_service;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ViewActivity;

import app.common.DialogHelper;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;
import app.links.AppUtils;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/ClientOpenAccount")
public class ClientOpenAccount extends ViewActivity {

    @BindView(R.id.btn_bottom)
    public Button btn_bottom;

    /**
     * The service button requires login; the hint text opens the membership account-opening web
     * page built by UrlBuilder.
     */
    @OnClick({R.id.imgbut_service, R.id.btn_bottom, R.id.tv_hint})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgbut_service:
                if (AppUtils.ensureLoggedIn()) {
                    AppUtils.openCustomerService(activity);
                }
                break;
            case R.id.btn_bottom:
                onStatistics("bank_open_account:submit_button:click", "");
                ActivityNavigator.launchClass(activity, OpenBankActivity.class);
                break;
            case R.id.tv_hint:
                ActivityNavigator.openWebNew(activity, "", UrlBuilder.buildVipOpenUrl());
                break;
        }
    }

    @Override
    public int getHeadLayout() {
        return R.layout.include_but_service;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    @Override
    public View getContentLayout() {
        return View.inflate(activity, R.layout.activity_clientopenaccount, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("客户银行开户");
        // The cast expects the content view to sit in a FrameLayout; the 49dp margin keeps the
        // content clear of the bottom button.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getContentView().getLayoutParams();
        lp.bottomMargin = ScreenUtils2.dpToPx(49f);
        onStatistics("bank_open_account:init:visit", "");
        btn_bottom.setText("下一步");
        // The dialog shows while dialog_vip2 is unset or true; nothing in this class writes that
        // flag.
        if (AppUtils.getCollectPrefs().getBoolean("dialog_vip2", true)) {
            new DialogHelper().showVipBankOpenDialog(activity,"非投顾通会员，开户费 2999 ¥/户");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_service, menu);
        // Hides the service entry; selecting menu_question opens the share dialog and consumes the
        // event.
        menu.findItem(R.id.menu_service).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_question) {
            WeChatShare.showShareDialog(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
