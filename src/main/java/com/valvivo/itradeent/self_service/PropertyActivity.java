/*
 * Collects a product resale request: the user picks a product type from a picker, fills in product
 * name, contact name and phone, then submits. Picked and validated values accumulate in the shared
 * hashMap. The phone is prefixed by the country code chosen through PhonePrefixController, and the
 * whole map is sent as one request. A response whose text contains "true" opens the success screen
 * and closes this one.
 */
package com.valvivo.itradeent.self_service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ViewActivity;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.phone.prefix.PhonePrefixController;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import java.util.ArrayList;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

/**
 * 资产转卖
 */
@Route(path = "/app/PropertyActivity")
public class PropertyActivity extends ViewActivity {

    /**
     * Shows the chosen product type. Submit refuses to continue while its text is still 请选择.
     */
    @BindView(R.id.layout_cooperation_person)
    public TextView layout_cooperation_person;
    //底部按钮
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    //产品名称
    @BindView(R.id.prd_name)
    public TextView prd_name;
    //手机 号前缀
    @BindView(R.id.include_layout_tv_prefix)
    public TextView include_layout_tv_prefix;
    @BindView(R.id.include_relation_ed_input2)
    public EditText include_relation_ed_input2;
    @BindView(R.id.ed_input2_phone)
    public EditText ed_input2_phone;

    /**
     * Holds the chosen country calling code that submit prepends to the phone number.
     */
    private PhonePrefixController selectPhone;

    /**
     * Numeric product type code as a string, set by getDate and copied into the request map.
     */
    public String type_count;
    /**
     * Request parameters. Entries persist across submit attempts, so a failed validation leaves
     * earlier fields in place and a later attempt overwrites them with the current text.
     */
    public HashMap<String, String> hashMap = new HashMap<String, String>();

    @Override
    public View getContentLayout() {
        return View.inflate(activity, R.layout.activity_property, null);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onStatistics("product_resell_page:init:visit", "");
        setTitle("资产转卖");

        selectPhone = new PhonePrefixController(activity);
        // Selects the saved code, or +86 when none is stored.
        selectPhone.restoreSavedInput();

        ((FrameLayout.LayoutParams) (getContentView().getLayoutParams())).bottomMargin = ScreenUtils2.dpToPx(49);
        btn_bottom.setText("提交");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_service, menu);
        // The service item of this menu is hidden. The question item opens the share dialog
        // handled below.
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


    /**
     * 点击事件
     */
    @OnClick({R.id.imgbut_service,R.id.btn_bottom, R.id.include_layout_tv_prefix, R.id.relative1})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgbut_service:
                if (AppUtils.ensureLoggedIn()) {
                    AppUtils.openCustomerService(activity);
                }
                break;
            case R.id.btn_bottom:
                onStatistics("product_resell_page:submit_button:click", "");
                // All four values are trimmed, so input made only of spaces counts as empty.
                String name = layout_cooperation_person.getText().toString().trim();
                String product_name = prd_name.getText().toString().trim();
                String link_man = include_relation_ed_input2.getText().toString().trim();
                String phone = ed_input2_phone.getText().toString().trim();
                // Checks run in screen order and each returns on the first failure. A field is put
                // in the map only after it passes, and the product type entry comes from the
                // picker rather than from this check.
                if (name.equals("请选择")) {
                    showToast("请选择产品类型");
                    return;
                }
                if (product_name.equals("")) {
                    showToast("请填写产品名称");
                    return;
                }
                hashMap.put("product_name", product_name);
                if (link_man.equals("")) {
                    showToast("请填写联系人");
                    return;
                }
                hashMap.put("link_man", link_man);
                if (phone.equals("")) {
                    showToast("请填写联系人");
                    return;
                }
                // Stored as code, a space, then the number: with +86 and 5550100 the value becomes
                // "+86 5550100".
                hashMap.put("phone", selectPhone.getSelectedCode().getCode()+" "+phone);
                hashMap.put("source", "itrade_android");
                // A loading overlay is shown before the call and hidden after it, whether the call
                // succeeds or fails.
                enqueueCall(RetrofitClient.getService(ApiService.class).requestNewProductResell(hashMap), new ToastCallback<String>() {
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
                        // Success is read from the raw response text. A non-empty body containing
                        // "true" anywhere opens SelfServiceSucceed and finishes this screen. Any
                        // other body leaves the form open with its data.
                        if (!TextUtils.isEmpty(response)) {
                            if (response.contains("true")) {
                                ActivityNavigator.launchClass(activity, SelfServiceSucceed.class);
                                finish();
                            }
                        }
                    }
                });
                break;
            case R.id.include_layout_tv_prefix:
                selectPhone.showCodePicker();
                break;

            //选择产品类型
            case R.id.relative1:
                // A fresh three-entry list is built on each tap. The selected index options1
                // indexes this list, so picking the second entry gives 海外房产.
                ArrayList<String> options = new ArrayList<String>();
                options.add("金融产品");
                options.add("海外房产");
                options.add("其他");
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        layout_cooperation_person.setText(options.get(options1));
                        getDate(options.get(options1));
                    }
                }).build();
                optionsPickerView.setPicker(options);
                optionsPickerView.show();


                break;
        }
    }

    /**
     * Maps a type label to the code sent as product_type: 金融产品 gives "1", 海外房产 gives "2", and any
     * unmatched label, including 其他, gives "0". The picker offers only three labels, so codes 3 to
     * 5 are not produced from this screen.
     */
    private void getDate(String data) {

        if (data.equals("金融产品")) {
            type_count = "1";
        } else if (data.equals("海外房产")) {
            type_count = "2";
        } else if (data.equals("香港保单")) {
            type_count = "3";
        } else if (data.equals("海外移民")) {
            type_count = "4";
        } else if (data.equals("美险保单")) {
            type_count = "5";
        } else {
            type_count = "0";
        }
        hashMap.put("product_type", type_count);

    }
}
