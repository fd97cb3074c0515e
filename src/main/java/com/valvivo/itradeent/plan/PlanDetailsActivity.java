/*
 * Shows one insurance plan request as a list. It reads the plan id from the launching intent,
 * fetches the plan through the API service, and turns the returned PlanDetails into PlanItem2 rows
 * for a PlanDetailsAdapter, with a status header and a creation-time footer. init picks the
 * product-specific Plan_Hk section and builds the product rows with initData. It then adds closed
 * title rows for the insured person and the policy holder; their detail rows wait in splitList1
 * and splitList2 until a title is tapped. The header shows the plan status and decides which
 * bottom buttons appear. A successful revoke, or an OK result from the edit screen, reloads the
 * plan and rebuilds both header and rows.
 */
package com.valvivo.itradeent.plan;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.adapter.PlanCreateAdapter;
import com.prinotor.itrade.adapter.PlanDetailsAdapter;
import com.prinotor.itrade.api.bean.jsonbean.Additions;
import com.prinotor.itrade.api.bean.jsonbean.Advanced_Medical;
import com.prinotor.itrade.api.bean.jsonbean.Extracts;
import com.prinotor.itrade.api.bean.jsonbean.FFAdvanced;
import com.prinotor.itrade.api.bean.jsonbean.FFCompany;
import com.prinotor.itrade.api.bean.jsonbean.FFCompanyPro;
import com.prinotor.itrade.api.bean.jsonbean.FFSelfPay;
import com.prinotor.itrade.api.bean.jsonbean.FFSubLine;
import com.prinotor.itrade.api.bean.jsonbean.FFValue;
import com.prinotor.itrade.api.bean.jsonbean.File;
import com.prinotor.itrade.api.bean.jsonbean.PlanDetails;
import com.prinotor.itrade.api.bean.jsonbean.Plan_Hk;

import app.api.ApiService;
import app.ui.callback.ActionHandler;
import app.links.AppUtils;
import dialog.DialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import tracking.ClickTracker;
import app.util.ScreenUtils2;
import app.common.ActivityNavigator;
import app.common.DateUtils;
import app.common.SpanTextBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * recyclerView, mSmartRefreshLayout, ll_content, activity and the request, loading and statistics
 * helpers used below are not declared here and come from ListActivity.
 */
public class PlanDetailsActivity extends ListActivity {

    /**
     * Comes from the intent extra "id". It stays a string for statistics and the revoke request,
     * and is parsed to an int only for the detail request.
     */
    private String planId;
    private PlanDetailsAdapter planCreateAdapter;
    /**
     * Rows given to the adapter. init replaces this list with the product rows followed by the two
     * section titles.
     */
    private ArrayList<PlanCreateAdapter.PlanItem2> items = new ArrayList<>();
    /**
     * Each of these holds a single section title row, one for the insured person and one for the
     * policy holder, which init appends to items.
     */
    private ArrayList<PlanCreateAdapter.PlanItem2> items1 = new ArrayList<>();
    private ArrayList<PlanCreateAdapter.PlanItem2> items2 = new ArrayList<>();
    /**
     * Detail rows for the insured person (splitList1) and the policy holder (splitList2), each
     * ending in a close row. They are inserted into or removed from the adapter data as a block,
     * so the same list instances must stay in use between taps.
     */
    private List splitList1, splitList2;

    /**
     * Header and footer views are looked up by hand in initHead because they are inflated there
     * rather than bound with ButterKnife.
     */
    public ImageView state_icon;
    public TextView state_text, tv_creat_time, tv_plan_number;
    public TextView state_content;
    public View footView, headView;
    public Button btn_look;
    /**
     * Bottom bar holding the revoke button (btn1) and the modify button (btn2). initHead shows or
     * hides it according to the plan status.
     */
    @BindView(prinotor.com.admini.ittade.R.id.ll_bottom)
    public LinearLayout ll_bottom;
    @BindView(R.id.btn1)
    public TextView btn1;
    @BindView(R.id.btn2)
    public TextView btn2;

    /**
     * Returns 0. The status header comes from initHead instead, which adds it to the adapter as a
     * header view.
     */
    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.includ_plan_details_bottom;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("计划书详情");

        // An empty or missing id closes the screen before any view setup or request, so later code
        // can rely on planId holding text.
        planId = getIntent().getExtras().getString("id");
        if (TextUtils.isEmpty(planId)) {
            AppUtils.showToast("初始化数据失败");
            finish();
            return;
        }
        onStatistics("plan_detail:init:visit", planId);

