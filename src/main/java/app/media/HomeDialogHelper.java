/*
 * Static helpers for a home screen and an insurance-plan form, covering request building,
 * push-notice routing and popup or dialog display. The row builders (insuredInfoFields,
 * buildProductFields, buildExtractYearFields, buildAdditionFields) produce PlanItem2 lists whose
 * keys are the string constants declared here, and buildPlanParams and buildInsurantParams later
 * switch on those same keys to turn the filled rows into request parameter maps. Push notices
 * arrive as a URI, a JSON object, a JSON array or a string map; each parser yields a
 * NotificationBean whose noticeType string then picks both a tracking event name and a target
 * Intent. The popup and dialog methods inflate layouts, wire click handlers and show themselves at
 * once. showBusinessCard is the one instance method and is reached through the lazily created
 * singleton from getInstance.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dalmevan.app.order.activity.OtherOrderActivity;
import com.dalmevan.base.activity.BaseActivity;
import com.dalmevan.chat.ChitChatListActivity;
import com.dalmevan.itrade_bean.base.MyAdvisorByLogin;
import com.dalmevan.itrade_bean.base.Share_Info;
import com.dalmevan.itrade_bean.base.Web_Link_Path;
import com.prinotor.itrade.adapter.PlanCreateAdapter;
import com.prinotor.itrade.api.bean.jsonbean.FFAdvanced;
import com.prinotor.itrade.api.bean.jsonbean.FFCompany;
import com.prinotor.itrade.api.bean.jsonbean.FFCompanyPro;
import com.prinotor.itrade.api.bean.jsonbean.FFSelfPay;
import com.prinotor.itrade.api.bean.jsonbean.FFSubLine;
import com.prinotor.itrade.api.bean.jsonbean.FFValue;
import com.prinotor.itrade.api.bean.jsonbean.JumpBtn;
import com.prinotor.itrade.api.bean.jsonbean.JumpUrlWebData;
import com.prinotor.itrade.api.bean.jsonbean.NotificationBean;
import com.prinotor.itrade.api.bean.jsonbean.TrdParticulars;
import com.prinotor.itrade.ui.activity.homepager.HomeProductList;
import com.prinotor.itrade.ui.activity.homepager.SystemInfo;
import com.prinotor.itrade.ui.activity.my.MyItradeOpen;
import com.prinotor.itrade.ui.view.NewPdfActivity;
import com.prinotor.itrade.utils.MyApplication;
import com.valvivo.itradeent.bean.card.CardIndex;
import com.valvivo.itradeent.channel.ChannelActivity;
import com.valvivo.itradeent.channel.ChannelsActivity;
import com.valvivo.itradeent.clientmy.ClientOpenActivity;
import com.valvivo.itradeent.clientmy.CrmEditActivity;
import com.valvivo.itradeent.clues.CluesDetailsActivity;
import com.valvivo.itradeent.commission.CommissionActivity;
import com.valvivo.itradeent.commission.CommissionTabActivity;
import com.valvivo.itradeent.course.CourseDetailsActivity;
import com.valvivo.itradeent.live.LiveDetailsActivity;
import com.valvivo.itradeent.my.StatementActivity;
import com.valvivo.itradeent.order.AmericaOrderActivity;
import com.valvivo.itradeent.order.FundOrderActivity;
import com.valvivo.itradeent.order.InsuranceOrderActivity;
import com.valvivo.itradeent.plan.PlanDetailsActivity;
import com.valvivo.itradeent.product.FragmentContentActivity;
import com.valvivo.itradeent.product2.FundDetailActivity;
import com.valvivo.itradeent.product2.PrdWebTypeActivity;
import com.valvivo.itradeent.product2.ProHouseInfoActivity;
import com.valvivo.itradeent.product2.ProOtherInfoActivity;
import com.valvivo.itradeent.proset.PType;
import com.valvivo.itradeent.report.ReportActivity;
import com.valvivo.itradeent.shoppro.AddCircleImgActivity;
import com.valvivo.itradeent.shoppro.CardEditActivity;
import com.valvivo.itradeent.shoppro.CardEditDetailsActivity;
import com.valvivo.itradeent.wxarticle.WxArticleHomeActivity;
import com.tencent.x5.BrowserActivity;
import com.tencent.x5.BrowserNewActivity;

import app.ui.callback.ActionHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.common.SafeClickListener;
import app.common.SpanTextBuilder;
import app.common.ActivityNavigator;
import app.common.UrlBuilder;

import prinotor.com.admini.ittade.R;

import app.links.ToastHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.wechat.WeChatShare;

import app.links.AppUtils;
import app.util.ScreenUtils2;
import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.glide.GlideOptions;
import tracking.ClickTracker;
import dialog.DialogHelper;
import androidx.annotation.ColorInt;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Holds almost no per-instance state: the private constructor and getInstance exist so that
 * showBusinessCard has an instance to pass as the owner of its save-image listener, while every
 * other member is static.
 */
public class HomeDialogHelper {
    /**
     * Lookup of product type code to PType, filled once by the static block below and read by
     * getProductType. Because the keys are strings in a TreeMap, iteration is lexicographic, not
     * numeric: the order is "1", "10", "12", "2", "3", "4", "5", "6", "7", "9", so any code that
     * lists the entries will show the two-digit codes right after "1".
     */
    public static TreeMap<String, PType> productTypes = new TreeMap<>();

    static {
        productTypes.put("1", new PType("固收理财", "1", R.drawable.jg_selector_pro1));
        productTypes.put("2", new PType("地产基金", "2", R.drawable.jg_selector_pro2));
        productTypes.put("3", new PType("对冲基金", "3", R.drawable.jg_selector_pro3));
        productTypes.put("7", new PType("房产置业", "7", R.drawable.jg_selector_pro4));
        productTypes.put("6", new PType("信托", "6", R.drawable.jg_selector_pro5));
        productTypes.put("4", new PType("股权", "4", R.drawable.jg_selector_pro6));
        productTypes.put("5", new PType("保单管理", "5", R.drawable.jg_selector_pro7));
        productTypes.put("9", new PType("移民", "9", R.drawable.jg_selector_pro8));
        productTypes.put("10", new PType("公募基金", "10", R.drawable.jg_selector_pro9));
        productTypes.put("12", new PType("现金管理", "12", R.drawable.jg_selector_pro12));
    }

    /**
     * Region identifiers compared with equals by buildProductFields, insuredInfoFields,
     * buildPlanParams and getRegionCode. HONGKONG_GD_REGION has the widest effect, because it
     * decides whether security fields go to the top level of the plan map or into a nested map.
     */
    public static final String HONGKONG_REGION = "HONGKONG";
    public static final String HONGKONG_WYSX_REGION = "HONGKONG_WYSX";
    public static final String HONGKONG_GD_REGION = "HONGKONG_GD";
    public static final String USA_REGION = "USA";

    /**
     * Values stored in PlanItem2.key by the row builders; each one selects one case in
     * buildPlanParams or buildInsurantParams, so renaming a value here changes which branch a row
     * takes. Rows keyed KEY_TITLE_KEY are section headings and are skipped by validation in both
     * builders.
     */
    public static final String COUNTRIES_KEY = "countries";
    public static final String LIVES_KEY = "lives";
    public static final String GENDERS_KEY = "genders";
    public static final String KEY_PEOPLE_SELF_KEY = "key_people_self";
    public static final String KEY_INPUT_TEXT_KEY = "key_input_text";
    public static final String KEY_INPUT_DATA_KEY = "key_input_data";
    public static final String KEY_SMOKE_KEY = "key_smoke";
    public static final String KEY_LIVE_PROVINCE_KEY = "key_live_province";
    public static final String KEY_LIVES_CITY_KEY = "key_lives_city";
    public static final String KEY_GOTO_US_KEY = "key_goto_us";
    public static final String KEY_BACK_KEY = "key_back";
    public static final String KEY_TITLE_KEY = "key_title";
    public static final String KEY_COLSE_KEY = "key_colse";
    public static final String KEY_COMPANY_KEY = "key_company";
    public static final String KEY_COMPANY_PRO_KEY = "key_company_pro";
    public static final String PRODUCT_YEAR_PERIODS_KEY = "product_year_periods";
    public static final String PRODUCT_PAY_METHODS_KEY = "product_pay_methods";
    public static final String PRODUCT_AMOUNT_TYPES_KEY = "product_amount_types";
    public static final String PRODUCT_CURRENCIES_KEY = "product_currenies";
    public static final String KEY_MONEY_KEY = "key_money";
    public static final String KEY_EXTRA_KEY = "key_extra";
    public static final String KEY_EXTRACT_KEY = "key_extract";
    public static final String KEY_EXTRACT2_KEY = "key_extract2";
    public static final String KEY_GDYL_KEY = "key_gdyl";
    public static final String SECURITY_LEVELS_KEY = "security_levels";
    public static final String SECURITY_AREAS_KEY = "security_areas";
    public static final String SELFPAIES_KEY = "selfpaies";
    public static final String KEY_HEALTH_PROBLEMS_KEY = "key_health_problems";
    public static final String KEY_REMAKE_KEY = "key_remake";
    public static final String KEY_REMAKE2_KEY = "key_remake2";
    public static final String EXTRACT_TYPES_KEY = "extract_types";
    public static final String EXTRACT_METHODS_KEY = "extract_methods";
    public static final String KEY_EXTRACT_YEAR_KEY = "key_extract_year";
    public static final String KEY_EXTRACT_MONEY_KEY = "key_extract_money";
    public static final String ADVANCED_MEDICALS_KEY = "advanced_medicals";
    public static final String POLICY_DEMANDS_KEY = "policy_demands";
    public static final String ADDITIONS_KEY = "additions";

