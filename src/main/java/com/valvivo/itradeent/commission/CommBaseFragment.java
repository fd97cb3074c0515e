/*
 * Offers a choice between tv_gov and tv_person, plus an invite button that saves a basic
 * commission config and shares the returned share info. The choice lives only in the views'
 * selected state, which starts on tv_person. onClick flips the pair so that one of them is
 * selected, and the invite request reads that state to send attribute "1" for tv_person and "2"
 * otherwise.
 */
package com.valvivo.itradeent.commission;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.fragment.BaseFragment;
import com.valvivo.itradeent.bean.BodyShare;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.wechat.WeChatShare2;

import java.util.HashMap;

import prinotor.com.admini.ittade.R;

public class CommBaseFragment extends BaseFragment {
    @BindView(R.id.tv_gov)
    public View tv_gov;
    @BindView(R.id.tv_person)
    public View tv_person;

    public static CommBaseFragment newInstance() {
        Bundle args = new Bundle();
        CommBaseFragment fragment = new CommBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_commission_base;
    }

    @Override
    public void initView(Bundle savedInstanceState, View parent) {
        trackEvent("invite_default_f_page:init:visit", "");
        tv_gov.setSelected(false);
        tv_person.setSelected(true);
    }

    @OnClick({R.id.btn_invest, R.id.tv_gov, R.id.tv_person})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_invest) {
            trackEvent("invite_default_f_page:invite_button:click", null);
            showLoading("");
            HashMap<String, Object> param = new HashMap<>();
            // The body has only these two keys, so this screen sends no channel or level.
            param.put("is_basic_rule", Boolean.TRUE);
            param.put("attribute", tv_person.isSelected() ? "1" : "2");
            request(RetrofitClient.getService(ApiService.class).saveConfigCmnRecordV2(param), new ToastCallback<BodyShare>() {
                @Override
                public void onResponse(BodyShare response) {
                    super.onResponse(response);
                    // The share runs only after a response arrives. The loading shown before the
                    // request is hidden in onAfter, not here.
                    WeChatShare2.shareWebpage(response.getShare_info(),"only");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    hideLoading();
                }
            });
        } else if (view.getId() == R.id.tv_gov) {
            tv_gov.setSelected(true);
            tv_person.setSelected(false);
        } else {
            tv_gov.setSelected(false);
            tv_person.setSelected(true);
        }
    }
}
