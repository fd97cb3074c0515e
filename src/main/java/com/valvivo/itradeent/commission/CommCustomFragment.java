/*
 * Hosts two child editors in one container, CommModeFragment and CommRatioFragment, and switches
 * between them with the tv_mode and tv_fen tabs. When tabs are hidden, only the ratio child is
 * added. Which child is active follows tv_mode's selected state. onClick keeps that selection and
 * the shown child in step, and getParams reads it to choose a child, tag its cmn_type and merge
 * that child's params.
 */
package com.valvivo.itradeent.commission;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.fragment.BaseFragment;
import com.prinotor.itrade.api.bean.jsonbean.ChannelCommInfo;
import prinotor.com.admini.ittade.R;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vd.ParamsProvider;

public class CommCustomFragment extends BaseFragment implements ParamsProvider {
    @BindView(prinotor.com.admini.ittade.R.id.tv_mode)
    public TextView tv_mode;
    @BindView(prinotor.com.admini.ittade.R.id.tv_fen)
    public TextView tv_fen;
    @BindView(R.id.line)
    public View line;
    @BindView(prinotor.com.admini.ittade.R.id.ll_tab)
    public LinearLayout ll_tab;
    /**
     * Also the fallback when the argument is missing.
     */
    private boolean showTabs = true;
    public CommModeFragment modeFragment;
    public CommRatioFragment ratioFragment;
    public FragmentManager childFragmentManager;
    public ChannelCommInfo channelInfo;

    public static CommCustomFragment newInstance(boolean showTabs, ChannelCommInfo channelInfo) {

        Bundle args = new Bundle();

        CommCustomFragment fragment = new CommCustomFragment();
        args.putBoolean("intent_data", showTabs);
        args.putSerializable("intent_extra", channelInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return prinotor.com.admini.ittade.R.layout.fragment_commission_custom;
    }

    @Override
    public void initView(Bundle savedInstanceState, View parent) {
        Bundle args = getArguments();
        showTabs = args.getBoolean("intent_data", true);
        channelInfo = (ChannelCommInfo) args.getSerializable("intent_extra");
        childFragmentManager = getChildFragmentManager();
        // Children restored after recreation are reused instead of being added again.
        modeFragment = (CommModeFragment) childFragmentManager.findFragmentByTag("mode");
        ratioFragment = (CommRatioFragment) childFragmentManager.findFragmentByTag("ratio");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (showTabs) {
            // Counts as restored only if both children came back. If just one did, the missing one
            // is added and the starting tab comes from channelInfo instead.
            boolean restored = modeFragment != null && ratioFragment != null;
            if (modeFragment == null) {
                modeFragment = CommModeFragment.newInstance(channelInfo);
                transaction.add(prinotor.com.admini.ittade.R.id.fl_content, modeFragment, "mode");
            }
            if (ratioFragment == null) {
                ratioFragment = CommRatioFragment.newInstance(true, channelInfo);
                transaction.add(prinotor.com.admini.ittade.R.id.fl_content, ratioFragment, "ratio");
            }
            // cmn_type 1 opens on the ratio child. Any other value, or no channel, opens on the
            // mode child. This matches getParams: ratio sends 1, mode sends 2. Restored children
            // keep the tab that was shown.
            if (restored ? modeFragment.isHidden() : (channelInfo != null && channelInfo.getCmn_type() == 1)) {
                transaction.show(ratioFragment);
                transaction.hide(modeFragment);
                tv_mode.setSelected(false);
                tv_fen.setSelected(true);
            } else {
                transaction.show(modeFragment);
                transaction.hide(ratioFragment);
                tv_mode.setSelected(true);
                tv_fen.setSelected(false);
            }
            // Without a channel both tabs stay enabled.
            if (channelInfo != null) {
                tv_mode.setEnabled(channelInfo.isCan_edit());
                tv_fen.setEnabled(channelInfo.isCan_edit());
            }
        } else {
            // Without tabs no mode child is created, and only ratio is added.
            ll_tab.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            if (ratioFragment == null) {
                ratioFragment = CommRatioFragment.newInstance(false, channelInfo);
                transaction.add(prinotor.com.admini.ittade.R.id.fl_content, ratioFragment, "ratio");
            }
        }
        // commit schedules the transaction, so the children's views don't exist yet when initView
        // returns.
        transaction.commit();
    }

    @OnClick({prinotor.com.admini.ittade.R.id.tv_mode, prinotor.com.admini.ittade.R.id.tv_fen})
    public void onClick(View view) {
        // Assumes both children exist. That holds when tabs are shown, and the tabs are gone
        // otherwise.
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (view.getId() == prinotor.com.admini.ittade.R.id.tv_mode) {
            tv_mode.setSelected(true);
            tv_fen.setSelected(false);
            transaction.show(modeFragment);
            transaction.hide(ratioFragment);
        } else {
            tv_mode.setSelected(false);
            tv_fen.setSelected(true);
            transaction.show(ratioFragment);
            transaction.hide(modeFragment);
        }
        transaction.commit();
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> json = new HashMap<>();
        if (tv_mode.isSelected()) {
            // Null from the active child means its input is not usable, and the whole result
            // becomes null. Example: with mode selected and the child returning {a=1}, the result
            // is {cmn_type=2, a=1}. putAll runs last, so a child key named cmn_type would replace
            // the tag.
            if (modeFragment.getParams() == null) {
                return null;
            } else {
                json.put("cmn_type", 2);
                json.putAll(modeFragment.getParams());
            }
        } else {
            if (ratioFragment.getParams() == null) {
                return null;
            } else {
                json.put("cmn_type", 1);
                json.putAll(ratioFragment.getParams());
            }
        }
        return json;
    }

    /**
     * Pairs a display label with a key and an optional value; toString returns the label, so
     * anything that renders it by toString shows the label.
     */
    public static class LabeledOption<T> {
        public String label;
        public String key;
        public T value;

        public LabeledOption(String label, String key) {
            this.label = label;
            this.key = key;
        }

        @Override
        public String toString() {
            return label;
        }

        /**
         * The two-argument form leaves value null.
         */
        public LabeledOption(String label, String key, T value) {
            this(label, key);
            this.value = value;
        }
    }
}
