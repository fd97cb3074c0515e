/*
 * Collects a cooperation application and posts it to the apply-for-cooperate endpoint. The
 * application has three free-text fields, a cooperation form and a company scale chosen from
 * pickers, and a contact name and phone number with a selectable prefix. OnClick handles every
 * bound click: the picker branches write their choice into the labels, the scale branch also
 * writes it into hashMap, and the submit branch fills hashMap step by step and sends it. onCreate
 * must run first, since it creates selectPhone and seeds the default company_scale. A response
 * containing "true" opens SelfServiceSucceed and closes this screen.
 */
package com.valvivo.itradeent.self_service;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalmevan.base.activity.ViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.media.MaxLengthInputFilter;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.phone.prefix.PhonePrefixController;
import app.wechat.WeChatShare;

import prinotor.com.admini.ittade.R;

public class MyCooperationActivity extends ViewActivity {


    @BindView(R.id.layout_cooperation_person)
    public TextView layout_cooperation_person;

    @BindView(R.id.tv_releorder_form)
    public TextView tv_releorder_form;


    @BindView(R.id.ed_input1)
    public EditText ed_input1;

    //主营业务
    @BindView(R.id.ed_input2)
    public EditText ed_input2;

    //所在地区
    @BindView(R.id.ed_input3)
    public EditText ed_input3;

    //提交
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;

    @BindView(R.id.include_layout_tv_prefix)
    public TextView include_layout_tv_prefix;
    /**
     * Request parameters shared by the picker and submit branches; the map lives for the whole
     * screen, so keys put during an earlier, rejected submit stay until a later submit overwrites
     * them.
     */
    public HashMap<String, String> hashMap = new HashMap<>();

    @BindView(R.id.include_relation_ed_input2)
    public EditText include_relation_ed_input2;
    @BindView(R.id.ed_input2_phone)
    public EditText ed_input2_phone;

    /**
     * Assigned only in onCreate; both the prefix click branch and the submit branch read it.
     */
    public PhonePrefixController selectPhone;