    /**
     * Walks the rows in list order, first validating each row and then copying its value into
     * request fields, and returns the flat map or null. On the first invalid row it shows a toast
     * and returns null at once, so nothing partially built escapes. The region argument must not
     * be null, since the security cases call equals on it. Example: rows company=A, product=B,
     * money "1000" give {supplier_id: A's management id, item_id: B's item id, amount: "1000"}.
     */
    public static HashMap<String, Object> buildPlanParams(List<PlanCreateAdapter.PlanItem2> plan_items, String region) {
        HashMap<String, Object> map = new HashMap<>();
        // Points at the nested map most recently created by an advanced-medical, addition or
        // extract-year row. Later rows such as KEY_EXTRACT_MONEY_KEY, KEY_REMAKE_KEY and the
        // non-GD security cases write into it, so those rows must come after the row that creates
        // it; buildAdditionFields lists its rows in exactly that order.
        HashMap<String, Object> exMap = null;
        for (PlanCreateAdapter.PlanItem2 plan_item : plan_items) {
            // The emptiness test only recognises null and the empty String; a non-String value
            // such as an FFValue always counts as filled here.
            if (plan_item.value == null || "".equals(plan_item.value)) {
                // Only remark, title, second remark and health-problem rows may be left empty; any
                // other empty row aborts the whole build with the generic "please complete the
                // information" toast.
                if (!plan_item.key.equals(KEY_REMAKE_KEY) && !plan_item.key.equals(KEY_TITLE_KEY) &&
                        !plan_item.key.equals(KEY_REMAKE2_KEY) && !plan_item.key.equals(KEY_HEALTH_PROBLEMS_KEY)) {
                    AppUtils.showToast("请完善信息！");
                    return null;
                }
            } else {
                // When the second extract row is set to "是" (yes), its extra field carries the
                // extraction start; an empty extra aborts with the extract-specific toast, and a
                // "no" answer needs no extra.
                if (plan_item.key.equals(KEY_EXTRACT2_KEY) && plan_item.value.equals("是")) {
                    if (plan_item.extra == null || TextUtils.isEmpty(plan_item.extra)) {
                        AppUtils.showToast("请完善提取信息！");
                        return null;
                    }
                }
                // The extract-year value is a "from,to" string that must split into exactly two
                // non-empty parts. Example: "3,10" passes; "3," splits to ["3"] because Java drops
                // trailing empty strings, so the length check fails; ",10" splits to ["", "10"]
                // and fails the emptiness check.
                if (plan_item.key.equals(KEY_EXTRACT_YEAR_KEY)) {
                    String[] args = ((String) plan_item.value).split(",");
                    if (args.length != 2) {
                        AppUtils.showToast("请完善提取信息！");
                        return null;
                    }
                    if (TextUtils.isEmpty(args[0]) || TextUtils.isEmpty(args[1])) {
                        AppUtils.showToast("请完善提取信息！");
                        return null;
                    }
                }
            }
            // Runs for every row that passed validation, including empty optional ones, so an
            // empty second remark still writes "remark" with that empty value. Title rows and any
            // key without a case add nothing.
            switch (plan_item.key) {
                case PRODUCT_PAY_METHODS_KEY:
                    map.put("pay_method", ((FFValue) plan_item.value).getValue());
                    break;
                case PRODUCT_CURRENCIES_KEY:
                    map.put("currency", ((FFValue) plan_item.value).getValue());
                    break;
                case PRODUCT_YEAR_PERIODS_KEY:
                    // A year-period row carries an FFSubLine rather than an FFValue, and it
                    // contributes two request fields from the one object.
                    map.put("subline_id", ((FFSubLine) plan_item.value).getSubline_id());
                    map.put("subline_item_name", ((FFSubLine) plan_item.value).getSubline_item_name());
                    break;
                case PRODUCT_AMOUNT_TYPES_KEY:
                    map.put("amount_type", ((FFValue) plan_item.value).getValue());
                    break;
                case KEY_COMPANY_KEY:
                    map.put("supplier_id", ((FFCompany) plan_item.value).getManagement_id());
                    break;
                case KEY_COMPANY_PRO_KEY:
                    map.put("item_id", ((FFCompanyPro) plan_item.value).getItem_id());
                    break;
                case KEY_MONEY_KEY:
                    map.put("amount", plan_item.value.toString());
                    break;
                case KEY_EXTRA_KEY:
                    // Yes/no rows compare against "是" (yes) and send "Y"; any other text,
                    // including "否" (no), sends "N".
                    map.put("additional_risk_flag", plan_item.value.toString().equals("是") ? "Y" : "N");
                    break;
                case KEY_GDYL_KEY:
                    map.put("advanced_medical_flag", plan_item.value.toString().equals("是") ? "Y" : "N");
                    break;
                case ADVANCED_MEDICALS_KEY:
                    // Only the first advanced-medical row creates the nested "advanced_medical"
                    // map; that map also becomes the current exMap, so the security level, area
                    // and self-pay rows that follow it in a level-3 block land inside it.
                    if (!map.containsKey("advanced_medical")) {
                        exMap = new HashMap<>();
                        map.put("advanced_medical", exMap);
                    }
                    exMap.put("item_id", ((FFAdvanced) plan_item.value).getItemId());
                    break;
                case ADDITIONS_KEY:
                    // Additions collect under the "additions" key as a list with one map per
                    // addition row. Each new map becomes the current exMap, so the remark row that
                    // follows attaches to that addition: two blocks give [{addition_id: a, remark:
                    // r1}, {addition_id: b, remark: r2}].
                    ArrayList<HashMap<String, Object>> maps;
                    if (map.containsKey(ADDITIONS_KEY)) {
                        maps = (ArrayList<HashMap<String, Object>>) map.get(ADDITIONS_KEY);
                    } else {
                        maps = new ArrayList<>();
                        map.put(ADDITIONS_KEY, maps);
                    }
                    exMap = new HashMap<>();
                    exMap.put("addition_id", ((FFAdvanced) plan_item.value).getItemId());
                    maps.add(exMap);
                    break;
                case KEY_EXTRACT_YEAR_KEY:
                    // Extracts collect the same way under "extracts". The split is safe to index
                    // here because the validation above already required exactly two non-empty
                    // parts; "3,10" yields {extract_from: "3", extract_to: "10"}.
                    ArrayList<HashMap<String, Object>> maps2;
                    if (map.containsKey("extracts")) {
                        maps2 = (ArrayList<HashMap<String, Object>>) map.get("extracts");
                    } else {
                        maps2 = new ArrayList<>();
                        map.put("extracts", maps2);
                    }
                    exMap = new HashMap<>();
                    maps2.add(exMap);
                    String[] args = ((String) plan_item.value).split(",");
                    exMap.put("extract_from", args[0]);
                    exMap.put("extract_to", args[1]);
                    break;
                case KEY_HEALTH_PROBLEMS_KEY:
                    map.put("health_problem", plan_item.value);
                    break;
                // The first extract row and the second extract row both write extract_flag, so
                // when both are present the later row in the list decides the value.
                case KEY_EXTRACT_KEY:
                    map.put("extract_flag", plan_item.value.toString().equals("是") ? "Y" : "N");
                    break;
                // For "是" (yes), extract_from comes from the row's extra and extract_to is fixed
                // at "100"; for any other answer both are sent as empty strings so the keys still
                // exist in the map.
                case KEY_EXTRACT2_KEY:
                    boolean flag = plan_item.value.toString().equals("是");
                    map.put("extract_flag", flag ? "Y" : "N");
                    if (flag) {
                        map.put("extract_from", plan_item.extra);
                        map.put("extract_to", "100");
                    } else {
                        map.put("extract_from", "");
                        map.put("extract_to", "");
                    }
                    break;
                case EXTRACT_METHODS_KEY:
                    map.put("extract_method", ((FFValue) plan_item.value).getValue());
                    break;
                case EXTRACT_TYPES_KEY:
                    map.put("extract_type", ((FFValue) plan_item.value).getValue());
                    break;
                // Writes into the extract map created by the preceding extract-year row, so the
                // amount pairs with that year range.
                case KEY_EXTRACT_MONEY_KEY:
                    exMap.put("extract_amount", plan_item.value.toString());
                    break;
                // In the HONGKONG_GD region the security fields sit at the top level of the
                // request; in every other region they go into the current exMap, which in a
                // level-3 block is the advanced_medical map.
                case SECURITY_LEVELS_KEY:
                    if (region.equals(HONGKONG_GD_REGION)) {
                        map.put("security_level", ((FFValue) plan_item.value).getValue());
                    } else {
                        exMap.put("security_level", ((FFValue) plan_item.value).getValue());
                    }
                    break;
                case SECURITY_AREAS_KEY:
                    if (region.equals(HONGKONG_GD_REGION)) {
                        map.put("security_area", ((FFValue) plan_item.value).getValue());
                    } else {
                        exMap.put("security_area", ((FFValue) plan_item.value).getValue());
                    }
                    break;
                case SELFPAIES_KEY:
                    if (region.equals(HONGKONG_GD_REGION)) {
                        map.put("self_pay_id", ((FFSelfPay) plan_item.value).getSelf_pay_id());
                    } else {
                        exMap.put("self_pay_id", ((FFSelfPay) plan_item.value).getSelf_pay_id());
                    }
                    break;
                case POLICY_DEMANDS_KEY:
                    map.put("policy_demand", ((FFValue) plan_item.value).getValue());
                    break;
                // The first remark key goes into the current nested map (the addition it follows),
                // while the second remark key is a top-level "remark" field.
                case KEY_REMAKE_KEY:
                    exMap.put("remark", plan_item.value);
                    break;
                case KEY_REMAKE2_KEY:
                    map.put("remark", plan_item.value);
                    break;
            }
        }
        return map;
    }

