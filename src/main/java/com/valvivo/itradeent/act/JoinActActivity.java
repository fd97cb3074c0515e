/*
 * Runs a sign-up form for the event passed in the intent. It fetches the event's field list, adds
 * phone, image-captcha and SMS-code rows at the end, and shows every row in a RecyclerView through
 * JoinCreateAdapter. Tapping a row opens a date, area, option-list or phone-prefix picker. Each
 * picker writes its choice into that row's value and refreshes the adapter, and the picker data is
 * cached in fields after the first fetch. submit() checks the terms box, gathers the rows into a
 * map keyed by field name and posts it, then opens the next screen and finishes. Several methods
 * find the added rows by their distance from the end of the list, so initData's order must hold.
 */
package com.valvivo.itradeent.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.dalmevan.itrade_bean.base.BodyAccEss;
import com.dalmevan.itrade_bean.base.BodySmsBean;
import com.dalmevan.itrade_bean.base.MyAccEss;
import com.dalmevan.itrade_bean.base.SigninCodeBean;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.prinotor.itrade.adapter.JoinCreateAdapter;
import com.prinotor.itrade.api.bean.jsonbean.ActApplyItem;
import com.prinotor.itrade.api.bean.jsonbean.ActDetailsBean;
import com.prinotor.itrade.api.bean.jsonbean.ActJoinField;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import area.AreaItem;
import area.AreaPickerView;
import tracking.ClickTracker;

