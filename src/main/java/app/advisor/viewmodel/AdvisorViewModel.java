/*
 * Fetches the logged-in advisor's account and profile from the API, caches chosen fields in the
 * collect preferences, and publishes each result through LiveData. fetchLogin and fetchAdvisorInfo
 * each do nothing unless AppUtils reports a login. On a non-null response, each callback writes
 * the preferences first and then posts the value. fetchLogin also pushes a tracker user id and
 * profile attributes before caching. Both responses write channel_id, so whichever callback runs
 * last decides the stored value.
 */
package app.advisor.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dalmevan.MxBaseApp;
import com.dalmevan.itrade_bean.base.MyAdvisorByLogin;
import com.prinotor.itrade.api.bean.jsonbean.Advisor_info;

import java.util.HashMap;

import app.converter.GsonHolder;
import app.links.AppUtils;
import app.net.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.tracking.UserTracker;
import app.util.DeviceInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AdvisorViewModel extends ViewModel {

    /**
     * Public, and also returned by getLoginData; holds the last non-null login response and is
     * never cleared here.
     */
    public MutableLiveData<MyAdvisorByLogin> loginData = new MutableLiveData<>();
    public MutableLiveData<Advisor_info> advisorInfoData = new MutableLiveData<>();

    /**
     * Static entry to the private reporting step; the model must be non-null, and fetchLogin
     * passes its own instance.
     */
    public static void forwardLogin(AdvisorViewModel model, MyAdvisorByLogin bean) {
        model.reportCustomerInfo(bean);
    }

    private void reportCustomerInfo(MyAdvisorByLogin user) {
        // The tracker user id is set before the attribute map below is sent.
        UserTracker.setUserId(user.getId());
        HashMap<String, Object> map = new HashMap<>();
        map.put("custom_user_id", user.getId());
        // The source comes from the application instance, not from the response.
        map.put("custom_source", DeviceInfo.getSource(MxBaseApp.getInstance()));
        String realTel = user.getPhone_without_country_code();
        // Mask the middle digits of the phone number before reporting it
        if (TextUtils.isEmpty(realTel)) {
            map.put("custom_phone_number", "");
        } else {
            // Over 7 characters keeps the first 3 and everything from index 7 on, so 12345678901
            // gives 123****8901. Lengths 5 to 7 keep the first 2 and everything from index 5, so
            // 1234567 gives 12***67 and 12345 gives 12***. Four or fewer characters are sent
            // unmasked.
            if (realTel.length() > 7)
                map.put("custom_phone_number", realTel.substring(0, 3) + "****" + realTel.substring(7));
            else if (realTel.length() >= 5)
                map.put("custom_phone_number", realTel.substring(0, 2) + "***" + realTel.substring(5));
            else
                map.put("custom_phone_number", realTel);
        }

        map.put("custom_register_time", user.getRegister_time());
        map.put("custom_is_personal", user.isIs_personal());
        map.put("custom_role", user.getRole());
        map.put("custom_company", user.getCompany_name());
        map.put("custom_service_bd_name", user.getBd_name());
        map.put("custom_is_legalize", user.isIs_legalize());
        map.put("custom_is_open_onlineshop", user.isHas_shop());
        map.put("custom_is_buy_vip", user.isIs_vip());
        map.put("custom_have_business", user.isHas_order());
        map.put("custom_account_platform_source", user.getAccount_platform_source());
        UserTracker.setCustomAttributes(map);
    }

    /**
     * Returns the same instance as the public field, so callers can both observe and set it.
     */
    public MutableLiveData<Advisor_info> getAdvisorInfoData() {
        return advisorInfoData;
    }

    public void fetchLogin() {
        // With no login, no request is sent and loginData keeps its current value.
        if (AppUtils.isLoggedIn())
            RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).getAdvisorByLogin(),
                    new ToastCallback<MyAdvisorByLogin>() {
                        @Override
                        public void onResponse(MyAdvisorByLogin response) {
                            super.onResponse(response);
                            // A null body skips tracking, caching and posting entirely.
                            if (response == null)
                                return;
                            // Tracking runs before any preference is written.
                            forwardLogin(AdvisorViewModel.this, response);
                            SharedPreferences pref = AppUtils.getCollectPrefs();
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("amount",
                                    response.getAmount());
                            editor.putString("code",
                                    response.getCode());
                            editor.putString("count",
                                    response.getCount());
                            editor.putString("email", response.getEmail());
                            editor.putInt("has_team_manage", response.getHas_team_manage());
                            editor.putBoolean("has_un_read_statement",
                                    response.isHas_un_read_statement());
                            editor.putString("id", response.getId());
                            editor.putString("inner_role", response.getInner_role());
                            editor.putString("phone_without_country_code",
                                    response.getPhone_without_country_code());
                            editor.putString("country_code", response.getCountry_code());
                            editor.putBoolean("is_active",
                                    response.isIs_active());
                            editor.putBoolean("is_admin", response.isIs_admin());
                            editor.putBoolean("is_agree_protocol",
                                    response.isIs_agree_protocol());
                            editor.putBoolean("is_legalize",
                                    response.isIs_legalize());
                            editor.putBoolean("is_register_easemob",
                                    response.isIs_register_easemob());
                            editor.putString("legalize_status",
                                    response.getLegalize_status());
                            editor.putString("channel_logo", response.getChannel_logo());
                            editor.putBoolean("is_basic_rule",
                                    response.isIs_basic_rule());
                            editor.putBoolean("is_bd",
                                    response.isIs_bd());
                            editor.putBoolean("is_bd_staff",
                                    response.isIs_bd_staff());
                            editor.putString("channel_id",
                                    response.getChannel_id());
                            editor.putBoolean("has_live_right",
                                    response.isHas_live_right());
                            // The gift-bag flag is overwritten only while it is stored as true or
                            // absent (default true). Once it is false, it stays false whatever the
                            // server returns.
                            if (pref.getBoolean("is_receive_new_gift_bag", true))
                                editor.putBoolean("is_receive_new_gift_bag",
                                        response.isIs_receive_new_gift_bag());
                            editor.putString("name", response.getName());
                            editor.putString("phone",
                                    response.getPhone());
                            editor.putInt("role", response.getRole());
                            editor.putBoolean("is_vip", response.isIs_vip());
                            // Always reset to false, independent of the response.
                            editor.putBoolean("logo_shape", false);
                            editor.putString("vip_sum", response.getInvest_vip_price_string());
                            // The full response is also kept as JSON, alongside the separate keys
                            // above.
                            editor.putString("USER", GsonHolder.getGson().toJson(response));
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so code reading them after the post below sees
                            // the new values.
                            editor.apply();
                            // postValue lets the network callback thread hand over the result;
                            // observers receive it on the main thread.
                            loginData.postValue(response);
                        }
                    });
    }

    public void fetchAdvisorInfo() {
        // Same login guard as fetchLogin; without a login, advisorInfoData is not touched.
        if (AppUtils.isLoggedIn())
            RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).getAdvisorInfo(),
                    new ToastCallback<Advisor_info>() {
                        @Override
                        public void onResponse(Advisor_info response) {
                            super.onResponse(response);
                            if (response == null)
                                return;
                            SharedPreferences.Editor editor = AppUtils.getCollectPrefs().edit();
                            editor.putString("head_img", response.getHead_img());
                            // fetchLogin also writes this key; the later callback's value is the
                            // one kept.
                            editor.putString("channel_id", response.getChannel_id());
                            editor.apply();
                            advisorInfoData.postValue(response);
                        }
                    });
    }

    public MutableLiveData<MyAdvisorByLogin> getLoginData() {
        return loginData;
    }

}
