/*
 * Runs password recovery through a presenter: area-code list, picture captcha, SMS code, then code
 * verification. Every reply arrives in showData, which picks its branch from the `type` field, so
 * `type` must be set just before each presenter call. Start-up requests the area codes (type 0),
 * and that branch then requests a captcha (type 1). The SMS button needs a loaded captcha and
 * starts a 60-second countdown when the send succeeds. A successful verification opens the
 * set-password screen.
 */
package com.prinotor.itrade.ui.activity.my;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import presenter.FindPasswordPresenter;

import com.dalmevan.itrade_bean.base.BodySmsBean;
import com.dalmevan.itrade_bean.base.SigninCodeBean;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;
import com.prinotor.itrade.utils.CustomTitleBar;
import com.renladex.api.gson.JsonBean;

import java.util.ArrayList;
import java.util.List;

import contract.FindPasswordView;

import app.common.ActivityNavigator;
import app.common.SmsCodeTimer;
import app.common.BitmapUtil;

import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.links.AppUtils;

/***
 *  找回密码
 */
public class FindPassWord extends AppCompatActivity implements FindPasswordView {

    /**
     * Attached in initView and detached in onDestroy.
     */
    private FindPasswordPresenter mvpPresenter;
    private CustomTitleBar id_findTitleBar;
    private EditText id_signin_ed_phone;
    private EditText id_signin_ed_authentication;
    private EditText id_signin_phone_code;
    private ImageView id_signin_img;
    private Button id_signin_but_authcode;
    private Button id_find_but;
    /**
     * Countdown bound to the SMS button, started only after a successful send.
     */
    private SmsCodeTimer mTimeCount;
    /**
     * Latest captcha. Its data id goes with the SMS request, and while it is null the SMS button
     * does nothing.
     */
    private SigninCodeBean signinCodeBean;
    /**
     * Built by getEtText as area code, a space, then the typed number.
     */
    private String phone;
    private String code;
    private String phonecode;
    /**
     * Which reply showData expects next: 0 area codes, 1 captcha, 2 SMS send, 3 code check.
     */
    private int type = 0;

    private TextView id_signin_tv_edittext;
    /**
     * Defaults to "+86" until the area-code picker sets another value.
     */
    private String phone_code = "+86";  //国家/地区区号

    /**
     * 60,000 ms countdown, with the button updated every 1,000 ms.
     */
    private static final long Time = 60 * 1000;//验证码60秒倒计时
    private static final long Interval = 1000;//执行间隔1秒
    private LinearLayout parent;
    /**
     * Parsed area codes. mCitList holds their names at the same indexes, so one picker index
     * serves both.
     */
    private List<TerrPhoneBean> mList;
    private ArrayList<String> mCitList;

