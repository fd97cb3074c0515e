/*
 * Collects a contact name and phone number for a support request about one product and posts them
 * to the server. onCreate takes the product id, type and name from intent extras and prefills the
 * name and phone from saved preferences, splitting a stored phone into prefix and number. Tapping
 * the prefix label opens the code picker. Submit validates the form, posts the fields and, on a
 * non-null reply, opens SupportSucceedActivity with request code 11000, which onActivityResult
 * uses to close this form as well.
 */
package com.valvivo.itradeent.product2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.ViewActivity;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;
import com.valvivo.itradeent.bean.Support;

import androidx.annotation.Nullable;

import java.util.HashMap;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.phone.prefix.PhonePrefixController;

import prinotor.com.admini.ittade.R;

@Route(path = "/app/ClientSupportActivity")
public class ClientSupportActivity extends ViewActivity {
    //产品id
    private String productId = null;
    /**
     * Like productId, this is read from the intent extras in onCreate and sent unchanged; it is
     * null if the extra is absent.
     */
    private String productType = null;
    private String product = null;

    @BindView(R.id.ed_input1)
    public EditText ed_input1;
    @BindView(R.id.ed_input2_phone)
    public EditText ed_input2_phone;
    @BindView(R.id.tv_pro_name)
    public TextView tv_pro_name;


    @BindView(R.id.include_layout_tv_prefix)
    public TextView include_layout_tv_prefix;

    /**
     * Holds the country code joined onto the number at submit; it starts at +86 unless the saved
     * phone carries its own prefix.
     */
    public PhonePrefixController selectPhone;

    @Override
    public View getContentLayout() {
        return View.inflate(activity, R.layout.module_activity_client_support, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11000 is the request code used when opening the success screen, so an OK return from it
        // closes this form too.
        if (requestCode == 11000 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会客支援");
        productId = getIntent().getStringExtra("intent_id");
        productType = getIntent().getStringExtra("intent_type");
        product = getIntent().getStringExtra("intent_data");
        selectPhone = new PhonePrefixController(activity);
        selectPhone.setSelectedCode(new TerrPhoneBean("+86", "中国"));
        if (!TextUtils.isEmpty(product)) {
            tv_pro_name.setText(product);
        }
        String name = AppUtils.getCollectPrefs()
                .getString("name", "");
        if (!TextUtils.isEmpty(name)) {
            ed_input1.setText(name);
            // Moves the cursor to the end of the prefilled name.
            ed_input1.setSelection(name.length());
        }

        String phone = AppUtils.getCollectPrefs()
                .getString("phone", "");
        // Saved phones use the "prefix number" form that submit builds, so "+852 12345678" gives
        // prefix "+852" and number "12345678". split drops trailing empty parts, so "+86 " yields
        // one part and neither field is filled.
        if (!TextUtils.isEmpty(phone) && phone.contains(" ")) {
            String[] split = phone.split(" ");
            if (split.length >= 2) {
                include_layout_tv_prefix.setText(split[0]);
                selectPhone.setSelectedCode(new TerrPhoneBean(split[0], ""));
                ed_input2_phone.setText(split[1]);
            }
        } else {
            // Covers an empty value and a number without a space: the whole value goes into the
            // number field and the +86 default stays.
            ed_input2_phone.setText(phone);
        }
    }

    @OnClick({R.id.iv_submit, R.id.include_layout_tv_prefix})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.include_layout_tv_prefix:
                selectPhone.showCodePicker();
                break;
            case R.id.iv_submit:
                HashMap<String, String> map = new HashMap<>();
                map.put("product_id", productId);
                map.put("product_type", productType);
                map.put("product_name", tv_pro_name.getText().toString());
                map.put("name", ed_input1.getText().toString().trim());
                // Prefix and number are joined by one space, the form onCreate splits back apart.
                map.put("phone", selectPhone.getSelectedCode().getCode() + " " + ed_input2_phone.getText().toString().trim());

                if (TextUtils.isEmpty(map.get("name"))) {
                    showToast("请输入联系人");
                    return;
                }

                // The check uses the field itself, because the mapped phone always holds the
                // prefix and a space and so is never empty.
                if (TextUtils.isEmpty(ed_input2_phone.getText().toString().trim())) {
                    showToast("请输入联系电话");
                    return;
                }

                // The loading indicator is hidden again in onAfter.
                showLoding("");

                enqueueCall(RetrofitClient.getService(ApiService.class)
                        .postSupport(map), new ToastCallback<Support>() {

                    @Override
                    public void onResponse(Support support) {
                        super.onResponse(support);
                        // A null reply keeps the form open without navigating.
                        if (support == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_id", support.getId());
                        ActivityNavigator.startActivityWithRequest(ClientSupportActivity.this.activity, SupportSucceedActivity.class, bundle, 11000);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        ClientSupportActivity.this.hide();
                    }
                });
                break;
        }
    }


}