        ll_content.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
        mSmartRefreshLayout.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The adapter must exist before initHead, because initHead attaches the header and footer
        // to it. Called with null, initHead only inflates those views and leaves their text until
        // a plan loads.
        planCreateAdapter = new PlanDetailsAdapter(activity);
        initHead(null);
        recyclerView.setAdapter(planCreateAdapter);
        // Adds a 10dp gap above adapter positions 0 and 12 and none elsewhere. Adapter positions
        // count the header view, so position 0 is the status header.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0 || pos == 12) {
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                } else {
                    outRect.top = 0;
                }
            }
        });
        // Handles taps that open and close the two person sections. A key_title row with style 4
        // toggles splitList1, and style 5 toggles splitList2. A selected title means the section
        // is closed, so the tap inserts the list at position + 1, directly under the title, and
        // records extra "false". An unselected title removes the list again and records extra
        // "true". Other styles and keys are ignored.
        planCreateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter passes a data index that excludes the header, so the same
                // position serves both getItem and the insert after the title.
                PlanCreateAdapter.PlanItem2 item = (PlanCreateAdapter.PlanItem2) planCreateAdapter.getItem(position);
                if (item.key.equals("key_title")) {
                    if (item.style == 4) {
                        View tv_title = view.findViewById(R.id.tv_title);
                        if (tv_title.isSelected()) {
                            // extra keeps the open or closed state on the item as well as on the
                            // view, so the state stays in the data after notifyDataSetChanged
                            // redraws every row.
                            item.extra = "false";
                            tv_title.setSelected(false);
                            planCreateAdapter.addData(position + 1, splitList1);
                            planCreateAdapter.notifyDataSetChanged();
                        } else {
                            item.extra = "true";
                            tv_title.setSelected(true);
                            planCreateAdapter.getData().removeAll(splitList1);
                            planCreateAdapter.notifyDataSetChanged();
                        }
                    } else if (item.style == 5) {
                        View tv_title = view.findViewById(R.id.tv_title);
                        if (tv_title.isSelected()) {
                            item.extra = "false";
                            tv_title.setSelected(false);
                            planCreateAdapter.addData(position + 1, splitList2);
                            planCreateAdapter.notifyDataSetChanged();
                        } else {
                            item.extra = "true";
                            tv_title.setSelected(true);
                            planCreateAdapter.getData().removeAll(splitList2);
                            planCreateAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (item.key.equals("key_colse")) {
                    if (item.style == 0) {
                        List data = planCreateAdapter.getData();
                        // The close row is in the data only while its list is shown, so indexOf
                        // finds the list's first row. The entry just before it is the section
                        // title, which is marked closed before the block is removed. For example,
                        // with the title at data index 9 and the first row at 10, index 9 gets
                        // extra "true".
                        int pos = data.indexOf(splitList1.get(0));
                        ((PlanCreateAdapter.PlanItem2) data.get(pos - 1)).extra = "true";
                        data.removeAll(splitList1);
                        planCreateAdapter.notifyDataSetChanged();
                    } else {
                        List data = planCreateAdapter.getData();
                        int pos = data.indexOf(splitList2.get(0));
                        ((PlanCreateAdapter.PlanItem2) data.get(pos - 1)).extra = "true";
                        data.removeAll(splitList2);
                        planCreateAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Loading starts only after the adapter, header and listener exist, because init feeds the
        // adapter and initHead fills the header.
        getDataDetails(planId);
    }

    /**
     * Builds the close row appended to each person list: style 0 closes splitList1 and style 1
     * closes splitList2.
     */
    public static PlanCreateAdapter.PlanItem2 getClose(int style) {
        return new PlanCreateAdapter.PlanItem2("close", "key_colse", style);
    }

    /**
     * Maps insurance_type to its Plan_Hk section of PlanDetails. HONGKONG_GD, HONGKONG,
     * HONGKONG_WYSX and USA each read their own getter, and any other value gives null, which init
     * treats as an unknown type. A null type would throw on equals, so init checks for it before
     * calling.
     */
    public static Plan_Hk getInfo(String insurance_type, PlanDetails data) {
        if (insurance_type.equals("HONGKONG_GD")) {
            return data.getPlan_hkgd();
        } else if (insurance_type.equals("HONGKONG")) {
            return data.getPlan_hk();
        } else if (insurance_type.equals("HONGKONG_WYSX")) {
            return data.getPlan_hkwysx();
        } else if (insurance_type.equals("USA")) {
            return data.getPlan_usa();
        } else {
            return null;
        }
    }


    /**
     * Turns a loaded plan into screen state. mPlanDetails is stored first because initHead reads
     * the request number from it. A missing type or an unmatched section shows a toast and closes
     * the screen. Each call rebuilds every list and calls setNewData, so a reload replaces all
     * rows and both person sections start closed again.
     */
    private void init(PlanDetails data) {
        mPlanDetails = data;
        String insurance_type = data.getInsurance_type();
        if (insurance_type == null) {
            AppUtils.showToast("未知类型!!");
            finish();
            return;
        }
        Plan_Hk info = getInfo(insurance_type, data);
        if (info == null) {
            AppUtils.showToast("未知类型!!");
            finish();
            return;
        }
        initHead(info);

        //插入产品信息
        this.items = initData(insurance_type, info, true);

        //插入被保人信息
        this.items1 = getInsurant(insurance_type, info);

        //插入投保人信息
        this.items2 = getPolicy(insurance_type, info);

        // The detail lists stay out of the adapter data at first. The title rows built above carry
        // extra "true", which matches this closed state.
        splitList1 = getInsuranContent(insurance_type, info);
        splitList1.add(getClose(0));

        splitList2 = getPolicyContent(info);
        splitList2.add(getClose(1));

        this.items.addAll(items1);
        this.items.addAll(items2);
        planCreateAdapter.setNewData(items);
    }

    /**
     * Builds the product rows for one plan, and insurance_type decides which rows appear. Every
     * type gets the title, company, product and payment-years rows. Pay method and currency are
     * skipped for USA, and amount type and amount are skipped for HONGKONG_GD. For example,
     * HONGKONG_WYSX yields 8 rows: title, company, product, years, pay method, amount type,
     * currency and amount. isDetails is true when init calls; then remark rows appear only when
     * filled, otherwise they are always added.
     */
    public static ArrayList<PlanCreateAdapter.PlanItem2> initData(String insurance_type, Plan_Hk planHk, boolean isDetails) {
        ArrayList<PlanCreateAdapter.PlanItem2> items = new ArrayList<>();
        //产品信息
        items.add(new PlanCreateAdapter.PlanItem2("产品信息", "key_title", 0));

        PlanCreateAdapter.PlanItem2<FFCompany> planItemCompany = new PlanCreateAdapter.PlanItem2<>("产品公司", "key_company", new FFCompany(planHk.getManagement_id(), planHk.getManagement_name()));
        planItemCompany.setExtra("1");
        items.add(planItemCompany);

        PlanCreateAdapter.PlanItem2 planItem = new PlanCreateAdapter.PlanItem2("产品名称", "key_company_pro", new FFCompanyPro(planHk.getItem_id(), planHk.getItem_name()).setPermium_example_file_url(planHk.getPermium_example_file_url()));
        planItem.setExtra("1");
        items.add(planItem);

        //缴费年期
        items.add(new PlanCreateAdapter.PlanItem2("缴费年期", "product_year_periods", new FFSubLine(planHk.getSubline_id(), planHk.getSubline_name())));

        //缴费方式
        if (!insurance_type.equals("USA")) {
            items.add(new PlanCreateAdapter.PlanItem2("缴费方式", "product_pay_methods", new FFValue(planHk.getPay_method(), planHk.getPay_method_name())));
        }

        //金额类型
        if (!insurance_type.equals("HONGKONG_GD")) {
            items.add(new PlanCreateAdapter.PlanItem2("金额类型", "product_amount_types", new FFValue(planHk.getAmount_type(), planHk.getAmount_type_name())));
        }

        //缴费币种
        if (!insurance_type.equals("USA")) {
            items.add(new PlanCreateAdapter.PlanItem2("缴费币种", "product_currenies", new FFValue(planHk.getCurrency(), planHk.getCurrency_name())));
        }

        //金额
        if (!insurance_type.equals("HONGKONG_GD")) {
            items.add(new PlanCreateAdapter.PlanItem2("金额", "key_money", planHk.getAmount()));
        }

        //香港
        if (insurance_type.equals("HONGKONG")) {
            //附加险
            boolean ex = planHk.getAdditional_risk_flag().equals("Y");
            // Each HONGKONG plan shows three yes/no rows. Only the exact value "Y" gives 是, and
            // any other value gives 否. The same flags gate the detail blocks below, so a block's
            // data is ignored unless its flag is "Y".
            items.add(new PlanCreateAdapter.PlanItem2("附加险", "key_extra", ex ? "是" : "否"));

            //是否提取
            boolean ex_t = planHk.getExtract_flag().equals("Y");
            items.add(new PlanCreateAdapter.PlanItem2("是否提取", "key_extract", ex_t ? "是" : "否"));

            //高端医疗
            boolean ex_hb = planHk.getAdvanced_medical_flag().equals("Y");
            items.add(new PlanCreateAdapter.PlanItem2("高端医疗", "key_gdyl", ex_hb ? "是" : "否"));

            List<Additions> additions = planHk.getAdditions();
            // Each addition gets a title row of style 1 carrying its zero-based index, so two
            // additions give titles with index 0 and 1. Each title is followed by the addition row
            // and, where one exists, its remark.
            if (ex && additions != null && additions.size() > 0) {
                int index = 0;
                for (Additions addition : additions) {
                    items.add(new PlanCreateAdapter.PlanItem2("附加险信息", "key_title", 1, index));
                    items.add(new PlanCreateAdapter.PlanItem2("附加险", "additions", new FFAdvanced(addition.getAddition_id(), addition.getAddition_name())));
                    // In detail mode an empty remark gets no row. Otherwise a row is added even
                    // for a null or empty remark.
                    if (isDetails) {
                        if (!TextUtils.isEmpty(addition.getRemark())) {
                            items.add(new PlanCreateAdapter.PlanItem2("附加险备注（选填）", "key_remake", addition.getRemark()));
                        }
                    } else {
                        PlanCreateAdapter.PlanItem2 key_remake = new PlanCreateAdapter.PlanItem2("附加险备注（选填）", "key_remake", addition.getRemark());
                        items.add(key_remake);
                    }

                    index++;
                }
            }

            List<Extracts> extracts = planHk.getExtracts();
            // Extract rows need both the flag and a non-empty extracts list.
            if (ex_t && extracts != null && extracts.size() > 0) {
                items.add(new PlanCreateAdapter.PlanItem2("添加提取", "key_title", 2));
                items.add(new PlanCreateAdapter.PlanItem2("提取类型", "extract_types", new FFValue(planHk.getExtract_type(), planHk.getExtract_type_name())));
                items.add(new PlanCreateAdapter.PlanItem2("提取方式", "extract_methods", new FFValue(planHk.getExtract_method(), planHk.getExtract_method_name())));

                // For extract method "MA" only the first extract is shown, as a single year row of
                // style 0 with no amount. Any other method lists every extract as a year row
                // (style 1, extra holding its index) followed by an amount row. The year value is
                // "from,to", so from "5" and to "10" give "5,10".
                if ("MA".equals(planHk.getExtract_method())) {
                    Extracts e = extracts.get(0);
                    items.add(new PlanCreateAdapter.PlanItem2("提取年数", "key_extract_year", 0, e.getExtract_from() + "," + e.getExtract_to()).setExtra(String.valueOf(0)));
                } else {
                    int index = 0;
                    for (Extracts e : extracts) {
                        items.add(new PlanCreateAdapter.PlanItem2("提取年数", "key_extract_year", 1, e.getExtract_from() + "," + e.getExtract_to()).setExtra(String.valueOf(index)));
                        items.add(new PlanCreateAdapter.PlanItem2("提取金额", "key_extract_money", e.getExtract_amount()));
                        index++;
                    }
                }
            }

            Advanced_Medical advanced_medical = planHk.getAdvanced_medical();
            // The medical block needs both the flag and a non-null advanced_medical object.
            if (ex_hb && advanced_medical != null) {
                items.add(new PlanCreateAdapter.PlanItem2("添加高端医疗", "key_title", 3));
                items.add(new PlanCreateAdapter.PlanItem2("产品名称", "advanced_medicals", new FFAdvanced(advanced_medical.getItem_id(), advanced_medical.getItem_name())));
                items.add(new PlanCreateAdapter.PlanItem2("保障级别", "security_levels", new FFValue(advanced_medical.getSecurity_level(), advanced_medical.getSecurity_level_name())));
                items.add(new PlanCreateAdapter.PlanItem2("保障区域", "security_areas", new FFValue(advanced_medical.getSecurity_area(), advanced_medical.getSecurity_area_name())));
                items.add(new PlanCreateAdapter.PlanItem2("自费选项", "selfpaies", new FFSelfPay(advanced_medical.getSelfpay_id(), advanced_medical.getSelfpay_name())));
            }

            // The general remark appears only when at least one of the three flags is "Y". It
            // follows the same isDetails rule as the addition remarks.
            if (ex || ex_t || ex_hb) {
                if (isDetails) {
                    if (!TextUtils.isEmpty(planHk.getRemark())) {
                        items.add(new PlanCreateAdapter.PlanItem2("其他备注（选填）", "key_remake2", planHk.getRemark()));
                    }
                } else {
                    PlanCreateAdapter.PlanItem2 remake = new PlanCreateAdapter.PlanItem2("其他备注（选填）", "key_remake2", planHk.getRemark());
                    items.add(remake);
                }
            }
        }

        // HONGKONG_GD plans carry security level, area and self-pay on the plan itself rather than
        // in an advanced_medical object.
        if (insurance_type.equals("HONGKONG_GD")) {
            //保障级别
            items.add(new PlanCreateAdapter.PlanItem2("保障级别", "security_levels", new FFValue(planHk.getSecurity_level(), planHk.getSecurity_level_name())));
            //保障区域
            items.add(new PlanCreateAdapter.PlanItem2("保障区域", "security_areas", new FFValue(planHk.getSecurity_area(), planHk.getSecurity_area_name())));
            //自费选项
            items.add(new PlanCreateAdapter.PlanItem2("自费选项", "selfpaies", new FFSelfPay(planHk.getSelfpay_id(), planHk.getSelfpay())));
        }

        //美国
        if (insurance_type.equals("USA")) {
            //保单需求
            items.add(new PlanCreateAdapter.PlanItem2("保单需求", "policy_demands", new FFValue(planHk.getPolicy_demand(), planHk.getPolicy_demand_name())));
            //是否提领
            boolean ex_tl = planHk.getExtract_flag().equals("Y");
            // For USA, the extract row's extra holds the first extract's range. In detail mode it
            // is "from,to", for example "3,8"; otherwise it is only "from". With no extracts,
            // extra stays as constructed.
            PlanCreateAdapter.PlanItem2<String> extractItem = new PlanCreateAdapter.PlanItem2<>("是否提领", "key_extract2", (ex_tl ? "是" : "否"));
            items.add(extractItem);

            List<Extracts> extracts = planHk.getExtracts();
            if (extracts != null && extracts.size() > 0) {
                Extracts e = extracts.get(0);
                String extract_from = e.getExtract_from();
                String extract_to = e.getExtract_to();
                if (isDetails) {
                    extractItem.extra = extract_from + "," + extract_to;
                } else {
                    extractItem.extra = extract_from;
                }
            }
            //任何健康问题?
            items.add(new PlanCreateAdapter.PlanItem2("任何健康问题?", "key_health_problems", planHk.getAny_health_problem()));
        }
        return items;
    }

    /**
     * Produces only the insured person's section title, style 4, whose extra "true" marks the
     * section as closed. Its detail rows come from getInsuranContent. The hint text asks for the
     * policy holder's data when the insured person is a minor.
     */
    public static ArrayList<PlanCreateAdapter.PlanItem2> getInsurant(String insurance_type, Plan_Hk planHk) {
        ArrayList<PlanCreateAdapter.PlanItem2> items = new ArrayList<>();
        //被保人信息
        items.add(new PlanCreateAdapter.PlanItem2("被保人信息", "key_title", 4, "(若被保人未成年，请填写投保人信息）").setExtra("true"));
        return items;
    }

    /**
     * Likewise, the policy holder gets a single closed title of style 5, which matches the click
     * handler's splitList2 branch.
     */
    public static ArrayList<PlanCreateAdapter.PlanItem2> getPolicy(String insurance_type, Plan_Hk planHk) {
        ArrayList<PlanCreateAdapter.PlanItem2> items = new ArrayList<>();
        items.add(new PlanCreateAdapter.PlanItem2("投保人信息", "key_title", 5).setExtra("true"));
        return items;
    }

    /**
     * Builds the insured person's detail rows and returns a raw ArrayList so init can append the
     * close row. These rows use the default style, while getPolicyContent builds its rows with
     * style 1.
     */
    public static ArrayList getInsuranContent(String insurance_type, Plan_Hk planHk) {
        ArrayList<PlanCreateAdapter.PlanItem2> splitItem = new ArrayList<>();
        //被保人是否是投保人本人
        boolean ex_b = planHk.getSame_flag().equals("N");
        splitItem.add(new PlanCreateAdapter.PlanItem2("被保人是投保人", "key_people_self", ex_b ? "是" : "否"));

        splitItem.add(new PlanCreateAdapter.PlanItem2("被保人姓名", "key_input_text", planHk.getInsurant_name()));
        splitItem.add(new PlanCreateAdapter.PlanItem2("性别", "genders", new FFValue(planHk.getInsurant_gender(), planHk.getInsurant_gender_name())));
        splitItem.add(new PlanCreateAdapter.PlanItem2("出生日期", "key_input_data", DateUtils.parseDate(planHk.getInsurant_birth())));
        splitItem.add(new PlanCreateAdapter.PlanItem2("国籍", "countries", new FFValue(planHk.getInsurant_country(), planHk.getInsurant_country_name())));
        FFValue live = new FFValue(planHk.getInsurant_address(), planHk.getInsurant_address_name());
        splitItem.add(new PlanCreateAdapter.PlanItem2("居住地", "lives", live));
        // Residence rows exist only for HONGKONG_WYSX. A residence value of "China" adds province
        // and city, a value that is a key of CreatePlan2Activity.finalHash adds only city, and any
        // other value adds neither.
        if (insurance_type.equals("HONGKONG_WYSX")) {
            if ("China".equals(live.getValue())) {
                splitItem.add(new PlanCreateAdapter.PlanItem2("居住省", "key_live_province", new FFValue(planHk.getInsurant_provice(), planHk.getInsurant_provice_name())));
                splitItem.add(new PlanCreateAdapter.PlanItem2("居住市", "key_lives_city", new FFValue(planHk.getInsurant_city(), planHk.getInsurant_city_name())));
            } else if (CreatePlan2Activity.finalHash.containsKey(live.getValue())) {
                splitItem.add(new PlanCreateAdapter.PlanItem2("居住市", "key_lives_city", new FFValue(planHk.getInsurant_city(), planHk.getInsurant_city_name())));
            }
        }
        splitItem.add(new PlanCreateAdapter.PlanItem2("是否吸烟", "key_smoke", (planHk.getInsurant_somking_flag().equals("Y") ? "是" : "否")));
        // USA plans show a US-visit row instead of the policy back-dating row. The flag "YY" maps
        // to visited, "YN" to holding a visa without visiting, and every other value, including an
        // empty one, to having no visa.
        if (insurance_type.equals("USA")) {
            String usVisitText;
            if (planHk.getInsurant_goto_america_aflag().equals("YY")) {
                usVisitText = "去过";
            } else if (planHk.getInsurant_goto_america_aflag().equals("YN")) {
                usVisitText = "有签证没去过";
            } else {
                usVisitText = "没有签证";
            }
            splitItem.add(new PlanCreateAdapter.PlanItem2("是否去过美国", "key_goto_us", usVisitText));
        } else {
            splitItem.add(new PlanCreateAdapter.PlanItem2("保单回溯", "key_back", (planHk.getInsurant_policy_back().equals("Y") ? "是" : "否")));
        }
        return splitItem;
    }

    /**
     * Builds the policy holder's rows, all with style 1. Unlike the insured person's list, it has
     * no type-specific rows. The smoking flag counts as yes only for an exact "Y".
     */
    public static ArrayList getPolicyContent(Plan_Hk planHk) {
        ArrayList<PlanCreateAdapter.PlanItem2> splitList = new ArrayList<>();
        splitList.add(new PlanCreateAdapter.PlanItem2("投保人姓名", "key_input_text", 1, planHk.getPolicy_name()));
        splitList.add(new PlanCreateAdapter.PlanItem2("性别", "genders", 1, new FFValue(planHk.getPolicy_gender(), planHk.getPolicy_gender_name())));
        splitList.add(new PlanCreateAdapter.PlanItem2("出生日期", "key_input_data", 1, DateUtils.parseDate(planHk.getPolicy_birth())));
        splitList.add(new PlanCreateAdapter.PlanItem2("国籍", "countries", 1, new FFValue(planHk.getPolicy_country(), planHk.getPolicy_country_name())));
        splitList.add(new PlanCreateAdapter.PlanItem2("居住地", "lives", 1, new FFValue(planHk.getPolicy_address(), planHk.getPolicy_address_name())));
        splitList.add(new PlanCreateAdapter.PlanItem2("是否吸烟", "key_smoke", 1, planHk.getPolicy_somking_flag().equals("Y") ? "是" : "否"));
        return splitList;
    }


    /**
     * Loads one plan and hands it to init. planId goes through Integer.parseInt, so a non-numeric
     * id throws NumberFormatException before any request is sent. The loading indicator is shown
     * in onBefore and hidden in onAfter. This runs on start, after a revoke, and after the edit
     * screen returns an OK result.
     */
    public void getDataDetails(String planId) {
        enqueueCall(RetrofitClient.getService(ApiService.class).getPlanDetail(Integer.parseInt(planId)), new ToastCallback<PlanDetails>() {
            @Override
            public void onResponse(PlanDetails data) {
                init(data);
            }

            @Override
            public void onAfter() {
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
     * Inflates the header and footer once and attaches them to the adapter; the null checks keep
     * repeated calls from adding them twice. With a null plan it stops there. Otherwise it fills
     * the footer and sets the header and the bottom bar from plan_status.
     */
    public void initHead(Plan_Hk planHk) {
        if (headView == null) {
            headView = LayoutInflater.from(activity).inflate(R.layout.layout_plan_status_over, recyclerView, false);

            state_icon = headView.findViewById(R.id.iv_icon);
            state_text = headView.findViewById(R.id.tv_state);
            btn_look = headView.findViewById(R.id.btn_look);
            state_content = headView.findViewById(R.id.tv_content);

            planCreateAdapter.addHeaderView(headView);
        }
        if (footView == null) {
            footView = LayoutInflater.from(activity).inflate(R.layout.layout_foot_plan, recyclerView, false);
            tv_creat_time = footView.findViewById(R.id.tv_creat_time);
            tv_plan_number = footView.findViewById(R.id.tv_plan_number);
            planCreateAdapter.setFooterView(footView, 0, 1);
        }
        if (planHk == null) return;
        if (TextUtils.isEmpty(planHk.getCreation_date())) {
            tv_creat_time.setText("");
        } else {
            tv_creat_time.setText(planHk.getCreation_date());
        }
        // mPlanDetails must already be set, which init does before calling this method. An empty
        // request number leaves the previous text in place.
        if (!TextUtils.isEmpty(mPlanDetails.getRequest_number())) {
            tv_plan_number.setText(mPlanDetails.getRequest_number());
        }
        SpanTextBuilder builder = new SpanTextBuilder();
        // The view button starts hidden, so only a COMPLETED plan shows it.
        btn_look.setVisibility(View.GONE);
        // Each status sets the list's bottom margin to match the bottom bar: 45dp while the bar is
        // visible (PROCESSING and REVIEW) and 0 when it is hidden (COMPLETED and any other
        // status). PROCESSING shows only btn1, while REVIEW shows btn1 and btn2.
        if (Plan_Hk.Status.COMPLETED.toString().equals(planHk.getPlan_status())) {
            // The file name line is added only when a file exists. The description follows in
            // either case.
            if (planHk.getFile() != null) {
                builder.append(planHk.getFile().getFile_name() + "\n");
            }
            builder.append(planHk.getDescription());

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils2.dpToPx(0.0F);
            ll_bottom.setVisibility(View.GONE);
            state_text.setTextColor(getResources().getColor(R.color.color_83c014));
            state_icon.setImageResource(R.mipmap.ic_plan_over);
            btn_look.setVisibility(View.VISIBLE);
            // The date line is appended after the main text in a 12dp grey style.
            builder.appendStyled("\n完成时间：" + planHk.getComplete_date(), ScreenUtils2.dpToPx(12.0F), getResources().getColor(R.color.color_99));

        } else if (Plan_Hk.Status.PROCESSING.toString().equals(planHk.getPlan_status())) {

            builder.append("计划书申请提交成功，我们会在1-2个工作日给您处理，请耐心等候");
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils2.dpToPx(45.0F);
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            builder.appendStyled("\n提交时间：" + planHk.getRequest_date(), ScreenUtils2.dpToPx(12.0F), getResources().getColor(R.color.color_99));

            state_text.setTextColor(getResources().getColor(R.color.main_color));
            state_icon.setImageResource(R.mipmap.ic_plan_wait);

        } else if (Plan_Hk.Status.REVIEW.toString().equals(planHk.getPlan_status())) {
            if (planHk.getFile() != null) {
                builder.append(planHk.getFile().getFile_name() + "\n");
            }
            builder.append(planHk.getDescription());

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils2.dpToPx(45.0F);
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            builder.appendStyled("\n" + planHk.getReview_date(), ScreenUtils2.dpToPx(12.0F), getResources().getColor(R.color.color_99));

            state_text.setTextColor(getResources().getColor(R.color.color_f5674b));
            state_icon.setImageResource(R.mipmap.ic_plan_resave);
        } else {
            // Any status other than the three named ones shows the description and the cancel
            // date, and hides the bottom bar.
            builder.append(planHk.getDescription());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils2.dpToPx(0.0F);
            ll_bottom.setVisibility(View.GONE);

            builder.appendStyled("\n" + planHk.getCancel_date(), ScreenUtils2.dpToPx(12.0F), getResources().getColor(R.color.color_99));
            state_text.setTextColor(getResources().getColor(R.color.color_66));
            state_icon.setImageResource(R.mipmap.ic_plan_close);
        }
        builder.applyTo(state_content);

        state_text.setText(planHk.getPlan_status_name());
        // The listener is replaced on each call and captures this planHk, so it opens the file of
        // the most recently loaded plan.
        btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onViewClick(v);
                openFile(planHk.getFile());
            }
        });

    }

    /**
     * The most recently loaded plan, set by init. It stays null until the first response arrives.
     */
    private PlanDetails mPlanDetails;

    @OnClick({R.id.btn1, R.id.btn2})
    public void onClick(View view) {
        // btn1 asks for confirmation and then revokes through planCancle, which runs from the
        // dialog handler's onStop. btn2 opens the edit screen.
        if (view.getId() == R.id.btn1) {
            DialogHelper.init(activity);
            DialogHelper.confirm("确定要撤销此计划书申请吗?", new ActionHandler() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {
                    planCancle();
                }
            }).setButtons("再考虑一下", "确定", "").show();
        } else {
            // Editing needs loaded data, so taps before the first response are ignored.
            if (mPlanDetails == null) {
                return;
            }
            onStatistics("plan_detail:modify_button:click", planId);

            Bundle bundle = new Bundle();
            // intent_type 1 and the serialized plan go to CreatePlanActivity. Request code 11000
            // is the one onActivityResult waits for.
            bundle.putInt("intent_type", 1);
            bundle.putSerializable("intent_data", mPlanDetails);
            ActivityNavigator.startActivityWithRequest(activity, CreatePlanActivity.class, bundle, 11000);
        }
    }


    /**
     * Sends the revoke request with the plan id under the key "planId". On success it fetches the
     * plan again, so the header shows the new status and the bottom bar updates.
     */
    private void planCancle() {
        onStatistics("plan_detail:revoke_button:click", planId);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("planId", planId);

        enqueueCall(RetrofitClient.getService(ApiService.class).cancelPlanList(hashMap), new ToastCallback<PlanDetails>() {
            @Override
            public void onResponse(PlanDetails data) {
                super.onResponse(data);
                //重新刷新
                getDataDetails(planId);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 11000 from the edit screen reloads the plan. Any
        // other result leaves the screen as it is.
        if (resultCode == RESULT_OK && requestCode == 11000) {
            //刷新
            getDataDetails(planId);
        }
    }

    /**
     * PDF files open in the in-app viewer with their name, URL and pure type. The test is a
     * substring match on file_type, so a type such as "application/pdf" also counts. Other types
     * get a dialog whose confirm button opens customer service.
     */
    private void openFile(File file) {
        // A missing file is handled like a missing PDF: offer customer service
        if (file != null && file.getFile_type().contains("pdf")) {
            String file_url = file.getFile_url();
            String file_name = file.getFile_name();
            String pure_file_type = file.getPure_file_type();
            ActivityNavigator.openPdf(activity, file_name, file_url, pure_file_type, true, true);
        } else {
            DialogHelper.init(activity);
            DialogHelper.confirm("当前产品的产品书未找到", new ActionHandler() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {
                    AppUtils.openCustomerService(activity);
                }
            }).setButtons("取消", "联系客服", "").show();
        }
    }
}