    /**
     * Builds the person part of the request from the rows of insuredInfoFields. A null value
     * aborts with a toast unless the row is a title; unlike buildPlanParams an empty String
     * passes. The KEY_PEOPLE_SELF_KEY row must come before every person field, because those cases
     * read "same_flag" from the map; insuredInfoFields puts it second, right after the title.
     */
    public static HashMap<String, Object> buildInsurantParams(List<PlanCreateAdapter.PlanItem2> plan_items) {
        HashMap<String, Object> map = new HashMap<>();
        for (PlanCreateAdapter.PlanItem2 plan_item : plan_items) {
            if (plan_item.value == null && !plan_item.key.equals(KEY_TITLE_KEY)) {
                AppUtils.showToast("请完善信息！");
                return null;
            }
            switch (plan_item.key) {
                case KEY_PEOPLE_SELF_KEY:
                    // Answer "是" (the insured is also the policyholder) stores same_flag "N", any
                    // other answer stores "Y". When same_flag is not "Y", each later person field
                    // fills both the policy_ and insurant_ keys; when it is "Y", rows with style 1
                    // go to the policy_ keys and all others to the insurant_ keys.
                    map.put("same_flag", plan_item.value.toString().equals("是") ? "N" : "Y");
                    break;
                case KEY_INPUT_TEXT_KEY:
                    if (!map.get("same_flag").equals("Y")) {
                        map.put("policy_name", plan_item.value);
                        map.put("insurant_name", plan_item.value);
                    } else {
                        // Style 1 marks the policyholder rows that insuredInfoFields adds only
                        // when isSelf is false; the insured rows use the default style.
                        if (plan_item.style == 1) {
                            map.put("policy_name", plan_item.value);
                        } else {
                            map.put("insurant_name", plan_item.value);
                        }
                    }
                    break;
                case KEY_INPUT_DATA_KEY:
                    if (!map.get("same_flag").equals("Y")) {
                        // Birth dates travel as epoch milliseconds from Date.getTime, so the row
                        // value must be a Date object, not a formatted string.
                        map.put("policy_birth", ((Date) plan_item.value).getTime());
                        map.put("insurant_birth", ((Date) plan_item.value).getTime());
                    } else {
                        if (plan_item.style == 1) {
                            map.put("policy_birth", ((Date) plan_item.value).getTime());
                        } else {
                            map.put("insurant_birth", ((Date) plan_item.value).getTime());
                        }
                    }
                    break;
                case COUNTRIES_KEY:
                    if (!map.get("same_flag").equals("Y")) {
                        map.put("policy_country", ((FFValue) plan_item.value).getValue());
                        map.put("insurant_country", ((FFValue) plan_item.value).getValue());
                    } else {
                        if (plan_item.style == 1) {
                            map.put("policy_country", ((FFValue) plan_item.value).getValue());
                        } else {
                            map.put("insurant_country", ((FFValue) plan_item.value).getValue());
                        }
                    }
                    break;
                case LIVES_KEY:
                    if (!map.get("same_flag").equals("Y")) {
                        map.put("policy_address", ((FFValue) plan_item.value).getValue());
                        map.put("insurant_address", ((FFValue) plan_item.value).getValue());
                    } else {
                        if (plan_item.style == 1) {
                            map.put("policy_address", ((FFValue) plan_item.value).getValue());
                        } else {
                            map.put("insurant_address", ((FFValue) plan_item.value).getValue());
                        }
                    }
                    break;
                case KEY_LIVE_PROVINCE_KEY:
                    if (!map.get("same_flag").equals("Y")) {
                        map.put("policy_province", ((FFValue) plan_item.value).getValue());
                        map.put("insurant_province", ((FFValue) plan_item.value).getValue());
                    } else {
                        if (plan_item.style == 1) {
                            map.put("policy_province", ((FFValue) plan_item.value).getValue());
                        } else {
                            map.put("insurant_province", ((FFValue) plan_item.value).getValue());
                        }
                    }
                    break;
                case KEY_LIVES_CITY_KEY:
                    if (!map.get("same_flag").equals("Y")) {
                        map.put("policy_city", ((FFValue) plan_item.value).getValue());
                        map.put("insurant_city", ((FFValue) plan_item.value).getValue());
                    } else {
                        if (plan_item.style == 1) {
                            map.put("policy_city", ((FFValue) plan_item.value).getValue());
                        } else {
                            map.put("insurant_city", ((FFValue) plan_item.value).getValue());
                        }
                    }
                    break;
                case GENDERS_KEY:
                    if (!map.get("same_flag").equals("Y")) {
                        map.put("policy_gender", ((FFValue) plan_item.value).getValue());
                        map.put("insurant_gender", ((FFValue) plan_item.value).getValue());
                    } else {
                        if (plan_item.style == 1) {
                            map.put("policy_gender", ((FFValue) plan_item.value).getValue());
                        } else {
                            map.put("insurant_gender", ((FFValue) plan_item.value).getValue());
                        }
                    }
                    break;
                case KEY_SMOKE_KEY:
                    if (!map.get("same_flag").equals("Y")) {
                        // Smoking answers follow the same yes-to-"Y" rule as the plan flags,
                        // applied to one or both persons according to same_flag.
                        map.put("policy_somking_flag", plan_item.value.toString().equals("是") ? "Y" : "N");
                        map.put("insurant_somking_flag", plan_item.value.toString().equals("是") ? "Y" : "N");
                    } else {
                        if (plan_item.style == 1) {
                            map.put("policy_somking_flag", plan_item.value.toString().equals("是") ? "Y" : "N");
                        } else {
                            map.put("insurant_somking_flag", plan_item.value.toString().equals("是") ? "Y" : "N");
                        }
                    }
                    break;
                case KEY_GOTO_US_KEY:
                    // Three-way mapping of the visit answer: "去过" (has been) gives "YY", "有签证没去过"
                    // (has a visa, has not been) gives "YN", and any other text gives "NN". The
                    // value must be a String or the cast throws.
                    String us_go = (String) plan_item.value;
                    if (us_go.equals("去过")) {
                        map.put("insurant_goto_america_aflag", "YY");
                    } else if (us_go.equals("有签证没去过")) {
                        map.put("insurant_goto_america_aflag", "YN");
                    } else {
                        map.put("insurant_goto_america_aflag", "NN");
                    }
                    break;
                case KEY_BACK_KEY:
                    // The backdating answer always applies to the insured key only, whatever
                    // same_flag says.
                    map.put("insurant_policy_back", plan_item.value.toString().equals("是") ? "Y" : "N");
                    break;
            }
        }
        return map;
    }

    /**
     * Maps the notice type code to a tracking event name; codes "1" to "19" each have a name. An
     * empty or null type, or any unlisted code such as "20", yields the empty string, so callers
     * receive "" rather than null. The bean itself must not be null.
     */
    public static String getNoticeEventName(NotificationBean mNotificationBean) {
        if (TextUtils.isEmpty(mNotificationBean.getNoticeType()))
            return "";
        String event = "";
        switch (mNotificationBean.getNoticeType()) {
            case "1":
                event = "push_notice:announcement:click";
                break;
            case "2":
                event = "push_notice:system:click";
                break;
            case "3":
                event = "push_notice:activity:click";
                break;
            case "4":
                event = "push_notice:order:click";
                break;
            case "5":
                event = "push_notice:product:click";
                break;
            case "6":
                event = "push_notice:legalize:click";
                break;
            case "7":
                event = "push_notice:statement:click";
                break;
            case "8":
                event = "push_notice:post_investment_report:click";
                break;
            case "9":
                event = "push_notice:activity_remind:click";
                break;
            case "10":
                event = "push_notice:product_report:click";
                break;
            case "11":
                event = "push_notice:register_to_introducer:click";
                break;
            case "12":
                event = "push_notice:legalize_to_introducer:click";
                break;
            case "13":
                event = "push_notice:article:click";
                break;
            case "14":
                event = "push_notice:insurance_plan:click";
                break;
            case "15":
                event = "push_notice:topic:click";
                break;
            case "16":
                event = "push_notice:tips:click";
                break;
            case "17":
                event = "push_notice:study:click";
                break;
            case "18":
                event = "push_notice:shop_data:click";
                break;
            case "19":
                event = "push_notice:set_wechat:click";
                break;
        }
        return event;
    }

    /**
     * Chooses the target screen from the notice type and sub fields and packs the ids it needs
     * into a Bundle. It returns null for an empty type and for any code without a case, such as
     * "16", so callers must check the result before starting it. Several cases use getNoticeId, so
     * beans parsed with a missing id pass a null or empty id through.
     */
    public static Intent buildNoticeIntent(Context context, NotificationBean bean) {
        if (TextUtils.isEmpty(bean.getNoticeType())) {
            return null;
        }
        Intent intent = null;
        Bundle bundle = null;
        switch (bean.getNoticeType()) {
            case "1":
                intent = new Intent(context, BrowserActivity.class);
                bundle = new Bundle();
                // Announcements open the browser screen in its TYPE4 mode, passing the notice id
                // as data rather than a URL.
                bundle.putInt("intent_type", BrowserActivity.TYPE4);
                bundle.putString("intent_data", bean.getNoticeId());
                intent.putExtras(bundle);
                break;
            case "2":
                intent = new Intent(context,SystemInfo.class);
                bundle = new Bundle();
                bundle.putString("id",bean.getNoticeId());
                intent.putExtras(bundle);
                break;
            case "3":
            // Codes "3" and "9" share one case and both open the live details screen with the
            // notice id.
            case "9":
                intent = new Intent(context, LiveDetailsActivity.class);
                bundle = new Bundle();
                bundle.putString("intent_id", bean.getNoticeId());
                intent.putExtras(bundle);
                break;
            case "4":
                bundle = new Bundle();
                // The order screen depends on the sub type: "3" opens insurance orders, "5" opens
                // America orders, "6" opens fund orders, and any other value, including null,
                // opens the general order screen. All of them get the notice id.
                if ("3".equals(bean.getSubType())) {
                    intent = new Intent(context, InsuranceOrderActivity.class);
                } else if ("5".equals(bean.getSubType())) {
                    intent = new Intent(context, AmericaOrderActivity.class);
                }else if("6".equals(bean.getSubType())){
                    intent = new Intent(context, FundOrderActivity.class);
                }else {
                    intent = new Intent(context, OtherOrderActivity.class);
                }
                bundle.putString("intent_id", bean.getNoticeId());
                intent.putExtras(bundle);
                break;
            case "5":
                // An empty or "1" jump type opens a native detail screen picked by sub type ("6"
                // fund, "2" house, anything else the other-product screen). Any other jump type
                // opens the web-type page keyed by prd_base_id instead of the notice id.
                if (TextUtils.isEmpty(bean.getJump_type()) || "1".equals(bean.getJump_type())) {
                    if("6".equals(bean.getSubType())){
                        intent = new Intent(context, FundDetailActivity.class);
                        bundle = new Bundle();
                        bundle.putString("intent_id", bean.getNoticeId());
                        bundle.putString("intent_type", bean.getSubType());
                        intent.putExtras(bundle);
                    }else{
                        if("2".equals(bean.getSubType())){
                            intent = new Intent(context, ProHouseInfoActivity.class);
                            bundle = new Bundle();
                            bundle.putString("intent_id", bean.getNoticeId());
                            bundle.putString("intent_type", bean.getSubType());
                            intent.putExtras(bundle);
                        }else {
                            intent = new Intent(context, ProOtherInfoActivity.class);
                            bundle = new Bundle();
                            bundle.putString("intent_id", bean.getNoticeId());
                            bundle.putString("intent_type", bean.getSubType());
                            intent.putExtras(bundle);
                        }
                    }
                } else {
                    bundle = new Bundle();
                    intent = new Intent(context, PrdWebTypeActivity.class);
                    bundle.putString("intent_id", bean.getPrd_base_id());
                    intent.putExtras(bundle);
                }
                break;
            case "7":
                intent = new Intent(context, StatementActivity.class);
                bundle = new Bundle();
                intent.putExtras(bundle);
                break;
            case "8":
                // Investment-report notices open the PDF viewer with the file's display name, URL
                // and type; the two boolean extras are fixed to false and true for every notice of
                // this kind.
                intent = new Intent(context, NewPdfActivity.class);
                bundle = new Bundle();
                bundle.putString("intent_title", bean.getFile_show_name());
                bundle.putString("intent_url", bean.getUrl());
                bundle.putString("intent_type", bean.getFile_type());
                bundle.putBoolean("intent_extra", false);
                bundle.putBoolean("intent_extra1", true);
                intent.putExtras(bundle);
                break;
            case "10":
                intent = new Intent(context, ReportActivity.class);
                bundle = new Bundle();
                intent.putExtras(bundle);
                break;
            case "11":
            case "12":
                // An empty id or the id "0" opens the channel list with no extras. A real id opens
                // the single channel screen (extra2 = 1) when is_claimed is exactly "true", and
                // otherwise the channel list in mode 1 with that id. Example: id "42" with
                // is_claimed "false" opens the list in mode 1.
                String id = bean.getNoticeId();
                if(TextUtils.isEmpty(id) || id.equals("0")){
                    intent = new Intent(context, ChannelsActivity.class);
                }else{
                    if("true".equals(bean.getIs_claimed())){
                        intent = new Intent(context, ChannelActivity.class);
                        bundle = new Bundle();
                        bundle.putString("intent_data",bean.getNoticeId());
                        bundle.putInt("intent_extra2",1);
                        intent.putExtras(bundle);
                    }else{
                        intent = new Intent(context, ChannelsActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("intent_type",1);
                        bundle.putString("intent_data",bean.getNoticeId());
                        intent.putExtras(bundle);
                    }
                }
                break;
            case "13":
                intent = new Intent(context, BrowserNewActivity.class);
                bundle = new Bundle();
                // Article notices use a fixed title, topic notices ("15") use the bean's title,
                // and codes "20" to "22" use an empty title; all three kinds load jumpWebUrl in
                // the newer browser screen.
                bundle.putString("intent_title","资讯详情");
                bundle.putString("intent_url",bean.getJump_web_url());
                intent.putExtras(bundle);
                break;
            case "14":
                intent = new Intent(context, PlanDetailsActivity.class);
                bundle = new Bundle();
                bundle.putString("id",bean.getNoticeId());
                intent.putExtras(bundle);
                break;
            case "15":
                intent = new Intent(context, BrowserNewActivity.class);
                bundle = new Bundle();
                bundle.putString("intent_title",bean.getTitle());
                bundle.putString("intent_url",bean.getJump_web_url());
                intent.putExtras(bundle);
                break;
            case "17":
                intent = new Intent(context, CourseDetailsActivity.class);
                bundle = new Bundle();
                bundle.putString("id",bean.getNoticeId());
                intent.putExtras(bundle);
                break;
            case "18":
                intent = new Intent(context, CluesDetailsActivity.class);
                bundle = new Bundle();
                // Code "18" ignores the bean entirely and always opens the clues details screen
                // with data "0" and extra "shop".
                bundle.putString("intent_data","0");
                bundle.putString("intent_extra","shop");
                intent.putExtras(bundle);
                break;
            case "19":
                intent = new Intent(context, CardEditDetailsActivity.class);
                bundle = new Bundle();
                bundle.putString("intent_id",bean.getNoticeId());
                intent.putExtras(bundle);
                break;
            case "20":
            case "21":
            case "22":
                intent = new Intent(context, BrowserNewActivity.class);
                bundle = new Bundle();
                bundle.putString("intent_title","");
                bundle.putString("intent_url",bean.getJump_web_url());
                intent.putExtras(bundle);
                break;
        }
        return intent;
    }

    /**
     * Reads notice fields from the query string of the intent's data URI. It returns null when
     * there is no URI or when noticeType is missing or empty. Any other parameter that is absent
     * comes back null from getQueryParameter, so those bean fields stay null; unReadNoticeNum is
     * not read here.
     */
    public static NotificationBean parseNoticeFromUri(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            NotificationBean bean = new NotificationBean();
            String noticeType = uri.getQueryParameter("noticeType");
            if (TextUtils.isEmpty(noticeType))
                return null;
            bean.setJump_web_url(uri.getQueryParameter("jumpWebUrl"));
            bean.setNoticeType(noticeType);
            bean.setNoticeId(uri.getQueryParameter("noticeId"));
            bean.setTitle(uri.getQueryParameter("title"));
            bean.setUrl(uri.getQueryParameter("url"));
            bean.setSubType(uri.getQueryParameter("subType"));
            bean.setIs_claimed(uri.getQueryParameter("is_claimed"));
            bean.setMessageId(uri.getQueryParameter("messageId"));
            return bean;
        }
        return null;
    }

