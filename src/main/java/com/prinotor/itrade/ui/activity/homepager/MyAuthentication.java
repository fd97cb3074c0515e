/*
 * Runs the identity-verification screen, where the user reviews and edits an identity record and
 * sends it back to the server. onCreate starts parsing the province and city asset on a worker
 * thread through mHandler, binds the views, and fetches the saved record; setUiData then fills the
 * form from it and attaches most click listeners. Region, experience-years, industry and ID-type
 * pickers update shared fields such as provs, citys and industry_years, which submitMessage
 * validates and posts as a BodyAddLegalize. Photos from the camera or the gallery are decoded,
 * downscaled, rotated by EXIF and uploaded, and photoType decides which URL field receives the
 * upload result. Every tap is ignored until the record has loaded, and is refused while the
 * record's status is "1" or "2".
 */
package com.prinotor.itrade.ui.activity.homepager;

import com.google.gson.Gson;
import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import app.api.ApiService;
import app.common.AssetReader;
import app.ui.callback.ActionHandler;
import app.ui.callback.ItemClickListener;
import dialog.DialogHelper;
import app.util.ValueHolder;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import upload.FileUploader;
import app.links.AppUtils;
import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.itrade_bean.base.MyAccEss;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.prinotor.itrade.api.bean.jsonbean.MyLegalize;
import com.prinotor.itrade.api.bean.postbody.BodyAddLegalize;
import com.prinotor.itrade.utils.CustomTitleBar;
import com.valvivo.itradeent.bean.city.JsonBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import prinotor.com.admini.ittade.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * 我的认证
 * <p>
 * 实名认证
 * 选择地址
 * 从业年限
 * 所属行业
 * 倾向资产
 * 身份证拍照
 * 提交按钮判断
 */

@Route(path = "/app/MyAuthentication")
public class MyAuthentication extends BaseActivity implements View.OnClickListener {
    // 选择图片requestCode
    public static final int SELECT_PHOTO = 2;
    // 拍照requestCode
    public static final int TAKE_PHOTO = 1;
    /**
     * Message codes handled by mHandler: MSG_LOAD_DATA starts the parsing thread and
     * MSG_LOAD_SUCCESS marks the region data as ready.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    /**
     * parseData posts this code on a parse error, but handleMessage has no branch for it, and
     * initJsonData still posts MSG_LOAD_SUCCESS afterwards, so a failed parse leaves empty region
     * lists with isLoaded set to true.
     */
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Set to true only in the MSG_LOAD_SUCCESS branch, and setPickerData opens the region picker
     * only once it is true; being static, the value stays set for later instances of the screen in
     * the same process.
     */
    private static boolean isLoaded;
    /**
     * Order matters: position 0 to 5 holds checkBox1 to checkBox6, which setUiData maps to asset
     * codes "01" to "06" by index, so initView must fill it before the record arrives.
     */
    private List<CheckBox> checkBoxList = new ArrayList<>();
    private TextView myauthenication_tv, myauthe_id_age_tvs, myauthe_id_belongindustry_tv, myauth_id_tv;
    private Button myauthen_id_submit;
    private CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6;
    /**
     * Rebuilt on each submit with one slot per checkbox, so it always has checkBoxList.size()
     * entries, and unchecked boxes are sent as "".
     */
    private String[] checktxt;
    /**
     * Guards against starting a second parsing thread if MSG_LOAD_DATA is handled again on the
     * same instance.
     */
    private Thread thread;
    /**
     * Bound by ButterKnife.bind in onCreate; the text of this label, not a separate field, decides
     * which legalize type submitMessage sends.
     */
    @BindView(R.id.identity_type_tv)
    public TextView identity_type_tv;
    /**
     * Tap targets for the ID front, ID back and passport photo slots; their listeners are attached
     * only in setUiData.
     */
    private FrameLayout myauthenti_fl1, myauthenti_fl2, myauthenti_fl3;
    /**
     * The img1, img2 and img3 views show the uploaded or saved image, and the matching views
     * ending in "s" are hidden as soon as an image URL is present.
     */
    private ImageView myauthenti_img1, myauthenti_img1s, myauthenti_img2, myauthenti_img2s, myauthenti_img3s, myauthenti_img3;
    @BindView(R.id.identity_card)
    public LinearLayout identity_card;
    @BindView(R.id.passport_layout)
    public LinearLayout passport_layout;
    @BindView(R.id.myauthentication_id_tv2)
    public TextView myauthentication_id_tv2;
    @BindView(R.id.identity_type)
    public RelativeLayout identity_type;