import app.api.ApiService;
import app.common.DateUtils;
import app.common.ActivityNavigator;
import app.common.SmsCodeTimer;
import app.links.AppUtils;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JoinActActivity extends ListActivity  {

    @BindView(R.id.btn_bottom)
    public Button btn_bottom ;
    @BindView(R.id.cb_rule)
    public CheckBox cb_rule;

    public static final int APPLY_TYPE_ONLINE = 1 ;
    public static final int APPLY_TYPE_OFFLINE = 2 ;
    /**
     * Read from "intent_extra". After a successful submit, true opens the event's detail URL as a
     * web page instead of the success screen.
     */
    public boolean isLook ;
    /**
     * Null until getPhoneCode gets its first response; after that the prefix picker reuses this
     * list without another request.
     */
    private ArrayList<TerrPhoneBean> mPhoneCode ;
    private JoinCreateAdapter joinCreateAdapter ;
    /**
     * Option lists keyed by dic_key and filled by showKeySub, so a key that has already loaded is
     * served from here instead of being fetched again.
     */
    private HashMap<String , ArrayList<String>> cashKeySub = new HashMap<>();
    /**
     * Read from "intent_type", where 0 means it is missing. It is sent as apply_type in submit and
     * passed on to the success screen.
     */
    private int apply_type ;
    private ActDetailsBean mActDetailsBean ;

    /**
     * Built on the first showCity call and reused after that, so its listener and level data
     * persist between openings.
     */
    public AreaPickerView areaPickerView ;
    /**
     * Top-level areas, null until getCity's first response. The children of each item are filled
     * in later by getRefreshCity.
     */
    public List<AreaItem> citys = null ;
    /**
     * Countdown on the SMS button, created only when the server accepts a send, and cancelled in
     * onDestroy.
     */
    public SmsCodeTimer timeCount;
    /**
     * The last indexes the area picker reported. showCity hands them back so the picker reopens
     * where the user left it, and they are null before the first report.
     */
    private int[] selectedIndexes;

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.layout_act_join_bottom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("填写信息");
        // A zero apply type or a missing event bean makes the screen show a toast and finish at
        // once, because every request below needs the event id.
        apply_type = getIntent().getIntExtra("intent_type",0) ;
        isLook = getIntent().getBooleanExtra("intent_extra" , false) ;
        mActDetailsBean = (ActDetailsBean) getIntent().getSerializableExtra("intent_data") ;
        if (apply_type==0||mActDetailsBean==null){
            AppUtils.showToast("初始化数据失败!!");
            finish();
            return;
        }

        // Logged once each time the activity is created, tagged with the event id.
        onStatistics("activity_sign_up:init:visit",mActDetailsBean.getId()) ;
        findViewById(R.id.tv_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.track(view);
                AppUtils.openTermsOfUse();
            }
        });
        btn_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.track(view);
                submit() ;
            }
        });
        // Raises the refresh layout's bottom edge by 120 dp. The cast needs the layout's params to
        // be FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils2.dpToPx(120.0F);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty and gets its rows from initData once getData's request
        // succeeds.
        joinCreateAdapter = new JoinCreateAdapter(activity ,new ArrayList<>());
        recyclerView.setAdapter(joinCreateAdapter);
        // Child clicks are routed by the adapter's item type and the view id. Type 99 on tv_prefix
        // opens the prefix picker, fetching the list the first time. Type 101 on img_code asks for
        // a new captcha with the loading dialog shown. Type 100 on btn_send sends the SMS.
        joinCreateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActApplyItem actApplyItem = joinCreateAdapter.getData().get(position);
                if (joinCreateAdapter.getItemType2(actApplyItem)==99){
                    if(view.getId() == R.id.tv_prefix){
                        if (mPhoneCode!=null){
                            showPhoneCode(actApplyItem,mPhoneCode);
                        }else {
                            getPhoneCode(actApplyItem);
                        }
                    }
                }else if (joinCreateAdapter.getItemType2(actApplyItem)==101){
                    if (view.getId() == R.id.img_code){
                        getImgCode(true);
                    }
                }else if (joinCreateAdapter.getItemType2(actApplyItem)==100){
                    if (view.getId() == R.id.btn_send){
                        Button btn = (Button) view;
                        sendSMS(btn);
                    }
                }
            }
        }) ;

        // Whole-row clicks act only on type 98 rows. Field type 2 opens a date picker, 3 opens the
        // area picker, and any other type opens an option list.
        joinCreateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ActApplyItem actApplyItem = joinCreateAdapter.getData().get(position);
                if (joinCreateAdapter.getItemType2(actApplyItem)==98){
                    // selectedDate is now and ends the allowed range, while startDate is 1 January
                    // 1919, since Calendar months count from 0.
                    Calendar selectedDate = Calendar.getInstance();
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(1919, 0, 1);
                    if (actApplyItem.getField_type()==2){
                        TimePickerBuilder builder = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // A date later than this moment is rejected with a toast and
                                // leaves the value unchanged.
                                if (date.getTime() > System.currentTimeMillis()) {
                                    AppUtils.showToast("选中日期不能大于当前日期");
                                    return;
                                } else {
                                    actApplyItem.value = DateUtils.formatDate(date, DateUtils.DATE_PATTERN);
                                    joinCreateAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        builder.setDate(Calendar.getInstance());
                        // Only year, month and day are shown; hour, minute and second are hidden.
                        builder.setType(new boolean[]{true, true, true, false, false, false});
                        builder.setCancelColor(getResources().getColor(R.color.color_33))
                                .setSubmitColor(getResources().getColor(R.color.color_33))
                                .setRangeDate(startDate , selectedDate)
                                .build()
                                .show();
                    }else if (actApplyItem.getField_type()==3){
                        getCity(actApplyItem);
                    }else {
                        showKeySub(actApplyItem);
                    }
                }
            }
        });
        // Loading starts only after both listeners are in place.
        getData();
    }

    /**
     * The first call fetches top-level areas with an empty BodyAccEss, turns each MyAccEss into an
     * AreaItem of name and code, caches them in citys and opens the picker. Later calls open the
     * picker straight away.
     */
    private void getCity(ActApplyItem actApplyItem) {
        if (citys==null){
            enqueueCall(RetrofitClient.getService(ApiService.class).getAccessDistrict(new BodyAccEss()), new ToastCallback<List<MyAccEss>>() {
                @Override
                public void onResponse(List<MyAccEss> myAccEsses) {
                    super.onResponse(myAccEsses);
                    citys = new ArrayList<>();
                    for (MyAccEss myAccEss : myAccEsses) {
                        citys.add(new AreaItem(myAccEss.getName(), myAccEss.getCode()));
                    }
                    showCity(actApplyItem);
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
        }else {
            showCity(actApplyItem);
        }
    }

    /**
     * Loads the form's fields for the event id with a loading dialog shown, then builds the rows
     * in initData on success.
     */
    private void getData() {
        enqueueCall(RetrofitClient.getService(ApiService.class).getApplyField(mActDetailsBean.getId()), new ToastCallback<ActJoinField>() {
            @Override
            public void onResponse(ActJoinField actJoinField) {
                super.onResponse(actJoinField);
                initData(actJoinField);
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
     * Asks for a new image captcha and stores the response under "img" in the value map of the
     * second-to-last row, which initData makes the captcha row. Any existing map is reused, so a
     * "code" already typed there stays. initData passes false to skip the loading dialog, and taps
     * on the image pass true.
     */
    private void getImgCode(boolean isShowLoding){
        enqueueCall(RetrofitClient.getService(ApiService.class).sendPicture(), new ToastCallback<SigninCodeBean>() {
            @Override
            public void onResponse(SigninCodeBean signinCodeBean) {
                super.onResponse(signinCodeBean);
                List<ActApplyItem> list = joinCreateAdapter.getData();
                ActApplyItem actApplyItem = list.get(list.size() - 2);
                HashMap<String , Object> value ;
                if (actApplyItem.value==null){
                    value = new HashMap<>();
                    actApplyItem.value = value ;
                }else {
                    value = (HashMap<String, Object>) actApplyItem.value;
                }
                value.put("img" , signinCodeBean);
                joinCreateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (isShowLoding) {
                    hide();
                }
            }

            @Override
            public void onBefore() {
                super.onBefore();
                if (isShowLoding) {
                    showLoding("");
                }
            }
        });
    }

    /**
     * Loads the children of areaItem using params, attaches them, then redraws the picker. An
     * mType of 1 refreshes the first level at position and any other value refreshes the second
     * level. For example, opening province 4 with no children loaded calls this with mType 1 and
     * position 4.
     */
    private void getRefreshCity(int mType,int position , AreaItem areaItem,BodyAccEss params) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getAccessDistrict(params), new ToastCallback<List<MyAccEss>>() {
            @Override
            public void onResponse(List<MyAccEss> myAccEsses) {
                super.onResponse(myAccEsses);
                ArrayList<AreaItem> list = new ArrayList<>();
                for (MyAccEss myAccEss : myAccEsses) {
                    list.add(new AreaItem(myAccEss.getName(), myAccEss.getCode()));
                }
                areaItem.setChildren(list);
                if (mType == 1){
                    areaPickerView.refreshFirstLevel(position);
                }else {
                    areaPickerView.refreshSecondLevel(position);
                }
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
     * Copies each server field's field_value into its editable value. It then adds the phone
     * (10001), image captcha (10003) and SMS code (10002) rows in that order. sendSMS, getImgCode
     * and submit depend on these three staying at size-3, size-2 and size-1.
     */
    private void initData(ActJoinField actJoinField) {
        ArrayList<ActApplyItem> list = actJoinField.getField_list();
        for (ActApplyItem actApplyItem : list) {
            actApplyItem.value = actApplyItem.getField_value();
        }
        ActApplyItem actApplyItem0 = new ActApplyItem();
        actApplyItem0.setField_type(10001);
        actApplyItem0.setField_name("phone");
        actApplyItem0.setField_cn_name("手机号");
        String phone = actJoinField.getPhone();
        if (!TextUtils.isEmpty(phone)){
            HashMap<String ,Object> value = new HashMap<>();
            // A stored phone such as "+86 12345" splits into the prefix "+86", used as both name
            // and code, and the number "12345" kept under "phone". With no space only the prefix
            // is set. With more than one space no number is stored.
            String[] split = phone.split(" ");
            if (split.length==2){
                value.put("phone" , split[1]);
            }
            TerrPhoneBean codeRegion = new TerrPhoneBean();
            codeRegion.setName(split[0]);
            codeRegion.setCode(split[0]);
            value.put("phone_code" , codeRegion);
            actApplyItem0.setValue(value);
        }else {
            // With no phone on record the prefix defaults to code +86 and its display name, and no
            // number is stored.
            HashMap<String ,Object> value = new HashMap<>();
            TerrPhoneBean codeRegion = new TerrPhoneBean();
            codeRegion.setCode("+86");
            codeRegion.setName("中国 +86");
            value.put("phone_code" , codeRegion);
            actApplyItem0.setValue(value);
        }
        list.add(actApplyItem0);

        ActApplyItem actApplyItem1 = new ActApplyItem();
        actApplyItem1.setField_type(10003);
        actApplyItem1.setField_cn_name("图片验证码");
        list.add(actApplyItem1);

        ActApplyItem actApplyItem = new ActApplyItem();
        actApplyItem.setField_type(10002);
        actApplyItem.setField_cn_name("短信验证码");
        actApplyItem.setField_name("verify_code");
        list.add(actApplyItem);
        // setNewData replaces the adapter's rows before the captcha request, because getImgCode
        // writes into the row at size-2.
        joinCreateAdapter.setNewData(list);
        getImgCode(false);
    }

    /**
     * Fetches a content string and parses it as a JSON array. Each element is read back as a
     * string, parsed as an object, and its "code" and "name" become a TerrPhoneBean. The result is
     * cached in mPhoneCode and the picker opens. If parsing fails, mPhoneCode holds whatever
     * entries were added before the failure, possibly none, and the picker still opens.
     */
    public void getPhoneCode(ActApplyItem actApplyItem){
        enqueueCall(RetrofitClient.getService(ApiService.class).getTerritoryPhone("phone_code"), new ToastCallback<TerritoryPhoneBean>() {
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
            public void onResponse(TerritoryPhoneBean phoneCodes) {
                super.onResponse(phoneCodes);
                mPhoneCode = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(phoneCodes.getContent());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = new JSONObject(array.optString(i));
                        TerrPhoneBean codeRegion = new TerrPhoneBean();
                        codeRegion.setCode(jsonObject.optString("code"));
                        codeRegion.setName(jsonObject.optString("name"));
                        mPhoneCode.add(codeRegion);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TerrPhoneBean codeRegion = new TerrPhoneBean();
                    codeRegion.setCode("+86");
                    codeRegion.setName("中国 +86");
                }
                showPhoneCode(actApplyItem,mPhoneCode);
            }
        });
    }

    /**
     * Stops the countdown so it no longer ticks against the button once the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timeCount!=null){
            timeCount.cancel();
        }
    }

    /**
     * Checks the phone row, then the captcha row, and posts the full phone with the captcha's data
     * id and the typed code. The captcha needs both "img" from the server and a non-empty "code".
     * phone_code must be present, which initData always sets.
     */
    private void sendSMS(Button btn){
        // the last three items are the phone, the image code and the SMS code
        List<ActApplyItem> data = joinCreateAdapter.getData();
        HashMap<String, Object> value = (HashMap<String, Object>) data.get(data.size() - 3).value;
        HashMap<String, Object> valueImg = (HashMap<String, Object>) data.get(data.size() - 2).value;
        if (value==null||!value.containsKey("phone")||TextUtils.isEmpty((String) value.get("phone"))){
            AppUtils.showToast("请输入手机号");
            return;
        }
        if (valueImg==null||!valueImg.containsKey("img")||!valueImg.containsKey("code")||TextUtils.isEmpty((String) valueImg.get("code"))){
            AppUtils.showToast("请输入图片验证码");
            return;
        }
        String phone = (String) value.get("phone");
        TerrPhoneBean phoneCode = (TerrPhoneBean) value.get("phone_code");
        String code = (String) valueImg.get("code");
        SigninCodeBean img = (SigninCodeBean) valueImg.get("img");
        BodySmsBean smsBean = new BodySmsBean();
        // Sent as prefix, a space, then the number, the same format submit sends and initData
        // splits back apart.
        smsBean.setPhone(phoneCode.getCode() + " " + phone);
        smsBean.setData_id(img.getDataId());
        smsBean.setPic_capatcha(code);
        enqueueCall(RetrofitClient.getService(ApiService.class).checkPicSendSms(smsBean), new ToastCallback<String>() {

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
            public void onResponse(String s) {
                super.onResponse(s);
                // Only a body of exactly "true" starts the 30-second countdown, ticking once per
                // second. Any other reply leaves the button as it is.
                if (s.equals("true")){
                    timeCount = new SmsCodeTimer(btn ,30000L,1000L);
                    timeCount.start();
                }
            }

        });
    }

    /**
     * Opens a single-column picker over the prefixes and stores the chosen bean under "phone_code"
     * in the row's map, creating the map if it is missing, so a number typed there is kept.
     */
    private void showPhoneCode(ActApplyItem actApplyItem,ArrayList<TerrPhoneBean> list){
        OptionsPickerView build = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (actApplyItem.value==null){
                    actApplyItem.value = new HashMap<>();
                }
                HashMap<String ,Object> value = (HashMap<String, Object>) actApplyItem.value;
                value.put("phone_code" , list.get(options1));
                joinCreateAdapter.notifyDataSetChanged();
            }
        }).setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_33))
                .build();
        build.setPicker(list);
        build.show();
    }

    /**
     * Builds the area picker once over citys and wires up its listener, then reopens it at the
     * last indexes. Levels load on demand: a column whose children are still null triggers
     * getRefreshCity, and a loaded one is only redrawn.
     */
    private void showCity(ActApplyItem actApplyItem){
        if (areaPickerView==null) {

            areaPickerView = new AreaPickerView(activity, R.style.Dialog, citys);
            areaPickerView.setOnAreaSelectListener(new AreaPickerView.AreaSelectListener() {
                @Override
                public void onAreaChanged(int... selectedIndex) {
                    selectedIndexes = selectedIndex;
                    // Two indexes mean a city was scrolled to. For example, {3, 1} looks at city 1
                    // of province 3 and, if its children are null, fetches them using the province
                    // and city names. It then refreshes the second level at index 1.
                    if (selectedIndex.length == 2) { // two level linkage
                        AreaItem selectedProvince = citys.get(selectedIndex[0]);
                        AreaItem selectedCity = (AreaItem) selectedProvince.getChildren()
                                .get(selectedIndex[1]);
                        if (selectedCity.getChildren()==null){
                            BodyAccEss accEss = new BodyAccEss();
                            accEss.setCountry(selectedProvince.getName());
                            accEss.setRegion(selectedCity.getName());
                            getRefreshCity(2,selectedIndex[1],selectedCity,accEss);
                        }else {
                            areaPickerView.refreshSecondLevel(selectedIndex[1]);
                        }
                    } else {
                        AreaItem selectedProvince = citys.get(selectedIndex[0]);
                        if (selectedProvince.getChildren()==null){
                            BodyAccEss accEss = new BodyAccEss();
                            accEss.setCountry(selectedProvince.getName());
                            getRefreshCity(1,selectedIndex[0],selectedProvince,accEss);
                        }else {
                            areaPickerView.refreshFirstLevel(selectedIndex[0]);
                        }
                    }
                }

                @Override
                public void onAreaSelected(int... selectedIndex) {
                    selectedIndexes = selectedIndex;
                    if (selectedIndex.length == 2) { // two level linkage
                        AreaItem selectedProvince = citys.get(selectedIndex[0]);
                        AreaItem selectedCity = (AreaItem) selectedProvince.getChildren()
                                .get(selectedIndex[1]);
                        actApplyItem.value = selectedProvince.getName() + " " + selectedCity.getName();
                        joinCreateAdapter.notifyDataSetChanged();
                    } else if (selectedIndex.length == 3) { // three level linkage
                        AreaItem selectedProvince = citys.get(selectedIndex[0]);
                        AreaItem selectedCity = (AreaItem) selectedProvince.getChildren()
                                .get(selectedIndex[1]);
                        AreaItem selectedDistrict = (AreaItem) selectedCity.getChildren()
                                .get(selectedIndex[2]);
                        actApplyItem.value = selectedProvince.getName() + " " + selectedCity.getName()+ " " + selectedDistrict.getName();
                        joinCreateAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // Null on the first opening, before any index has been reported.
        areaPickerView.setSelectedIndexes(selectedIndexes);
        areaPickerView.show();
    }

    /**
     * Looks up the option list for the row's dic_key, first in the cache and otherwise from the
     * server, caching the result, then opens the picker.
     */
    private void showKeySub(ActApplyItem actApplyItem){
        if (cashKeySub.containsKey(actApplyItem.getDic_key())){
            showSelect(actApplyItem , cashKeySub.get(actApplyItem.getDic_key()));
        }else {
            enqueueCall(RetrofitClient.getService(ApiService.class).getActivityDic(actApplyItem.getDic_key()), new ToastCallback<ArrayList<String>>() {
                @Override
                public void onResponse(ArrayList<String> strings) {
                    super.onResponse(strings);
                    cashKeySub.put(actApplyItem.getDic_key() , strings);
                    showSelect(actApplyItem , cashKeySub.get(actApplyItem.getDic_key()));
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
    }

    /**
     * Opens a single-column picker over the options, and the chosen string replaces the row's
     * value.
     */
    private void showSelect(ActApplyItem actApplyItem, ArrayList<String> options){
        OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                actApplyItem.value = options.get(options1);
                joinCreateAdapter.notifyDataSetChanged();
            }
        });
        OptionsPickerView pvOptions = builder.setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_33))
                .build();
        pvOptions.setPicker(options);
        pvOptions.show();
    }

    /**
     * Walks every row after the terms box is checked. The row at size-3 sends "prefix number"
     * under its field name, and the captcha row at size-2 is skipped. Every other row, including
     * the SMS code, needs a non-empty String value; otherwise a toast names the field and the
     * submit stops. The cast needs those values to be strings, which every picker here stores.
     */
    private void submit(){
        if (!cb_rule.isChecked()) {
            AppUtils.showToast("请同意服务条款！");
            return;
        }
        HashMap<String ,Object> listValues = new HashMap<>();
        List<ActApplyItem> data = joinCreateAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ActApplyItem actApplyItem = data.get(i);
            if (i == data.size() - 3){
                HashMap<String ,Object> value = (HashMap<String, Object>) actApplyItem.value;
                if (value==null||!value.containsKey("phone")||TextUtils.isEmpty((String) value.get("phone"))){
                    AppUtils.showToast("请输入手机号");
                    return;
                }
                String phone = (String) value.get("phone");
                TerrPhoneBean phoneCode = (TerrPhoneBean) value.get("phone_code");
                listValues.put(actApplyItem.getField_name() , phoneCode.getCode()+" "+phone);
            }else if (i != data.size() - 2){
                if (actApplyItem.value==null||TextUtils.isEmpty((String) actApplyItem.value)){
                    AppUtils.showToast("请输入"+ actApplyItem.getField_cn_name());
                    return;
                }
                listValues.put(actApplyItem.getField_name() , actApplyItem.value);
            }
        }
        // Logged only once every row has passed validation.
        onStatistics("activity_sign_up:sign_up_button:click",mActDetailsBean.getId()) ;
        // Added after the form fields, so they replace any field that has the same name.
        listValues.put("activity_id" , mActDetailsBean.getId());
        listValues.put("apply_type" , apply_type);
        enqueueCall(RetrofitClient.getService(ApiService.class).addActivityApply(listValues), new ToastCallback<Object>() {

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
            public void onResponse(Object o) {
                super.onResponse(o);
                // In both branches the result is set to RESULT_OK and this screen finishes. The
                // success screen gets the same intent keys this activity read.
                if (isLook){
                    HashMap<String , String> extras = new HashMap<>();
                    extras.put("sourceId", mActDetailsBean.getId());
                    extras.put("type", "1");
                    ActivityNavigator.openWebPage(activity, 1634, "观看直播", mActDetailsBean.getDetail_url(), extras);
                }else {
                    Bundle bundle = new Bundle() ;
                    bundle.putInt("intent_type" , apply_type);
                    bundle.putSerializable("intent_data" , mActDetailsBean);
                    ActivityNavigator.launchActivity(activity, JoinActSuccessActivity.class , bundle);
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
