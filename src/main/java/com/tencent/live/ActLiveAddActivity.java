/*
 * Builds the screen for creating or editing a live room: it collects a poster, title, speaker,
 * privacy choice, start time, duration, description, third-party URL and a phone-collection flag,
 * then submits them with addAdvisorLive. onCreate reads the "intent_data" extra, and a non-empty
 * value switches to edit mode. In edit mode getDataAct loads the saved details into the views and
 * index fields, and create() sends that id back. The poster goes from a click through the
 * permission request, the capture-or-gallery dialog, ImagePicker and onActivityResult to upImage,
 * which stores the uploaded URL that create() requires. Duration is held as indexes into
 * timeSelect and minuteSelect, which the pickers, getDataAct and create share.
 */
package com.tencent.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dalmevan.base.activity.ToolbarActivity;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.prinotor.itrade.api.bean.jsonbean.ActDetailsBean;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import app.ui.callback.ItemClickListener;
import app.links.AppUtils;
import dialog.DialogHelper;
import app.glide.GlideOptions;
import app.links.ImagePicker;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.permission.PermissionCallback;
import app.links.ToastHelper;
import upload.FileUploader;
import app.common.ActivityNavigator;
import app.common.DateUtils;
import app.common.SpanTextBuilder;

import prinotor.com.admini.ittade.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建直播间页面
 */
public class ActLiveAddActivity extends ToolbarActivity {
    /**
     * Poster preview; a click on it starts the permission request and then the photo source
     * dialog.
     */
    @BindView(R.id.iv_add_img)
    public ImageView iv_add_img;
    /**
     * Remote URL of the poster, set by upImage or from the loaded details; create() stops with a
     * toast while it is empty.
     */
    public String qt_code_url;
    //标题
    @BindView(R.id.edit_title)
    public EditText edit_title;
    //主讲人
    @BindView(R.id.edit_user)
    public EditText edit_user;
    /**
     * Filled from the stored "phone" preference in onCreate.
     */
    @BindView(R.id.edit_user_phone)
    public EditText edit_user_phone;
    //默认不公开
    private boolean is_private = true;
    /**
     * Starts true and is sent as is_anonymous by create().
     */
    private boolean is_private_nick = true;
    //发起直播
    @BindView(R.id.btn_create)
    public Button btn_create;
    /**
     * Id taken from the "intent_data" extra; empty means a new room, otherwise the room is loaded
     * and the id is sent with the save request.
     */
    private String actId;
    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;
    @BindView(R.id.tv_live_cover)
    public TextView tv_live_cover;
    @BindView(R.id.tv_live_title)
    public TextView tv_live_title;
    @BindView(R.id.tv_speaker)
    public TextView tv_speaker;
    @BindView(R.id.tv_is_open)
    public TextView tv_is_open;
    @BindView(R.id.tv_start_time)
    public TextView tv_start_time;
    @BindView(R.id.ed_desc)
    public EditText ed_desc;
    @BindView(R.id.tv_collect_phone)
    public TextView tv_collect_phone;
    @BindView(R.id.ed_live_site)
    public EditText ed_live_site;

    /**
     * Details returned by getDataAct, kept after they have been copied into the views.
     */
    public ActDetailsBean mActDetailsBean;
    /**
     * Lets getDataAct check radioButton1 without showing the public hint: it sets this false, the
     * check fires onPrivacyChanged, which resets it to true and returns early.
     */
    private boolean showTag = true;

    /**
     * Index into timeSelect; entry i reads "i小时", so the index is also the hour count sent as
     * "often". Defaults to 1, one hour.
     */
    public int selectTime2 = 1;
    /**
     * Index into minuteSelect; create() sends the string at this index, not the index itself.
     */
    public int selectTime3 = 0;

    @BindView(R.id.tv_select_time)
    public TextView tv_select_time;
    @BindView(R.id.tv_select_time2)
    public TextView tv_select_time2;
    @BindView(R.id.tv_select_time3)
    public TextView tv_select_time3;
    /**
     * Hour labels 0 to 6, seven entries, so valid indexes are 0..6.
     */
    public ArrayList<String> timeSelect = new ArrayList<>();
    /**
     * Minute strings in steps of ten; getDataAct may append one stored value that is not among
     * them.
     */
    public ArrayList<String> minuteSelect = new ArrayList<>();

