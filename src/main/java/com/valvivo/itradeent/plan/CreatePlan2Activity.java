/*
 * Shows an editable list of insured-person and plan fields for creating a new plan or editing an
 * existing one, then sends the form to the server. The intent supplies the template type, a
 * parameter map and a mode flag: mode 1 loads rows from existing plan details, any other mode
 * builds rows from a blank template. Tapping a row opens a picker chosen by the row key;
 * selections are written into the row's value and the list is refreshed. The province list, the
 * city list, the chosen province and the inserted residence rows are shared fields that the
 * pickers keep in step. On submit the rows are merged into the parameter map; for some types a
 * premium is calculated first, then the plan is updated or submitted, and the success screen
 * opens.
 */
package com.valvivo.itradeent.plan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.adapter.Plan2CreateAdapter;
import com.prinotor.itrade.adapter.PlanCreateAdapter;
import com.prinotor.itrade.api.bean.jsonbean.FFType;
import com.prinotor.itrade.api.bean.jsonbean.FFValue;
import com.prinotor.itrade.api.bean.jsonbean.PlanDetails;
import com.prinotor.itrade.api.bean.jsonbean.Plan_Hk;

import app.api.ApiService;
import app.common.DateUtils;
import app.common.ActivityNavigator;
import dialog.DialogHelper;
import app.links.AppUtils;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.ui.callback.ActionHandler;
import app.util.ScreenUtils2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class CreatePlan2Activity extends ListActivity {

    /**
     * Picker instances are kept in fields so their own selection listeners can dismiss them.
     */
    public OptionsPickerView selectPickView;
    public OptionsPickerView selectPickView1;
    public OptionsPickerView optionsPickerView;

    /**
     * Called from the date picker with the adapter position of the tapped row; a date later than
     * now is rejected with a toast, leaving the row unchanged.
     */
    private void onDateSelected(int position, Date date, View v) {
        if (date.getTime() > System.currentTimeMillis()){
             AppUtils.showToast("选中日期不能大于当前日期");
             return;
        }
        PlanCreateAdapter.PlanItem2 planItem = (PlanCreateAdapter.PlanItem2) planCreateAdapter.getItem(position);
        planItem.value = date;
        planCreateAdapter.notifyDataSetChanged();
    }


    /**
     * Countries whose residence needs no province choice: picking one presets the province from
     * this table and inserts only a city row.
     */
    public static final HashMap<String, FFValue> finalHash = new HashMap<>();

    static {
        finalHash.put("Hong Kong",new FFValue("810000","香港特别行政区"));
        finalHash.put("MO",new FFValue("820000","澳门特别行政区"));
        finalHash.put("Taiwan",new FFValue("710000","台湾"));
    }

    /**
     * Province used to fetch cities; null means no province is chosen, and tapping the city row
     * then only shows a toast.
     */
    public FFValue provicesValue;


    /**
     * Residence rows currently in the list: either both province and city rows, or only the city
     * row. Null when none are inserted, so they can be removed as a group when the country
     * changes.
     */
    public ArrayList<PlanCreateAdapter.PlanItem2> liveAfer;
    @BindView(R.id.btn_bottom)
    public Button button;
    private FFType mTemplateType;
    /**
     * Parameter map passed in by the intent; on submit it receives the row values and is sent as
     * the nested plan object.
     */
    private HashMap<String, Object> mPrame;
    public String subline_item_name;
    /**
     * 1 means the screen edits an existing plan, and submitting calls the update endpoint; any
     * other value creates and submits a new plan.
     */
    public int form_type;
    public Plan_Hk mPlanInfo;
    private Plan2CreateAdapter planCreateAdapter;

    /**
     * Cached province list, so reopening the province picker needs no second request.
     */
    private ArrayList<FFValue> provicesList;

    /**
     * Cached city list for the current province; set back to null whenever the province changes so
     * the next city tap fetches again.
     */
    private ArrayList<FFValue> cityList;

    /**
     * Fetches provinces with a loading indicator shown before and hidden after the call, caches
     * the result and opens the picker for the tapped row.
     */
    private void getProvices(PlanCreateAdapter.PlanItem2 item) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getFFProvinces(),
                new ToastCallback<ArrayList<FFValue>>() {
                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoding("");
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }

                    @Override
                    public void onResponse(ArrayList<FFValue> ffValues) {
                        super.onResponse(ffValues);
                        provicesList = ffValues;
                        showProvicesPicker(ffValues, item);

                    }
                });
    }

    /**
     * Same flow as the province fetch, but for cities of the given province code; the result is
     * cached until the province changes.
     */
    private void getCity(String provicesCode, PlanCreateAdapter.PlanItem2 item) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getFFCities(provicesCode),
                new ToastCallback<ArrayList<FFValue>>() {
                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoding("");
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }

                    @Override
                    public void onResponse(ArrayList<FFValue> ffValues) {
                        super.onResponse(ffValues);
                        cityList = ffValues;
                        showCityPicker(cityList,item);

                    }
                });
    }

    /**
     * Validates and collects the row values, builds the plan request and the premium request, and
     * then picks one of three outcomes: premium calculation first, a direct update, or a direct
     * submit.
     */
    @OnClick(R.id.btn_bottom)
    public void onClick(View view) {
        // A null result stops submission here, before any request is built.
        HashMap<String, Object> stringObjectHashMap = HomeDialogHelper.buildInsurantParams(planCreateAdapter.getData());
        if (stringObjectHashMap == null) {
            return;
        }
        // Row values overwrite any same-named entries already in the parameter map.
        mPrame.putAll(stringObjectHashMap);

        // Outer request body: the insurance type plus the plan map under a type-specific key.
        HashMap<String, Object> sumHashMap = new HashMap<>();
        sumHashMap.put("insurance_type", mTemplateType.getInsurance_type());

        // Separate request for the premium calculation, built from the merged parameters.
        HashMap<String, Object> danHashMap = new HashMap<>();
        danHashMap.put("country", mPrame.get("insurant_country"));
        danHashMap.put("coverage", mPrame.get("amount"));
        danHashMap.put("currency", mPrame.get("currency"));
        danHashMap.put("gender", mPrame.get("insurant_gender"));
        // insurant_birth must be a Long of epoch milliseconds; a missing value fails on unboxing
        // before any request is sent.
        danHashMap.put("insurant_birth", DateUtils.formatDate(new Date((long) mPrame.get("insurant_birth")), DateUtils.DATE_PATTERN));
        danHashMap.put("item_id", mPrame.get("item_id"));
        danHashMap.put("living_country", mPrame.get("insurant_address"));
        danHashMap.put("pay_method", mPrame.get("pay_method"));
        // Both keys get the value taken out of the parameter map in onCreate.
        danHashMap.put("production_age_limit", subline_item_name);
        danHashMap.put("subline_item_name", subline_item_name);
        danHashMap.put("smoke_flag", mPrame.get("insurant_somking_flag"));

        // An insurance type not listed here leaves the outer body without a plan entry.
        switch (mTemplateType.getInsurance_type()) {
            case "HONGKONG":
                sumHashMap.put("plan_hk", mPrame);
                break;

            case "HONGKONG_WYSX":
                sumHashMap.put("plan_hkwysx", mPrame);
                break;

            case "HONGKONG_GD":
                sumHashMap.put("plan_hkgd", mPrame);
                // Only this type sends area, level and self-pay options to the premium
                // calculation.
                danHashMap.put("security_area", mPrame.get("security_area"));
                danHashMap.put("security_level", mPrame.get("security_level"));
                danHashMap.put("selfpay", mPrame.get("self_pay_id"));
                break;

            case "USA":
                sumHashMap.put("plan_usa", mPrame);
                break;

        }

        // In edit mode the plan id is required. It is put into the parameter map after that map
        // was placed in the outer body, and the body holds the same map object, so the id is still
        // sent inside the plan.
        if (form_type == 1) {
            if (mPlanInfo == null) {
                AppUtils.showToast("数据初始化失败！！");
                return;
            }

            String plan_id = mPlanInfo.getPlan_id();
            mPrame.put("plan_id", plan_id);

            onStatistics("plan_detail:save_and_commit_button:click", plan_id);
        } else {
            onStatistics("create_plan:commit_button:click", "");
        }


        // HONGKONG_GD always calculates first, and USA never does. Other types calculate only when
        // amount_type is "IC" and no remark key exists. Example: HONGKONG with amount_type "IC"
        // and no remark calculates; with a remark key present it submits straight away.
        if (mTemplateType.getInsurance_type().equals("HONGKONG_GD")) {
            planCalculate(danHashMap, sumHashMap);
        } else {
            if (!mTemplateType.getInsurance_type().equals("USA")) {

                if ("IC".equals(mPrame.get("amount_type")) && !mPrame.containsKey("remark")) {
                    planCalculate(danHashMap, sumHashMap);
                    return;
                }
            }
            if (form_type == 1) {
                planUpdate(sumHashMap);
            } else {
                submitPlan(sumHashMap);
            }
        }
    }

    /**
     * Requests a premium estimate, then continues to update or submit in every case: through the
     * confirm dialog when an estimate comes back, directly when the response has no estimate, and
     * also when the request fails.
     */
    private void planCalculate(HashMap<String, Object> danHashMap, HashMap<String, Object> sumHashMap) {
        enqueueCall(
                RetrofitClient.getService(ApiService.class).calculatePremium(danHashMap),
                new ToastCallback<HashMap<String, String>>(false) {
                    @Override
                    public void onBefore() {
                        super.onBefore();
                        showLoding("");
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        hide();
                    }

                    @Override
                    public void onResponse(HashMap<String, String> map) {
                        super.onResponse(map);
                        // The key is checked with the spelling the response uses.
                        if (map.containsKey("first_stage_permium")) {
                            String headline = "根据您所填写的计划书内容，自动计算出保费预算值，可作为参考";

                            String value = "\n保费：" + map.get("first_stage_permium");

                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(headline + value);

                            // Both spans use the same color; the dialog is given the builder's
                            // plain string.
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_33)), 0, headline.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_33)), headline.length(), headline.length() + value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            DialogHelper.init(activity);
                            // Submission continues only from the dialog's stop callback; the start
                            // callback does nothing.
                            DialogHelper.confirm(spannableStringBuilder.toString(), new ActionHandler() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onStop() {
                                    if (form_type == 1) {
                                        planUpdate(sumHashMap);
                                    } else {
                                        submitPlan(sumHashMap);
                                    }
                                }
                            }).setButtons("返回修改", "继续提交", null).show();
                        } else {
                            if (form_type == 1) {
                                planUpdate(sumHashMap);
                            } else {
                                submitPlan(sumHashMap);
                            }
                        }
                    }

                    // A failed estimate does not block the plan: the request still goes through.
                    @Override
                    public void onFailure(int status, String reason) {
                        super.onFailure(status, reason);
                        if (form_type == 1) {
                            planUpdate(sumHashMap);
                        } else {
                            submitPlan(sumHashMap);
                        }
                    }
                }
        );

    }

    /**
     * Sends the outer body to the update endpoint; the shared callback handles the loading
     * indicator and navigation.
     */
    final void planUpdate(HashMap<String, Object> danHashMap) {
        enqueueCall(
                RetrofitClient.getService(ApiService.class).ffAppPlanUpdate(danHashMap),
                callback);
    }

    /**
     * Sends the outer body to the submit endpoint with the same shared callback as an update.
     */
    final void submitPlan(HashMap<String, Object> danHashMap) {
        enqueueCall(
                RetrofitClient.getService(ApiService.class).ffAppPlanSubmit(danHashMap),
                callback);
    }

    /**
     * Shared by update and submit: shows loading around the call and opens the success screen on a
     * response.
     */
    private ToastCallback<HashMap<String, String>> callback =
            new ToastCallback<HashMap<String, String>>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    showLoding("");
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    hide();
                }

                @Override
                public void onResponse(HashMap<String, String> map) {
                    super.onResponse(map);
                    gotoSuccess(map);
                }
            };

    /**
     * Both branches open the success screen, set RESULT_OK and finish. Only a success_enum of
     * "MATCH" also passes the returned plan id and a true flag. The mode passed on is the intent's
     * intent_type, falling back to form_type.
     */
    private void gotoSuccess(HashMap<String, String> map) {
        if (map.containsKey("success_enum") && map.get("success_enum").equals("MATCH")) {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_type", getIntent().getIntExtra("intent_type", form_type));
            bundle.putString("intent_data", map.get("plan_id"));
            bundle.putBoolean("intent_extra", true);
            ActivityNavigator.launchActivity(
                    activity, PlanCreateSuccessActivity.class, bundle
            );
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_type", getIntent().getIntExtra("intent_type", form_type));
            ActivityNavigator.launchActivity(
                    activity, PlanCreateSuccessActivity.class, bundle);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public int getHeadLayout() {
        // Returns 0 for the header layout.
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_plan_bottom;
    }

    /**
     * Reads the template type, the parameter map and the mode from the intent, sets up the list,
     * builds the rows for the mode and wires the tap handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        button.setText("提交");
        Intent intent = getIntent();
        mTemplateType = (FFType) intent.getSerializableExtra("intent_data");
        // The map must be present; a null map fails on the key check below.
        mPrame = (HashMap<String, Object>) intent.getSerializableExtra("intent_extra");
        // subline_item_name is required. It is moved out of the map into a field, so it goes into
        // the premium request rather than the plan object.
        if (!mPrame.containsKey("subline_item_name")) {
            AppUtils.showToast("初始化数据失败！！");
            finish();
            return;
        }
        subline_item_name = (String) mPrame.get("subline_item_name");
        mPrame.remove("subline_item_name");
        form_type = getIntent().getIntExtra("intent_type", 0);

        if (mTemplateType == null) {
            AppUtils.showToast("数据初始化失败！！");
            finish();
            return;
        }
        //让list尚未btn 顶部一段距离
        ((FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams()).bottomMargin = ScreenUtils2.dpToPx(49.0F);
        ll_content.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);

        recyclerView.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Adds a 10dp gap above rows of view type 1632, except the first row, which never gets a
        // top gap.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = 0;
                } else {
                    if (planCreateAdapter.getItemViewType(position) == 1632) {
                        outRect.top = ScreenUtils2.dpToPx(10.0F);
                    } else {
                        outRect.top = 0;
                    }
                }
            }
        });


        ArrayList<PlanCreateAdapter.PlanItem2> list;


        // Edit mode: rows come from the saved plan details, insured rows first, then the content
        // rows.
        if (form_type == 1) {
            setTitle("修改计划书");
            PlanDetails planDetails = (PlanDetails) getIntent().getSerializableExtra(
                    "intent_extra1");
            String insurance_type = planDetails.getInsurance_type();
            mPlanInfo = PlanDetailsActivity.getInfo(insurance_type, planDetails);
            list = PlanDetailsActivity.getInsurant(insurance_type, mPlanInfo);
            list.addAll(PlanDetailsActivity.getInsuranContent(insurance_type, mPlanInfo));

            liveAfer = new ArrayList<>();
            // Collects any province and city rows loaded from the saved plan, so a later country
            // change can remove them. A saved province value also enables the city picker.
            for (PlanCreateAdapter.PlanItem2 planItem :
                    list) {
                if (planItem.key.equals("key_live_province") || planItem.key.equals("key_lives_city")) {
                    liveAfer.add(planItem);
                    if (planItem.key.equals("key_live_province") && planItem.value instanceof FFValue) {
                        provicesValue = (FFValue) planItem.value;
                    }
                }
            }
            if (liveAfer.size() == 0) {
                liveAfer = null;
            }

            // Policy-holder rows are appended unless same_flag is "N".
            if (!mPlanInfo.getSame_flag().equals("N")) {
                list.addAll(PlanDetailsActivity.getPolicy(insurance_type, mPlanInfo));
                list.addAll(PlanDetailsActivity.getPolicyContent(mPlanInfo));
            }
        } else {
            setTitle("新建计划书");
            // Create mode starts from the template rows built with the yes flag.
            list = HomeDialogHelper.insuredInfoFields(mTemplateType.getInsurance_type(), true);
        }

        planCreateAdapter = new Plan2CreateAdapter(activity, list);

        // Dispatches on the tapped row's key to a yes/no picker, the travel picker, the province,
        // city or date pickers, or a template option list.
        planCreateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanCreateAdapter.PlanItem2 item = (PlanCreateAdapter.PlanItem2) planCreateAdapter.getData().get(position);
                //是/否 选择项
                if (item.key.equals("key_people_self") || item.key.equals("key_smoke") ||
                        item.key.equals("key_back")) {

                    // Index of the current answer, or -1 when unset, used to preselect and to
                    // detect an unchanged choice.
                    int i = -1;
                    if ("是".equals(item.value)) {
                        i = 0;
                    } else if ("否".equals(item.value)) {
                        i = 1;
                    }
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add("是");
                    strings.add("否");
                    int finalI = i;
                    selectPickView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int i, int i1, int i2, View view) {
                            // Choosing the current answer again only closes the picker.
                            if (finalI == i) {
                                selectPickView.dismiss();
                                return;
                            }
                            if (i == 0) {
                                item.value = "是";
                            } else {
                                item.value = "否";
                            }

                            if (item.key.equals("key_people_self")) {

                                // Every change of this row rebuilds the list, except the case
                                // where the answer was unset and "否" is picked. The first two rows
                                // are kept and everything from index 2 on comes from a fresh
                                // template built for the chosen answer. Example: a 10-row template
                                // gives 2 kept rows plus its last 8.
                                if (!(finalI == -1 && i == 1)) {
                                    ArrayList<PlanCreateAdapter.PlanItem2> planItem2s = HomeDialogHelper.insuredInfoFields(
                                            mTemplateType.getInsurance_type(), i == 0
                                    );
                                    List<PlanCreateAdapter.PlanItem2> subList = planCreateAdapter.getData().subList(0, 2);
                                    subList.addAll(planItem2s.subList(2, planItem2s.size()));
                                    planCreateAdapter.setNewData(subList);
                                }
                            }

                            planCreateAdapter.notifyDataSetChanged();
                            selectPickView.dismiss();
                        }
                    }).setCancelColor(getResources().getColor(R.color.color_33)).setSubmitColor(getResources().getColor(R.color.color_33)).build();
                    selectPickView.setPicker(strings);
                    selectPickView.setSelectOptions(i);
                    selectPickView.show();

                } else if (item.key.equals("key_goto_us")) {
                    // Same preselect and unchanged-choice handling as the yes/no picker, with
                    // three travel answers mapped to indexes 0 to 2.
                    int i = -1;
                    if ("去过".equals(item.value)) {
                        i = 0;
                    } else if ("有签证没去过".equals(item.value)) {
                        i = 1;
                    } else if ("没有签证".equals(item.value)) {
                        i = 2;
                    }
                    List<String> asList = new ArrayList<>();
                    asList.add("去过");
                    asList.add("有签证没去过");
                    asList.add("没有签证");
                    int finalI1 = i;
                    selectPickView1 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int i, int i1, int i2, View view) {
                            if (finalI1 == i) {
                                selectPickView1.dismiss();
                                return;
                            }
                            if (i == 0) {
                                item.value = "去过";
                            } else if (i == 1) {
                                item.value = "有签证没去过";
                            } else {
                                item.value = "没有签证";
                            }

                            planCreateAdapter.notifyDataSetChanged();

                            selectPickView1.dismiss();
                        }
                    }).setCancelColor(getResources().getColor(R.color.color_33)).setSubmitColor(getResources().getColor(R.color.color_33)).build();
                    selectPickView1.setPicker(asList);
                    selectPickView1.setSelectOptions(i);
                    selectPickView1.show();

                } else if (item.key.equals("key_live_province")) {
                    // Uses the cached province list if there is one; otherwise fetches it first.
                    if (provicesList != null) {
                        showProvicesPicker(provicesList, item);
                    } else {
                        getProvices(item);
                    }
                } else if (item.key.equals("key_lives_city")) {
                    // Cities depend on a chosen or preset province.
                    if (provicesValue == null) {
                        AppUtils.showToast("请选择居住省");
                        return;
                    }
                    if (cityList == null) {
                        String value = provicesValue.getValue();
                        getCity(value, item);
                    } else {
                        showCityPicker(cityList, item);
                    }
                } else if (item.key.equals("key_input_data")) {
                    // Date rows open the birth date picker for this position.
                    show_dilog(position);
                } else {
                    // Any other key takes its options from the template; a key with no option list
                    // ignores the tap.
                    if (mTemplateType == null) {
                        return;
                    }
                    ArrayList<FFValue> ffValues = (ArrayList<FFValue>) mTemplateType.getList(item.key);
                    if (ffValues == null) {
                        return;
                    }
                    int i = -1;
                    if (item.value != null) {
                        // Preselects by list equality with the stored FFValue, or -1 if it is
                        // absent.
                        i = ffValues.indexOf(item.value);
                    }
                    int finalI = i;
                    optionsPickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int i, int i1, int i2, View view) {
                            if (finalI == i) {
                                optionsPickerView.dismiss();
                                return;
                            }
                            //居住国家
                            if ("HONGKONG_WYSX".equals(mTemplateType.getInsurance_type()) && item.key.equals("lives") && item.style != 1) {

                                if (liveAfer != null){
                                    provicesValue = null;
                                    planCreateAdapter.getData().removeAll(liveAfer);
                                    liveAfer = null;
                                }

                                FFValue ffValue = ffValues.get(i);


                                if ("China".equals(ffValue.getValue())) {
                                    liveAfer = getLiveAfer(false);
                                    List<PlanCreateAdapter.PlanItem2> data = planCreateAdapter.getData();
                                    data.addAll(data.indexOf(item) + 1, liveAfer);
                                } else {
                                    if (finalHash.containsKey(ffValue.getValue())) {
                                        cityList = null;
                                        provicesValue = finalHash.get(ffValue.getValue());
                                        liveAfer = getLiveAfer(true);
                                        List<PlanCreateAdapter.PlanItem2> data = planCreateAdapter.getData();
                                        data.addAll(data.indexOf(item) + 1, liveAfer);
                                        adapter.notifyDataSetChanged();

                                    }
                                }
                            }
                            // The value is stored after the rows are inserted, because the insert
                            // position is found from this row's place in the list.
                            item.value = ffValues.get(i);
                            adapter.notifyDataSetChanged();
                            optionsPickerView.dismiss();
                        }
                    }).setCancelColor(getResources().getColor(R.color.color_33)).setSubmitColor(getResources().getColor(R.color.color_33)).build();
                    optionsPickerView.setPicker(ffValues);
                    optionsPickerView.setSelectOptions(i);
                    optionsPickerView.show();
                }
            }
        });

        recyclerView.setAdapter(planCreateAdapter);
    }

    /**
     * 居住省份数据集
     */
    public ArrayList<PlanCreateAdapter.PlanItem2> getLiveAfer(boolean city) {
        ArrayList<PlanCreateAdapter.PlanItem2> planItem2s = new ArrayList<>();
        if (city){
            planItem2s.add(new PlanCreateAdapter.PlanItem2("居住市", "key_lives_city"));
        }else {
            planItem2s.add(new PlanCreateAdapter.PlanItem2("居住省", "key_live_province"));
            planItem2s.add(new PlanCreateAdapter.PlanItem2("居住市", "key_lives_city"));
        }
        return planItem2s;
    }

    /**
     * Date range runs from 1 January 1919 to now, starting at today; future dates are still
     * rejected in the selection callback.
     */
    private void show_dilog(int position) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1919, 0, 1);
        Calendar selectedDate = Calendar.getInstance();
        new TimePickerBuilder(activity, (date, v) -> onDateSelected(position, date, v)).setDate(selectedDate).setRangeDate(startDate, Calendar.getInstance()).setCancelColor(getResources().getColor(R.color.color_33)).setSubmitColor(getResources().getColor(R.color.color_33)).build().show();
    }

    /**
     * 显示城市
     */
    private void showCityPicker(ArrayList<FFValue> cityList, PlanCreateAdapter.PlanItem2 item) {
        int i = -1;
        if (item.value == null) {
            i = -1;
        } else {
            i = cityList.indexOf(item.value);
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                FFValue ffValue = cityList.get(i);
                item.value = ffValue;
                planCreateAdapter.notifyDataSetChanged();
            }
        }).setCancelColor(getResources().getColor(R.color.color_33)).setSubmitColor(getResources().getColor(R.color.color_33)).build();
        pickerView.setPicker(cityList);
        pickerView.setSelectOptions(i);
        pickerView.show();
    }

    /**
     * 显示省份
     */
    private void showProvicesPicker(ArrayList<FFValue> provicesList, PlanCreateAdapter.PlanItem2 item) {
        int i = -1;
        if (item.value == null) {
            i = -1;
        } else {
            i = provicesList.indexOf(item.value);
        }
        int finalI = i;
        OptionsPickerView pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // Picking the current province changes nothing, so the chosen city is kept.
                if (finalI == i) {
                    return;
                }
                FFValue ffValue = provicesList.get(i);
                item.value = ffValue;
                provicesValue = ffValue;
                cityList = null;
                // Index 1 of the residence rows is the city row only when both rows were inserted,
                // as for China or rows loaded with a saved province.
                PlanCreateAdapter.PlanItem2 item3 = liveAfer.get(1);
                item3.value = null;
                planCreateAdapter.notifyDataSetChanged();
            }
        }).setCancelColor(getResources().getColor(R.color.color_33)).setSubmitColor(getResources().getColor(R.color.color_33)).build();
        pickerView.setPicker(provicesList);
        pickerView.setSelectOptions(i);
        pickerView.show();
    }

}