    /**
     * Stays null until getLegalizeByLogin answers, and onClick returns early while it is null.
     */
    private MyLegalize myLegalize;
    /**
     * Upload URLs start from the saved record in setUiData and are replaced by subHedimg;
     * submitMessage only checks them for null, so an empty string from the server passes.
     */
    private String card_front_url = null;
    private String card_back_url = null;
    private String carte_url = null;
    /**
     * Province and city names, taken from the record or from the region picker; when both are
     * equal only the city is sent.
     */
    private String provs = null;
    private String citys = null;

    private EditText myauth_id_editName, myauth_id_editcard;
    private RelativeLayout myauthenri_id_address, myauthe_id_age, myauthe_id_belongindustry;
    /**
     * Built afresh from the industry response on each tap of the industry row, and null before the
     * first response.
     */
    private ArrayList<String> myCareers;
    /**
     * Holds an index into industryYearsList as a string, such as "2" for the third entry; it comes
     * from the server or from the picker, and submit sends "0" when it is empty.
     */
    private String industry_years;
    /**
     * A label's position in this list is the value stored in industry_years: "刚入行" is "0" and
     * "5年以上" is "3".
     */
    public final ArrayList<String> industryYearsList = new ArrayList<>();

    //获取SharedPreferences对象
    private SharedPreferences.Editor edit;
    /**
     * The private "CollectData" preferences file and its editor, both opened in initView.
     */
    private SharedPreferences sp;
    private List<MyAccEss> ess;

    /**
     * Set by take_photo: uri is handed to the camera app as the output target, and outputImagepath
     * is read back when TAKE_PHOTO returns.
     */
    public Uri uri;
    public File outputImagepath;

    /**
     * The downscaled and rotated bitmap of the last chosen photo; it only decides whether the
     * upload starts, since subHedimg sends the file at the original path, and onDestroy recycles
     * it.
     */
    private Bitmap orc_bitmap;

    /**
     * Set right before photograph() is shown and read again when the upload answers, so the value
     * must still name the slot that was tapped when that response arrives.
     */
    private int photoType = 0;    //默认为0,1为身份证正面,2为身份证反面,3为护照


    {
        // 刚入行／1-3年／3-5年／5年以上
        industryYearsList.add("刚入行");
        industryYearsList.add("1-3年");
        industryYearsList.add("3-5年");
        industryYearsList.add("5年以上");

    }

    public MyAuthentication() {
    }