    private void initView() {
        mList = new ArrayList<>();
        mvpPresenter = new FindPasswordPresenter();
        mvpPresenter.attachView(this);
        id_findTitleBar =  findViewById(R.id.toolbar);
        id_findTitleBar.setShow_right_button(false);
        id_findTitleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        id_signin_ed_phone = findViewById(R.id.id_signin_ed_phone);
        id_signin_ed_authentication = findViewById(R.id.id_signin_ed_authentication);
        id_signin_phone_code = findViewById(R.id.id_signin_phone_code);
        id_signin_img = findViewById(R.id.id_signin_img__authentication);
        id_signin_but_authcode = findViewById(R.id.id_signin_but_authcode);
        // Constructing the timer does not start it. That happens in showData case 2.
        mTimeCount = new SmsCodeTimer(id_signin_but_authcode, Time, Interval);
        id_signin_but_authcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Reads all three inputs again, so the request uses the current text and area
                // code.
                getEtText();
                // With no captcha loaded there is no data id to send, so the click is dropped.
                if (signinCodeBean == null) {
                    return;
                }
                // Set before the call so showData sends the reply to the SMS branch.
                type = 2;
                BodySmsBean bodySmsBean = new BodySmsBean();
                bodySmsBean.setPhone(phone);
                bodySmsBean.setData_id(signinCodeBean.getDataId());
                bodySmsBean.setPic_capatcha(code);
                mvpPresenter.sendSms(bodySmsBean);
            }
        });

        id_find_but = findViewById(R.id.id_find_but);
        id_find_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                getEtText();
                // The code check does not need the captcha, so this runs without the null check.
                type = 3;
                mvpPresenter.verifyPhoneCode(phone, phonecode);
            }
        });

        //图片验证码请求
        id_signin_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Tapping the image loads a new captcha. The reply replaces signinCodeBean and
                // clears the typed captcha.
                type = 1;
                mvpPresenter.getCaptcha();
            }
        });

        parent = findViewById(R.id.parent);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // 打开底部选框
                showCityDialog();

            }
        });

        id_signin_tv_edittext = findViewById(R.id.id_signin_tv_edittext);

        // Type 0 routes the area-code reply to the branch that then chains to the first captcha
        // request.
        type = 0;
        // 获取国家/地区区号列表
        mvpPresenter.requestTerritoryPhones("phone_code");
    }

    /**
     * Stretches the dialog to the full screen width and pins it to the bottom of the window.
     */
    private void setFullAndBottom(AlertDialog dialog) {
        Display display = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // A factor of 1.0 gives full width, for example 1080 px on a 1080 px wide screen.
        p.width = (int) (display.getWidth() * 1.0); //宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p);

        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
    // 底部区号选择
    private void showCityDialog() {

        // Names are rebuilt on every open, so codes added after start-up appear. An empty mList
        // gives an empty picker.
        mCitList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            mCitList.add(mList.get(i).getName());
        }

        OptionsPickerView mBottomDialog = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mList and mCitList alike, because both were filled in the same
                // order.
                phone_code = mList.get(options1).getCode();
                // getEtText rebuilds phone from phone_code before each request, so this interim
                // value is not sent as is.
                phone = phone_code;
                id_signin_tv_edittext.setText(mCitList.get(options1));

            }
        }).build();
        mBottomDialog.setPicker(mCitList);
        mBottomDialog.show();
    }

    public void getEtText() {
        // For example, "+86" and a typed "12345" give "+86 12345".
        phone = phone_code + " " + id_signin_ed_phone.getText().toString().trim();
        code = id_signin_ed_authentication.getText().toString().trim();
        phonecode = id_signin_phone_code.getText().toString().trim();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword);
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initView.
        mvpPresenter.detachView();
    }

    @Override
    public void showData(Object object) {
        switch (type) {
            case 0:
                JSONArray phoneCodes;
                JsonBean data = (JsonBean) object;
                try {

                    // The body's content is a JSON array in text form, and each element is parsed
                    // as its own object with "code" and "name".
                    phoneCodes = new JSONArray(((TerritoryPhoneBean) (data.getBody())).getContent());
                    for (int i = 0; i < phoneCodes.length(); i++) {
                        JSONObject jsonObject = new JSONObject(phoneCodes.optString(i));
                        TerrPhoneBean item = new TerrPhoneBean();
                        item.setCode(jsonObject.optString("code"));
                        item.setName(jsonObject.optString("name"));
                        mList.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Chains to the first captcha once the area codes are handled.
                type = 1;
                mvpPresenter.getCaptcha();

                break;
            case 1:
                // Replies that are not a captcha bean are ignored in this branch.
                if (!(object instanceof SigninCodeBean)) {
                    break;
                }
                signinCodeBean = (SigninCodeBean) object;
                // The captcha image arrives as Base64 text and is decoded into a bitmap.
                id_signin_img.setImageBitmap(BitmapUtil.decodeBase64Image(signinCodeBean.getData()));
                // Clears the old captcha answer, because it does not match the new image.
                id_signin_ed_authentication.setText("");
                break;
            case 2:
                JsonBean jsonBean = (JsonBean) object;
                // Only a body of exactly "true" counts as sent. It starts the countdown and clears
                // phone, which getEtText rebuilds on the next click.
                if (((String) jsonBean.getBody()).equals("true")) {
                    mTimeCount.start();
                    phone = "";
                }
                break;
            case 3:
                JsonBean bean = (JsonBean) object;
                // A body of "true" means the SMS code matched, and the set-password screen opens.
                // Any other body does nothing here.
                if (((String) bean.getBody()).equals("true")) {
                    ActivityNavigator.launchClass(this, SetPswordActivity.class);
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void showFailureMessage(String message) {
        // Presenter failures are shown as a toast. The error and loading callbacks below do
        // nothing.
        AppUtils.showToast(message);
    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

}
