/*
 * Builds a new or edited insurance plan form as a flat list of PlanItem2 rows in a RecyclerView.
 * The intent_type extra picks the starting rows: blank fields, rows rebuilt from a saved
 * PlanDetails, or a preset company and product. Picking a company loads its products, and picking
 * a product loads the FFType template whose lists supply each row's options. Repeatable groups of
 * rows for increments, extractions and high-end medical are tracked in three lists of groups that
 * hold the same row objects as the adapter, so both must be changed together. Submitting validates
 * the rows into a parameter map and opens CreatePlan2Activity; an OK result from it closes this
 * screen too.
 */
package com.valvivo.itradeent.plan;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.prinotor.itrade.adapter.PlanCreateAdapter;
import com.prinotor.itrade.adapter.PlanCreateAdapter.PlanItem2;
import com.prinotor.itrade.api.bean.jsonbean.FFAdvanced;
import com.prinotor.itrade.api.bean.jsonbean.FFCompany;
import com.prinotor.itrade.api.bean.jsonbean.FFCompanyPro;
import com.prinotor.itrade.api.bean.jsonbean.FFType;
import com.prinotor.itrade.api.bean.jsonbean.FFValue;
import com.prinotor.itrade.api.bean.jsonbean.PlanDetails;

import app.api.ApiService;
import app.common.ActivityNavigator;
import app.dialog2.PhotoPreviewDialog;
import app.links.AppUtils;
import app.media.HomeDialogHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;
import app.wechat.WeChatShare;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

/**
 * 新建计划书
 */
public class CreatePlanActivity extends ListActivity {

    /**
     * Default mode when the intent has no intent_type: empty fields, and the only mode in which
     * company and product rows can be changed.
     */
    public static final int FORM_TYPE_LIST = 0;

    /**
     * Edit mode: rows are rebuilt from the PlanDetails passed as intent_data, and the template is
     * loaded without replacing those rows.
     */
    public static final int FORM_TYPE_PLANINOF = 1;

    /**
     * Company and product arrive preset in intent_data and intent_extra; this mode also shows the
     * plan menu.
     */
    public static final int FORM_TYPE_PROINFO = 3;

    /**
     * Template for the chosen company and product; null until getPlanTemplate responds, and while
     * null the option pickers and the submit button refuse to act. Its lists give the choices for
     * each row key.
     */
    private FFType mTemplateType;

    private int form_type; //请求类型

    /**
     * Insurance type passed to HomeDialogHelper and the adapter; replaced by the plan's or
     * template's type. "HONGKONG" makes medical options depend on mFFAdvanced rather than the
     * product.
     */
    private String ffType = "HONGKONG";

    private PlanCreateAdapter planCreateAdapter;

    /**
     * Each inner list is one group's rows in display order, with the group's title row first; they
     * are the same objects held by the adapter, so removing a group's rows from the adapter data
     * takes them off screen.
     */
    private ArrayList<ArrayList<PlanItem2>> add_extra = new ArrayList<>();//增额数据
    private ArrayList<ArrayList<PlanItem2>> add_extratc = new ArrayList<>();//每次附加提取数据
    private ArrayList<ArrayList<PlanItem2>> add_gdyl = new ArrayList<>();//高端医疗
    /**
     * One remark row shared by all groups: added with the first group of any kind and removed once
     * all three group lists are empty.
     */
    private PlanItem2 item_remake = null;//其他备注

    /**
     * True while a product request is pending or none has succeeded; when false, tapping the
     * product row reopens the existing picker without a new request.
     */
    public boolean canReLoad = true; //是否需要重新加载数据
    private OptionsPickerView<FFCompany> companyPicker; //选择公司
    private OptionsPickerView<FFCompanyPro> companyProPicker; //选择公司项目
    /**
     * Replaced on every product fetch; the product picker's callback reads this field, so a
     * selection indexes the latest list.
     */
    private ArrayList<FFCompanyPro> companyProList;
    private ArrayList<FFCompany> companyList;
    private FFCompany ffCompany; //当前选中的公司
    private FFCompanyPro ffCompanyPro; //当前选中的公司产品