    /**
     * Created during activity construction, so it handles messages on the main thread; the worker
     * thread reports back through it instead of touching activity state directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA: {
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                }
                case MSG_LOAD_SUCCESS: {
                    // Raised here, after initJsonData has filled the option lists, so the picker
                    // never reads lists that are still being built.
                    isLoaded = true;
                    break;
                }

            }
        }
    };

    /**
     * Index-aligned: options2Items.get(i) is the city list of the province options1Items.get(i);
     * options3Items is filled too, but showPickerView passes only the first two levels.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.myauthentication;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);    //在oncreate子线程解析数据
        initView();
        getData();
    }

    @Override
    public void onDestroy() {
        // Recycles the last photo bitmap so its pixel memory is freed when the screen closes.
        super.onDestroy();
        if (orc_bitmap != null) {
            orc_bitmap.recycle();
        } else {
            orc_bitmap = null;
        }
    }

    /**
     * Fetches the user's saved record; on success it is stored in myLegalize and setUiData fills
     * the form and enables the click targets.
     */
    private void getData() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getLegalizeByLogin(),
                new ToastCallback<MyLegalize>() {

                    @Override
                    public void onResponse(MyLegalize myLegalize) {
                        super.onResponse(myLegalize);
                        MyAuthentication.this.myLegalize = myLegalize;
                        setUiData();
                    }
                });
    }

    /**
     * 填充已有的认证信息
     */
    private void setUiData() {
        // These listeners are attached only once the record exists, so taps on these rows and
        // slots do nothing before then.
        myauthenri_id_address.setOnClickListener(this);
        myauthe_id_age.setOnClickListener(this);
        myauthe_id_belongindustry.setOnClickListener(this);
        myauthenti_fl1.setOnClickListener(this);    //身份证正面
        myauthenti_fl2.setOnClickListener(this);    //身份证反面
        myauthenti_fl3.setOnClickListener(this);   //护照
        myauthen_id_submit.setOnClickListener(this);
        // Legalize type 1 shows the ID-card section and 2 shows the passport section; any other
        // value leaves the layout as it was inflated.
        if ((myLegalize.getLegalize_type().intValue()) == 1) {
            identity_card.setVisibility(View.VISIBLE);
            passport_layout.setVisibility(View.GONE);
            myauthentication_id_tv2.setText("身份证号");
            identity_type_tv.setText("身份证");
            // An image is loaded only when its URL is not empty, and its placeholder view is
            // hidden at the same time.
            String value = myLegalize.getCard_front_url();
            if (AppUtils.isNotEmpty(value)) {
                AppUtils.loadImage(myLegalize.getCard_front_url(), myauthenti_img1);
                myauthenti_img1s.setVisibility(View.GONE);
            }
            value = myLegalize.getCard_back_url();
            if (AppUtils.isNotEmpty(value)) {
                AppUtils.loadImage(myLegalize.getCard_back_url(), myauthenti_img2);
                myauthenti_img2s.setVisibility(View.GONE);
            }
        } else if ((myLegalize.getLegalize_type().intValue()) == 2) {
            identity_card.setVisibility(View.GONE);
            passport_layout.setVisibility(View.VISIBLE);
            myauthentication_id_tv2.setText("护照号");
            identity_type_tv.setText("护照");
            // The same edit field also receives card_number further down in this method whenever
            // that value is not empty.
            AppUtils.setTextIfNotEmpty(myLegalize.getPassport_number(), myauth_id_editcard);
            String value = myLegalize.getPassport_url();
            if (AppUtils.isNotEmpty(value)) {
                AppUtils.loadImage(myLegalize.getPassport_url(), myauthenti_img3);
                myauthenti_img3s.setVisibility(View.GONE);
            }
        }

        //  0) 待完善
        //  1) 审核中
        //  2) 认证成功
        //  3) 认证失败
        String status = myLegalize.getStatus();
        // Maps the status code to a label; other codes leave the label unchanged, and switching on
        // a null String throws a NullPointerException.
        switch (status) {
            case "0":
                AppUtils.setTextIfNotEmpty("（*待完善）", myauth_id_tv);
                break;
            case "1":
                AppUtils.setTextIfNotEmpty("（*审核中）", myauth_id_tv);
                break;
            case "2":
                AppUtils.setTextIfNotEmpty("（*认证成功）", myauth_id_tv);
                break;
            case "3":
                AppUtils.setTextIfNotEmpty("（*认证失败）", myauth_id_tv);
                break;

        }

        // Copies the saved values into the fields that submitMessage sends, so an unchanged record
        // can be resubmitted without re-uploading any photo.
        provs = myLegalize.getProvince();
        citys = myLegalize.getCity();
        card_front_url = myLegalize.getCard_front_url();//地址
        card_back_url = myLegalize.getCard_back_url();//地址
        carte_url = myLegalize.getPassport_url();
        AppUtils.setTextIfNotEmpty(myLegalize.getName(), myauth_id_editName);
        AppUtils.setTextIfNotEmpty(myLegalize.getProvince() + myLegalize.getCity(),
                myauthenication_tv);//地址
        AppUtils.setTextIfNotEmpty(myLegalize.getCard_number(), myauth_id_editcard);
        AppUtils.setTextIfNotEmpty(myLegalize.getProfession(), myauthe_id_belongindustry_tv);

        industry_years = myLegalize.getIndustry_years();
        // industry_years is read as a list index: "2" shows "3-5年", while a null or non-numeric
        // value or an index past 3 lands in the catch; the field keeps the raw server value even
        // when the label falls back.
        try {
            AppUtils.setTextIfNotEmpty(industryYearsList.get(Integer.valueOf(industry_years)),
                    myauthe_id_age_tvs);
        } catch (Exception e) {
            e.printStackTrace();
            //如果出错，直接取第一个
            AppUtils.setTextIfNotEmpty(industryYearsList.get(0), myauthe_id_age_tvs);

        }

        String[] favor_asset_type;
        favor_asset_type = myLegalize.getFavor_asset_type();
        // Each code selects a checkbox by position, so "03" checks the third box; unknown codes
        // are skipped.
        for (int i = 0; i < favor_asset_type.length; i++) {
            switch (favor_asset_type[i]) {
                case "01"://股权基金
                    checkBoxList.get(0).setChecked(true);
                    break;
                case "02"://非股权基金
                    checkBoxList.get(1).setChecked(true);
                    break;
                case "03"://海外房产
                    checkBoxList.get(2).setChecked(true);
                    break;
                case "04"://境外保险
                    checkBoxList.get(3).setChecked(true);
                    break;
                case "05"://债券
                    checkBoxList.get(4).setChecked(true);
                    break;
                case "06"://护照
                    checkBoxList.get(5).setChecked(true);
                    break;
            }
        }


    }

    /**
     * Looks up every view by id and opens the preferences; checkBoxList is filled in checkbox
     * order, which defines the code positions used by setUiData.
     */
    private void initView() {
        sp = getSharedPreferences("CollectData", MODE_PRIVATE);
        edit = sp.edit();

        CustomTitleBar customTitleBar = (CustomTitleBar) findViewById(R.id.toolbar);
        customTitleBar.setTitle_text("我的认证");
        customTitleBar.setOnTitleClickListener(new CustomTitleBar.OnTitleClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        myauth_id_tv = (TextView) findViewById(R.id.myauth_id_tv);
        myauthenri_id_address = (RelativeLayout) findViewById(R.id.myauthenri_id_address);
        myauthenication_tv = (TextView) findViewById(R.id.myauthenication_tv);
        myauthe_id_age = (RelativeLayout) findViewById(R.id.myauthe_id_age);
        myauthe_id_age_tvs = (TextView) findViewById(R.id.myauthe_id_age_tvs);
        myauthe_id_belongindustry_tv = (TextView) findViewById(R.id.myauthe_id_belongindustry_tv);
        myauthe_id_belongindustry = (RelativeLayout) findViewById(R.id.myauthe_id_belongindustry);
        myauthen_id_submit = (Button) findViewById(R.id.myauthen_id_submit);

        myauthenti_fl1 = (FrameLayout) findViewById(R.id.myauthenti_fl1);
        myauthenti_fl2 = (FrameLayout) findViewById(R.id.myauthenti_fl2);
        myauthenti_fl3 = (FrameLayout) findViewById(R.id.myauthenti_fl3);

        myauthenti_img1 = (ImageView) findViewById(R.id.myauthenti_img1);
        myauthenti_img1s = (ImageView) findViewById(R.id.myauthenti_img1s);
        myauthenti_img2 = (ImageView) findViewById(R.id.myauthenti_img2);
        myauthenti_img2s = (ImageView) findViewById(R.id.myauthenti_img2s);
        myauthenti_img3s = (ImageView) findViewById(R.id.myauthenti_img3s);
        myauthenti_img3 = (ImageView) findViewById(R.id.myauthenti_img3);

        myauth_id_editName = (EditText) findViewById(R.id.myauth_id_editName);
        myauth_id_editcard = (EditText) findViewById(R.id.myauth_id_editcard);
        checkBox1 = (CheckBox) findViewById(R.id.checkbox1);
        checkBox2 = (CheckBox) findViewById(R.id.checkbox2);
        checkBox3 = (CheckBox) findViewById(R.id.checkbox3);
        checkBox4 = (CheckBox) findViewById(R.id.checkbox4);
        checkBox5 = (CheckBox) findViewById(R.id.checkbox5);
        checkBox6 = (CheckBox) findViewById(R.id.checkbox6);
        checkBoxList.add(checkBox1);
        checkBoxList.add(checkBox2);
        checkBoxList.add(checkBox3);
        checkBoxList.add(checkBox4);
        checkBoxList.add(checkBox5);
        checkBoxList.add(checkBox6);
    }

    /**
     * Each tap is passed to ClickTracker before the guards below, so ignored taps are still
     * tracked; the three photo slots set photoType before the photo dialog opens.
     */
    @Override
    @OnClick({2131297057, 2131297656, 2131297655})
    public void onClick(View v) {
        tracking.ClickTracker.trackClick(v);
        // Status "1" (in review) and "2" (approved) block every action, including submit and the
        // pickers, and show a dialog instead. Taps before myLegalize is loaded do nothing.
        if (myLegalize == null) {
            return;
        }
        if (myLegalize.getStatus().equals("1")) {
			setNoCheck("*认证信息审核中，不可更改");
            return;
        } else if (myLegalize.getStatus().equals("2")) {
			setNoCheck("*认证信息审核成功，不可更改");
            return;
        }
        switch (v.getId()) {
            case R.id.identity_type:
                IdentityType();
                break;
            case R.id.myauthen_id_submit:
                submitMessage();
                break;
            case R.id.myauthe_id_age:
                setPickerAgeData();
                break;
            case R.id.myauthe_id_belongindustry:
                setPickerBelongindustry();
                break;
            case R.id.myauthenri_id_address:
                setPickerData();
                break;
            case R.id.myauthenti_fl1://身份证正面

                photoType = 1;
                photograph();
                break;
            case R.id.myauthenti_fl2://身份证反面

                photoType = 2;
                photograph();
                break;
            case R.id.myauthenti_fl3://护照

                photoType = 3;
                photograph();
                break;
        }
    }

    /**
     * 选择身份证类型
     */
    private void IdentityType() {
        // Position 0 shows the ID-card section and position 1 the passport section; switching type
        // clears neither the number field nor the stored photo URLs.
        final ArrayList<String> identityTypes = new ArrayList<>();
        identityTypes.add("身份证");
        identityTypes.add("护照");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String typeName = identityTypes.get(options1);
                identity_type_tv.setText(typeName);
                if(options1 == 0) {
                    identity_card.setVisibility(View.VISIBLE);
                    passport_layout.setVisibility(View.GONE);
                    myauthentication_id_tv2.setText("身份证号");
                } else if(options1 == 1) {
                    identity_card.setVisibility(View.GONE);
                    passport_layout.setVisibility(View.VISIBLE);
                    myauthentication_id_tv2.setText("护照号");
                }
            }
        })

                .build();
