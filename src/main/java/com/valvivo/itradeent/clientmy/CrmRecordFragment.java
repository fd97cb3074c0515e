/*
 * Shows a client record as an ordered list of labelled form rows, lets the user fill it in with
 * text inputs and pickers, and posts it to the server. initView reads the launch intent extras and
 * shows empty rows. setupByType then applies the mode and starts loadClientDetail, which replaces
 * the rows with the fetched record. Picker results go through updateItem into the adapter's values
 * map, which the completeness listener, buildItems and doSave all share; doSave lays that map over
 * a form of empty defaults before sending it. The click handler and picker callbacks address rows
 * by adapter position, so they depend on the order in which buildItems adds rows. Area lists and
 * phone codes are fetched on first use and cached in fields.
 */
package com.valvivo.itradeent.clientmy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.dalmevan.itrade_bean.base.BodyAccEss;
import com.dalmevan.itrade_bean.base.MyAccEss;
import com.dalmevan.itrade_bean.base.TerritoryPhoneBean;
import com.prinotor.itrade.api.bean.jsonbean.ClientDetall;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;
import com.valvivo.itradeent.bean.AddressCn;
import com.valvivo.itradeent.bean.CrmRecordId;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.common.DateUtils;
import app.common.ActivityNavigator;
import app.common.PermissionHelper;
import dialog.DialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import area.AreaItem;
import area.AreaPickerView;

public class CrmRecordFragment extends ListFragment {
    @BindView(R.id.btn_bottom)
    public Button btn_bottom;

    /**
     * Layout params of refreshLayout, kept so setupByType can set its top and bottom margins per
     * mode. The cast in initView requires refreshLayout's parent to be a FrameLayout.
     */
    public FrameLayout.LayoutParams contentLayoutParams = null;

    /**
     * Created in initView. Its values map is the one store of field values that the listener,
     * updateItem, buildItems and doSave all read or write.
     */
    public CrmRecordBaseAdapter adapter = null;
    /**
     * Taken from the intent_data extra; sent as id when saving and passed on to the details screen
     * after a save.
     */
    public String recordId = null;
    /**
     * Sent as wx_id. Unlike wxInfoId it is not replaced by an empty string when the extra is
     * absent, so it may be null.
     */
    public String wxId = "";
    /**
     * Passed to getArchInfo and sent as wx_info_id; initView turns a missing extra into an empty
     * string.
     */
    public String wxInfoId = "";
    /**
     * buildItems reads this for every row when it creates them, so a change only shows after the
     * next rebuild.
     */
    public boolean editable = true;
    /**
     * Only the phone code and phone rows use this, combined with editable; those two rows are
     * editable only when both flags are true.
     */
    public boolean phoneEditable = false;

    /**
     * Mode from intent_type: 0 and 1 are editing modes with a save button, and 2 and 3 are
     * read-only. initView always overwrites this initial value, and a missing extra gives 0.
     */
    public int type = 1;

    // 地区选择器
    private int[] cnAreaIndexes;
    /**
     * Last indexes reported by each area picker, handed back to setSelect so that a reopened
     * picker starts at the previous choice.
     */
    private int[] foreignAreaIndexes;
    /**
     * Each picker is created on its first show and then reused; its child lists are filled in
     * place as deeper levels load.
     */
    public AreaPickerView cnAreaPicker;
    public AreaPickerView foreignAreaPicker;

    // 手机区号
    private ArrayList<TerrPhoneBean> phoneCodes;

    /**
     * Last computed completeness percentage, sent with the save as text such as 50%; it stays 0
     * until the listener first sees a positive count.
     */
    private int completePercent = 0;
    // 按已填写的字段数计算资料完整度（共 22 项）
    public CrmRecordBaseAdapter.ChangeListener listener = new CrmRecordBaseAdapter.ChangeListener() {
        @Override
        public void onChanged() {
            // Counts the keys in the values map, then drops those that do not count toward
            // completeness: remark and phone_code always, and intention or gender when it holds 0.
            // The 24 keys that createDefaultForm lists, minus remark and phone_code, leave exactly
            // 22, so setting all of those (intention and gender not 0) gives 22 / 22 = 100.
            HashMap<String, Object> values = adapter.getValues();
            int size = values.keySet().size();
            if (values.containsKey("remark")) {
                --size;
            }
            if (values.containsKey("phone_code")) {
                --size;
            }
            // An intention of 0 is also createDefaultForm's default and counts as not filled. A
            // gender of 0 is treated the same way, while the gender picker only ever stores 1 or
            // 2.
            String intention = (String) values.get("intention");
            if (!TextUtils.isEmpty(intention) && intention.equals("0")) {
                --size;
            }
            String gender = (String) values.get("gender");
            if (!TextUtils.isEmpty(gender) && gender.equals("0")) {
                --size;
            }
            // Example: 11 counted keys give round(11 / 22 * 100) = 50. A count of 0 or less leaves
            // the previous percentage in place instead of resetting it.
            if (size > 0) {
                completePercent = (int) Math.round(((double) size) / 22 * 100);
            }
        }
    };