    /**
     * Set when an advanced_medicals option is chosen; its item id drives the HONGKONG medical
     * option request, and it is cleared when high-end medical is switched off.
     */
    public FFAdvanced mFFAdvanced;//记录高端医疗

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("新建计划书");
        ((FrameLayout.LayoutParams) mSmartRefreshLayout.getLayoutParams()).bottomMargin = ScreenUtils2.dpToPx(49.0F);

        ll_content.setBackgroundResource(prinotor.com.admini.ittade.R.color.white);
        recyclerView.setBackgroundResource(R.color.mainGrayF0);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Only rows of view type 1632 that are not the very first row get a 10dp top gap;
                // all other rows sit flush.
                if (position == 0 || planCreateAdapter.getItemViewType(position) != 1632) {
                    outRect.top = 0;
                } else {
                    outRect.top = ScreenUtils2.dpToPx(10.0F);
                }
            }
        });

        // Raw list because the three modes fill it from differently typed sources.
        ArrayList list = null;
        form_type = getIntent().getIntExtra("intent_type", FORM_TYPE_LIST);
        if (form_type == FORM_TYPE_PLANINOF) {
            setTitle("修改计划书");
            PlanDetails data = (PlanDetails) getIntent().getSerializableExtra("intent_data");
            // The type must be known before initData, which converts the details into rows for
            // that type.
            ffType = data.getInsurance_type();

            list = PlanDetailsActivity.initData(ffType, PlanDetailsActivity.getInfo(ffType, data), false); //转换数据
            // The group currently being filled; rows after a title row attach to it until the next
            // title starts a new group.
            List<PlanItem2> list3 = null; //临时记录
            for (PlanItem2 item : (ArrayList<PlanItem2>) list) {
                String key = item.key;
                if ("key_title".equals(key)) {
                    // The title's style picks the group kind: 1 increment, 2 extraction, 3
                    // high-end medical.
                    if (item.style == 1) {
                        list3 = new ArrayList<>();
                        add_extra.add((ArrayList<PlanItem2>) list3);
                        list3.add(item);
                    } else if (item.style == 2) {
                        list3 = new ArrayList<>();
                        list3.add(item);
                        add_extratc.add((ArrayList<PlanItem2>) list3);
                    } else if (item.style == 3) {
                        list3 = new ArrayList<>();
                        list3.add(item);
                        add_gdyl.add((ArrayList<PlanItem2>) list3);
                    }
                } else if ("additions".equals(key) || "key_remake".equals(key) || "extract_types".equals(key) || "extract_methods".equals(key)
                        || "key_extract_year".equals(key) || "key_extract_money".equals(key) || "advanced_medicals".equals(key)
                        || "security_levels".equals(key) || "security_areas".equals(key) || "selfpaies".equals(key)) {


                    if (item.key.equals("advanced_medicals")) {
                        mFFAdvanced = (FFAdvanced) item.value;
                    }
                    if ("key_extract_year".equals(key)) {
                        // While exactly one extraction group exists and it already has five rows
                        // (title plus four), a year row opens a second, title-less group; every
                        // other year row joins the current group.
                        if (add_extratc.size() == 1 && add_extratc.get(0).size() == 5) {
                            list3 = new ArrayList<>();
                            add_extratc.add((ArrayList<PlanItem2>) list3);
                            list3.add(item);
                        } else {
                            list3.add(item);
                        }
                    } else {
                        // Group keys seen before any title row are not attached to a group.
                        if (list3 != null) {
                            list3.add(item);
                        }
                    }
                } else {
                    // A saved remark row becomes the shared remark, so addListFrist will not add a
                    // second one.
                    if ("key_remake2".equals(key)) {
                        item_remake = item;
                    }

                }
            }
            // Positions 1 and 2 of the converted list are read as the company and product rows,
            // the same order the PROINFO mode builds below.
            ffCompany = (FFCompany) ((PlanItem2) list.get(1)).value;
            ffCompanyPro = (FFCompanyPro) ((PlanItem2) list.get(2)).value;
            // false keeps the restored rows and only loads the template so pickers have options.
            getPlanTemplate(false);
        } else if (form_type == FORM_TYPE_PROINFO) {
            ffCompany = (FFCompany) getIntent().getSerializableExtra("intent_data");
            ffCompanyPro = (FFCompanyPro) getIntent().getSerializableExtra("intent_extra");
            list = new ArrayList<>();
            list.add(new PlanItem2("产品信息", "key_title", 0));
            list.add(new PlanItem2("产品公司", "key_company", ffCompany).setExtra("1"));
            list.add(new PlanItem2("产品名称", "key_company_pro", ffCompanyPro).setExtra("1"));

            // true replaces everything after the three header rows with the product's fields once
            // the template arrives.
            getPlanTemplate(true);
        } else {
            list = HomeDialogHelper.buildProductFields(ffType);
        }

        planCreateAdapter = new PlanCreateAdapter(activity, list);
        planCreateAdapter.setCountry(ffType);
        recyclerView.setAdapter(planCreateAdapter);

        //主体事件
        planCreateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanItem2 item = (PlanItem2) planCreateAdapter.getData().get(position);
                // The first tap fetches companies and builds the picker in the response; later
                // taps reuse that picker.
                if (item.key.equals("key_company")) { //选择保险公司
                    if (form_type != FORM_TYPE_LIST) return; //不允许修改公司
                    if (companyPicker == null) {
                        getCompany();
                    } else {
                        companyPicker.show();
                    }
                } else if (item.key.equals("key_company_pro")) { //选择产品名称
                    if (form_type != FORM_TYPE_LIST) return; //不允许修改产品
                    if (ffCompany == null) {
                        AppUtils.showToast("请先选择公司");
                        return;
                    }
                    // A product list is fetched if none has succeeded yet; otherwise the picker
                    // already holds the list for the current company.
                    if (canReLoad) {
                        getCompanyPro(ffCompany.getManagement_id(), true);
                    } else {
                        companyProPicker.show();
                    }
                } else if (item.key.equals("key_extra") || item.key.equals("key_extract") ||
                        item.key.equals("key_extract2") || item.key.equals("key_gdyl")) {
                    if (mTemplateType == null) {
                        AppUtils.showToast("请先选择公司和产品");
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    list.add("是");
                    list.add("否");
                    // -1 leaves the yes/no picker with no preset when the row has neither answer.
                    int select = -1;
                    if ("是".equals(item.value)) {
                        select = 0;
                    } else if ("否".equals(item.value)) {
                        select = 1;
                    }
                    final int selected = select;
                    selectPickView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Option 0 is "是". Choosing the answer already shown only dismisses,
                            // so a group is never added twice or removed when absent.
                            if (options1 == 0) {
                                if (selected == 0) {
                                    selectPickView.dismiss();
                                    return;
                                }
                                item.value = "是";
                                if (item.key.equals("key_extra")) {
                                    addListFrist(add_extra, 1);
                                } else if (item.key.equals("key_extract")) {
                                    addListFrist(add_extratc, 2);
                                } else if (item.key.equals("key_gdyl")) {
                                    addListFrist(add_gdyl, 3);
                                }
                            } else {
                                if (selected == 1) {
                                    selectPickView.dismiss();
                                    return;
                                }
                                item.value = "否";
                                if (item.key.equals("key_extra")) {
                                    removeAddList(add_extra);
                                } else if (item.key.equals("key_extract")) {
                                    removeAddList(add_extratc);
                                } else if (item.key.equals("key_gdyl")) {
                                    removeAddList(add_gdyl);
                                    // Without a product chosen, later medical option taps in
                                    // HONGKONG mode ask the user to pick one again.
                                    mFFAdvanced = null;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            selectPickView.dismiss();
                        }
                    }).setCancelColor(getResources().getColor(R.color.color_33))
                            .setSubmitColor(getResources().getColor(R.color.color_33))
                            .build();
                    selectPickView.setPicker(list);
                    selectPickView.setSelectOptions(select);
                    selectPickView.show();
                } else if (item.key.equals("key_title")) { //选择增加还删除的主题
                    // The title view's selected state decides between deleting this increment
                    // group and adding another; the row's value holds the group's index. Only
                    // increment titles (style 1) act here.
                    if (view.findViewById(R.id.tv_title).isSelected()) { //已经选中,现在走删除
                        int order = (int) item.value; //当前是第几个
                        if (item.style == 1) {
                            removeAddExtra(order, add_extra);
                        }
                    } else {
                        if (item.style == 1) {
                            addListExtra(1, add_extra);
                        }
                    }
                } else {
                    if (mTemplateType == null) return;
                    /**
                     * 增额 附加
                     */
                    ArrayList list = (ArrayList) mTemplateType.getList(item.key);
                    if (list != null) {
                        showSelect(item, list);
                    } else {
                        /**
                         * security_areas 适用地区
                         * security_levels 医疗保障等级
                         * selfpaies 病症自付比例
                         */
                        if (item.key.equals("security_areas") || item.key.equals("security_levels") ||
                                item.key.equals("selfpaies")) {
                            getPlanTemplateYL(item);
                            return;
                        }

                        //无选择项

                        if (item.key.equals("key_money") || item.key.equals("key_health_problems") ||
                                item.key.equals("key_remake") || item.key.equals("key_extract_year")
                                || item.key.equals("key_extract_money")) {
                            return;
                        }
                        AppUtils.showToast("暂无选项");
                    }
                }
            }
        });

        planCreateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final PlanItem2 item;
                // The end text on a style-1 extraction year row adds another year group or deletes
                // its own; the group index is stored in extra as a string.
                if (view.getId() == R.id.tv_end) {
                    item = (PlanItem2) planCreateAdapter.getItem(position);
                    if (item.key.equals("key_extract_year")) { //选择进行删除
                        if (item.style != 1) {
                            return;
                        }
                        if (view.findViewById(R.id.tv_end).isSelected()) { //已经选中,现在走删除
                            int order = Integer.valueOf(item.extra); //当前是第几个
                            removeAddExtra2(order, add_extratc);
                        } else {
                            addListExtra(2, add_extratc);
                        }
                    }
                } else if (view.getId() == R.id.tv_title) {
                    item = (PlanItem2) planCreateAdapter.getItem(position);
                    // The title of the amount-type row opens the product's premium example image
                    // when it has one.
                    if (item.key.equals("product_amount_types")) {
                        if (ffCompanyPro != null) {
                            String exampleUrl = ffCompanyPro.getPermium_example_file_url();
                            if (!TextUtils.isEmpty(exampleUrl)) {
                                new PhotoPreviewDialog(activity).showSingle(exampleUrl).show();
                            }
                        }
                    }
                } else if (view.getId() == R.id.edit_form) {
                    item = (PlanItem2) planCreateAdapter.getItem(position);
                    // Offers the numbers 55 to 70 and stores the picked one as text in extra; for
                    // example, the third entry stores "57". When extra matches none, indexOf gives
                    // -1 and no option is preset.
                    if (item.key.equals("key_extract2")) {
                        List<String> list = new ArrayList<>();
                        for (int i = 55; i <= 70; i++) {
                            list.add(i + "");
                        }

                        selectPickerView1 = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                item.setExtra(list.get(options1));
                                adapter.notifyDataSetChanged();
                                selectPickerView1.dismiss();
                            }
                        }).setCancelColor(getResources().getColor(R.color.color_33))
                                .setSubmitColor(getResources().getColor(R.color.color_33))
                                .build();
                        selectPickerView1.setPicker(list);
                        int index = list.indexOf(item.extra);
                        selectPickerView1.setSelectOptions(index);
                        selectPickerView1.show();
                    }
                }
            }
        });
    }

    /**
     * Pickers are kept in fields so their own callbacks can dismiss them.
     */
    public OptionsPickerView selectPickView;

    public OptionsPickerView selectPickerView;

    public OptionsPickerView selectPickerView1;

    /**
     * 显示下拉选择
     */
    private void showSelect(PlanItem2 item, ArrayList options) {
        // Index of the row's current value in the options, or -1 when unset; picking that same
        // index changes nothing.
        int selected = options.indexOf(item.value);

        selectPickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (selected == options1) {
                    return;
                }
                item.value = options.get(options1);

                // A new high-end medical product clears the template's three medical option lists
                // and the values of the three rows directly after this one, which are expected to
                // be area, level and self-pay.
                if (item.key.equals("advanced_medicals")) { //如果是高端医疗项目,清空其他
                    mFFAdvanced = (FFAdvanced) item.value;
                    mTemplateType.setSelfpaies(null);
                    mTemplateType.setSecurity_levels(null);
                    mTemplateType.setSecurity_areas(null);

                    List<PlanItem2> list = planCreateAdapter.getData();
                    int index = list.indexOf(item);
                    for (int i = index + 1; i <= index + 3; i++) {
                        PlanItem2 pitem = list.get(i);
                        pitem.value = null;
                    }
                } else if (item.key.equals("extract_methods")) { //提取方式
                    FFValue extract = (FFValue) item.value;
                    boolean ma = false;
                    ma = extract.getValue().equals("MA");
                    // MA keeps only the first extraction group: its fourth row gets style 0 and
                    // its fifth (money) row is dropped. For example, groups [g0 with 5 rows, g1,
                    // g2] become [g0 with 4 rows], and the rows of g1 and g2 leave the adapter.
                    if (ma) { //MA 时只保留第一组提取项
                        ArrayList<PlanItem2> list = add_extratc.get(0);
                        PlanItem2 item_extract = list.get(3);
                        item_extract.style = 0;
                        PlanItem2 item_extract2 = list.get(4);
                        list.remove(item_extract2);
                        List<PlanItem2> list2 = planCreateAdapter.getData();
                        list2.remove(item_extract2);
                        for (int i = 0; i < add_extratc.size(); i++) {
                            if (i == 0) {
                                continue; //第一组保留
                            }
                            list2.removeAll(add_extratc.get(i)); //删除其余组
                        }
                        add_extratc.clear();
                        add_extratc.add(list);
                    } else {
                        // With no earlier choice, or an earlier non-MA choice, the first group
                        // still has its money row, so nothing is rebuilt.
                        if (selected < 0 || !((FFValue) options.get(selected)).getValue().equals("MA")) {
                            planCreateAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Leaving MA restores style 1 on the fourth row and appends a new money
                        // row with extra "0", then reinserts the whole first group where its title
                        // was, so the rows stay in order.
                        ArrayList<PlanItem2> list = add_extratc.get(0);
                        PlanItem2 item_extract = list.get(3);
                        item_extract.style = 1;

                        List<PlanItem2> planItem2s = planCreateAdapter.getData();
                        int index = planItem2s.indexOf(list.get(0));
                        planItem2s.removeAll(list);

                        PlanItem2 item_extract2 = new PlanItem2("提取金额", "key_extract_money");
                        item_extract2.setExtra(String.valueOf(0));
                        list.add(item_extract2);

                        planItem2s.addAll(index, list); //加入提取金额后重新插入
                    }
                }
                planCreateAdapter.notifyDataSetChanged();
                selectPickerView.dismiss();
            }
        }).setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_33))
                .build();

        selectPickerView.setPicker(options);
        selectPickerView.setSelectOptions(selected);
        selectPickerView.show();
    }

    private void showSelect2(PlanItem2 item, List<Object> options) {
        String[] arr = new String[options.size()];
        for (int i = 0; i < options.size(); i++) {
            arr[i] = options.get(i).toString();
        }
        int select = -1; //当前选中
        if (item.value != null) {
            select = options.indexOf(item.value);
        }

        new AlertDialog.Builder(activity).setTitle(item.title).setSingleChoiceItems(arr, select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tracking.ClickTracker.trackDialogClick(dialog, which);
                item.value = options.get(which);
                planCreateAdapter.notifyDataSetChanged();

                if (item.key.equals("advanced_medicals")) { //如果是高端医疗项目,清空其他
                    mFFAdvanced = (FFAdvanced) item.value;
                    mTemplateType.setSelfpaies(null);
                    mTemplateType.setSecurity_levels(null);
                    mTemplateType.setSecurity_areas(null);

                    List<PlanItem2> list = planCreateAdapter.getData();
                    int index = list.indexOf(item);
                    for (int i = index + 1; i <= index + 3; i++) {
                        PlanItem2 pitem = list.get(i);
                        pitem.value = null;
                    }
                    planCreateAdapter.notifyDataSetChanged();
                }

                dialog.dismiss();
            }
        }).create().show();
    }

    //添加更多
    private void addListExtra(int type, ArrayList<ArrayList<PlanItem2>> list) {
        // Extraction groups use year fields numbered by the current group count; other kinds use
        // addition fields. At least one group of the kind must already exist, since its last row
        // is the anchor.
        ArrayList<PlanItem2> list2 = null;
        if (type == 2) {
            list2 = HomeDialogHelper.buildExtractYearFields(list.size());
        } else {
            list2 = HomeDialogHelper.buildAdditionFields(type, list.size());
        }

        ArrayList<PlanItem2> list3 = list.get(list.size() - 1);
        PlanItem2 item = list3.get(list3.size() - 1);
        // The new group goes right after the last row of the last existing group. For example,
        // with that row at adapter index 14 and a new group of 3 rows, rows land at 15 to 17 and
        // the list scrolls to 17.
        int index = planCreateAdapter.getData().indexOf(item); //找到插入的位置
        list.add(list2);
        planCreateAdapter.addData(index + 1, list2);
        planCreateAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(index + list2.size());
    }

    /**
     * 进入第一次添加
     */
    private void addListFrist(ArrayList<ArrayList<PlanItem2>> list, int type) {
        // The insert position is computed from field counts rather than searched: first the
        // product fields, then all increment groups, then extraction rows. This assumes every
        // existing group has the sizes HomeDialogHelper builds.
        int index = HomeDialogHelper.buildProductFields(ffType).size();
        ArrayList<PlanItem2> list2 = null;
        if (type == 2) {
            // Extraction groups go after the increments; for example, 10 product fields plus 2
            // increment groups of 4 rows gives index 18.
            index += add_extra.size() * HomeDialogHelper.buildAdditionFields(1, 0).size();
        } else if (type == 3) {
            int days = add_extratc.size();
            // The first extraction group counts at its actual size and each further group at a
            // year group's size; with no extraction groups this adds 0.
            int i = days == 1 ? add_extratc.get(0).size() :
                    days > 1 ? add_extratc.get(0).size() + (days - 1) * HomeDialogHelper.buildExtractYearFields(0).size() : 0;
            index += add_extra.size() * HomeDialogHelper.buildAdditionFields(1, 0).size() + i;
        }

        list2 = HomeDialogHelper.buildAdditionFields(type, 0);
        list.add(list2);
        planCreateAdapter.addData(index, list2);
        // The remark row follows the first group added of any kind and is not added again while it
        // exists.
        if (item_remake == null) {
            item_remake = new PlanItem2("其他备注（选填）", "key_remake2");
            planCreateAdapter.addData(index + list2.size(), item_remake);
        }
        recyclerView.scrollToPosition(index + list2.size() - 1);
    }

    private void removeAddExtra(int order, ArrayList<ArrayList<PlanItem2>> list) {
        // order is the index within the group list; after removal the remaining titles are
        // renumbered, so removing 1 from groups 0, 1, 2 leaves titles 0 and 1.
        ArrayList<PlanItem2> list2 = list.remove(order);
        planCreateAdapter.getData().removeAll(list2);
        planCreateAdapter.notifyDataSetChanged();

        for (int i = 0; i < list.size(); i++) {
            list.get(i).get(0).value = i; //第一个是标题
        }
    }

    private void removeAddExtra2(int order, ArrayList<ArrayList<PlanItem2>> list) {
        ArrayList<PlanItem2> list2 = list.remove(order);
        planCreateAdapter.getData().removeAll(list2);
        planCreateAdapter.notifyDataSetChanged();

        for (int i = 0; i < list.size(); i++) {
            // Same renumbering as removeAddExtra, but the index goes into the first row's extra as
            // a string, which the tv_end handler parses.
            list.get(i).get(0).extra = String.valueOf(i); //第一个是标题
        }
    }

    /**
     * 移除已经添加的列表
     */
    private void removeAddList(ArrayList<ArrayList<PlanItem2>> list) {
        // Takes every group of one kind off the adapter data without notifying it; the caller
        // refreshes the list afterwards.
        for (ArrayList<PlanItem2> list2 : list) {
            planCreateAdapter.getData().removeAll(list2);
        }
        list.clear();
        // Once no kind has any group left, the shared remark row is removed too, so the next first
        // group adds it again.
        if (list.size() == 0 && add_extra.size() == 0 && add_extratc.size() == 0 && add_gdyl.size() == 0) { //如果全部删除
            if (item_remake != null) {
                planCreateAdapter.getData().remove(item_remake);
                item_remake = null;
            }
        }
    }

    private void getCompany() {
        ApiService service = RetrofitClient.getService(ApiService.class);
        // Shows a loading state before the request and hides it when the request ends; a
        // successful response opens the company picker.
        enqueueCall(service.getFFCompanies(), new ToastCallback<ArrayList<FFCompany>>() {
            @Override
            public void onResponse(ArrayList<FFCompany> companyList) {
                super.onResponse(companyList);
                showCompanyPicker(companyList);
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

    private void showCompanyPicker(ArrayList<FFCompany> companyList) {
        // The picker is built only once, with the list from the first response; later calls only
        // show it.
        if (companyPicker == null) {
            this.companyList = companyList;
            //条件选择器
            companyPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    ffCompany = companyList.get(options1);
                    // Row 1 is the company row in every mode; the product list is then fetched
                    // without opening its picker.
                    PlanItem2 item = (PlanItem2) planCreateAdapter.getData().get(1);
                    item.value = ffCompany;
                    planCreateAdapter.notifyDataSetChanged();
                    getCompanyPro(ffCompany.getManagement_id(), false);
                }
            }).setCancelColor(getResources().getColor(R.color.color_33))
                    .setSubmitColor(getResources().getColor(R.color.color_33))
                    .build();
            companyPicker.setPicker(this.companyList);
        }
        companyPicker.show();
    }

    private void getCompanyPro(int manageId, final boolean show) {
        ApiService service = RetrofitClient.getService(ApiService.class);
        // canReLoad goes back to true when a request starts and to false only after success, so a
        // failed request makes the next tap fetch again. The picker opens immediately only when
        // show is true.
        enqueueCall(service.getFFProductItems(manageId), new ToastCallback<ArrayList<FFCompanyPro>>() {
            @Override
            public void onResponse(ArrayList<FFCompanyPro> data) {
                super.onResponse(data);
                showCompanyProPicker(data);
                canReLoad = false;
                if (show) {
                    companyProPicker.show();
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
                canReLoad = true;
            }
        });
    }

    private void showCompanyProPicker(ArrayList<FFCompanyPro> companyProList) {
        // The first response builds the picker; its callback clears all groups because a new
        // product brings new fields, then loads that product's template and rebuilds the rows.
        if (companyProPicker == null) {
            //条件选择器
            companyProPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置  清空所有加项
                    add_extra.clear();
                    add_extratc.clear();
                    add_gdyl.clear();
                    ffCompanyPro = CreatePlanActivity.this.companyProList.get(options1);
                    PlanItem2 item = (PlanItem2) planCreateAdapter.getData().get(2);
                    item.value = ffCompanyPro;
                    planCreateAdapter.notifyDataSetChanged();
                    getPlanTemplate(true);
                }
            }).setCancelColor(getResources().getColor(R.color.color_33))
                    .setSubmitColor(getResources().getColor(R.color.color_33))
                    .build();
        } else {
            // On later fetches (a new company), the rows are cut back to the first two (title and
            // company) and the product row and fields after it come fresh from buildProductFields,
            // dropping the old product and any groups.
            List<PlanItem2> listLeft = planCreateAdapter.getData().subList(0, 2);
            List<PlanItem2> listRight = HomeDialogHelper.buildProductFields(ffType);
            listLeft.addAll(listRight.subList(2, listRight.size()));
            planCreateAdapter.setNewData(listLeft);
        }
        this.companyProList = companyProList;
        companyProPicker.setPicker(this.companyProList);
    }

    /**
     * 获取产品项目信息
     */
    private void getPlanTemplate(final boolean show) {
        // Nothing is requested until both company and product are known.
        if (ffCompany == null || ffCompanyPro == null) {
            return;
        }
        ApiService service = RetrofitClient.getService(ApiService.class);
        enqueueCall(service.getPlanTemplate(ffCompany.getManagement_id(), ffCompanyPro.getItem_id()), new ToastCallback<FFType>() {
            @Override
            public void onResponse(FFType data) {
                super.onResponse(data);
                mTemplateType = data;
                // The template's insurance type replaces ffType, so rebuilt rows and later medical
                // requests use it.
                ffType = data.getInsurance_type();
                if (show) {
                    planCreateAdapter.setCountry(ffType);
                    // Keeps the three header rows and appends this type's fields from index 3; the
                    // old remark row is gone with the rest, so the reference is dropped.
                    List<PlanItem2> listX = HomeDialogHelper.buildProductFields(ffType);
                    List<PlanItem2> listLeft = planCreateAdapter.getData().subList(0, 3);
                    listLeft.addAll(listX.subList(3, listX.size()));
                    planCreateAdapter.setNewData(listLeft);
                    item_remake = null;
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
     * 获取高端医疗的适用地区、保障等级和自付比例
     */
    private void getPlanTemplateYL(final PlanItem2 item) {
        int id = 0;
        // HONGKONG plans take the medical options of the chosen high-end medical product, which
        // must be picked first; other types use the plan product's item id.
        if (ffType.equals("HONGKONG")) {
            if (mFFAdvanced == null) {
                AppUtils.showToast("请选择高端医疗产品");
                return;
            }
            id = mFFAdvanced.getItemId();
        } else {
            id = ffCompanyPro.getItem_id();
        }
        ApiService service = RetrofitClient.getService(ApiService.class);
        enqueueCall(service.getAdvancedMedicalOptions(id), new ToastCallback<FFType>() {
            @Override
            public void onResponse(FFType data) {
                super.onResponse(data);
                // The three fetched lists are stored on the template, and the picker opens with
                // the list for the tapped row's key.
                if (data != null) {
                    mTemplateType.setSecurity_areas(data.getSecurity_areas());
                    mTemplateType.setSecurity_levels(data.getSecurity_levels());
                    mTemplateType.setSelfpaies(data.getSelfpaies());
                    ArrayList list;
                    if (item.key.equals("security_levels")) {
                        list = mTemplateType.getSecurity_levels();
                    } else if (item.key.equals("security_areas")) {
                        list = mTemplateType.getSecurity_areas();
                    } else {
                        list = mTemplateType.getSelfpaies();
                    }
                    showSelect(item, list);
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

    @OnClick({R.id.tv_submint})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
       // Submitting needs a loaded template, because it goes to the next screen.
       if (mTemplateType == null) {
           AppUtils.showToast("请填写信息");
           return;
       }

        final List<PlanItem2> list = planCreateAdapter.getData();
        // buildPlanParams returns null when the rows fail its checks, and the screen stays open.
        HashMap<String, Object> map = HomeDialogHelper.buildPlanParams(list, ffType);
        if (map == null) return; //不通过
        onStatistics("create_plan:next_step_button:click", "");
        bundle.putInt("intent_type", form_type);
        bundle.putSerializable("intent_data", mTemplateType);
        bundle.putSerializable("intent_extra", map);
        // Edit mode also forwards the original PlanDetails from this screen's intent.
        if (form_type == FORM_TYPE_PLANINOF) {
            bundle.putSerializable("intent_extra1", getIntent().getSerializableExtra("intent_data"));
        }
        // Request code 11000 is matched in onActivityResult.
        ActivityNavigator.startActivityWithRequest(activity, CreatePlan2Activity.class, bundle, 11000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the next step finishes with OK, this screen reports OK to its own caller and
        // closes.
        if (resultCode == RESULT_OK && requestCode == 11000) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.include_plan_bottom;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The plan menu is inflated only for the preset-product mode.
        if (form_type == CreatePlanActivity.FORM_TYPE_PROINFO) {
            getMenuInflater().inflate(R.menu.meun_plan, menu);
        } else if (form_type == CreatePlanActivity.FORM_TYPE_PROINFO) {
            getMenuInflater().inflate(R.menu.meun_service, menu);
            menu.findItem(R.id.menu_service).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the user's plans for the preset product (type 1) and closes this screen; only in
        // the preset mode once a product is set.
        if (item.getItemId() == R.id.menu_plan && form_type == CreatePlanActivity.FORM_TYPE_PROINFO && ffCompanyPro != null) { //我的计划书
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", ffCompanyPro);
            bundle.putInt("intent_type", 1);
            ActivityNavigator.launchActivity(activity, MyPlanActivity.class, bundle);
            finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_question) { //提问
            // The question item opens the WeChat share dialog.
            WeChatShare.showShareDialog(activity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
