/*
 * Lets the user add or edit one bank receiving account for a currency and submit it to the server.
 * onCreate reads the mode, currency, statement id and bank id from the launching intent and shapes
 * the form by currency. In edit mode it fetches the saved account through one of two requests, and
 * both hand the response to setdata to fill the fields. When no currency is passed, a picker on
 * tv_hint sets the currency and the same layout. Save gathers the form into the shared map,
 * rejects any empty value and posts the map; success returns RESULT_OK and closes the activity.
 */
package com.valvivo.itradeent.my;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmevan.base.activity.ToolbarActivity;
import com.valvivo.itradeent.bean.BankList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.api.ApiService;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import app.common.PermissionHelper;
import prinotor.com.admini.ittade.R;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.links.AppUtils;

public class EditBankActivity extends ToolbarActivity {

    /**
     * Taken from the "intent_type" extra, default true; when false the screen loads an existing
     * account.
     */
    private boolean isAdd;
    /**
     * Currency code from "intent_data"; when non-empty it is fixed for this screen and the picker
     * is never attached.
     */
    private String currency;
    /**
     * When non-empty, selects the statement-scoped fetch and is sent as "statement_id" on save.
     */
    private String statement_id;
    /**
     * Sent as "id" on save, but only when non-empty.
     */
    private String bankId;


    /**
     * Holds the form; shown once a currency is known and hidden again when the picker's first
     * entry is chosen.
     */
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    /**
     * ll_other and rl_code are hidden together for HKD and CNY and shown for other currencies,
     * matching the keys that save sends.
     */
    @BindView(R.id.ll_other)
    public LinearLayout ll_other;
    @BindView(R.id.rl_code)
    public RelativeLayout rl_code;
    @BindView(R.id.tv_hint)
    public TextView tv_hint;

    @BindView(R.id.edit_receive)
    public EditText edit_receive;
    @BindView(R.id.edit_bank_create)
    public EditText edit_bank_create;
    @BindView(R.id.edit_receive_address)
    public EditText edit_receive_address;
    @BindView(R.id.edit_bank_create_name)
    public EditText edit_bank_create_name;
    @BindView(R.id.edit_receive_account)
    public EditText edit_receive_account;
    @BindView(R.id.receipt_account)
    public TextView receipt_account;
    @BindView(R.id.edit_bank_create_address)
    public EditText edit_bank_address_create;
    @BindView(R.id.edit_swift_code)
    public EditText edit_swift_code;



    @BindView(R.id.btn_save)
    public TextView btn_save;
    @BindView(prinotor.com.admini.ittade.R.id.btn_cancel)
    public TextView btn_cancel;

    /**
     * Never cleared, so keys put on an earlier save tap are still checked and sent on the next
     * one, except the four extra fields, which are removed when saving HKD or CNY.
     */
    public HashMap<String, String> map = new HashMap<>();

