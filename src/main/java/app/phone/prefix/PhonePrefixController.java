/*
 * Holds one shared string constant whose value equals its own field name.
 */
package app.phone.prefix;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;

import java.util.ArrayList;

import prinotor.com.admini.ittade.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import app.links.AppUtils;

public class PhonePrefixController {
    public BaseActivity activity;
    public TextView prefixView;
    /**
     * Null until restoreSavedInput runs or the user picks an entry in the picker.
     */
    public TerrPhoneBean selectedCode;
    /**
     * Null until the first fetch responds; each response replaces it with a new list.
     */
    public ArrayList<TerrPhoneBean> countryCodes;
    public PhonePrefixController(BaseActivity activity) {
        super();
        this.activity = activity;

    }
    public void fetchPhoneCodes() {

        // The onBefore and onAfter overrides show and hide the activity's loading indicator around
        // this request.
        activity.enqueueCall(RetrofitClient.getService(ApiService.class).getCmsContent("phone_code"), new ToastCallback<TerritoryPhoneBean>() {
            @Override
            public void onAfter() {
                super.onAfter();

                activity.hide();
            }

            @Override
            public void onBefore() {
                super.onBefore();

                activity.showLoding("");
            }

            @Override
            public void onResponse(TerritoryPhoneBean response) {
                super.onResponse(response);

                // A fresh list replaces any earlier result, so repeated fetches never pile up
                // duplicate entries.
                countryCodes = new ArrayList<>();

                //解析失败时使用的默认数据
                TerrPhoneBean defau = new TerrPhoneBean();
                defau.setCode("+86");
                defau.setName("中国 +86");

                // On a parse error the list keeps the entries read so far plus the +86 default. An
                // empty array leaves the list empty, and no picker is shown.
                try {
                    JSONArray array = new JSONArray(response.getContent());
                    for (int i = 0; i < array.length(); ++i) {
                        // Each element is read back as text and parsed again, so an element that
                        // isn't a JSON object raises JSONException, ending the loop early.
                        JSONObject object = new JSONObject(array.optString(i));
                        TerrPhoneBean bean = new TerrPhoneBean();
                        bean.setCode(object.optString("code"));
                        bean.setName(object.optString("name"));
                        countryCodes.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    countryCodes.add(defau);
                }

                // This check also stops a loop, since showCodePicker would call fetchPhoneCodes
                // again on an empty list.
                if (!countryCodes.isEmpty()) {
                    showCodePicker();
                }
            }
        });
    }
    public TerrPhoneBean getSelectedCode() {
        return selectedCode;
    }
    /**
     * 在输入框中恢复之前记忆的电话和名字
     * The saved country code is shown and selected, so it is the one submitted; +86 when none is saved.
     */
    public void restoreSavedInput() {
        SharedPreferences cpfs = AppUtils.getCollectPrefs();
        prefixView =  activity.findViewById(R.id.include_layout_tv_prefix);
        EditText accountNumber = activity.findViewById(R.id.include_relation_ed_input2);
        EditText phone = activity.findViewById(R.id.ed_input2_phone);
        accountNumber.setText(cpfs.getString("name", ""));
        phone.setText(cpfs.getString("phone_without_country_code", ""));
        // With nothing stored, the view shows a lone space.
        prefixView.setText(cpfs.getString("country_code", "") + " ");
        String savedCode = cpfs.getString("country_code", "");
        // The name is always "中国"; only the code comes from the stored value.
        selectedCode = new TerrPhoneBean(savedCode.isEmpty() ? "+86" : savedCode, "中国");
    }
    public void setSelectedCode(TerrPhoneBean selectedCode) {
        this.selectedCode = selectedCode;
    }

    public void showCodePicker() {
        prefixView =  activity.findViewById(R.id.include_layout_tv_prefix);
        if (countryCodes == null || countryCodes.size() == 0) {
            fetchPhoneCodes();
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {

                // option1 indexes countryCodes because that same list is handed to setPicker
                // below.
                selectedCode = countryCodes.get(option1);
                prefixView.setText(selectedCode.getName());
            }
        }).setCancelColor(activity.getResources().getColor(R.color.color_33))
                .setSubmitColor(activity.getResources().getColor(R.color.color_33))
                .build();
        // Only one option level is set, so the option2 and options3 arguments are ignored by the
        // listener.
        pvOptions.setPicker(countryCodes);
        pvOptions.show();
    }

}