//        转轮选择器
        pvOptions.setPicker(identityTypes);

        pvOptions.show();
    }

    /**
     * 提交信息
     */
    private void submitMessage() {


        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // region, name, ID number and photos for the chosen type, then industry, then years.
        String name = myauth_id_editName.getText().toString().trim();   //姓名
        String codeid = myauth_id_editcard.getText().toString().trim();   //身份证号码
        String industry = myauthe_id_belongindustry_tv.getText().toString().trim();   //所属行业
        String years = myauthe_id_age_tvs.getText().toString().trim();    //从业年限
        String addresss = myauthenication_tv.getText().toString().trim();    //所在地区
        BodyAddLegalize body = new BodyAddLegalize();
        //判断-------------
        if ("请选择".equals(addresss)) {
            AppUtils.showToast("请选择所在地区");
            return;
        }
        if (!TextUtils.isEmpty(name) && !"请选择".equals(name)) {
            // Only the exact label "身份证" selects type 1; any other label text is sent as a
            // passport.
            if ("身份证".equals(identity_type_tv.getText().toString())) {
                body.setLegalize_type("1");
                if (TextUtils.isEmpty(codeid) || "请选择".equals(codeid)) {
                    AppUtils.showToast("请输入身份证号码");
                    return;
                }
                //判断身份证信息
                if (card_front_url == null) {
                    AppUtils.showToast("请选择重新上传身份证正面");
                    return;
                }
                if (card_back_url == null) {
                    AppUtils.showToast("请选择重新上传身份证反面");
                    return;
                }
                body.setCard_number(codeid);
                body.setCard_front_url(card_front_url);
                body.setCard_back_url(card_back_url);
            } else {//护照
                body.setLegalize_type("2");
                if (TextUtils.isEmpty(codeid) || "请选择".equals(codeid)) {
                    AppUtils.showToast("请输入护照号");
                    return;
                }
                if (carte_url == null) {
                    AppUtils.showToast("请选择重新上传护照");
                    return;
                }
                body.setPassport_number(codeid);
                body.setPassport_url(carte_url);
            }
            // getText().toString() never yields null, so in practice only the placeholder text
            // blocks the industry and years checks.
            if (industry != null && !"请选择".equals(industry)) {
                if (years != null && !"请选择".equals(years)) {
                    // Boxes are decoded by their label text here but by position in setUiData, so
                    // both the checkbox texts and their order in the layout matter; for example,
                    // ticking only the first and third boxes gives ["01", "", "03", "", "", ""],
                    // and a checked box with an unknown label stays null.
                    checktxt = new String[checkBoxList.size()];
                    for (int i = 0; i < checkBoxList.size(); i++) {
                        if (checkBoxList.get(i).isChecked()) {
                            String text = checkBoxList.get(i).getText().toString();
                            switch (text) {
                                case "股权基金":
                                    checktxt[i] = "01";//股权基金
                                    break;
                                case "非股权基金":
                                    checktxt[i] = "02";//非股权基金
                                    break;
                                case "海外房产":
                                    checktxt[i] = "03";//海外房产
                                    break;
                                case "境外保险":
                                    checktxt[i] = "04";//境外保险
                                    break;
                                case "债券":
                                    checktxt[i] = "05";//债券
                                    break;
                                case "护照":
                                    checktxt[i] = "06";//护照
                                    break;
                            }
                        } else {
                            checktxt[i] = "";
                        }
                    }

                    body.setName(name);//名字
                    // Equal province and city names send only the city and leave the body's
                    // province unset.
                    if (TextUtils.equals(provs, citys)) {
                        body.setCity(citys);
                    } else {
                        body.setProvince(provs);
                        body.setCity(citys);
                    }
                    body.setProfession(industry);
                    body.setIndustry_years(!TextUtils.isEmpty(industry_years) ? industry_years : "0");
                    body.setFavor_asset_type(checktxt);
                    enqueueCall(RetrofitClient.getService(ApiService.class).addLegalize(body),
                            new ToastCallback<String>() {
                                @Override
                                public void onResponse(String response) {
                                    super.onResponse(response);
                                    // On success a one-button alert appears; confirming posts a
                                    // ValueHolder carrying 16 to EventBus subscribers and closes
                                    // the screen.
                                    DialogHelper.init(activity);
                                    DialogHelper.alert("提交成功", new ActionHandler() {
                                        @Override
                                        public void onStart() {

                                            EventBus.getDefault().post(new ValueHolder(16));
                                            finish();
                                        }

                                        @Override
                                        public void onStop() {

                                        }

                                        @Override
                                        public void onReset() {

                                        }
                                    }).setButtons("确定", "", "").show();
                                }
                            });
                } else {
                    AppUtils.showToast("请选择从业年限");
                }
            } else {
                AppUtils.showToast("请选择所属行业");
            }
        } else {
            AppUtils.showToast("请输入姓名");
        }


    }
	/**
	 * Shows a single-button alert with the given message; every handler is empty, so confirming
	 * only closes the dialog.
	 */
	public void setNoCheck(String message) {
		DialogHelper.init(activity);
		DialogHelper.alert(message, new ActionHandler() {
			@Override
			public void onStart() {

			}

			@Override
			public void onStop() {

			}

			@Override
			public void onReset() {

			}
		}).setButtons("确定", "", "").show();
	}
    /**
     * 选择从业年限
     *
     */
    @SuppressLint("SetTextI18n")
    private void setPickerAgeData() {
        // Stores the chosen position, not the label: picking the third row sets industry_years to
        // "2" and shows "3-5年".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String yearsLabel = industryYearsList.get(options1);

                industry_years = String.valueOf(options1);
                myauthe_id_age_tvs.setText(yearsLabel);
            }
        })

                .build();