    /**
     * Loads the saved account by currency alone; a loading dialog is shown in onBefore and hidden
     * in onAfter, and a response goes to setdata.
     */
    private void getBlank() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getBankDetail(currency), new ToastCallback<BankList>() {
            @Override
            public void onResponse(BankList value) {
                super.onResponse(value);
                setdata(value);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }
        });
    }
    /**
     * Same as getBlank but asks for the account tied to statement_id as well as currency; onCreate
     * calls this one when statement_id is non-empty.
     */
    private void getBlankV2() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getStatementBank(statement_id,currency), new ToastCallback<BankList>() {
            @Override
            public void onResponse(BankList value) {
                super.onResponse(value);
                setdata(value);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();
                showLoding("");
            }
        });
    }
    /**
     * Fills the form only when the response names a currency; with an empty currency nothing
     * changes, not even the label. The label set here replaces the one onCreate took from
     * StatementFragment.currencyNames, and any code other than the four handled falls to the last
     * branch.
     */
    private void setdata(BankList bankList) {
        if (!TextUtils.isEmpty(bankList.getCurrency())) {

            if (bankList.getCurrency().equals("USD")) {
                tv_hint.setText("美金");
            } else if (bankList.getCurrency().equals("EUR")) {
                tv_hint.setText("欧元");
            } else if (bankList.getCurrency().equals("HKD")) {
                tv_hint.setText("港币");
            } else if (bankList.getCurrency().equals("CNY")) {
                tv_hint.setText("人民币");
            } else {
                tv_hint.setText("未知");
            }
            tv_hint.setTextColor(Color.parseColor("#306FF4"));

            // All seven fields are set whatever the currency, so fields in hidden sections still
            // get values, but onClick drops those four keys for HKD and CNY.
            edit_bank_create.setText(bankList.getBank_name());
            edit_bank_create_name.setText(bankList.getSub_bank_name());
            edit_bank_address_create.setText(bankList.getBank_address());
            edit_receive.setText(bankList.getName());
            edit_receive_account.setText(bankList.getAccount_number());
            edit_receive_address.setText(bankList.getAddress());
            edit_swift_code.setText(bankList.getSwift_code());

        }


    }
    /**
     * btn_cancel is the app R id (the decompiler had given it to the Sobot SDK R class); the layout
     * must use that id for the check below to match.
     */
    @OnClick({R.id.btn_save, prinotor.com.admini.ittade.R.id.btn_cancel})
    public void onClick(View view) {

        // Cancel closes without setting a result; any other click bound to this method is treated
        // as save.
        if (view.getId() == prinotor.com.admini.ittade.R.id.btn_cancel) finish();
        else {
            // Optional ids are put only when non-empty, so an add outside a statement sends
            // neither key and the empty check below does not reject it.
            if (!TextUtils.isEmpty(statement_id)){
                map.put("statement_id",statement_id);
            }
            if (!TextUtils.isEmpty(bankId)) {
                map.put("id", bankId);
            }
            map.put("name", edit_receive.getText().toString());
            String bankName=edit_bank_create.getText().toString();
            map.put("bank_name", bankName);
            map.put("account_number", edit_receive_account.getText().toString());

            // The currency is read from the map rather than a field because the picker writes only
            // there. Example: with "HKD" the four extra keys are removed, leaving name, bank_name,
            // account_number and currency plus any ids; with "USD" all four are required. If no
            // currency was passed and the picker was never used, the key is absent, get returns
            // null and the first branch runs.
            if (!"HKD".equals(map.get("currency")) && !"CNY".equals(map.get("currency"))) {
                map.put("sub_bank_name", edit_bank_create_name.getText().toString());
                map.put("bank_address", edit_bank_address_create.getText().toString());
                map.put("address", edit_receive_address.getText().toString());
                map.put("swift_code", edit_swift_code.getText().toString());
            } else {
                map.remove("sub_bank_name");
                map.remove("bank_address");
                map.remove("address");
                map.remove("swift_code");
            }

            // Any null or empty value, including the "" currency left by the picker's first entry,
            // aborts with a toast before any request. Only keys present in the map are checked, so
            // a missing currency key is not caught here.
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                if (entry.getValue() == null || entry.getValue().equals("")) {
                    AppUtils.showToast("请补全信息!");
                    return;
                }
            }

           // The whole map is the request body; onResponse is the only path here that sets
           // RESULT_OK and closes the screen, so the map stays filled for another tap otherwise.
           enqueueCall(RetrofitClient.getService(ApiService.class).addOrUpdateAdvisorBank(map), new ToastCallback<String>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    hide();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    showLoding("");
                }

                @Override
                public void onResponse(String value) {
                    super.onResponse(value);
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_bank;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edit mode starts a fetch below, while add mode leaves the form empty for the user to
        // fill.
        isAdd = getIntent().getBooleanExtra("intent_type", true);
        currency = getIntent().getStringExtra("intent_data");
        statement_id=getIntent().getStringExtra("intent_extra");
        bankId=getIntent().getStringExtra("intent_extra1");
        if (isAdd) {
            setTitle("添加银行信息");
        } else {
            setTitle("编辑银行信息");
            if (TextUtils.isEmpty(statement_id)) {
                getBlank();
            }else {
                getBlankV2();
            }
        }

        // The picker shows these labels in this order; the first is a placeholder that clears the
        // currency.
        ArrayList<String> list = new ArrayList<>();
        list.add("请选择");
        list.add("欧元");
        list.add("港币");
        list.add("美金");
        list.add("人民币");

        // currency codes matching the picker entries above by position
        ArrayList<String> list1 = new ArrayList<>();
        // The empty code at index 0 is never read, since the placeholder branch writes ""
        // directly.
        list1.add("");
        list1.add("EUR");
        list1.add("HKD");
        list1.add("USD");
        list1.add("CNY");



        // A passed currency goes into the map at once so save can send it and apply the HKD/CNY
        // rule. tv_hint then loses its drawable and background so it no longer looks selectable,
        // and no click listener is attached.
        if (!TextUtils.isEmpty(currency)) {
            map.put("currency", currency);
            ll_content.setVisibility(View.VISIBLE);
            if ("HKD".equals(currency)) {
                ll_other.setVisibility(View.GONE);
                rl_code.setVisibility(View.GONE);
                receipt_account.setText("收款人账号(港币)");
            } else if ("CNY".equals(currency)){
                ll_other.setVisibility(View.GONE);
                rl_code.setVisibility(View.GONE);
                receipt_account.setText("收款人账号");
            }else {
                receipt_account.setText("收款方账号");
                ll_other.setVisibility(View.VISIBLE);
                rl_code.setVisibility(View.VISIBLE);
            }

            // An edit fetch that returns a currency overwrites this label later in setdata.
            tv_hint.setText(StatementFragment.currencyNames.get(currency));
            tv_hint.setTextColor(Color.parseColor("#306FF4"));
            tv_hint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0 );
            tv_hint.setBackgroundResource(R.color.transparent);
        } else {
            // Each tap builds a new picker; the permission request is started but does not stop
            // the picker from showing.
            tv_hint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    if (PermissionHelper.isRequired(activity)) PermissionHelper.request(activity);
                    OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // The choice is matched by index: 2 is HKD and 4 is CNY, which hide
                            // the extra sections, while 1 (EUR) and 3 (USD) show them. Example:
                            // picking index 2 puts "HKD" into map and hides ll_other and rl_code.
                            if (!list.get(options1).equals("请选择")) {
                                tv_hint.setTextColor(Color.parseColor("#306FF4"));
                                map.put("currency", list1.get(options1));
                                ll_content.setVisibility(View.VISIBLE);
                                if (options1 == 2) {
                                    receipt_account.setText("收款人账号(港币)");
                                    ll_other.setVisibility(View.GONE);
                                    rl_code.setVisibility(View.GONE);
                                } else if (options1 == 4){
                                    receipt_account.setText("收款人账号");
                                    ll_other.setVisibility(View.GONE);
                                    rl_code.setVisibility(View.GONE);
                                }else {
                                    ll_other.setVisibility(View.VISIBLE);
                                    rl_code.setVisibility(View.VISIBLE);
                                    receipt_account.setText("收款方账号");
                                }

                            } else {
                                // The placeholder hides the form and stores "" as currency, which
                                // save then rejects through its empty check.
                                ll_content.setVisibility(View.GONE);
                                tv_hint.setTextColor(Color.parseColor("#555555"));
                                map.put("currency", "");
                            }
                            // The chosen label is shown in both branches, so the placeholder text
                            // returns when it is picked.
                            tv_hint.setText(list.get(options1));
                        }
                    }).build();
                    pickerView.setPicker(list);
                    pickerView.show();
                }
            });
        }
    }
}