    /**
     * Parses one JSON object into a bean. optString returns "" for missing keys, so absent fields
     * become empty strings rather than null. Malformed JSON prints the stack trace and returns
     * null, as does an object whose noticeType is missing or empty.
     */
    public static NotificationBean parseNoticeJson(String strJson) {
        NotificationBean mNotificationBean = null;
        try {
            JSONObject object = new JSONObject(strJson);
            mNotificationBean = new NotificationBean();
            if (TextUtils.isEmpty(object.optString("noticeType")))
                return null;
            mNotificationBean.setNoticeType(object.optString("noticeType"));
            mNotificationBean.setNoticeId(object.optString("noticeId"));
            mNotificationBean.setTitle(object.optString("title"));
            mNotificationBean.setUrl(object.optString("url"));
            mNotificationBean.setSubType(object.optString("subType"));
            mNotificationBean.setIs_claimed(object.optString("is_claimed"));
            mNotificationBean.setMessageId(object.optString("messageId"));
            mNotificationBean.setUnReadNoticeNum(object.optString("unReadNoticeNum"));
            mNotificationBean.setJump_web_url(object.optString("jumpWebUrl"));
            return mNotificationBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates the bean before parsing, so malformed JSON or a non-object element returns the bean
     * filled so far (possibly all defaults) instead of null. Each element overwrites fields, but
     * null or missing keys leave earlier values alone:
     * [{noticeType:"1",title:"a"},{noticeType:"2"}] gives type "2" with title "a". Any element
     * without noticeType makes the whole call return null, and "[]" returns an empty bean.
     */
    public static NotificationBean parseNoticeArray(String strJson) {
        NotificationBean mNotificationBean = null;
        try {
            mNotificationBean = new NotificationBean();
            JSONArray array = new JSONArray(strJson);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (object.isNull("noticeType"))
                    return null;
                mNotificationBean.setNoticeType(object.getString("noticeType"));
                if (!object.isNull("noticeId"))
                    mNotificationBean.setNoticeId(object.getString("noticeId"));
                if (!object.isNull("title"))
                    mNotificationBean.setTitle(object.getString("title"));
                if (!object.isNull("url"))
                    mNotificationBean.setUrl(object.getString("url"));
                if (!object.isNull("subType"))
                    mNotificationBean.setSubType(object.getString("subType"));
                if (!object.isNull("is_claimed"))
                    mNotificationBean.setIs_claimed(object.getString("is_claimed"));
                if (!object.isNull("messageId"))
                    mNotificationBean.setMessageId(object.getString("messageId"));
                if (!object.isNull("unReadNoticeNum"))
                    mNotificationBean.setUnReadNoticeNum(object.getString("unReadNoticeNum"));
                if (!object.isNull("jumpWebUrl"))
                    mNotificationBean.setJump_web_url(object.getString("jumpWebUrl"));
            }
            return mNotificationBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mNotificationBean;
    }

    /**
     * Fills a bean from a string map such as a push payload. A null map or a missing or empty
     * noticeType returns null. Keys that are present but map to null still set null, while absent
     * keys leave the bean's defaults; unReadNoticeNum is not copied.
     */
    public static NotificationBean parseNoticeMap(Map<String, String> intent) {
        if (intent != null) {
            NotificationBean Bean = new NotificationBean();
            if (!intent.containsKey("noticeType") || TextUtils.isEmpty(intent.get("noticeType")))
                return null;
            Bean.setNoticeType(intent.get("noticeType"));
            if (intent.containsKey("noticeId"))
                Bean.setNoticeId(intent.get("noticeId"));
            if (intent.containsKey("title"))
                Bean.setTitle(intent.get("title"));
            if (intent.containsKey("url"))
                Bean.setUrl(intent.get("url"));
            if (intent.containsKey("subType"))
                Bean.setSubType(intent.get("subType"));
            if (intent.containsKey("is_claimed"))
                Bean.setIs_claimed(intent.get("is_claimed"));
            if (intent.containsKey("messageId"))
                Bean.setMessageId(intent.get("messageId"));
            if (intent.containsKey("jumpWebUrl"))
                Bean.setJump_web_url(intent.get("jumpWebUrl"));
            return Bean;
        }
        return null;
    }

    /**
     * USA and HONGKONG_GD both give 9, HONGKONG_WYSX gives 8, HONGKONG gives 11, and any other
     * region gives 0. The region must not be null, because a switch on a null String throws.
     */
    public static int getRegionCode(String region) {
        int code = 0;
        switch (region) {
            case USA_REGION:
                code = 9;
                break;
            case HONGKONG_WYSX_REGION:
                code = 8;
                break;
            case HONGKONG_GD_REGION:
                code = 9;
                break;
            case HONGKONG_REGION:
                code = 11;
                break;
        }
        return code;
    }

    /**
     * The string concatenation turns a null argument into the key "null", which is never present,
     * so null input returns null instead of throwing. Example: "7" returns the PType built for
     * code 7, while "8" returns null because no entry uses it.
     */
    public static PType getProductType(String pType) {
        if (productTypes.containsKey("" + pType)) {
            return productTypes.get("" + pType);
        } else {
            return null;
        }
    }

    /**
     * Shows a full-screen popup (width and height -1 mean match parent) over a half-transparent
     * black backdrop, with a content column placed just under the anchor view. The column is
     * rebuilt as the share rows followed by one row per jump button; tapping the backdrop
     * dismisses it. Focusable plus outside-touchable lets back presses and outside taps close it.
     */
    public static void showJumpPopup(BaseActivity activity, View view, JumpUrlWebData data) {
        PopupWindow popupWindow = new PopupWindow(activity);
        final View inflate = View.inflate(activity, R.layout.module_popwindow_list, null);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        LinearLayout ll_content = (LinearLayout) inflate.findViewById(R.id.ll_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_content.getLayoutParams();
        addShareItems(popupWindow, ll_content, activity, data);
        if (data.getButtons() != null && data.getButtons().size() > 0) {
            for (JumpBtn button : data.getButtons()) {
                addJumpButton(ll_content, activity, button);
            }
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The column's top edge sits 9 dp above the anchor's bottom. Example: an anchor at screen
        // y 200 px, 120 px tall, on a 3x density screen gives 200 + 120 - 27 = 293 px.
        layoutParams.topMargin = location[1] + view.getHeight() - ScreenUtils2.dpToPx(9);
        final View fl_content = inflate.findViewById(R.id.fl_content);
        fl_content.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                popupWindow.dismiss();
            }
        });

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }

    public static void showProductSharePopup(BaseActivity activity, View view, TrdParticulars data) {
        // A one-element array lets the favorite listener flip the favorite state and keep it
        // across clicks, since a local boolean could not be changed from inside the listener.
        boolean[] product_collect = new boolean[1];
        PopupWindow popupWindow = new PopupWindow(activity);
        final View inflate = View.inflate(activity, R.layout.module_popwindow, null);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        View ll_content = inflate.findViewById(R.id.ll_content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_content.getLayoutParams();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        layoutParams.topMargin = location[1] + view.getHeight() - ScreenUtils2.dpToPx(9);
        // 发送客户
        LinearLayout ll_send_client = inflate.findViewById(R.id.ll_send_client);
        // 加入收藏
        LinearLayout ll_add_collect = inflate.findViewById(R.id.ll_add_collect);
        // 店铺
        LinearLayout ll_shop = inflate.findViewById(R.id.ll_shop);
        TextView tv_collect = inflate.findViewById(R.id.tv_collect);
        ImageView iv_collect = inflate.findViewById(R.id.iv_collect);
        final View fl_content = inflate.findViewById(R.id.fl_content);
        fl_content.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The dismiss handler is already attached, but with no data the method returns before the
        // labels are set and before showAtLocation, so nothing is displayed.
        if (data == null) {
            return;
        }
        product_collect[0] = data.getIs_favor();
        if (product_collect[0]) {
            iv_collect.setImageResource(R.mipmap.ic_pro_fav_);
            tv_collect.setText("取消收藏");
        } else {
            iv_collect.setImageResource(R.mipmap.ic_pro_fav);
            tv_collect.setText("加入收藏");
        }
        // Records the share statistic and dismisses before sharing. Types "1" and "4" share a
        // plain web page when the edit flag is set, otherwise a mini-program card on the finance
        // details page; "3" and "5" use the product detail page; "2" uses the estate page with 1
        // instead of 2 as the card's numeric argument. Any other type shares nothing.
        ll_send_client.setOnClickListener(v -> {
            String event = "product_detail:share_button:click";
            activity.onStatistics(event, data.getId(), data.getProduct_type());
            popupWindow.dismiss();
            if (data.getProduct_type().equals("1") || data.getProduct_type().equals("4")) {
                if (data.isHas_edit_cnl_product_cmn_float()) {
                    String shareUrl = UrlBuilder.buildProductUrl(data.getId(), data.getProduct_type());
                    WeChatShare.shareWebpage(data.getName(), "", R.mipmap.ico_bg_logo, shareUrl, "YOUR_MINI_PROGRAM_ID");
                } else {
                    String miniUrl = UrlBuilder.buildProductPageUrl("pages/finance_details_page/main", data.getId(), data.getProduct_type());
                    WeChatShare.shareMiniProgramCover(UrlBuilder.buildProductUrl(data.getId(), data.getProduct_type()), miniUrl, data.getName(), 2, "YOUR_MINI_PROGRAM_ID");
                }
            } else if (data.getProduct_type().equals("3") || data.getProduct_type().equals("5")) {
                String miniUrl = UrlBuilder.buildProductPageUrl("pages/product_detail/main", data.getId(), data.getProduct_type());
                WeChatShare.shareMiniProgramCover(UrlBuilder.buildProductUrl(data.getId(), data.getProduct_type()), miniUrl, data.getName(), 2, "YOUR_MINI_PROGRAM_ID");
            } else if (data.getProduct_type().equals("2")) {
                String miniUrl = UrlBuilder.buildProductPageUrl("pages/estate/product/product_detail/main", data.getId(), data.getProduct_type());
                WeChatShare.shareMiniProgramCover(UrlBuilder.buildProductUrl(data.getId(), data.getProduct_type()), miniUrl, data.getName(), 1, "YOUR_MINI_PROGRAM_ID");
            }
        });
        // The shared favorite state, views and popup go to the listener so it can update the icon
        // and label in place after a toggle.
        ll_add_collect.setOnClickListener(new TrdFavoriteClickListener(product_collect, data, activity, iv_collect, tv_collect, popupWindow));
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows a small 144 by 112 dp menu dropped below the anchor, on a transparent background and
     * without focus. Both items start an activity through the fragment with request code 11000, so
     * the result returns to that fragment rather than the activity; the second item passes
     * intent_type 5 to the content screen.
     */
    public static void showShopCircleMenu(BaseActivity activity, Fragment fragment, View view) {
        PopupWindow popupWindow = new PopupWindow(activity);
        final View inflate = View.inflate(activity, R.layout.popup_shop_circle_add, null);
        View tv_item1 = inflate.findViewById(R.id.tv_menu_item1);
        View tv_item2 = inflate.findViewById(R.id.tv_menu_item2);
        tv_item1.setOnClickListener(v -> {
            ActivityNavigator.startFragmentActivityForResult(fragment, AddCircleImgActivity.class, null, 11000);
            popupWindow.dismiss();
        });
        tv_item2.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("intent_type", 5);
            ActivityNavigator.startFragmentActivityForResult(fragment, FragmentContentActivity.class, bundle, 11000);
            popupWindow.dismiss();
        });
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ScreenUtils2.dpToPx(144));
        popupWindow.setHeight(ScreenUtils2.dpToPx(112));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.update();
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows a wrap-width, 303 dp tall drop-down menu of shortcuts. Most items open a screen only
     * when the user is logged in and checkAccess passes; because && short-circuits, checkAccess is
     * not called when logged out. The article item checks access only, the fourth item shows a
     * "敬请期待" (coming soon) toast, and every item dismisses the menu whether or not a screen
     * opened.
     */
    public static void showHomeTopMenu(Activity activity, View anchor) {
        PopupWindow popupWindow = new PopupWindow(activity);
        final View inflate = View.inflate(activity, R.layout.item_home_top, null);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(-2);
        popupWindow.setHeight(ScreenUtils2.dpToPx(303));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        TextView tvTop1 = (TextView) inflate.findViewById(R.id.tv_but_top1);
        TextView tvTop2 = (TextView) inflate.findViewById(R.id.tv_but_top2);
        TextView tvTop3 = (TextView) inflate.findViewById(R.id.tv_but_top3);
        TextView tvTop4 = (TextView) inflate.findViewById(R.id.tv_but_top4);
        TextView tvTop5 = (TextView) inflate.findViewById(R.id.tv_but_top5);
        TextView tvTop6 = (TextView) inflate.findViewById(R.id.tv_but_top6);
        TextView tvArticle = (TextView) inflate.findViewById(R.id.ico_home_top10);
        tvTop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (AppUtils.isLoggedIn() && AppUtils.checkAccess(activity)) {
                    ActivityNavigator.launchClass(activity, ClientOpenActivity.class);
                }
                popupWindow.dismiss();
            }
        });
        tvTop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (AppUtils.isLoggedIn() && AppUtils.checkAccess(activity)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent_type", 0);
                    ActivityNavigator.launchActivity(activity, CrmEditActivity.class, bundle);
                }
                popupWindow.dismiss();
            }
        });
        tvTop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (AppUtils.isLoggedIn() && AppUtils.checkAccess(activity)) {
                    ActivityNavigator.launchClass(activity, CommissionActivity.class);
                }
                popupWindow.dismiss();
            }
        });
        tvTop4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                AppUtils.showToast("敬请期待");
                popupWindow.dismiss();
            }
        });
        tvTop5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (AppUtils.isLoggedIn() && AppUtils.checkAccess(activity)) {
                    ActivityNavigator.launchClass(activity, HomeProductList.class);
                }
                popupWindow.dismiss();
            }
        });
        tvTop6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (AppUtils.isLoggedIn() && AppUtils.checkAccess(activity)) {
                    ActivityNavigator.launchClass(activity, CommissionTabActivity.class);
                }
                popupWindow.dismiss();
            }
        });
        tvArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (AppUtils.checkAccess(activity)) {
                    ActivityNavigator.launchClass(activity, WxArticleHomeActivity.class);
                }
                popupWindow.dismiss();
            }
        });
        if (!popupWindow.isShowing()) {
            // The drop-down is shifted right by half the anchor's layout-param width and down 5
            // px; an anchor declared 80 px wide gives an x offset of 40.
            popupWindow.showAsDropDown(anchor, anchor.getLayoutParams().width / 2, 5);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Appends a 1 dp divider and then a 48 dp tall, centred row holding an optional 24 dp icon,
     * loaded asynchronously by Glide, and the title. Clicks are always tracked, but only button
     * type 2 does anything further, opening jump_url in the browser page; the popup stays open
     * after the click.
     */
    private static void addJumpButton(LinearLayout ll_onclick, BaseActivity activity, JumpBtn button) {
        View view = new View(activity);
        view.setBackgroundColor(activity.getResources().getColor(R.color.mainGrayF0));
        ll_onclick.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dpToPx(1)));
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        if (!TextUtils.isEmpty(button.getIcon())) {
            ImageView imageView = new ImageView(activity);
            Glide.with(activity).load(button.getIcon()).into(imageView);
            linearLayout.addView(imageView, new LinearLayout.LayoutParams(ScreenUtils2.dpToPx(24), ScreenUtils2.dpToPx(24)));
        }

        TextView textView = new TextView(activity);
        textView.setText(button.getTitle());
        textView.setTextColor(activity.getResources().getColor(R.color.color_33));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        linearLayout.addView(textView);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(48));
        layoutParams.gravity = Gravity.CENTER;
        ll_onclick.addView(linearLayout, layoutParams);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (button.getButton_type() == 2) {
                    ActivityNavigator.openBrowserPage(activity, null, button.getJump_url());
                }
            }
        });
    }

    /**
     * Rebuilds the popup column so that the share row and the favorite row always come first and
     * the jump buttons added afterwards follow them. Both rows use the same 24 dp icon with an 8
     * dp gap and a 48 dp row height.
     */
    private static void addShareItems(PopupWindow popupWindow, LinearLayout ll_onclick
            , BaseActivity activity, JumpUrlWebData data) {
        //  清空所有子view
        ll_onclick.removeAllViews();
        LinearLayout llItem1 = new LinearLayout(activity);
        llItem1.setOrientation(LinearLayout.HORIZONTAL);
        ImageView iv_share = new ImageView(activity);
        iv_share.setImageResource(R.mipmap.module_houser_share);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ScreenUtils2.dpToPx(24), ScreenUtils2.dpToPx(24));
        layoutParams.rightMargin = ScreenUtils2.dpToPx(8);
        llItem1.addView(iv_share, layoutParams);
        TextView tv_share = new TextView(activity);
        tv_share.setText("发送客户");
        tv_share.setTextColor(activity.getResources().getColor(R.color.color_33));
        tv_share.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        llItem1.addView(tv_share);
        llItem1.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(48));
        layoutParams1.gravity = Gravity.CENTER;
        ll_onclick.addView(llItem1, layoutParams1);
        // 只分享给客户
        llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sharing, then shares the page described by share_info with its
                // head image as thumbnail; share_info must not be null or the getters throw.
                ClickTracker.track(v);
                popupWindow.dismiss();
                Share_Info share_info = data.getShare_info();
                WeChatShare.shareWebpageWithThumb(share_info.getShare_title(), share_info.getShare_desc()
                        , R.mipmap.ico_bg_logo, share_info.getShare_url(), "only", share_info.getShare_head_img());
            }
        });
        LinearLayout llItem2 = new LinearLayout(activity);
        llItem2.setOrientation(LinearLayout.HORIZONTAL);
        ImageView iv_collect = new ImageView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ScreenUtils2.dpToPx(24), ScreenUtils2.dpToPx(24));
        params.rightMargin = ScreenUtils2.dpToPx(8);
        llItem2.addView(iv_collect, params);
        TextView tv_collect = new TextView(activity);
        // The initial icon and label reflect the current favorite flag; the listener receives both
        // views so it can switch them after the toggle.
        if (data.isIs_favor()) {
            iv_collect.setImageResource(R.mipmap.ic_pro_fav_);
            tv_collect.setText("取消收藏");
        } else {
            iv_collect.setImageResource(R.mipmap.ic_pro_fav);
            tv_collect.setText("加入收藏");
        }
        tv_collect.setTextColor(activity.getResources().getColor(R.color.color_33));
        tv_collect.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        llItem2.addView(tv_collect);
        llItem2.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dpToPx(48));
        layoutParams2.gravity = Gravity.CENTER;
        ll_onclick.addView(llItem2, layoutParams2);
        llItem2.setOnClickListener(new JumpUrlFavoriteClickListener(data, activity,
                iv_collect, tv_collect, popupWindow));

    }

    public static void openChitChatList(Activity activity) {
        ActivityNavigator.launchClass(activity, ChitChatListActivity.class);
    }

    /**
     * Picks the color by searching for a minus sign anywhere in the text: "-1.2%" gets
     * color_7cf36b, while "+3%" and "0" get color_FE3845. A null argument throws.
     */
    @ColorInt
    public static int getChangeColor(String changeText) {
        int resId = changeText.contains("-") ? R.color.color_7cf36b : R.color.color_FE3845;
        return MyApplication.getInstance().getResources().getColor(resId);
    }

    /**
     * Null and the empty string both become "0"; any other value, including whitespace, is
     * returned unchanged.
     */
    public static String defaultZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * Fixed code translation: 1 gives 3, 2 gives 2, 3 gives 5, and every other input gives 0.
     */
    public static int mapPaymentType(int type) {
        if (type == 1) {
            return 3;
        } else if (type == 2) {
            return 2;
        } else if (type == 3) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * Three known tags get their own border and text color; every other tag, including an empty
     * one, falls to the orange default. A null tag throws in the String switch.
     */
    public static void setProductTypeStyle(String tag, TextView tv_product_type) {
        switch (tag) {
            case "培训":
                tv_product_type.setBackgroundResource(R.drawable.seek_result_border_color2ca);
                tv_product_type.setTextColor(Color.parseColor("#1472FF"));
                break;
            case "直播":
                tv_product_type.setBackgroundResource(R.drawable.seek_result_border);
                tv_product_type.setTextColor(Color.parseColor("#FB602E"));
                break;
            case "路演":
                tv_product_type.setBackgroundResource(R.drawable.shape_blue_border_radius_2);
                tv_product_type.setTextColor(Color.parseColor("#10C280"));
                break;
            default:
                tv_product_type.setBackgroundResource(R.drawable.shape_rect_f56923);
                tv_product_type.setTextColor(Color.parseColor("#FA8500"));
        }
    }

    /**
     * Shows two texts joined by a light gray " | " separator, on one line when they fit and split
     * across two views when they do not. The width limit is the screen width minus 116 dp; a 1080
     * px screen at 3x density gives 1080 - 348 = 732 px. Both views are cleared first so a view
     * not written by the chosen branch ends up blank, which matters when views are reused.
     */
    public static void setJoinedText(TextView tvFirst, TextView tvSecond, String first, String second) {
        int maxWidth = ScreenUtils2.getScreenWidth() - ScreenUtils2.dpToPx(116);
        boolean firstEmpty = TextUtils.isEmpty(first);
        boolean secondEmpty = TextUtils.isEmpty(second);
        tvFirst.setText("");
        tvSecond.setText("");
        // With one side empty, the other text goes alone into the first view at full width and no
        // separator is drawn.
        if (firstEmpty) {
            tvFirst.setText(second);
            tvFirst.setWidth(maxWidth);
        } else if (secondEmpty) {
            tvFirst.setText(first);
            tvFirst.setWidth(maxWidth);
        } else {
            SpanTextBuilder builder = SpanTextBuilder.create();
            String suffix = " | " + second;
            String joined = first + suffix;
            TextPaint paint = tvFirst.getPaint();
            float joinedWidth = paint.measureText(joined, 0, joined.length());
            float availableWidth = maxWidth;
            // The joined string is measured with the first view's own paint, so the fit test
            // matches its font size; if it is narrower than the limit, all three parts go into the
            // first view as one spanned text.
            if (joinedWidth < availableWidth) {
                builder.append(first);
                builder.appendColor(" | ", Color.parseColor("#E9EAEB"));
                builder.append(second);
                builder.applyTo(tvFirst);
                tvFirst.setWidth(maxWidth);
            } else {
                // too long for one line: the first text is cut, the rest goes to the second view
                float firstWidth = availableWidth - paint.measureText(suffix, 0, suffix.length());
                builder.appendColor(" | ", Color.parseColor("#E9EAEB"));
                builder.append(second);
                tvFirst.setWidth((int) Math.max(firstWidth, paint.measureText("示例有限公...", 0, 8)));
                tvFirst.setText(first);
                builder.applyTo(tvSecond);
            }
        }
    }

    /**
     * Makes the tag visible first so a view hidden earlier shows again, then maps long category
     * labels to shorter tag text and a background. An unknown non-empty category is shown as-is on
     * the bound3 background, and an empty one hides the tag; a null category throws in the String
     * switch.
     */
    public static void setProductCategoryTag(String category, TextView tag_category) {
        tag_category.setVisibility(View.VISIBLE);
        switch (category) {
            case "对冲/另类":
            case "对冲基金/另类":
                tag_category.setText("对冲另类");
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound3);
                break;
            case "移民项目":
                tag_category.setText("移民护照");
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound1);
                break;
            case "海外房产置业":
                tag_category.setText("海外房产");
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound4);
                break;
            case "房地产基金":
                tag_category.setText("房产基金");
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound2);
                break;
            case "公募基金":
                tag_category.setText("公募基金");
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound6);
                break;
            case "固收/类固收":
                tag_category.setText("固收理财");
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound1);
                break;
            case "独角兽股权":
                tag_category.setText("独角兽");
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound4);
                break;
            case "家族信托":
                tag_category.setText("家族信托");
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound3);
                break;
            case "保单管理":
                tag_category.setText("保单管理");
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound5);
                break;
            case "现金管理":
                tag_category.setText(category);
                tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound4);
                break;
            default:
                if (TextUtils.isEmpty(category)) {
                    tag_category.setVisibility(View.GONE);
                } else {
                    tag_category.setVisibility(View.VISIBLE);
                    tag_category.setText(category);
                    tag_category.setBackgroundResource(R.drawable.tradiong_tv_round_bound3);
                }
        }
    }

    /**
     * Code 1 shows a free tag, 2 a VIP tag, 3 a paid tag, each with its own border and color; any
     * other number hides the view.
     */
    public static void setFreeVipTag(int data, TextView tag_first) {
        tag_first.setVisibility(View.VISIBLE);
        if (data == 1) {
            tag_first.setText("免费");
            tag_first.setBackgroundResource(R.drawable.shape_blue_border_radius_2);
            tag_first.setTextColor(Color.parseColor("#10C280"));
        } else if (data == 2) {
            tag_first.setText("VIP");
            tag_first.setBackgroundResource(R.drawable.seek_result_border);
            tag_first.setTextColor(Color.parseColor("#FB602E"));
        } else if (data == 3) {
            tag_first.setText("付费");
            tag_first.setBackgroundResource(R.drawable.seek_result_border_color2ca);
            tag_first.setTextColor(Color.parseColor("#1472FF"));
        } else {
            tag_first.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the person rows in the order buildInsurantParams needs: title, the is-self row preset
     * to "是" or "否", then name, gender, birth date, country, residence and smoking. The last
     * insured row depends on region: USA asks about US visits, every other region asks about
     * backdating. When isSelf is false, seven policyholder rows follow, all with style 1. Example:
     * isSelf true gives 9 rows; false gives 16.
     */
    public static ArrayList<PlanCreateAdapter.PlanItem2> insuredInfoFields(String layer, boolean isSelf) {
        ArrayList<PlanCreateAdapter.PlanItem2> fields = new ArrayList<>();
        fields.add(new PlanCreateAdapter.PlanItem2("被保人信息", HomeDialogHelper.KEY_TITLE_KEY, 4, "(若被保人未成年，请填写投保人信息）"));
        fields.add(new PlanCreateAdapter.PlanItem2("被保人是投保人", KEY_PEOPLE_SELF_KEY, isSelf ? "是" : "否"));
        fields.add(new PlanCreateAdapter.PlanItem2("被保人姓名", HomeDialogHelper.KEY_INPUT_TEXT_KEY));
        fields.add(new PlanCreateAdapter.PlanItem2("性别", HomeDialogHelper.GENDERS_KEY));
        fields.add(new PlanCreateAdapter.PlanItem2("出生日期", HomeDialogHelper.KEY_INPUT_DATA_KEY));
        fields.add(new PlanCreateAdapter.PlanItem2("国籍", HomeDialogHelper.COUNTRIES_KEY));
        fields.add(new PlanCreateAdapter.PlanItem2("居住地", HomeDialogHelper.LIVES_KEY));
        layer.equals(HomeDialogHelper.HONGKONG_WYSX_REGION);
        fields.add(new PlanCreateAdapter.PlanItem2("是否吸烟", HomeDialogHelper.KEY_SMOKE_KEY));
        if (layer.equals(HomeDialogHelper.USA_REGION)) {
            fields.add(new PlanCreateAdapter.PlanItem2("是否去过美国", HomeDialogHelper.KEY_GOTO_US_KEY));
        } else {
            fields.add(new PlanCreateAdapter.PlanItem2("保单回溯", HomeDialogHelper.KEY_BACK_KEY));
        }
        if (!isSelf) {
            fields.add(new PlanCreateAdapter.PlanItem2("投保人信息", HomeDialogHelper.KEY_TITLE_KEY, 5));
            fields.add(new PlanCreateAdapter.PlanItem2("投保人姓名", HomeDialogHelper.KEY_INPUT_TEXT_KEY, 1));
            fields.add(new PlanCreateAdapter.PlanItem2("性别", HomeDialogHelper.GENDERS_KEY, 1));
            fields.add(new PlanCreateAdapter.PlanItem2("出生日期", HomeDialogHelper.KEY_INPUT_DATA_KEY, 1));
            fields.add(new PlanCreateAdapter.PlanItem2("国籍", HomeDialogHelper.COUNTRIES_KEY, 1));
            fields.add(new PlanCreateAdapter.PlanItem2("居住地", HomeDialogHelper.LIVES_KEY, 1));
            fields.add(new PlanCreateAdapter.PlanItem2("是否吸烟", HomeDialogHelper.KEY_SMOKE_KEY, 1));
        }
        return fields;
    }

    /**
     * Builds the product rows per region, starting from four common rows (title, company, product,
     * payment years). Example counts: HONGKONG adds pay method, amount type, currency, amount and
     * three yes/no rows preset to "否" for 11 rows; HONGKONG_GD adds pay method, currency and three
     * security rows for 9; USA adds amount type, amount and three rows for 9; HONGKONG_WYSX gets
     * the four payment rows for 8.
     */
    public static ArrayList<PlanCreateAdapter.PlanItem2> buildProductFields(String layer) {
        ArrayList<PlanCreateAdapter.PlanItem2> fields = new ArrayList<>();
        fields.add(new PlanCreateAdapter.PlanItem2("产品信息", HomeDialogHelper.KEY_TITLE_KEY, 0));
        fields.add(new PlanCreateAdapter.PlanItem2("产品公司", HomeDialogHelper.KEY_COMPANY_KEY));
        fields.add(new PlanCreateAdapter.PlanItem2("产品名称", HomeDialogHelper.KEY_COMPANY_PRO_KEY));
        fields.add(new PlanCreateAdapter.PlanItem2("缴费年期", HomeDialogHelper.PRODUCT_YEAR_PERIODS_KEY));
        if (!layer.equals(HomeDialogHelper.USA_REGION)) {
            fields.add(new PlanCreateAdapter.PlanItem2("缴费方式", HomeDialogHelper.PRODUCT_PAY_METHODS_KEY));
        }
        if (!layer.equals(HomeDialogHelper.HONGKONG_GD_REGION)) {
            fields.add(new PlanCreateAdapter.PlanItem2("金额类型", HomeDialogHelper.PRODUCT_AMOUNT_TYPES_KEY));
        }
        if (!layer.equals(HomeDialogHelper.USA_REGION)) {
            fields.add(new PlanCreateAdapter.PlanItem2("缴费币种", HomeDialogHelper.PRODUCT_CURRENCIES_KEY));
        }
        if (!layer.equals(HomeDialogHelper.HONGKONG_GD_REGION)) {
            fields.add(new PlanCreateAdapter.PlanItem2("金额", HomeDialogHelper.KEY_MONEY_KEY));
        }
        if (layer.equals(HomeDialogHelper.HONGKONG_REGION)) {
            fields.add(new PlanCreateAdapter.PlanItem2("附加险", HomeDialogHelper.KEY_EXTRA_KEY, "否"));
            fields.add(new PlanCreateAdapter.PlanItem2("是否提取", HomeDialogHelper.KEY_EXTRACT_KEY, "否"));
            fields.add(new PlanCreateAdapter.PlanItem2("高端医疗", HomeDialogHelper.KEY_GDYL_KEY, "否"));
        }
        // These security rows appear only for HONGKONG_GD, which is also the region where
        // buildPlanParams writes them to the top level rather than into a nested map.
        if (layer.equals(HomeDialogHelper.HONGKONG_GD_REGION)) {
            fields.add(new PlanCreateAdapter.PlanItem2("保障级别", HomeDialogHelper.SECURITY_LEVELS_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("保障区域", HomeDialogHelper.SECURITY_AREAS_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("自费选项", HomeDialogHelper.SELFPAIES_KEY));
        }
        if (layer.equals(HomeDialogHelper.USA_REGION)) {
            fields.add(new PlanCreateAdapter.PlanItem2("保单需求", HomeDialogHelper.POLICY_DEMANDS_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("是否提领", HomeDialogHelper.KEY_EXTRACT2_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("任何健康问题?", HomeDialogHelper.KEY_HEALTH_PROBLEMS_KEY));
        }
        return fields;
    }

    /**
     * Both rows carry the maximum as a string extra; the year row also uses style 1.
     */
    public static ArrayList<PlanCreateAdapter.PlanItem2> buildExtractYearFields(int max) {
        ArrayList<PlanCreateAdapter.PlanItem2> fields = new ArrayList<>();
        fields.add(new PlanCreateAdapter.PlanItem2("提取年数", HomeDialogHelper.KEY_EXTRACT_YEAR_KEY, 1).setExtra(String.valueOf(max)));
        fields.add(new PlanCreateAdapter.PlanItem2("提取金额", HomeDialogHelper.KEY_EXTRACT_MONEY_KEY).setExtra(String.valueOf(max)));
        return fields;
    }

    /**
     * Builds one repeatable block, and its row order matters because buildPlanParams fills a
     * nested map from the block's first data row. Level 1 gives an addition followed by its
     * remark, level 2 gives extract type, method, year range and amount, and level 3 gives an
     * advanced-medical product followed by its security rows. Any other level returns an empty
     * list.
     */
    public static ArrayList<PlanCreateAdapter.PlanItem2> buildAdditionFields(int level, int extra) {
        ArrayList<PlanCreateAdapter.PlanItem2> fields = new ArrayList<>();
        if (level == 1) {
            fields.add(new PlanCreateAdapter.PlanItem2("附加险信息", HomeDialogHelper.KEY_TITLE_KEY, level, extra));
            fields.add(new PlanCreateAdapter.PlanItem2("附加险", HomeDialogHelper.ADDITIONS_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("附加险备注（选填）", HomeDialogHelper.KEY_REMAKE_KEY));
        } else if (level == 2) {
            fields.add(new PlanCreateAdapter.PlanItem2("添加提取", HomeDialogHelper.KEY_TITLE_KEY, level, extra));
            fields.add(new PlanCreateAdapter.PlanItem2("提取类型", HomeDialogHelper.EXTRACT_TYPES_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("提取方式", HomeDialogHelper.EXTRACT_METHODS_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("提取年数", HomeDialogHelper.KEY_EXTRACT_YEAR_KEY, 1).setExtra(String.valueOf(extra)));
            fields.add(new PlanCreateAdapter.PlanItem2("提取金额", HomeDialogHelper.KEY_EXTRACT_MONEY_KEY));
        } else if (level == 3) {
            fields.add(new PlanCreateAdapter.PlanItem2("添加高端医疗", HomeDialogHelper.KEY_TITLE_KEY, level));
            fields.add(new PlanCreateAdapter.PlanItem2("产品名称", HomeDialogHelper.ADVANCED_MEDICALS_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("保障级别", HomeDialogHelper.SECURITY_LEVELS_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("保障区域", HomeDialogHelper.SECURITY_AREAS_KEY));
            fields.add(new PlanCreateAdapter.PlanItem2("自费选项", HomeDialogHelper.SELFPAIES_KEY));
        }
        return fields;
    }

    /**
     * Shows a business-card popup with edit, share, QR-code and save actions. A null card is
     * replaced by an empty CardIndex so that every getter below runs on default values instead of
     * throwing. The popup is neither focusable nor closed by outside touches; it closes through
     * the backdrop, the close icon or some of the actions.
     */
    public void showBusinessCard(BaseActivity activity, View view, boolean isCard, CardIndex cardInfo, View fl_card) {
        if (cardInfo == null) {
            cardInfo = new CardIndex();
        }
        PopupWindow popupWindow = new PopupWindow(activity);
        final View inflate = View.inflate(activity, R.layout.module_popw_item_card, null);
        // 设置View
        popupWindow.setContentView(inflate);

        popupWindow.setWidth(-1);
        // Height is the longer screen side, so the popup covers the screen in either orientation.
        popupWindow.setHeight(ScreenUtils2.getMaxScreenSide());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popupWindow.update();
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        LinearLayout llBut1 = (LinearLayout) inflate.findViewById(R.id.ll_but1);
        LinearLayout llBut2 = (LinearLayout) inflate.findViewById(R.id.ll_but2);
        LinearLayout llBut3 = (LinearLayout) inflate.findViewById(R.id.ll_but3);
        ImageView ivQrCodeBg = (ImageView) inflate.findViewById(R.id.iv_qr_code_bg);
        TextView tvSave = (TextView) inflate.findViewById(R.id.tv_save);
        FrameLayout fl_layout = inflate.findViewById(R.id.fl_layout);
        LinearLayout item = (LinearLayout) inflate.findViewById(R.id.ll_item);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.getLayoutParams();
        // The card sits 30 dp below the status bar, using its measured height so the content is
        // not drawn under it.
        params.topMargin = ImmersionBar.getStatusBarHeight(activity) + ScreenUtils2.dpToPx(30);

        ImageView ivClose = (ImageView) inflate.findViewById(R.id.iv_close);
        ImageView iv_head = (ImageView) inflate.findViewById(R.id.iv_head);
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tv_company = (TextView) inflate.findViewById(R.id.tv_company);
        TextView tv_position = (TextView) inflate.findViewById(R.id.tv_position);
        TextView tv_card_phone = (TextView) inflate.findViewById(R.id.tv_card_phone);
        TextView tv_card_email = (TextView) inflate.findViewById(R.id.tv_card_email);
        TextView tv_card_address = (TextView) inflate.findViewById(R.id.tv_card_address);
        ImageView iv_qr_code = inflate.findViewById(R.id.iv_qr_code);
        // 设置分割线
        final View view1 = inflate.findViewById(prinotor.com.admini.ittade.R.id.view1);
        fl_layout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                popupWindow.dismiss();
            }
        });
        LinearLayout ll_applet = inflate.findViewById(R.id.ll_applet);
        FrameLayout rl_applet1 = inflate.findViewById(R.id.rl_applet1);
        CardIndex card = cardInfo;
        ApiService apiService = RetrofitClient.getService(ApiService.class);
        // 获取会员二维码
        String shareUrl = UrlBuilder.buildVisitingCardUrl();
        // The QR code is fetched asynchronously, and its image is loaded only when the response
        // arrives, which may be after the popup is already shown.
        RetrofitClient.enqueue(apiService.createMiniQrCode(shareUrl, "3")
                , new ToastCallback<String>() {
                    @Override
                    public void onResponse(String data) {
                        super.onResponse(data);
                        Glide.with(activity).load(data).into(iv_qr_code);
                    }
                });
        Glide.with(activity).load(R.mipmap.module_card_bg_share).apply(GlideOptions.roundedOptions(
                ScreenUtils2.dpToPx(8)
        )).into(ivQrCodeBg);
        Glide.with(activity).load(cardInfo.getAvatar())
                .apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(32),
                        R.mipmap.module_card_iv_head)).into(iv_head);
        // The name is set only when present; otherwise the layout's default text remains.
        if (!TextUtils.isEmpty(cardInfo.getName()))
            tv_name.setText(cardInfo.getName());
        // 是否显示公司
        if (cardInfo.isIs_show_company() && !TextUtils.isEmpty(cardInfo.getCompany()))
            tv_company.setText(cardInfo.getCompany());
        else
            tv_company.setVisibility(View.GONE);
        //  是否显示职位
        if (cardInfo.isIs_show_position() && !TextUtils.isEmpty(cardInfo.getPosition())) {
            view1.setVisibility(View.VISIBLE);
            tv_position.setText(cardInfo.getPosition());
        } else {
            view1.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
        }
        if (!cardInfo.isIs_show_company() && !cardInfo.isIs_show_position()) {
            tv_company.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
        }

        // Phone, email and address each need their show flag and a non-empty value to be
        // displayed; otherwise the view is removed from the layout with GONE.
        if (cardInfo.isIs_show_phone() && !TextUtils.isEmpty(cardInfo.getPhone()))
            tv_card_phone.setText(cardInfo.getPhone());
        else
            tv_card_phone.setVisibility(View.GONE);
        if (cardInfo.isIs_show_email() && !TextUtils.isEmpty(cardInfo.getEmail()))
            tv_card_email.setText(cardInfo.getEmail());
        else
            tv_card_email.setVisibility(View.GONE);
        if (cardInfo.isIs_show_address() && !TextUtils.isEmpty(cardInfo.getAddress()))
            tv_card_address.setText(cardInfo.getAddress());
        else
            tv_card_address.setVisibility(View.GONE);
        // cardInfo is reassigned at the top of the method, so it cannot be captured by the
        // listeners; card and finalCardInfo are effectively final copies that can.
        CardIndex finalCardInfo = cardInfo;
        // 编辑事件
        llBut1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                // Every card action requires isCard; without it a "会员已过期" (membership expired)
                // toast appears and the popup stays open.
                if (isCard) {
                    Bundle b = new Bundle();
                    b.putString("intent_id", finalCardInfo.getAdvisor_id());
                    ActivityNavigator.startActivityWithRequest(activity, CardEditActivity.class, b, 11000);
                    popupWindow.dismiss();
                } else {
                    AppUtils.showToast("会员已过期");
                }
            }
        });
        // 分享
        llBut2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (isCard) {
                    // Shares the caller's fl_card view, not the popup's own layout, so the image
                    // comes from the card shown behind the popup.
                    WeChatShare.shareViewCard(activity, card.getName(), fl_card);
                    popupWindow.dismiss();
                } else {
                    AppUtils.showToast("会员已过期");
                }
            }
        });
        // 生成二维码
        llBut3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                if (isCard) {
                    // Swaps the card for the applet panel in place; rl_applet1 inside that panel
                    // is the view the save listener below works on.
                    item.setVisibility(View.GONE);
                    ll_applet.setVisibility(View.VISIBLE);
                } else {
                    AppUtils.showToast("会员已过期");
                }
            }
        });
        // 保存图片
        tvSave.setOnClickListener(new SaveImageClickListener(this, activity, tvSave, rl_applet1));
        // 关闭弹窗
        ivClose.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                popupWindow.dismiss();
            }
        });
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * Created on the first getInstance call; resetInstance clears it, so the next getInstance
     * builds a new object.
     */
    private static HomeDialogHelper instance = null;

    private HomeDialogHelper() {
    }

    public static HomeDialogHelper getInstance() {
        if (instance == null)
            instance = new HomeDialogHelper();
        return instance;
    }

    public void resetInstance() {
        instance = null;
    }

    /**
     * Closes any dialogs that DialogHelper is showing for the activity, then opens an alert with
     * an empty title and newline-padded text explaining that the professional investor account
     * needs offline material and customer service. The handler's onStart opens customer service
     * and onStop does nothing.
     */
    public static void showOnlineServiceDialog(Activity activity) {
        DialogHelper.dismissAll(activity);
        String tip = "\n   \n" +
                "因开通专业投资人账户需线下补充资\n" +
                "  \n" +
                "料，请联系客服开通\n ";
        DialogHelper.alert("", tip, new ActionHandler() {

            @Override
            public void onStop() {
            }

            @Override
            public void onStart() {
                AppUtils.openCustomerService(activity);
            }
        }).setConfirmText("在线客服")
                .setConfirmTextColor(R.color.mainBlue)
                .setConfirmBackground(R.drawable.selector_btn_press_all_bottom).
                setCancelable(true, true).
                show();
    }

    /**
     * Shows the account-opening dialog. Its views are looked up after show, which works because
     * setContentView has already run. The first account row is visible only when hasClientOpen is
     * true. When no logged-in advisor exists, the securities and professional rows get no click
     * handlers.
     */
    public static void showClientOpenDialog(Activity activity, boolean hasClientOpen) {
        // 使用Dialog
        Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_client_dialog);
        dialog.show();
        TextView titleText = dialog.findViewById(R.id.client_dialog_tv1);
        TextView investAccountText = dialog.findViewById(R.id.client_dialog_tv2);
        LinearLayout linOpen1 = dialog.findViewById(R.id.lin_open1);
        TextView securitiesAccountText = dialog.findViewById(R.id.client_dialog_tv3);
        TextView professionalInvestorText = dialog.findViewById(R.id.client_dialog_tv4);
        ImageView imgHide1 = dialog.findViewById(R.id.img_hide1);
        ImageView imgHide2 = dialog.findViewById(R.id.img_hide2);
        ImageView imgHide3 = dialog.findViewById(R.id.img_hide3);
        linOpen1.setVisibility(hasClientOpen ? View.VISIBLE : View.GONE);
        SpanTextBuilder.create().appendStyled("客户开户", ScreenUtils2.dpToPx(16), Color.parseColor("#323232"))
                .appendStyled("\n指导客户开户，获取更多报酬", ScreenUtils2.dpToPx(12), Color.parseColor("#969696"))
                .applyTo(titleText);
        investAccountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                dialog.dismiss();
                AppUtils.trackEvent(activity, "invite_page:invite_customer_button:click", null);
                ActivityNavigator.launchClass(activity, MyItradeOpen.class);
            }
        });
        MyAdvisorByLogin advisor = AppUtils.getLoginAdvisor();
        if (advisor != null) {
            Web_Link_Path project_fixed_link = advisor.getProject_fixed_link();
            securitiesAccountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    // With no fixed link, or an empty bond account link, the dialog just closes
                    // and no page opens.
                    if (project_fixed_link != null) {
                        String bondAccountOpening = project_fixed_link.getBondAccountOpening();
                        if (!TextUtils.isEmpty(bondAccountOpening))
                            ActivityNavigator.openWebNew(activity, "证券账户", project_fixed_link.getBondAccountOpening());
                    }
                    dialog.dismiss();
                }
            });
            professionalInvestorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    // Opens the customer service alert before dismissing this dialog; that alert's
                    // own dismissAll runs first, when it is shown.
                    showOnlineServiceDialog(activity);
                    dialog.dismiss();
                }
            });
        }
        // Each help icon shows its own hint next to itself and leaves the dialog open.
        imgHide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                ToastHelper.showHint(imgHide1, "开通itrade投资账户，享产品销售推广费", true);
            }
        });
        imgHide2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                ToastHelper.showHint(imgHide2, "开通证券账户，开启全球资产配置", true);
            }
        });
        imgHide3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);
                ToastHelper.showHint(imgHide3, "开通专业投资人账户，享受专业服务", true);
            }
        });
    }

    /**
     * Picks a dialog by testing which digits the state string contains, in the order "4", then
     * "3", then "1". Example: "34" shows the CRM dialog, "3" shows the account dialog with its
     * first row, and "1" or any other state shows it without the first row. A null state throws on
     * contains.
     */
    public static void showAddClientDialog(Activity activity, String state, String intentData, String intentExtra, String intentExtra3) {
        if (state.contains("4")) {
            Dialog dialog = new Dialog(activity, R.style.dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_client_dialog1);
            dialog.show();
            TextView titleText = dialog.findViewById(R.id.client_dialog_tv1);
            TextView joinCrmText = dialog.findViewById(R.id.client_dialog_tv2);
            TextView openAccountText = dialog.findViewById(R.id.client_dialog_tv3);
            // The open-account row is hidden only when state equals exactly "2".
            openAccountText.setVisibility(state.equals("2") ? View.GONE : View.VISIBLE);
            SpanTextBuilder.create().appendStyled("客户开户", ScreenUtils2.dpToPx(16), Color.parseColor("#323232"))
                    .appendStyled("\n指导客户开户，获取更多报酬", ScreenUtils2.dpToPx(12), Color.parseColor("#969696"))
                    .applyTo(titleText);
            SpanTextBuilder.create().appendStyled("加入CRM", ScreenUtils2.dpToPx(14), Color.parseColor("#306FF4"))
                    .appendStyled("(建立客户建档)", ScreenUtils2.dpToPx(12), Color.parseColor("#969696"))
                    .applyTo(joinCrmText);
            SpanTextBuilder.create().appendStyled("立即开户", ScreenUtils2.dpToPx(14), Color.parseColor("#555555"))
                    .appendStyled("(享产品销售推广费)", ScreenUtils2.dpToPx(12), Color.parseColor("#969696"))
                    .applyTo(openAccountText);
            joinCrmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    Bundle bundle = new Bundle();
                    // Passes the caller's three strings on to the CRM edit screen in create mode
                    // (intent_type 0), then closes this dialog.
                    bundle.putString("intent_data", intentData);
                    bundle.putString("intent_extra", intentExtra);
                    bundle.putString("intent_extra3", intentExtra3);
                    bundle.putInt("intent_type", 0);
                    ActivityNavigator.launchActivity(activity, CrmEditActivity.class, bundle);
                    dialog.dismiss();
                }
            });
            openAccountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    dialog.dismiss();
                    // Opens the account dialog with its first row unless the state equals exactly
                    // "1"; this dialog is dismissed first.
                    if (!state.equals("1")) {
                        showClientOpenDialog(activity, true);
                    } else {
                        showClientOpenDialog(activity, false);
                    }
                }
            });
        } else if (state.contains("3")) {
            showClientOpenDialog(activity, true);
        } else if (state.contains("1")) {
            showClientOpenDialog(activity, false);
        } else {
            showClientOpenDialog(activity, false);
        }
    }
}
