/*
 * Edits an institution's watermark settings from an Institute passed in as a serializable extra:
 * one switch turns the watermark on or off, and two option rows choose between the default text
 * and a custom set of items. Custom items are shown as chips built from the Institute's item list;
 * mSelect maps each selected chip's title to its view, and the chip styling is kept in step with
 * it. Saving turns the switch, the chosen row and the selected titles into a flag map, sends it
 * through updateInstituteBasicInfo, and on success returns RESULT_OK and closes.
 */
package com.valvivo.itradeent.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.prinotor.itrade.api.bean.jsonbean.Institute;
import com.dalmevan.wieght.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

public class SetWatermarkActivity extends ToolbarActivity {
    @BindView(R.id.tv_default)
    public TextView tv_default;
    @BindView(R.id.tv_custom)
    public TextView tv_custom;

    @BindView(R.id.rl_1)
    public RelativeLayout rl_1;

    @BindView(R.id.rl_2)
    public RelativeLayout rl_2;

    @BindView(R.id.tv_default_text)
    public TextView tv_default_text;
    @BindView(R.id.tv_custom_hint)
    public TextView tv_custom_hint;
    @BindView(R.id.ll_content)
    public FlowLayout ll_content;
    @BindView(R.id.switch_btn)
    public Switch switch_btn;
    /**
     * Selected custom items, keyed by chip title; two items with the same title share one key.
     */
    private HashMap<String, View> mSelect = new HashMap<>();
    /**
     * save compares these titles against chip titles, so they must equal the server's show_title
     * text exactly for the matching flags to turn true.
     */
    private static final String KEY_NAME = "机构名称";
    private static final String KEY_PHONE = "机构客服电话";
    private static final String KEY_LOGO = "机构Logo";