    /**
     * Fills both lists when the object is built, before onCreate, so the pickers and getDataAct
     * can index them at any point.
     */
    public ActLiveAddActivity() {
        timeSelect.add("0小时");
        timeSelect.add("1小时");
        timeSelect.add("2小时");
        timeSelect.add("3小时");
        timeSelect.add("4小时");
        timeSelect.add("5小时");
        timeSelect.add("6小时");

        minuteSelect.add("0");
        minuteSelect.add("10");
        minuteSelect.add("20");
        minuteSelect.add("30");
        minuteSelect.add("40");
        minuteSelect.add("50");
    }

    /**
     * Start-time picker callback; it compares the full millisecond value with now and, for a past
     * time, only shows a toast and leaves the label unchanged.
     */
    private void onDateSelected(Date date, View v) {
        if (date.getTime() < System.currentTimeMillis()) {
            AppUtils.toast("选中日期不能小于当前时间");
            return;
        }
        /** 格式化时间 选择时间 */
        String time = DateUtils.formatDate(date, DateUtils.MINUTE_PATTERN);
        // The label text is itself the value create() submits as star_time, so this format is what
        // the server receives.
        tv_select_time.setText(time);
    }

    /**
     * Checks the poster, title, speaker, start time and duration in that order and stops at the
     * first failure with its own toast; only then does it build and send the request.
     */
    private void create() {
        if (TextUtils.isEmpty(qt_code_url)) {
            showToast("请添加直播海报");
            return;
        }
        if (TextUtils.isEmpty(edit_title.getText())) {
            showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(edit_user.getText())) {
            showToast("请输入主讲人");
            return;
        }
        if (TextUtils.isEmpty(tv_select_time.getText())) {
            showToast("请选着开始时间");
            return;
        }
        // Only 0 hours with 0 minutes is rejected; for example, hour index 0 with minute index 3
        // passes as 30 minutes.
        if (selectTime2 == 0 && selectTime3 == 0) {
            showToast("请选择直播时长");
            return;
        }
        // Raw map because the values mix strings, booleans and ints.
        HashMap map = new HashMap();
        map.put("logo", qt_code_url);
        map.put("name", edit_title.getText().toString());
        map.put("compere", edit_user.getText().toString());
        map.put("star_time", tv_select_time.getText().toString());
        map.put("is_private", is_private);  //直播间是否不公开
        map.put("is_anonymous", is_private_nick);  //单个直播是否匿名 (true 匿名，false 不匿名)
        // Advisor id comes from preferences, and an empty string is sent when none is stored.
        map.put("live_advisor_id", AppUtils.getPreferences().getString("id", ""));
        map.put("often", selectTime2);  //直播时长（小时）
        map.put("third_party_live_url", ed_live_site.getText().toString().trim());  //第三方推流页面地址
        map.put("description", ed_desc.getText().toString().trim());  //描述
        // Sends the minute text, e.g. index 2 gives "20".
        map.put("often_minute", minuteSelect.get(selectTime3));//时长分钟
        // The toggle's selected state is the flag, sent as 1 or 0.
        map.put("is_collect_calls", tv_collect_phone.isSelected() ? 1 : 0);//是否采集联系电话
        // The id is present only in edit mode, which is what makes this call an update.
        if (!TextUtils.isEmpty(actId)) map.put("id", actId);
        // The loading view shown here is hidden in onAfter of the callback below.
        showLoding("");
        RetrofitClient.enqueue(RetrofitClient.getService(ApiService.class).addAdvisorLive(map), new ToastCallback<HashMap<String, String>>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(HashMap<String, String> data) {
                super.onResponse(data);
                // The response counts as success only when it holds an "id"; then the details
                // screen opens for that id and this screen closes, otherwise a failure toast is
                // shown.
                if (data.containsKey("id")) {
                    String id=data.get("id");
                    ActivityNavigator.openLiveDetails(activity,id);
                    finish();
                }else{
                    showToast("创建失败");
                }

            }
        });
    }

    /**
     * Only the first picker column is used; options1 is the chosen index and is stored as the hour
     * count.
     */
    private void onHourSelected(int options1, int option2, int options3, View v) {
        selectTime2 = options1;
        tv_select_time2.setText(timeSelect.get(selectTime2));
    }

    /**
     * Stores the chosen minute index and shows its text with the 分 suffix.
     */
    private void onMinuteSelected(int options1, int option2, int options3, View v) {
        selectTime3 = options1;
        tv_select_time3.setText(minuteSelect.get(selectTime3) + "分");
    }

    /**
     * Fetches the saved room and copies each field into the views and into the state that create()
     * reads, so saving without edits resubmits the same values.
     */
    private void getDataAct(String id) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getActivityDetail(id), new ToastCallback<ActDetailsBean>() {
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
            public void onResponse(ActDetailsBean bean) {
                super.onResponse(bean);
                mActDetailsBean = bean;
                // Keeping the loaded URL lets a save pass the poster check without a new upload.
                qt_code_url = mActDetailsBean.getLogo();
                Glide.with(ActLiveAddActivity.this.activity)
                        .load(qt_code_url)
                        .apply(GlideOptions.placeholderOptions())
                        .into(iv_add_img);
                edit_title.setText(mActDetailsBean.getName());
                edit_user.setText(mActDetailsBean.getCompere());

                RadioButton radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
                RadioButton radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
                // A private room checks radioButton2; a public one checks radioButton1 after
                // clearing showTag.
                is_private = mActDetailsBean.isIs_private();
                if (is_private) {
                    radioButton2.setChecked(true);
                } else {
                    showTag = false;
                    radioButton1.setChecked(true);
                }

                // Values outside 0..6 fall back to index 0, which keeps timeSelect.get within its
                // seven entries.
                if (0 <= mActDetailsBean.getOften() && mActDetailsBean.getOften() <= 6)
                    selectTime2 = mActDetailsBean.getOften();
                else selectTime2 = 0;

                if (!TextUtils.isEmpty(mActDetailsBean.getOften_minute())) {
                    // A stored minute value that is not one of the entries is added to the list,
                    // so the picker and create() keep it.
                    if (!minuteSelect.contains(mActDetailsBean.getOften_minute()))
                        minuteSelect.add(mActDetailsBean.getOften_minute());
                    // A value just appended is found at the end, e.g. "15" added to the six
                    // defaults gives index 6.
                    selectTime3 = minuteSelect.indexOf(mActDetailsBean.getOften_minute());
                } else selectTime3 = 0;

                // Filled from getCut_second_start_date, and this text goes back as star_time on
                // save.
                tv_select_time.setText(mActDetailsBean.getCut_second_start_date());
                tv_select_time2.setText(timeSelect.get(selectTime2));
                // The label shows the stored minute string itself rather than the list entry.
                tv_select_time3.setText(mActDetailsBean.getOften_minute() + "分");
                ed_desc.setText(mActDetailsBean.getDescription());
                ed_live_site.setText(mActDetailsBean.getThird_party_live_url());
                // A stored 1 selects the toggle; any other value leaves it unselected.
                tv_collect_phone.setSelected(mActDetailsBean.getIs_collect_calls() == 1);
            }
        });
    }

    /**
     * Any checked id other than radioButton1 counts as private. The hint appears only when public
     * is chosen and showTag was not cleared by getDataAct.
     */
    private void onPrivacyChanged(RadioGroup group, int checkedId) {
        is_private = checkedId != R.id.radioButton1;
        if (!is_private) {
            if (!showTag) {
                showTag = true;
                return;
            }
            ToastHelper.showHintWithOffset(findViewById(R.id.radioButton1),
                            "设置为“公开到iTrade直播”,经平台审核\n通过后可被所有平台用户可见",
                            -5, true, 1
            );
        }
    }

    /**
     * Marks the required field labels with an orange asterisk and starts the phone-collection
     * toggle unselected.
     */
    private void init() {
        int cOran = getResources().getColor(R.color.color_F04E13);
        int c33 = getResources().getColor(R.color.color_33);
        SpanTextBuilder.create().appendColor("*", cOran).appendColor("直播封面", c33).applyTo(tv_live_cover);
        SpanTextBuilder.create().appendColor("*", cOran).appendColor("直播间标题", c33).applyTo(tv_live_title);
        SpanTextBuilder.create().appendColor("*", cOran).appendColor("主讲人", c33).applyTo(tv_speaker);
        SpanTextBuilder.create().appendColor("*", cOran).appendColor("是否公开直播间", c33).applyTo(tv_is_open);
        SpanTextBuilder.create().appendColor("*", cOran).appendColor("直播开始时间", c33).applyTo(tv_start_time);
        tv_collect_phone.setSelected(false);
    }

    /**
     * Creates the picker on first use and reuses it, so capture state kept in it survives until
     * the result arrives.
     */
    private void initPhotoUtils() {
        if (mPhotoUtils == null) {
            mPhotoUtils = new ImagePicker(this, true);
        }
    }

    /**
     * Null until the photo dialog is used or the screen is restored; onActivityResult checks for
     * this.
     */
    public ImagePicker mPhotoUtils;

    /**
     * Asks for camera and storage access; the photo source dialog opens only when access is
     * granted.
     */
    private void setPermissions() {
        requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionCallback() {
            @Override
            public void granted() {
                showDialog();
            }

            @Override
            public void denied(List<String> permissions) {
                AppUtils.toast("你需要获取相机权限");
            }
        });
    }

    /**
     * Item 0 starts the camera and any other item opens the gallery; the bottom button does
     * nothing.
     */
    private void showDialog() {
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");
        DialogHelper.init(activity);
        DialogHelper.createListDialog(list, "cancle", new ItemClickListener() {
            @Override
            public void onBottomBtnClick() {
            }

            @Override
            public void onItemClick(CharSequence text, int position) {
                initPhotoUtils();
                if (position == 0) {
                    mPhotoUtils.startCapture();
                } else {
                    mPhotoUtils.startPick();
                }
            }
        }).setCancelable(true, true).show();
    }

    /**
     * Entry chosen in the phone-code picker.
     */
    public TerrPhoneBean terrPhoneBean;
    /**
     * Null until the first fetch; after that the cached list is shown directly.
     */
    public ArrayList<TerrPhoneBean> mPhoneCode;

    /**
     * The raw list is cast per item, so it must hold TerrPhoneBean entries.
     */
    private void onPhoneCodeSelected(java.util.ArrayList list, int options1, int option2, int options3, View v) {
        terrPhoneBean = (TerrPhoneBean) list.get(options1);
    }

    /**
     * Picker over the given list that records the chosen entry through onPhoneCodeSelected.
     */
    private void showPhoneCode(ArrayList<TerrPhoneBean> mPhoneCode) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, option2, options3, v) ->
                onPhoneCodeSelected(mPhoneCode, options1, option2, options3, v))
                .setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_33))
                .build();
        pvOptions.setPicker(mPhoneCode);
        pvOptions.show();
    }

    /**
     * Uploads the local file path from the picker; the returned string becomes the poster URL and
     * is shown in the preview.
     */
    private void upImage(String mImageDate) {
        showLoding("上传...");
        FileUploader.upload(mImageDate, new ToastCallback<String>() {
            @Override
            public void onAfter() {
                super.onAfter();
                hide();
            }

            @Override
            public void onResponse(String data) {
                super.onResponse(data);
                qt_code_url = data;
                Glide.with(ActLiveAddActivity.this.activity).load(qt_code_url).apply(GlideOptions.placeholderOptions()).into(iv_add_img);
            }
        });
    }

    /**
     * A single handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.btn_create,
            R.id.tv_select_time,
            R.id.tv_prefix,
            R.id.iv_add_img,
            R.id.tv_collect_phone,
            R.id.tv_select_time2,
            R.id.tv_select_time3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                create();
                break;
            case R.id.iv_add_img:
                setPermissions();
                break;
            case R.id.tv_collect_phone:
                tv_collect_phone.setSelected(!tv_collect_phone.isSelected());
                break;
            case R.id.tv_prefix:
                // The codes are fetched once; getPhoneCode opens the picker itself when the
                // response arrives.
                if (mPhoneCode == null) getPhoneCode();
                else showPhoneCode(mPhoneCode);
                break;
            case R.id.tv_select_time:
                // The date and time up to the minute are shown and seconds are hidden; the range
                // runs from now with no end.
                new TimePickerBuilder(activity, (date, v) -> onDateSelected(date, v))
                        .setDate(Calendar.getInstance())
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setCancelColor(getResources().getColor(R.color.color_33))
                        .setSubmitColor(getResources().getColor(R.color.color_33))
                        .setRangeDate(Calendar.getInstance(), null)
                        .build()
                        .show();
                break;
            case R.id.tv_select_time2:
                // The hour picker opens preselected at the current index.
                OptionsPickerBuilder builder2 = new OptionsPickerBuilder(activity, (options1, option2, options3, v) ->
                        onHourSelected(options1, option2, options3, v));
                builder2.setCancelColor(getResources().getColor(R.color.color_33))
                        .setSubmitColor(getResources().getColor(R.color.color_33));
                OptionsPickerView pickerView = builder2.build();
                pickerView.setSelectOptions(selectTime2);
                pickerView.setPicker(timeSelect);
                pickerView.show();
                break;
            case R.id.tv_select_time3:
                // The minute picker runs over minuteSelect, including any value appended by
                // getDataAct.
                OptionsPickerBuilder builder3 = new OptionsPickerBuilder(activity, (options1, option2, options3, v) ->
                        onMinuteSelected(options1, option2, options3, v));
                builder3.setCancelColor(getResources().getColor(R.color.color_33))
                        .setSubmitColor(getResources().getColor(R.color.color_33));
                OptionsPickerView pickerView3 = builder3.build();
                pickerView3.setSelectOptions(selectTime3);
                pickerView3.setPicker(minuteSelect);
                pickerView3.show();
                break;
        }
    }

    /**
     * Loads the phone codes, parses the content as a JSON array of objects with code and name,
     * caches them and opens the picker.
     */
    public void getPhoneCode() {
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
            public void onResponse(TerritoryPhoneBean data) {
                super.onResponse(data);
                // A fresh list replaces the cache on every response.
                mPhoneCode = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(data.getContent());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is read as text and parsed again as an object.
                        JSONObject jsonObj = new JSONObject(jsonArray.optString(i));
                        TerrPhoneBean bean = new TerrPhoneBean();
                        bean.setCode(jsonObj.optString("code"));
                        bean.setName(jsonObj.optString("name"));
                        mPhoneCode.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TerrPhoneBean bean = new TerrPhoneBean();
                    bean.setCode("+86");
                    bean.setName("中国 +86");
                    mPhoneCode.add(bean);
                }
                showPhoneCode(mPhoneCode);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_live_act_add;
    }

    /**
     * Prefills the speaker and phone from preferences, registers the privacy listener, then picks
     * create or edit mode from the intent extra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = AppUtils.getPreferences().getString("name", "");
        String phone = AppUtils.getPreferences().getString("phone", "");
        edit_user.setText(name);
        edit_user_phone.setText(phone);
        // Registered before getDataAct is started, so the radio checks made by its response reach
        // onPrivacyChanged and the showTag handling.
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                onPrivacyChanged(group, checkedId));
        actId = getIntent().getStringExtra("intent_data");
        if (TextUtils.isEmpty(actId)) {
            setTitle("发起直播");
        } else {
            setTitle("编辑直播");
            getDataAct(actId);
            btn_create.setText("保存修改");
        }
        init();
        // After recreation, for example while the camera app was open, the picker state is
        // restored so the pending result can still be read.
        if (savedInstanceState != null) {
            initPhotoUtils();
            mPhotoUtils.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the picker state only if the picker was created.
        if (mPhotoUtils != null) {
            mPhotoUtils.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker exists only after the user opened the photo dialog (or the screen was
        // recreated), so any other activity result is ignored here.
        if (mPhotoUtils != null) {
            // Returns the local image path, and only a non-empty path starts the upload.
            String mImageDate = mPhotoUtils.onPickerResult(requestCode, resultCode, data);
            if (!TextUtils.isEmpty(mImageDate)) upImage(mImageDate);
        }
    }
}