//        转轮选择器

        pvOptions.setPicker(industryYearsList);
        pvOptions.setTitleText("从业年限");
        pvOptions.show();

    }

    /**
     * 选择所属行业
     */
    private void setPickerBelong() {
        // Returns without a picker when the response gave no industries; it is called only after
        // myCareers has been assigned in the response handler.
        if (myCareers.size() == 0)
            return;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                myauthe_id_belongindustry_tv.setText(myCareers.get(options1));
            }
        })

                .build();
//        转轮选择器
        pvOptions.setPicker(myCareers);
        pvOptions.setTitleText("所属行业");
        pvOptions.show();

    }

    /**
     * 选择所属行业
     */
    private void setPickerBelongindustry() {

        // Fetches the industry list on every tap and then opens the picker from the parsed names.
        enqueueCall(RetrofitClient.getService(ApiService.class).getTerritoryPhoneContent("industry"),
                new ToastCallback<TerritoryPhoneBean>() {
                    @Override
                    public void onResponse(TerritoryPhoneBean response) {
                        super.onResponse(response);
                        myCareers = new ArrayList<>();
                        // Content is a JSON array of objects, each read for "industry_cn"; a
                        // missing key adds "", and a parse error keeps the names read so far.
                        if (!TextUtils.isEmpty(response.getContent())) {
                            try {
                                JSONArray jsonArray = new JSONArray(response.getContent());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = new JSONObject(jsonArray.optString(i));
                                    myCareers.add(jsonObject.optString("industry_cn"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                            setPickerBelong();
                    }
                });

    }


    /**
     * 选择所在地区
     */
    private void setPickerData() {
        // A tap before the background parse finishes does nothing.
        if (isLoaded) {
            showPickerView();
        }
    }

    private void showPickerView() {// 弹出选择器


        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String provinceName = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                String cityName = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                provs = provinceName;
                citys = cityName;
                // Equal names are shown once, otherwise they are joined, so province "X" with city
                // "Y" shows "XY".
                if (provs.equals(citys)) {
                    myauthenication_tv.setText(citys);
                } else {
                    myauthenication_tv.setText(provinceName + citys);
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * 解析省市区数据
     */
    private void initJsonData() {//解析数据

        // Runs on the worker thread started from mHandler: it reads the "province.json" asset and
        // builds the city lists in province order.
        String JsonData = new AssetReader().readAssetText(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // options2Items and options3Items are appended to, not cleared, so each province adds one
        // entry at the same index as in options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(j).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Hands control back to the main thread, which sets isLoaded there.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each array element to a JsonBean with Gson; on any exception the error is logged,
     * MSG_LOAD_FAILED is posted, and the entries parsed before the failing element are returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//解析 JSON
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray jsonBean = new JSONArray(result);
            Gson jsonParser = new Gson();
            for (int i = 0; i < jsonBean.length(); i++) {
                JsonBean entity = jsonParser.fromJson(jsonBean.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    //    拍照和相册选择
    private void photograph() {
        // Position 0 opens the camera path and position 1 the gallery path; the bottom button does
        // nothing.
        final List<String> photo = new ArrayList<>();
        photo.add("拍照");
        photo.add("相册");
        DialogHelper.init(activity);
        DialogHelper.createListDialog(photo, "cancle", new ItemClickListener() {
            @Override
            public void onItemClick(CharSequence content, int pos) {
                if (pos == 0) {
                    xiangjiClick();
                } else if (pos == 1) {
                    select_photo();
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }

    //拍照
    public void xiangjiClick() {

        // Asks for camera permission, and only after it is granted asks for storage permission;
        // take_photo runs only when both are granted, and each denial shows its own toast.
        requestPermissions(new String[]{Manifest.permission.CAMERA},
                new PermissionCallback() {
                    @Override
                    public void granted() {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                new PermissionCallback() {
                                    @Override
                                    public void granted() {
                                        take_photo();
                                    }

                                    @Override
                                    public void denied(List<String> permissions) {
                                        AppUtils.showToast("你需要获取相册权限");
                                    }
                                });

                    }

                    @Override
                    public void denied(List<String> permissions) {
                        AppUtils.showToast("你需要获取相机权限");
                    }
                });


    }

    //    并写权限
    public void select_photo() {
        // Opens the gallery only after storage permission is granted.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionCallback() {
                    @Override
                    public void granted() {
                        openAlbum();
                    }

                    @Override
                    public void denied(List<String> permissions) {
                        AppUtils.showToast("你需要获取相册权限");
                    }
                });
    }

    /**
     * Writes the shot to the app's internal files directory under a timestamp name, from year down
     * to second joined by underscores, plus ".jpg".
     */
    public void take_photo() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (hasSdcard()) {
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            outputImagepath = new File(activity.getFilesDir(), filename + ".jpg");
            // Before Android N a file Uri is handed to the camera app; from N on FileProvider
            // builds a content Uri under this authority, which the app must declare as a provider.
            if (currentApiVersion < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(outputImagepath);
            } else {
                uri = FileProvider.getUriForFile(
                        activity,
                        "com.prinotor.itrade.provider",
                        outputImagepath);
            }
        }
        // When hasSdcard() is false, uri and outputImagepath keep their previous values and the
        // camera intent is still sent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定拍照照片保存路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
     */
    public static boolean hasSdcard() {
        // True only when external storage reports MEDIA_MOUNTED.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    private void openAlbum() {
        // Asks any app that can return content for an image, with the result coming back as
        // SELECT_PHOTO.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; the comparison is "> KITKAT", so API 19 itself takes the
        // older query path.
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    //将拍摄的照片显示出来
                    displayImage(outputImagepath.getAbsolutePath());
                }
                break;
            case SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    //从相册选择图片
                    //4.4及以上 处理方法不同
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        handleImgeOnKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    @TargetApi(19)
    private void handleImgeOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        Log.d("uri=intent.getData :", "" + uri);
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            Log.d("getDocumentId(uri) :", "" + docId);
            Log.d("uri.getAuthority() :", "" + uri.getAuthority());
            //如果是 media 类型的uri
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The downloads document id is parsed as a long; a non-numeric id leaves
                // imagePath null.
                try {
                    // Downloads documents are rebuilt as a public_downloads content Uri with the
                    // numeric id appended.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        //如果是content类型的Uri
        else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        }

        displayImage(imagePath);
    }

    /**
     * Queries the returned Uri directly for its data column.
     */
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    //通过Uri和selection来获取真实的图片路径
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;

    }

    /**
     * Loads the picked file into orc_bitmap, then corrects its rotation and starts the upload; an
     * empty path only shows a toast.
     */
    private void displayImage(String imagePath) {//显示图片
        if (!TextUtils.isEmpty(imagePath)) {
            orc_bitmap = comp(BitmapFactory.decodeFile(imagePath));
            ImgUpdateDirection(imagePath);
        } else {
			AppUtils.showToast("图片获取失败");
        }
    }

    /**
     * Re-encodes the image as JPEG, at quality 50 when the quality-100 result exceeds 1024 KB, and
     * decodes it back with a sample size aimed at about 480 by 800 pixels.
     */
    private Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        if (baos.toByteArray().length / 1024 > 1024) {//判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);//这里压缩50%，把压缩后的数据存放到baos中

        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set this call returns no pixels and only fills outWidth and
        // outHeight.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //现在主流手机比较多是800*480分辨率，所以高和宽我们设置为
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Example: a 4000x3000 landscape image gives (int)(4000/480) = 8, and a 3000x4000 portrait
        // gives (int)(4000/800) = 5; square images and images already within bounds keep 1.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据宽度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        // The decoder rounds inSampleSize down to a power of two, so 5 works as 4 and 8 stays 8.
        newOpts.inSampleSize = be;//设置缩放比例
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    /**
     * Reads the EXIF orientation of the original file and rotates orc_bitmap by 90, 180 or 270
     * degrees; other orientation values leave it as it is.
     */
    private void ImgUpdateDirection(String photopath) {

        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(photopath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                //旋转图片
                orc_bitmap = Bitmap.createBitmap(orc_bitmap, 0, 0, orc_bitmap.getWidth(),
                        orc_bitmap.getHeight(), matrix, true);
            }
            // The upload starts only for a decoded bitmap, and an IOException while reading EXIF
            // skips the upload.
            if (orc_bitmap != null) {
                subHedimg(photopath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowers JPEG quality in steps of 10 until the output is at most 100 KB or quality reaches 0,
     * so at most ten re-encodes happen before the bytes are decoded back; a null input returns
     * null.
     */
    public static Bitmap compressImage(Bitmap image) {

        if (null != image) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 100;
            while (baos.toByteArray().length / 1024 > 100 && options > 0) {    //循环判断如果压缩后图片是否大于100kb,大于继续压缩
                baos.reset();//重置baos即清空baos
                options -= 10;//每次都减少10
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            }
            ByteArrayInputStream isBm =
                    new ByteArrayInputStream(baos
                            .toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
            return BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        }
        return null;
    }

    /**
     * Uploads the file at the given path while a loading view is shown; onAfter hides the view
     * whether or not the upload succeeds.
     */
    private void subHedimg(String subImg) {
        showLoding("上传中...");
        FileUploader.uploadImage(subImg, new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                // A non-empty response is the stored URL, routed by photoType to the front, back
                // or passport field; an empty response or photoType 0 changes nothing.
                if (AppUtils.isNotEmpty(response)) {
                    if (photoType == 1) {
                        card_front_url = response;
                        AppUtils.loadImage(card_front_url, myauthenti_img1);
                        myauthenti_img1s.setVisibility(View.GONE);

                    } else if (photoType == 2) {
                        card_back_url = response;
                        AppUtils.loadImage(card_back_url, myauthenti_img2);
                        myauthenti_img2s.setVisibility(View.GONE);

                    } else if (photoType == 3) {
                        carte_url = response;
                        AppUtils.loadImage(carte_url, myauthenti_img3);
                        myauthenti_img3s.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


}