    @Override
    public int getLayout() {
        return R.layout.activity_set_watermark;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must provide an Institute under "intent_data"; it is used here without a null
        // check.
        Institute mInstitute = (Institute) getIntent().getSerializableExtra("intent_data");
        setTitle("水印设置");
        // The initial state is set before the change listener is attached, so this setup call does
        // not fire the listener or its click tracking.
        switch_btn.setChecked(mInstitute.isIs_open_water());
        changeOpen(mInstitute.isIs_open_water());
        changeSelect(mInstitute.isIs_water_default());
        ArrayList<Institute.ShowItem> list = mInstitute.getCnl_base_info_check_vos();
        tv_default_text.setText(mInstitute.getDefault_str());
        // With no custom items, rl_2 is disabled so custom mode cannot be chosen, and a hint
        // replaces the empty chip area.
        if (list == null || list.size() <= 0) {
            rl_2.setEnabled(false);
            tv_custom_hint.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        } else {
            tv_custom_hint.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
            for (Institute.ShowItem item : list) {
                TextView textView = new TextView(activity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                String title = item.getShow_title();
                textView.setText(title);
                // Items marked selected by the server start in mSelect with the blue style, even
                // when default mode is active.
                if (item.isSelect()) {
                    mSelect.put(title, textView);
                    textView.setBackgroundResource(R.drawable.shape_blue_radius_4);
                    textView.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_dc_border_1_radius_4);
                    textView.setTextColor(getResources().getColor(R.color.color_96));
                }
                // Each chip gets 10dp horizontal and 4dp vertical padding and a 10dp right margin
                // so the FlowLayout spaces them.
                textView.setPadding(ScreenUtils2.dpToPx(10.0F), ScreenUtils2.dpToPx(4.0F), ScreenUtils2.dpToPx(10.0F), ScreenUtils2.dpToPx(4.0F));
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = ScreenUtils2.dpToPx(10.0F);
                textView.setLayoutParams(lp);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackViewClick(v);
                        // Chips can be toggled only in custom mode; tv_custom's selected state is
                        // the mode flag.
                        if (!tv_custom.isSelected()) {
                            return;
                        }
                        TextView tv = (TextView) v;
                        String mTitle = tv.getText().toString();
                        // Toggling works by title: a title already in the map is removed and
                        // greyed, otherwise it is added and turned blue.
                        if (mSelect.containsKey(mTitle)) {
                            mSelect.remove(mTitle);
                            tv.setBackgroundResource(R.drawable.shape_dc_border_1_radius_4);
                            tv.setTextColor(getResources().getColor(R.color.color_96));
                        } else {
                            tv.setBackgroundResource(R.drawable.shape_blue_radius_4);
                            tv.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                            mSelect.put(mTitle, tv);
                        }

                    }
                });
                ll_content.addView(textView);
            }
        }

        // Turning the switch only shows or hides the option rows; the selection is kept and is
        // read only when saving.
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackCheckedChanged(buttonView, isChecked);
                changeOpen(isChecked);
            }
        });
    }

    private void changeOpen(boolean isChecked) {
        if (isChecked) {
            rl_1.setVisibility(View.VISIBLE);
            rl_2.setVisibility(View.VISIBLE);
        } else {
            rl_1.setVisibility(View.GONE);
            rl_2.setVisibility(View.GONE);
        }
    }

    /**
     * Marks one row selected and highlights its background; save reads tv_default's state and chip
     * clicks read tv_custom's.
     */
    private void changeSelect(boolean isDefault) {
        if (isDefault) {
            tv_default.setSelected(true);
            rl_1.setBackgroundResource(R.drawable.shape_e6edfc_radius_4);
            tv_custom.setSelected(false);
            rl_2.setBackgroundResource(R.drawable.shape_white_btn_radius_4);
        } else {
            tv_default.setSelected(false);
            rl_1.setBackgroundResource(R.drawable.shape_white_btn_radius_4);
            tv_custom.setSelected(true);
            rl_2.setBackgroundResource(R.drawable.shape_e6edfc_radius_4);
        }
    }

    @OnClick({R.id.btn_save, R.id.rl_1, R.id.rl_2})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            save();
        } else if (v.getId() == R.id.rl_1) {
            // Choosing default clears every custom selection and greys all chips, so a later
            // switch back to custom starts from nothing.
            changeSelect(true);
            mSelect.clear();
            int count = ll_content.getChildCount();
            if (count > 0) {
                for (int index = 0; index < count; index++) {
                    TextView textView = (TextView) ll_content.getChildAt(index);
                    textView.setBackgroundResource(R.drawable.shape_dc_border_1_radius_4);
                    textView.setTextColor(getResources().getColor(R.color.color_96));
                }
            }
        } else {//自定义
            // Choosing custom selects every chip; for example, with three chips all three titles
            // go into mSelect at once.
            changeSelect(false);
            int count = ll_content.getChildCount();
            if (count > 0) {
                for (int index = 0; index < count; index++) {
                    TextView textView = (TextView) ll_content.getChildAt(index);
                    textView.setBackgroundResource(R.drawable.shape_blue_radius_4);
                    textView.setTextColor(getResources().getColor(prinotor.com.admini.ittade.R.color.white));
                    mSelect.put(textView.getText().toString(), textView);
                }
            }
        }
    }

    private void save() {
        HashMap<String, Object> map = new HashMap<>();
        // With the switch off only is_open_water=false is sent, and the other flags on the server
        // are left untouched.
        if (switch_btn.isChecked()) {
            map.put("is_open_water", true);
            if (tv_default.isSelected()) {
                map.put("is_water_default", true);
            } else {
                // Custom mode with nothing selected shows a toast and sends no request.
                if (mSelect.size() == 0) {
                    showToast("请选择自定义项");
                    return;
                }
                map.put("is_water_default", false);
                // Each flag is true only when its exact title is selected; for example, a
                // selection of just KEY_NAME sends logo=false, institution_name=true and
                // service_phone=false. Selected chips with other titles set no flag.
                map.put("is_water_logo", mSelect.containsKey(KEY_LOGO));
                map.put("is_water_institution_name", mSelect.containsKey(KEY_NAME));
                map.put("is_water_service_phone", mSelect.containsKey(KEY_PHONE));
            }
        } else {
            map.put("is_open_water", false);
        }
        enqueueCall(RetrofitClient.getService(ApiService.class).updateInstituteBasicInfo(
                map), new ToastCallback<String>() {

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

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                showToast("设置成功！");
                // RESULT_OK makes InstitutionsInfoActivity refetch and refresh its watermark
                // label.
                setResult(RESULT_OK);
                finish();
            }

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_hint, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The hint menu item opens an explanatory dialog and consumes the event; other items go to
        // the base class.
        if (itemId == R.id.menu_hint) {
            showHintDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showHintDialog() {
        // The dialog closes only through its iv_close button or the usual back and outside-touch
        // behaviour.
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.layout_dialog_hint_watermark);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