    /**
     * Takes no parameters because the mode and ids are read from the host activity's intent in
     * initView, so that activity must carry those extras.
     */
    public static CrmRecordFragment newInstance() {
        return new CrmRecordFragment();
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_bottom_btn1;
    }

    /**
     * Order matters here: the adapter and listener are set up before any rows exist, an empty
     * record is shown at once, and only then does setupByType choose the mode and start loading
     * the real record.
     */
    @Override
    public void initView(Bundle savedInstanceState, View v) {
        super.initView(savedInstanceState, v);
        Intent intent = activity.getIntent();
        // A missing extra means mode 0, a fully editable form that includes the phone rows.
        type = intent.getIntExtra("intent_type", 0);
        recordId = intent.getStringExtra("intent_data");
        wxId = intent.getStringExtra("intent_extra");
        wxInfoId = intent.getStringExtra("intent_extra3");
        // Normalised because wxInfoId goes straight into getArchInfo and into the saved form.
        if (TextUtils.isEmpty(wxInfoId)) {
            wxInfoId = "";
        }

        refreshLayout.setBackgroundResource(R.color.color_bg);
        contentLayoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        adapter = new CrmRecordBaseAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setListener(listener);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 4 and 11 are the 联系信息 and 其他信息 title rows from buildItems. Each of
                // those sections gets an 8 dp gap above it and every other row gets 1 dp, so
                // reordering rows moves the gaps.
                int position = parent.getChildAdapterPosition(view);
                if (position == 4 || position == 11) {
                    outRect.top = ScreenUtils2.dpToPx(8.0F);
                } else {
                    outRect.top = ScreenUtils2.dpToPx(1.0F);
                }
            }
        });

        // Built from an empty ClientDetall while editable still holds its initial true, so these
        // placeholder rows are editable in every mode until loadClientDetail rebuilds them.
        ArrayList<CrmRecordBaseAdapter.RecordItem> items = buildItems(new ClientDetall());
        adapter.setNewData(items);

        // setupByType sets editable and phoneEditable before it calls loadClientDetail, so the
        // rebuilt rows pick up the mode's flags.
        setupByType();
        setupItemClick();
    }

    /**
     * Applies the mode to editability, content margins and the bottom button, then starts loading
     * the record. A type outside 0 to 3 changes nothing here but still loads.
     */
    private void setupByType() {
        if (type == 0) {
            editable = true;
            phoneEditable = true;
            contentLayoutParams.topMargin = 0;
            contentLayoutParams.bottomMargin = ScreenUtils2.dpToPx(50.0F);

            btn_bottom.setText("保存");
            btn_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ClickTracker.track(v);
                    doSave();
                }
            });
        } else if (type == 1) {
            editable = true;
            // Mode 1 keeps the current top margin and lets the caller decide through intent_extra4
            // whether the phone rows can be edited; that extra defaults to false.
            phoneEditable = activity.getIntent().getBooleanExtra("intent_extra4", false);
            contentLayoutParams.bottomMargin = ScreenUtils2.dpToPx(50.0F);

            btn_bottom.setText("保存");
            btn_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ClickTracker.track(v);
                    doSave();
                }
            });
        } else if (type == 2) {
            editable = false;
            phoneEditable = false;
            // Read-only modes hide the save button and drop the bottom margin kept for it; mode 2
            // also leaves 130 dp above the list and mode 3 none.
            btn_bottom.setVisibility(View.GONE);
            contentLayoutParams.topMargin = ScreenUtils2.dpToPx(130.0F);
            contentLayoutParams.bottomMargin = 0;
        } else if (type == 3) {
            editable = false;
            phoneEditable = false;
            btn_bottom.setVisibility(View.GONE);
            contentLayoutParams.topMargin = ScreenUtils2.dpToPx(0.0F);
            contentLayoutParams.bottomMargin = 0;
        }

        loadClientDetail();
    }

    /**
     * Builds the request body in layers: empty defaults for every field, then ids and
     * completeness, then the user's values on top. Fields never touched are therefore still sent,
     * as empty strings, null or intention 0. If name is empty after the merge, it shows a toast
     * and stops before any request.
     */
    private void doSave() {
        HashMap<String, Object> defaultForm = createDefaultForm();
        defaultForm.put("id", recordId);
        defaultForm.put("wx_id", wxId);
        defaultForm.put("wx_info_id", wxInfoId);
        // Uses whatever the listener last computed, so 50 is sent as 50%.
        defaultForm.put("complete_percent", completePercent + "%");

        // A shallow copy: the phone join below leaves the adapter's map alone, but the AddressCn
        // object is shared, so setDetail also changes it inside the adapter's map.
        HashMap<String, Object> values = new HashMap<>(adapter.getValues());

        // address_cn holds an AddressCn only after a choice in the area picker or from a loaded
        // record. The separate detail text is folded into that object so the server receives it
        // inside the address.
        AddressCn address = (AddressCn) values.get("address_cn");
        if (address != null && !TextUtils.isEmpty((String) values.get("address_cn_detail"))) {
            address.setDetail((String) values.get("address_cn_detail"));
        }
        // Phone is sent as code and number joined by a space, so +86 and 123 become +86 123, the
        // format buildItems splits apart when reading a record back. If only one of the two is
        // set, phone is sent as it is.
        if (!TextUtils.isEmpty((String) values.get("phone_code"))
                && !TextUtils.isEmpty((String) values.get("phone"))) {
            values.put("phone", values.get("phone_code") + " " + values.get("phone"));
        }
        if (!TextUtils.isEmpty((String) values.get("phone_code"))) {
            defaultForm.remove("phone_code");
        }
        if (!TextUtils.isEmpty((String) values.get("address_cn_detail"))) {
            defaultForm.remove("address_cn_detail");
        }

        // Each user value overwrites its default key by key; a key the user never set keeps its
        // default.
        defaultForm.putAll(values);

        if (TextUtils.isEmpty((String) defaultForm.get("name"))) {
            showToast("请输入姓名!");
            return;
        }

        // addArchives is the only save call in every mode; the id field carries recordId, which is
        // null when intent_data was absent.
        request(RetrofitClient.getService(ApiService.class).addArchives(defaultForm), new ToastCallback<CrmRecordId>() {
            @Override
            public void onResponse(CrmRecordId result) {
                super.onResponse(result);
                // A null result skips the success alert and leaves the screen open; otherwise any
                // open dialogs are dismissed before the alert is shown.
                if (result != null) {
                    DialogHelper.dismissAll(activity);
                    DialogHelper.alert("提示", "已成功保存至我的客户列表",
                            new ActionHandler() {
                                @Override
                                public void onStart() {
                                    // The details screen receives the wx_info_id returned by the
                                    // server rather than the wxInfoId this screen started with.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("intent_data", recordId);
                                    bundle.putString("intent_extra", wxId);
                                    bundle.putString("intent_extra3", result.getWx_info_id());
                                    ActivityNavigator.launchActivity(activity, ClientDetailsActivity.class, bundle);
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }

                                @Override
                                public void onStop() {
                                    // Both handlers report RESULT_OK and finish, so the calling
                                    // screen sees a successful save either way.
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            })
                            .setPositiveText("查看客户")
                            .setNegativeText("关闭")
                            .setPositiveColor(R.color.mainBlue)
                            .setNegativeColor(prinotor.com.admini.ittade.R.color.white)
                            .show();
                }
            }
        });
    }

    /**
     * Dispatches taps by adapter position, so each case must match the row order in buildItems: 2
     * gender, 3 birthday, 5 phone code, 8 location, 14 risk preference, 21 education, 22 native
     * place, 23 marriage, 25 contact time. Every row built with type 99 has a case here; all other
     * rows fall through to default.
     */
    private void setupItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                CrmRecordBaseAdapter.RecordItem recordItem = CrmRecordFragment.this.adapter.getData().get(position);

                // An open soft keyboard is hidden first; the row then opens its picker if it is
                // editable.
                boolean denied = PermissionHelper.shouldHandle(activity);
                // Runs on every tap, including taps on titles and read-only rows, because it comes
                // before the editable check.
                if (denied) {
                    PermissionHelper.handle(activity);
                }

                // Per-row flag that buildItems sets from editable (and also phoneEditable for rows
                // 5 and 6), so read-only modes open no picker.
                if (!recordItem.editable) {
                    return;
                }

                switch (position) {
                    case 8: {
                        loadCnAreas();
                        break;
                    }
                    case 5: {
                        // Phone codes are fetched only on the first tap; later taps reuse the
                        // cached list.
                        if (phoneCodes == null) {
                            loadPhoneCodes();
                        } else {
                            showPhoneCodePicker();
                        }
                        break;
                    }
                    case 2: {
                        final ArrayList<String> options1Items = new ArrayList<>();
                        options1Items.add("男");
                        options1Items.add("女");
                        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The row is looked up again when a choice is made rather than
                                // captured at tap time. The value therefore goes to whatever row
                                // holds that position by then, for example after loadClientDetail
                                // has replaced the list.
                                CrmRecordBaseAdapter.RecordItem recordItem = CrmRecordFragment.this.adapter.getItem(position);
                                // Stores the picker index plus one, so 男 is saved as 1 and 女 as 2,
                                // never 0.
                                recordItem.value = String.valueOf((options1 + 1));
                                updateItem(recordItem);
                            }
                        }).build();
                        pvCustomOptions.setPicker(options1Items);
                        pvCustomOptions.show();
                        break;
                    }
                    case 3: {
                        // The birthday picker starts at today with no range limit and stores the
                        // date in DATE_PATTERN; an empty formatted string leaves the row
                        // unchanged.
                        new TimePickerBuilder(activity,
                                new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        String dateString = DateUtils.formatDate(date, DateUtils.DATE_PATTERN);
                                        CrmRecordBaseAdapter.RecordItem value = CrmRecordFragment.this.adapter.getItem(position);
                                        if (!TextUtils.isEmpty(dateString)) {
                                            value.value = dateString;
                                            updateItem(value);
                                        }
                                    }
                                })
                                .setDate(Calendar.getInstance())
                                .setCancelColor(getResources().getColor(R.color.color_33))
                                .setSubmitColor(getResources().getColor(R.color.color_33))
                                .build().show();
                        break;
                    }
                    case 14: {
                        // Risk preference, education and marriage store the chosen option's text
                        // itself, not its index.
                        final ArrayList<String> options1Items = new ArrayList<>();
                        options1Items.add("保守型");
                        options1Items.add("稳健性");
                        options1Items.add("平衡性");
                        options1Items.add("进取型");
                        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                CrmRecordBaseAdapter.RecordItem recordItem = CrmRecordFragment.this.adapter.getItem(position);
                                recordItem.value = options1Items.get(options1);
                                updateItem(recordItem);
                            }
                        }).build();
                        pvCustomOptions.setPicker(options1Items);
                        pvCustomOptions.show();
                        break;
                    }
                    case 21: {
                        final ArrayList<String> options1Items = new ArrayList<>();
                        options1Items.add("小学以下");
                        options1Items.add("小学");
                        options1Items.add("初中");
                        options1Items.add("高中/中专");
                        options1Items.add("大专");
                        options1Items.add("本科");
                        options1Items.add("硕士");
                        options1Items.add("博士");
                        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                CrmRecordBaseAdapter.RecordItem recordItem = CrmRecordFragment.this.adapter.getItem(position);
                                recordItem.value = options1Items.get(options1);
                                updateItem(recordItem);
                            }
                        }).build();
                        pvCustomOptions.setPicker(options1Items);
                        pvCustomOptions.show();
                        break;
                    }
                    // Row 22 is native_place; it has its own picker and cached list, separate from
                    // the location picker for row 8.
                    case 22: {
                        loadForeignAreas();
                        break;
                    }
                    case 23: {
                        final ArrayList<String> options1Items = new ArrayList<>();
                        options1Items.add("已婚");
                        options1Items.add("未婚");
                        options1Items.add("离异");
                        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                CrmRecordBaseAdapter.RecordItem recordItem = CrmRecordFragment.this.adapter.getItem(position);
                                recordItem.value = options1Items.get(options1);
                                updateItem(recordItem);
                            }
                        }).build();
                        pvCustomOptions.setPicker(options1Items);
                        pvCustomOptions.show();
                        break;
                    }
                    case 25: {
                        Calendar c = Calendar.getInstance();
                        // Calendar months are zero-based, so the 0 here is the first month; hour
                        // and minute keep the current values from getInstance.
                        c.set(2100, 0, 1);

                        // Contact time can only be picked between now and that bound, and it is
                        // stored with MINUTE_PATTERN.
                        new TimePickerBuilder(activity,
                                new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        String dateString = DateUtils.formatDate(date, DateUtils.MINUTE_PATTERN);
                                        CrmRecordBaseAdapter.RecordItem value = CrmRecordFragment.this.adapter.getItem(position);
                                        if (!TextUtils.isEmpty(dateString)) {
                                            value.value = dateString;
                                            updateItem(value);
                                        }
                                    }
                                })
                                .setDate(Calendar.getInstance())
                                .setRangeDate(Calendar.getInstance(), c)
                                .setCancelColor(getResources().getColor(R.color.color_33))
                                .setSubmitColor(getResources().getColor(R.color.color_33))
                                .build().show();
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Lists every field of the save form with an empty value, and doSave lays the user's values
     * over this map. Its 24 keys match the keyed rows of buildItems, which is why the listener's
     * count of 22 works out.
     */
    private HashMap<String, Object> createDefaultForm() {
        HashMap<String, Object> defaultForm = new HashMap<>();
        defaultForm.put("name", "");
        defaultForm.put("gender", "");
        defaultForm.put("date_of_birth", "");
        defaultForm.put("phone_code", "");
        defaultForm.put("phone", "");
        defaultForm.put("email", "");
        // Defaults to null rather than an empty string because a chosen location is stored as an
        // AddressCn object.
        defaultForm.put("address_cn", null);
        defaultForm.put("address_cn_detail", "");
        defaultForm.put("wechat_number", "");
        defaultForm.put("income", "");
        defaultForm.put("vote_amount", "");
        defaultForm.put("risk_preference", "");
        defaultForm.put("interest_products", "");
        // The default intention is 0, which the listener counts as not filled.
        defaultForm.put("intention", "0");
        defaultForm.put("industry", "");
        defaultForm.put("work_address", "");
        defaultForm.put("occupation", "");
        defaultForm.put("graduate_school", "");
        defaultForm.put("education", "");
        defaultForm.put("native_place", "");
        defaultForm.put("marriage", "");
        defaultForm.put("interest", "");
        defaultForm.put("convenient_contact_time", "");
        defaultForm.put("remark", "");

        return defaultForm;
    }

    /**
     * Pickers set recordItem.value first and then call this method. It copies that value into the
     * values map that doSave reads, recomputes completePercent and redraws every row; without it
     * the choice would neither show nor be saved.
     */
    private void updateItem(CrmRecordBaseAdapter.RecordItem recordItem) {
        adapter.getValues().put(recordItem.key, recordItem.value);
        listener.onChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * Top-level area lists, fetched on first use and kept for the fragment's life; lower levels
     * are cached inside their AreaItem parents. Both lists come from the same getAccessDistrict
     * request with an empty body.
     */
    public List<AreaItem> cnAreas = null;
    public List<AreaItem> foreignAreas = null;

    // 加载所在地的地区列表数据
    private void loadCnAreas() {
        if (cnAreas == null) {
            BodyAccEss body = new BodyAccEss();
            request(RetrofitClient.getService(ApiService.class).getAccessDistrict(body), new ToastCallback<List<MyAccEss>>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    showLoading("");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    hideLoading();
                }

                @Override
                public void onResponse(List<MyAccEss> result) {
                    super.onResponse(result);

                    // The cache is only assigned inside onResponse, so each tap made before a
                    // response arrives sends the request again.
                    cnAreas = new ArrayList<>();
                    for (MyAccEss item : result) {
                        cnAreas.add(new AreaItem(item.getName(), item.getCode()));
                    }

                    showCnAreaPicker();
                }
            });
        } else {
            showCnAreaPicker();
        }
    }

    // 加载籍贯的地区列表数据
    private void loadForeignAreas() {
        // Same request and caching as loadCnAreas, but it fills foreignAreas and feeds the picker
        // for row 22.
        if (foreignAreas == null) {
            BodyAccEss body = new BodyAccEss();
            request(RetrofitClient.getService(ApiService.class).getAccessDistrict(body), new ToastCallback<List<MyAccEss>>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    showLoading("");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    hideLoading();
                }

                @Override
                public void onResponse(List<MyAccEss> result) {
                    super.onResponse(result);

                    foreignAreas = new ArrayList<>();
                    for (MyAccEss item : result) {
                        foreignAreas.add(new AreaItem(item.getName(), item.getCode()));
                    }

                    showForeignAreaPicker();
                }
            });
        } else {
            showForeignAreaPicker();
        }
    }

    /**
     * Fetches one level of children for parent and stores them on it, so the area tree fills in
     * only as the user moves through it. body carries the names chosen so far: the country alone
     * for level 1, or country and region for level 2. Level 1 then shows the second column at
     * position, and any other level shows the third.
     */
    private void loadCnChildren(final int level, final int position, final AreaItem parent, BodyAccEss body) {
        request(RetrofitClient.getService(ApiService.class).getAccessDistrict(body), new ToastCallback<List<MyAccEss>>() {
            @Override
            public void onBefore() {
                super.onBefore();
                showLoading("");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onResponse(List<MyAccEss> result) {
                super.onResponse(result);

                ArrayList<AreaItem> children = new ArrayList<>();
                for (MyAccEss item : result) {
                    children.add(new AreaItem(item.getName(), item.getCode()));
                }
                // Stored on the parent, so onPositionChanged finds non-null children next time and
                // skips the request.
                parent.setChildren(children);

                if (level == 1) {
                    cnAreaPicker.showSecondLevel(position);
                } else {
                    cnAreaPicker.showThirdLevel(position);
                }
            }
        });
    }

    /**
     * Same as loadCnChildren, but it drives foreignAreaPicker.
     */
    private void loadForeignChildren(final int level, final int position, final AreaItem parent, BodyAccEss body) {
        request(RetrofitClient.getService(ApiService.class).getAccessDistrict(body), new ToastCallback<List<MyAccEss>>() {
            @Override
            public void onBefore() {
                super.onBefore();
                showLoading("");
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoading();
            }

            @Override
            public void onResponse(List<MyAccEss> result) {
                super.onResponse(result);

                ArrayList<AreaItem> children = new ArrayList<>();
                for (MyAccEss item : result) {
                    children.add(new AreaItem(item.getName(), item.getCode()));
                }
                parent.setChildren(children);

                if (level == 1) {
                    foreignAreaPicker.showSecondLevel(position);
                } else {
                    foreignAreaPicker.showThirdLevel(position);
                }
            }
        });

    }

    // 加载客户详情
    private void loadClientDetail() {
        // The loading indicator is shown here rather than in onBefore, and onAfter hides it.
        showLoading("");
        request(RetrofitClient.getService(ApiService.class).getArchInfo(wxInfoId),
                new ToastCallback<ClientDetall>() {
                    @Override
                    public void onResponse(ClientDetall result) {
                        super.onResponse(result);

                        // Rebuilt with the mode's editable flags. completePercent is then
                        // recomputed because buildItems has merged the record's non-empty values
                        // into the values map.
                        adapter.setNewData(buildItems(result));
                        listener.onChanged();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hideLoading();
                    }
                });
    }

    /**
     * Creates 27 rows in a fixed order that positions used elsewhere (2, 3, 4, 5, 8, 11, 14, 21,
     * 22, 23, 25) rely on. Both address branches add exactly two rows, so later positions stay the
     * same. Title rows have null keys. Besides returning the rows, it writes every non-empty keyed
     * value into the adapter's values map.
     */
    public ArrayList<CrmRecordBaseAdapter.RecordItem> buildItems(ClientDetall data) {
        ArrayList<CrmRecordBaseAdapter.RecordItem> items = new ArrayList<>();

        items.add(new CrmRecordBaseAdapter.RecordItem("基本信息", null, null, null, CrmRecordBaseAdapter.TYPE_TITLE, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("*姓名", "name", data.getName(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));
        // Gender is converted to text with String.valueOf; a value of 0 is then discounted by the
        // completeness listener.
        items.add(new CrmRecordBaseAdapter.RecordItem("性别", "gender", String.valueOf(data.getGender()), "请选择", 99, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("生日", "date_of_birth", data.getDate_of_birth(), "请输入", 99, editable));

        items.add(new CrmRecordBaseAdapter.RecordItem("联系信息", null, null, null, CrmRecordBaseAdapter.TYPE_TITLE, editable));

        String phoneCode = null;
        String phone = null;
        // Splits a stored phone at spaces into code and number, undoing doSave's join. Examples:
        // +86 123 gives code +86 and number 123, and 123 with no space becomes the number. +86
        // with a trailing space splits into a single part containing a plus, so it becomes only a
        // code. A value with two spaces, such as +86 1 2, sets neither.
        if (!TextUtils.isEmpty(data.getPhone()) && data.getPhone().contains(" ")) {
            String phone1 = data.getPhone();
            String[] split = phone1.split(" ");
            if (split.length == 1) {
                if (phone1.contains("+")) {
                    phoneCode = split[0];
                } else {
                    phone = split[0];
                }
            }
            if (split.length == 2) {
                phoneCode = split[0];
                phone = split[1];
            }
        } else if (!TextUtils.isEmpty(data.getPhone())) {
            phone = data.getPhone();
        }

        // The phone code and phone rows are editable only when editable and phoneEditable are both
        // true.
        CrmRecordBaseAdapter.RecordItem item1 = new CrmRecordBaseAdapter.RecordItem("手机号", "phone_code", phoneCode, "请选择", 99, editable && phoneEditable);
        items.add(item1);
        CrmRecordBaseAdapter.RecordItem item2 = new CrmRecordBaseAdapter.RecordItem("", "phone", phone, "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable && phoneEditable);
        items.add(item2);

        items.add(new CrmRecordBaseAdapter.RecordItem("邮箱", "email", data.getEmail(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));

        // With no stored address, both address rows start empty.
        if (data.getAddress_cn() == null) {
            items.add(new CrmRecordBaseAdapter.RecordItem("所在地", "address_cn", null, "请选择", 99, editable));
            items.add(new CrmRecordBaseAdapter.RecordItem("详细地址", "address_cn_detail", null, "请输入", 101, editable));
        } else {
            // The location row gets the AddressCn only when country, region and city joined
            // together are non-empty; otherwise it gets no value and an empty hint.
            if (TextUtils.isEmpty(data.getAddress_cn().getCountry() + data.getAddress_cn().getRegion() + data.getAddress_cn().getCity())) {
                items.add(new CrmRecordBaseAdapter.RecordItem("所在地", "address_cn", null, "", 99, editable));
            } else {
                items.add(new CrmRecordBaseAdapter.RecordItem("所在地", "address_cn", data.getAddress_cn(), "请选择", 99, editable));
            }

            // Both branches pass the same detail and differ only in the hint, which is blank when
            // there is no detail.
            if (!TextUtils.isEmpty(data.getAddress_cn().getDetail())) {
                items.add(new CrmRecordBaseAdapter.RecordItem("详细地址", "address_cn_detail", data.getAddress_cn().getDetail(), "请输入", 101, editable));
            } else {
                items.add(new CrmRecordBaseAdapter.RecordItem("详细地址", "address_cn_detail", data.getAddress_cn().getDetail(), "", 101, editable));
            }
        }

        items.add(new CrmRecordBaseAdapter.RecordItem("微信号", "wechat_number", data.getWechat_number(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));

        items.add(new CrmRecordBaseAdapter.RecordItem("其他信息", null, null, null, CrmRecordBaseAdapter.TYPE_TITLE, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("年收入", "income", data.getIncome(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("可投资金额", "vote_amount", data.getVote_amount(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("风险偏好", "risk_preference", data.getRisk_preference(), "请选择", 99, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("感兴趣产品", "interest_products", data.getInterest_products(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));
        // Intention uses row type 98 with no hint, unlike the type 99 rows that the click switch
        // handles.
        items.add(new CrmRecordBaseAdapter.RecordItem("购买意向", "intention", data.getIntention(), null, 98, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("所属行业", "industry", data.getIndustry(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("工作", "work_address", data.getWork_address(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("职务", "occupation", data.getOccupation(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("毕业院校", "graduate_school", data.getGraduate_school(), "请输入", CrmRecordBaseAdapter.TYPE_INPUT, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("学历", "education", data.getEducation(), "请选择", 99, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("籍贯", "native_place", data.getNative_place(), "请选择", 99, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("婚姻状况", "marriage", data.getMarriage(), "请选择", 99, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("兴趣爱好", "interest", data.getInterest(), "请输入", 101, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("方便联系时间", "convenient_contact_time", data.getConvenient_contact_time(), "请选择", 99, editable));
        items.add(new CrmRecordBaseAdapter.RecordItem("备注", "remark", data.getRemark(), "请输入", 101, editable));

        if (data != null) {
            HashMap<String, Object> values = adapter.getValues();
            for (int i = 0; i < items.size(); ++i) {
                CrmRecordBaseAdapter.RecordItem item = items.get(i);
                // Only keyed rows with a non-null, non-empty value are written. Nothing here
                // clears the map, so entries from an earlier build remain for keys this record
                // leaves empty.
                if (!TextUtils.isEmpty(item.key)&& (item.value != null) && !TextUtils.isEmpty(item.value.toString())) {
                    values.put(item.key, item.value);
                }
            }
        }

        return items;
    }

    /**
     * Creates the picker once around cnAreas and reopens it at the last indexes. Moving to a
     * deeper level fetches that level's children only when the parent has none yet, and confirming
     * writes an AddressCn into row 8.
     */
    private void showCnAreaPicker() {
        if (cnAreaPicker == null) {
            cnAreaPicker = new AreaPickerView(activity, R.style.Dialog, cnAreas);
            cnAreaPicker.setAreaSelectListener(new AreaPickerView.AreaSelectListener() {
                @Override
                public void onPositionChanged(int... indexes) {
                    cnAreaIndexes = indexes;

                    // Two indexes mean a second-column entry changed, so the third column is
                    // loaded or shown. Any other length is treated as a first-column change, which
                    // loads or shows the second column.
                    if (indexes.length == 2) {
                        AreaItem area1 = cnAreas.get(indexes[0]);
                        AreaItem area2 = (AreaItem) area1.getChildren().get(indexes[1]);
                        if (area2.getChildren() == null) {
                            BodyAccEss body = new BodyAccEss();
                            body.setCountry(area1.getName());
                            body.setRegion(area2.getName());
                            loadCnChildren(2, indexes[1], area2, body);
                        } else {
                            cnAreaPicker.showThirdLevel(indexes[1]);
                        }
                    } else {
                        AreaItem area1 = cnAreas.get(indexes[0]);
                        if (area1.getChildren() == null) {
                            BodyAccEss body = new BodyAccEss();
                            body.setCountry(area1.getName());
                            loadCnChildren(1, indexes[0], area1, body);
                        } else {
                            cnAreaPicker.showSecondLevel(indexes[0]);
                        }
                    }
                }

                @Override
                public void onConfirm(int... indexes) {
                    cnAreaIndexes = indexes;

                    // Row 8 is address_cn. Its value is an AddressCn object, which doSave later
                    // fills with the detail text.
                    CrmRecordBaseAdapter.RecordItem recordItem = CrmRecordFragment.this.adapter.getItem(8);
                    AddressCn addressCn = new AddressCn();
                    if (indexes.length == 2) {
                        AreaItem area1 = cnAreas.get(indexes[0]);
                        AreaItem area2 = (AreaItem) area1.getChildren().get(indexes[1]);
                        String values = area1.getName() + " " + area2.getName();
                        addressCn.setCountry(area1.getName());
                        addressCn.setRegion(area2.getName());
                        recordItem.value = addressCn;
                        updateItem(recordItem);
                    } else if (indexes.length == 3) {
                        AreaItem area1 = cnAreas.get(indexes[0]);
                        AreaItem area2 = (AreaItem) area1.getChildren().get(indexes[1]);
                        AreaItem area3 = (AreaItem) area2.getChildren().get(indexes[2]);
                        addressCn.setCountry(area1.getName());
                        addressCn.setRegion(area2.getName());
                        // When the third level repeats the second level's name, city is left empty
                        // so the name is not stored twice: region X with city X gives an empty
                        // city.
                        if (!area2.getName().equals(area3.getName())) {
                            addressCn.setCity(area3.getName());
                        } else {
                            addressCn.setCity("");
                        }
                        // A three-level choice always clears postal code and district. A two-level
                        // choice leaves them and city as a new AddressCn has them.
                        addressCn.setPostal_code("");
                        addressCn.setDistrict("");
                        recordItem.value = addressCn;
                        updateItem(recordItem);
                    }
                }
            });
        }

        cnAreaPicker.setSelect(cnAreaIndexes);
        cnAreaPicker.show();
    }

    /**
     * Uses the same on-demand tree loading as the location picker, but confirming stores a
     * space-joined string of names in row 22 (native_place) instead of an AddressCn.
     */
    private void showForeignAreaPicker() {
        if (foreignAreaPicker == null) {
            foreignAreaPicker = new AreaPickerView(activity, R.style.Dialog, foreignAreas);
            foreignAreaPicker.setAreaSelectListener(new AreaPickerView.AreaSelectListener() {
                @Override
                public void onPositionChanged(int... indexes) {
                    foreignAreaIndexes = indexes;

                    if (indexes.length == 2) {
                        AreaItem area1 = foreignAreas.get(indexes[0]);
                        AreaItem area2 = (AreaItem) area1.getChildren().get(indexes[1]);
                        if (area2.getChildren() == null) {
                            BodyAccEss body = new BodyAccEss();
                            body.setCountry(area1.getName());
                            body.setRegion(area2.getName());
                            loadForeignChildren(2, indexes[1], area2, body);
                        } else {
                            foreignAreaPicker.showThirdLevel(indexes[1]);
                        }
                    } else {
                        AreaItem area1 = foreignAreas.get(indexes[0]);
                        if (area1.getChildren() == null) {
                            BodyAccEss body = new BodyAccEss();
                            body.setCountry(area1.getName());
                            loadForeignChildren(1, indexes[0], area1, body);
                        } else {
                            foreignAreaPicker.showSecondLevel(indexes[0]);
                        }
                    }
                }

                @Override
                public void onConfirm(int... indexes) {
                    AddressCn addressCn = new AddressCn();

                    foreignAreaIndexes = indexes;
                    if (indexes.length == 2) {
                        AreaItem area1 = foreignAreas.get(indexes[0]);
                        AreaItem area2 = (AreaItem) area1.getChildren().get(indexes[1]);

                        String values = area1.getName() + " " + area2.getName();

                        addressCn.setCountry(area1.getName());
                        addressCn.setRegion(area2.getName());

                        CrmRecordBaseAdapter.RecordItem recordItem = CrmRecordFragment.this.adapter.getItem(22);
                        recordItem.value = values;
                        updateItem(recordItem);
                    } else if (indexes.length == 3) {
                        AreaItem area1 = foreignAreas.get(indexes[0]);
                        AreaItem area2 = (AreaItem) area1.getChildren().get(indexes[1]);
                        AreaItem area3 = (AreaItem) area2.getChildren().get(indexes[2]);

                        // Example: names A, B and C give A B C. If the third name equals the
                        // second, the result is A B.
                        String values = area1.getName() + " " + area2.getName() + " " + area3.getName();
                        if (area2.getName().equals(area3.getName())) {
                            values = area1.getName() + " " + area2.getName();
                        }

                        addressCn.setCountry(area1.getName());
                        addressCn.setRegion(area2.getName());
                        if (!area2.getName().equals(area3.getName())) {
                            addressCn.setCity(area3.getName());
                        } else {
                            addressCn.setCity("");
                        }
                        addressCn.setPostal_code("");
                        addressCn.setDistrict("");

                        CrmRecordBaseAdapter.RecordItem recordItem = CrmRecordFragment.this.adapter.getItem(22);
                        recordItem.value = values;
                        updateItem(recordItem);
                    }
                }
            });
        }

        foreignAreaPicker.setSelect(foreignAreaIndexes);
        foreignAreaPicker.show();
    }

    // 显示手机区号选择
    private void showPhoneCodePicker() {
        // Lists phoneCodes and stores the chosen entry's code, not its name, in row 5
        // (phone_code).
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                CrmRecordBaseAdapter.RecordItem recordItem = CrmRecordFragment.this.adapter.getItem(5);
                recordItem.value = phoneCodes.get(options1).getCode();
                updateItem(recordItem);
            }
        }).build();
        pvCustomOptions.setPicker(phoneCodes);
        pvCustomOptions.show();
    }

    /**
     * Fetches the phone code list. The response content is a JSON array whose elements are each
     * parsed as an object with code and name fields.
     */
    private void loadPhoneCodes() {
        request(RetrofitClient.getService(ApiService.class).getTerritoryPhone("phone_code"),
                new ToastCallback<TerritoryPhoneBean>() {
                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoading("");
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hideLoading();
                    }

                    @Override
                    public void onResponse(TerritoryPhoneBean result) {
                        super.onResponse(result);
                        // Assigned before parsing, so even a failed parse leaves a non-null list
                        // and later taps skip the request.
                        phoneCodes = new ArrayList<>();

                        // The fallback entry, used only when parsing fails.
                        TerrPhoneBean defaultCode = new TerrPhoneBean();
                        defaultCode.setCode("+86");
                        defaultCode.setName("中国 +86");

                        try {
                            JSONArray json = new JSONArray(result.getContent());
                            for (int i = 0; i < json.length(); ++i) {
                                // Each element is read as a string and parsed again as an object,
                                // so every element must be a JSON object.
                                JSONObject jsonCode = new JSONObject(json.optString(i));
                                TerrPhoneBean code = new TerrPhoneBean();
                                code.setCode(jsonCode.optString("code"));
                                code.setName(jsonCode.optString("name"));
                                phoneCodes.add(code);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            phoneCodes.add(defaultCode);
                        }

                        // The picker opens right after loading, so the first tap on row 5 still
                        // ends with a picker.
                        showPhoneCodePicker();
                    }
                });
    }
}
