/*
 * Collects an investment demand form (amount, currency, product type, acceptable risk level,
 * contact name and phone) and submits it as a custom order. Option pickers fill the text views,
 * and the currency pick is also stored straight into the shared request map. The submit branch of
 * OnClick checks each field in turn, copies it into that map, adds the dialled prefix from
 * PhonePrefixController and a fixed source tag, then posts the map through ApiService. A response
 * containing "true" opens SelfServiceSucceed and closes this screen. The header layout holds the
 * service button and the footer layout holds the submit button.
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

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.ActivityNavigator;

import prinotor.com.admini.ittade.R;

import app.dialog2.DecimalInputFilter;

import app.links.AppUtils;

import app.api.ApiService;

import app.net.RetrofitClient;

import app.net.ToastCallback;

import app.phone.prefix.PhonePrefixController;

import app.wechat.WeChatShare;

/**
 *
 * 需求诊断
 */
@Route(path = "/app/DemandActivity")
public class DemandActivity extends ViewActivity {
    @BindView(R.id.ed_input1)
    public EditText ed_input1;
    @BindView(R.id.tv_currency_seed)
    public TextView tv_currency_seed;
    @BindView(R.id.tv_prd_type)
    public TextView tv_prd_type;
    @BindView(R.id.tv_degree)
    public TextView tv_degree;
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;
    @BindView(R.id.include_layout_tv_prefix)
    public TextView include_layout_tv_prefix;
    @BindView(R.id.include_relation_ed_input2)
    public EditText editPeople;
    @BindView(R.id.ed_input2_phone)
    public EditText editPhone;
    /**
     * Request body shared by the currency picker and the submit handler. It is never cleared, so
     * each submit overwrites the same keys, and keys written before a failed check stay in it.
     */
    public HashMap<String,String> hashMap = new HashMap<>();
    /**
     * Created in onCreate. OnClick reads its selected code on submit and opens its picker, so it
     * must exist before any click arrives.
     */
    public PhonePrefixController selectPhone;
    /**
     * Single handler for the six views the binding registers; it branches on the clicked view's
     * id.
     */
    @OnClick({R.id.imgbut_service, R.id.include_layout_tv_prefix,R.id.tv_prd_type,R.id.tv_degree,R.id.relative_layout,R.id.btn_bottom})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.relative_layout://币种种类
                pickCurrency();
                break;
            case R.id.tv_prd_type://产品类型
                pickProductType();
                break;
            case R.id.tv_degree://可接受风险程度
                pickRiskLevel();
                break;
            case R.id.imgbut_service:
                // Customer service opens only when ensureLoggedIn returns true.
                if (AppUtils.ensureLoggedIn()) {
                    AppUtils.openCustomerService(activity);
                }
                break;
            case R.id.btn_bottom://提交
                // Fields are checked in screen order: amount, product type, risk level, contact,
                // phone. The first empty one shows a toast and returns before any request is sent.
                // Currency is not checked because onCreate already put a default into the map.
                onStatistics("request_diagnosis_page:submit_button:click","");
                String money = ed_input1.getText().toString();//投资金额
                if(TextUtils.isEmpty(money)){
                    showToast("请填写投资金额");
                    return;
                }
                hashMap.put("investment_amount",money);
                String product = tv_prd_type.getText().toString();//产品类型
                if(TextUtils.isEmpty(product)){
                    showToast("请选择产品类型");
                    return;
                }
                hashMap.put("product_type",product);
                String risk = tv_degree.getText().toString();//可以接受风险程度
                if(TextUtils.isEmpty(risk)){
                    showToast("请选择可接受风险程度");
                    return;
                }
                hashMap.put("risk_level",risk);
                String people = editPeople.getText().toString();//联系人
                if(TextUtils.isEmpty(people)){
                    showToast("请输入联系人");
                    return;
                }
                hashMap.put("link_man",people);
                String mobile = editPhone.getText().toString();//联系电话
                if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入联系电话");
                    return;
                }
                // Joins the selected prefix code and the typed number with one space, so code
                // "+86" and "12345" give "+86 12345".
                hashMap.put("phone",selectPhone.getSelectedCode().getCode()+" "+mobile);

                hashMap.put("source","itrade_android");
                // Posts the whole map. onBefore shows the loading view and onAfter hides it again.
                enqueueCall(RetrofitClient.getService(ApiService.class).createCustomOrder(hashMap), new ToastCallback<String>() {
                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoding("");

                    }

                    @Override
                    public void onResponse(String s) {
                        super.onResponse(s);
                        // Success is judged from the raw response text. Only a non-empty body
                        // containing "true" opens the success page and closes this form; any other
                        // body leaves the form open for another try.
                        if(!TextUtils.isEmpty(s)){
                           if(s.contains("true")){
                               ActivityNavigator.launchClass(activity,SelfServiceSucceed.class);
                               finish();
                           }
                        }
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }
                });
                break;
            case R.id.include_layout_tv_prefix://电话
                selectPhone.showCodePicker();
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
        return View.inflate(activity, R.layout.fragment_demand, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("需求诊断");
        onStatistics("request_diagnosis_page:init:visit","");
        // The controller is built and its saved input restored here, before the user can tap the
        // prefix or submit.
        selectPhone = new PhonePrefixController(activity);
        // Selects the saved code, or "+86" when none is stored.
        selectPhone.restoreSavedInput();
        btn_bottom.setText("提交");
        // Defaults to the currency picker's first item, so a submit without opening the picker
        // still sends a currency.
        hashMap.put("currency","美元");
        ed_input1.setFilters(new InputFilter[]{new DecimalInputFilter()});

    }
    /**
     * 币种种类选择
     */
    private void pickCurrency(){
        // One-column picker. The chosen index options1 selects the label, which is written both to
        // the visible text and to the map's currency key; for example, index 1 stores the second
        // item.
        final ArrayList<String> items = new ArrayList<>();
        items.add("美元");
        items.add("港币");
        items.add("英镑");
        items.add("其他");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_currency_seed.setText(items.get(options1));
                hashMap.put("currency",items.get(options1));
            }
        }).build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }
    /**
     * 产品选择
     */
    private void pickProductType(){
        // Unlike the currency picker, the choice is only shown in tv_prd_type. The submit handler
        // reads that text into the map later and rejects it if empty.
        final ArrayList<String> items = new ArrayList<>();
        items.add("基金");
        items.add("保险");
        items.add("房产");
        items.add("移民");
        items.add("其他");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_prd_type.setText(items.get(options1));
            }
        }).build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    /**
     * 可接受风险程度
     */
    private  void pickRiskLevel(){
        // Same pattern as the product picker: the chosen label goes only to tv_degree, which
        // submit reads and requires to be non-empty.
        final ArrayList<String> items = new ArrayList<>();
        items.add("高风险");
        items.add("较高风险");
        items.add("中风险");
        items.add("较低风险");
        items.add("低风险");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tv_degree.setText(items.get(options1));

            }
        }).build();
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    /**
     * Inflates the shared service menu but hides its service item, leaving the question item that
     * onOptionsItemSelected maps to the share dialog.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_service, menu);
        MenuItem item_serv = menu.findItem(R.id.menu_service);
        item_serv.setVisible(false);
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