    /**
     * Handles the five ids bound here; each branch compares view.getId(), and at most one runs per
     * click.
     */
    @OnClick({R.id.tv_releorder_form, R.id.relative1, R.id.btn_bottom,R.id.imgbut_service,R.id.include_layout_tv_prefix})
    public void OnClick(View view) {
        if (view.getId() == R.id.tv_releorder_form) {
            final ArrayList<String> items = new ArrayList<>();
            items.add("资产入驻");
            items.add("加盟申请");
            items.add("品牌授权");
            OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                    // options1 is the index of the chosen row, so picking the second row sets the
                    // label to items.get(1).
                    tv_releorder_form.setText(items.get(options1));
                }
            }).build();
            //绑定数据
            pvOptions.setPicker(items);
            pvOptions.show();

        } else if (view.getId() == R.id.btn_bottom) {
            // The statistic is recorded before any validation, so every tap is counted even when a
            // field is missing.
            String stat_name = "cooperate_page:submit_button:click";
            onStatistics(stat_name, "");
            String ed_input1Str = ed_input1.getText().toString().trim();
            // Each check stops at the first empty field and shows its own toast; keys already put
            // for earlier fields stay in hashMap.
            if (ed_input1Str.equals("")) {
                this.showToast("请填写公司名称");
                return;
            }
            hashMap.put("company_name", ed_input1Str);

            String ed_input2Str = ed_input2.getText().toString().trim();
            if (ed_input2Str.equals("")) {
                this.showToast("请填写主营业务");
                return;
            }
            hashMap.put("main_business", ed_input2Str);

            //所在地区
            String ed_input3Str = ed_input3.getText().toString().trim();
            if (ed_input3Str.equals("")) {
                this.showToast("请填写所在地区");
                return;
            }
            hashMap.put("location", ed_input3Str);

            //合作形式
            String tv_releorder_formStr = tv_releorder_form.getText().toString().trim();
            // The form counts as unchosen only while its label shows exactly 请选择; any other text
            // is sent as cooperation_mode.
            if (tv_releorder_formStr.equals("请选择")) {
                this.showToast("请选择合作形式");
                return;
            }
            hashMap.put("cooperation_mode", tv_releorder_formStr);

            //联系人
            String include_relation_ed_input2Str = include_relation_ed_input2.getText().toString().trim();
            if (TextUtils.isEmpty(include_relation_ed_input2Str)) {
                this.showToast("请填写联系人");
                return;
            }
            hashMap.put("link_man", include_relation_ed_input2Str);

            //电话
            String ed_input2_phoneStr = ed_input2_phone.getText().toString().trim();
            if (TextUtils.isEmpty(ed_input2_phoneStr)) {
                this.showToast("请填写联系电话");
                return;
            }

            // The prefix code and the number are joined with one space, so a code of "+86" and the
            // input "123456" send "+86 123456".
            hashMap.put("phone", selectPhone.getSelectedCode().getCode() + " " + ed_input2_phoneStr);
            hashMap.put("source", "itrade_android");

            // enqueueCall runs the request with this callback; onBefore shows the loading view and
            // onAfter hides it, so the indicator is tied to this one request.
            enqueueCall(RetrofitClient.getService(ApiService.class).getApplyForCooperate(hashMap), new ToastCallback<String>() {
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
                    // Success is judged only by the raw body text: it must be non-empty and
                    // contain "true" somewhere; otherwise the screen stays open.
                    if (!TextUtils.isEmpty(response) && response.contains("true")) {
                        ActivityNavigator.launchClass(activity,SelfServiceSucceed.class);
                        finish();
                    }
                }
            });


        } else if (view.getId() == R.id.relative1) {
            ArrayList<String> items = new ArrayList<>();
            items.add("50人以下");
            items.add("50-100人");
            items.add("100人以上");

            OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int option3, View v) {
                    layout_cooperation_person.setText(items.get(options1));
                    // Unlike the form picker, this picker also writes company_scale straight into
                    // hashMap, so submit never reads the scale label.
                    hashMap.put("company_scale", items.get(options1));
                }
            }).build();
            //绑定数据
            pvOptions.setPicker(items);
            pvOptions.show();
        }else if (view.getId() == R.id.imgbut_service) {
            // Customer service opens only when ensureLoggedIn returns true.
            if (AppUtils.ensureLoggedIn()) AppUtils.openCustomerService(activity);
        } else if (view.getId() == R.id.include_layout_tv_prefix) {
            selectPhone.showCodePicker();
        }
    }

    /**
     * Header, footer and content hooks of ViewActivity; together these layouts must contain every
     * id the binding looks up, or findRequiredView throws.
     */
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
        return View.inflate(activity, R.layout.activity_mycooperation, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我要合作");
        String stat_name = "cooperate_page:init:visit";
        onStatistics(stat_name, "");

        // restoreSavedInput selects the saved code shown in the label, or "+86" when none is stored.
        selectPhone = new PhonePrefixController(activity);
        selectPhone.restoreSavedInput();

        btn_bottom.setText("提交");
        // Only the company, business and region fields get the 30-length MaxLengthInputFilter
        // here; the contact and phone fields get no filter in this method.
        ed_input1.setFilters(new InputFilter[]{new MaxLengthInputFilter(30)});
        ed_input2.setFilters(new InputFilter[]{new MaxLengthInputFilter(30)});
        ed_input3.setFilters(new InputFilter[]{new MaxLengthInputFilter(30)});

        // Seeds the scale with the first picker row, so a submit without opening the scale picker
        // still sends company_scale.
        hashMap.put("company_scale", "50人以下");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_service, menu);
        // The menu_service item is hidden; only menu_question is handled below, where it opens the
        // WeChat share dialog.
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
