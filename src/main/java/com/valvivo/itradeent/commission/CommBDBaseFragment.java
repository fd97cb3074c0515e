/*
 * Lets the user pick one commission level for product type 3 and hands the choice out as request
 * params. initView preselects the level already stored in the passed channel's config entries. The
 * first tap on the selector loads the level list through levelCallback, which stores it and opens
 * the picker; later taps reuse the stored list. getParams wraps the chosen ratio_id in a one-item
 * config_vos list, or returns null while nothing is chosen.
 */
package com.valvivo.itradeent.commission;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.ChannelCommInfo;
import com.prinotor.itrade.api.bean.jsonbean.CommLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import vd.ParamsProvider;

public class CommBDBaseFragment extends BaseFragment implements ParamsProvider {
    @BindView(R.id.tv_select)
    public TextView tv_select;
    @BindView(R.id.rl_content)
    public View rl_content;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;
    public OptionsPickerView<CommLevel> picker;
    public ChannelCommInfo channelInfo;

    public ArrayList<CommLevel> levels;
    public CommLevel selectedLevel;
    /**
     * Shared by every load: a response is stored in levels and then opens the picker through
     * onLevelsLoaded, and onAfter hides the loading indicator that loadLevels showed.
     */
    public ToastCallback<ArrayList<CommLevel>> levelCallback = new ToastCallback<ArrayList<CommLevel>>() {
        @Override
        public void onResponse(ArrayList<CommLevel> response) {
            super.onResponse(response);
            levels = response;
            onLevelsLoaded();
        }

        @Override
        public void onAfter() {
            super.onAfter();
            hideLoading();
        }
    };

    public static CommBDBaseFragment newInstance(ChannelCommInfo channelInfo) {
        Bundle args = new Bundle();
        CommBDBaseFragment fragment = new CommBDBaseFragment();
        args.putSerializable("intent_data", channelInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_commission_db_base;
    }

    @Override
    public void initView(Bundle savedInstanceState, View parent) {
        Bundle args = getArguments();
        // newInstance always sets the arguments, but the channel inside may be null; then the
        // content block keeps its layout visibility, no hint text is appended and nothing is
        // preselected.
        channelInfo = (ChannelCommInfo) args.getSerializable("intent_data");
        if (channelInfo != null) {
            rl_content.setVisibility(View.VISIBLE);
            List<ChannelCommInfo.ConfigVosBean> configVos = channelInfo.getConfig_vos();
            if (configVos != null) {
                for (ChannelCommInfo.ConfigVosBean vosBean : configVos) {
                    // Only entries with product_type 3 preselect a level, and each match
                    // overwrites selectedLevel, so with several matches the last one wins.
                    if (vosBean.getProduct_type() == 3) {
                        selectedLevel = new CommLevel();
                        selectedLevel.setLevel_name(vosBean.getLevel_name());
                        selectedLevel.setRatio_id(vosBean.getRatio_id());
                        tv_select.setText(selectedLevel.getLevel_name());
                    }
                }
            }
            tv_hint.append("；\n3，非保险推广费修改实时更新,保险推广费修改,预计1-2天内更新,请耐心等待");
            tv_hint.setEnabled(channelInfo.isCan_edit());
        }
        // The listener is attached whether or not a channel was passed, so the selector works in
        // both cases.
        tv_select.setOnClickListener(this::onSelectClick);
    }

    private void onSelectClick(View view) {
        // Null means no list has been stored yet, so a tap fetches one; once any list is stored,
        // taps never refetch it.
        if (levels == null) {
            loadLevels();
        } else {
            showLevelPicker();
        }
    }

    private void loadLevels() {
        showLoading("");
        // Without a channel the general rule list is requested; with one, the list for modifying
        // that channel, keyed by its id as a string. Both requests pass "GX".
        if (channelInfo == null) {
            request(RetrofitClient.getService(ApiService.class).getInsuranceCmnRuleList("GX"), levelCallback);
        } else {
            request(RetrofitClient.getService(ApiService.class).getInsuranceCmnRuleListForModify(String.valueOf(channelInfo.getChannel_id()), "GX"), levelCallback);
        }
    }

    private void onLevelsLoaded() {
        // a missing response leaves the list unset, so the next tap requests it again
        if (levels == null) {
            return;
        } else {
            showLevelPicker();
        }
    }

    @Override
    public HashMap<String, Object> getParams() {
        if (selectedLevel != null) {
            HashMap<String, Object> json = new HashMap<>();
            HashMap<String, Object> item = new HashMap<>();
            // Sent as the string "3", although the preselection in initView compares product_type
            // with the int 3.
            item.put("product_type", "3");
            item.put("ratio_id", selectedLevel.getRatio_id());
            List<HashMap<String, Object>> vosList = new ArrayList<>();
            json.put("config_vos", vosList);
            vosList.add(item);
            return json;
        }
        return null;
    }

    private void showLevelPicker() {
        // An empty list stays stored, so every later tap shows this toast again instead of
        // requesting the list a second time.
        if (levels.size() == 0) {
            showToast("暂无选项");
            return;
        }
        picker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker has a single column filled from levels, so options1 indexes straight
                // into that list.
                selectedLevel = levels.get(options1);
                tv_select.setText(selectedLevel.getLevel_name());
                picker.dismiss();
            }
        }).setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_33)).build();
        picker.setPicker(levels);
        picker.show();
    }
}
