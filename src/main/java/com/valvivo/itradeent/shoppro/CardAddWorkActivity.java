/*
 * Screen for adding, editing or deleting one work-experience entry. onCreate reads an advisor id
 * and an optional CardEditBeam from the intent, builds the year and month picker data, and fills a
 * four-row list: company, position, entry time and departure time. Tapping either date row opens a
 * picker, and its choice is written into the adapter's extra-params map. subAddDate later merges
 * that shared map into the request sent from the menu's save item. When an existing entry is
 * passed in, the footer button deletes it by work id, and either successful call returns RESULT_OK
 * and closes the screen.
 */
package com.valvivo.itradeent.shoppro;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.valvivo.itradeent.bean.card.CardEditBeam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import app.api.ApiService;
import app.common.DateUtils;
import app.common.PermissionHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import com.bigkoo.pickerview.view.OptionsPickerView;
import tracking.ClickTracker;

import prinotor.com.admini.ittade.R;

/**
 * 工作经历
 */
public class CardAddWorkActivity extends ListActivity {

    /**
     * Sent as advisor_id in every save request; taken from the "intent_id" extra and null if that
     * extra is absent.
     */
    private String advisor_id = null;
    @BindView(R.id.but_save)
    public TextView but_save;

    /**
     * Null when adding a new entry. When set, the screen edits that entry: rows are pre-filled,
     * the delete button is shown and its work_id is sent on save.
     */
    public CardEditBeam cardEditBeam = null;
    /**
     * Two-digit month labels "01" to "12". The same list object is reused as the month column for
     * every full year in optionMonths.
     */
    private List<String> monthList = new ArrayList();
    /**
     * Year column of the options picker, ascending after initData; optionMonths holds the matching
     * month column at the same index.
     */
    private List<String> optionYears = new ArrayList();
    private List<List<String>> optionMonths = new ArrayList<>();

    /**
     * Base request map in which these three keys are always present, defaulting to empty strings.
     * Any value under the same key in the adapter's extra params replaces them in subAddDate.
     */
    public HashMap<String, Object> getParam() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("departure_time", "");
        param.put("entry_time", "");
        param.put("position", "");
        return param;
    }

    /**
     * Only row 2 (entry time) and row 3 (departure time) open a picker; other rows do nothing
     * here. The permission request is issued when needed, but the picker opens either way.
     */
    private void showPicker(BaseQuickAdapter adapter, View view, int position) {
        if (PermissionHelper.needsPermission(activity)) {
            PermissionHelper.requestPermission(activity);
        }
        if (2 == position) {
            //时间选择器
            TimePickerBuilder pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picker shows year and month only, so the date is formatted with the
                    // month pattern before it is stored.
                    String formatDate = DateUtils.formatDate(date, DateUtils.MONTH_PATTERN);
                    // position is the tapped row, captured from the enclosing method.
                    HonorBaseAdapter.HonorItem item = (HonorBaseAdapter.HonorItem) baseAdapter.getItem(position);
                    if (!TextUtils.isEmpty(formatDate)) {
                        item.value = formatDate;
                        selectDateOption(item);
                    }
                }
            });
            pvTime.setDate(Calendar.getInstance())
                    .setCancelColor(getResources().getColor(R.color.color_33))
                    .setSubmitColor(getResources().getColor(R.color.color_33))
                    .setType(new boolean[]{true, true, false, false, false, false}).
                    build().show();
        } else if (3 == position) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (options1 != 0 && options1 != optionYears.size() - 1) {
                        HonorBaseAdapter.HonorItem item = (HonorBaseAdapter.HonorItem) baseAdapter.getItem(position);
                        if (!TextUtils.isEmpty(optionYears.get(options1))) {
                            // monthList is read with the same index as the shorter current-year
                            // month list. This gives the same label because both lists start at
                            // "01".
                            item.value = new StringBuffer(optionYears.get(options1)).append("-").append(monthList.get(option2)).toString();
                            selectDateOption(item);
                        }
                    } else {
                        HonorBaseAdapter.HonorItem item = (HonorBaseAdapter.HonorItem) baseAdapter.getItem(position);
                        if (!TextUtils.isEmpty(optionYears.get(options1))) {
                            item.value = optionYears.get(options1);
                            selectDateOption(item);
                        }
                    }
                }
            }).setTitleText("请选择时间").build();
            pvOptions.setPicker(optionYears, optionMonths);
            // Starts the year wheel on its last entry, "至今".
            pvOptions.setSelectOptions(optionYears.size() - 1, 1);
            pvOptions.show();
        }
    }

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.module_foot_bottom_but;
    }

    private TextView tvTime;
    public HonorBaseAdapter baseAdapter;

    /**
     * Builds the four rows in a fixed order. showPicker relies on entry time and departure time
     * sitting at positions 2 and 3. The last HonorItem argument is passed through unchanged.
     */
    private ArrayList<HonorBaseAdapter.HonorItem> getDate(CardEditBeam editBeam) {
        ArrayList<HonorBaseAdapter.HonorItem> _honorItems = new ArrayList<>();
        if (editBeam == null) {
            _honorItems.add(new HonorBaseAdapter.HonorItem("公司名称", "company_name", null, "请输入公司名称", 1633));
            _honorItems.add(new HonorBaseAdapter.HonorItem("所在职位", "position", null, "请输入所在职位", 1633));
            _honorItems.add(new HonorBaseAdapter.HonorItem("入职时间", "entry_time", null, "请选择", 98));
            _honorItems.add(new HonorBaseAdapter.HonorItem("离职时间", "departure_time", null, "请选择", 98));
        } else {
            _honorItems.add(new HonorBaseAdapter.HonorItem("公司名称", "company_name", editBeam.getTitle(), "请输入公司名称", 1633));
            _honorItems.add(new HonorBaseAdapter.HonorItem("所在职位", "position", editBeam.getPosition(), "请输入所在职位", 1633));
            _honorItems.add(new HonorBaseAdapter.HonorItem("入职时间", "entry_time", editBeam.getEntry_time(), "请选择", 98));
            _honorItems.add(new HonorBaseAdapter.HonorItem("离职时间", "departure_time", editBeam.getDeparture_time(), "请选择", 98));
        }

        // When editing, non-empty pre-filled values are copied into the adapter's extra params.
        // Saving without touching a row still sends them, and the company_name check in subAddDate
        // passes. This needs baseAdapter to exist, which is why onCreate creates it first.
        if (editBeam != null) {
            HashMap<String, Object> extraParams = baseAdapter.getExtraParams();
            for (int i = 0; i < _honorItems.size(); i++) {
                HonorBaseAdapter.HonorItem honorItem = _honorItems.get(i);
                if (!TextUtils.isEmpty(honorItem.key)) {
                    if (honorItem.value != null && !TextUtils.isEmpty(honorItem.value.toString())) {
                        extraParams.put(honorItem.key, honorItem.value);
                    }
                }
            }
        }

        return _honorItems;
    }

    private void initData() {
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monthList.add("0" + String.valueOf(i));
            } else {
                monthList.add(String.valueOf(i));
            }
        }
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth1 = calendar.get(Calendar.MONTH) + 1;
        // Walks from next year down to 1989, adding one year label and its month list per step.
        // The extra year becomes "至今" with a single option, and the current year offers months
        // only up to now (month 3 gives "01" to "03"). 1989 becomes a year-only entry labelled
        // "1990", and every other year shares monthList.
        for (int i = currentYear + 1; i >= 1989; i--) {
            List<String> data = new ArrayList<>();
            if (i == currentYear + 1) {
                optionYears.add("至今");
                data.add("至今");
                optionMonths.add(data);
            } else if (i == currentYear) {
                optionYears.add(String.valueOf(i));
                for (int j = 1; j <= currentMonth1; j++) {
                    if (j < 10) {
                        data.add("0" + String.valueOf(j));
                    } else {
                        data.add(String.valueOf(j));
                    }
                }
                optionMonths.add(data);
            } else if (i == 1989) {
                optionYears.add("1990");
                data.add("1990");
                optionMonths.add(data);
            } else {
                optionYears.add(String.valueOf(i));
                optionMonths.add(monthList);
            }
        }
        // Both lists are reversed together so their indices stay paired, putting the oldest entry
        // first and "至今" last.
        Collections.reverse(optionYears);
        Collections.reverse(optionMonths);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加工作经历");
        advisor_id = getIntent().getStringExtra("intent_id");
        cardEditBeam = (CardEditBeam) getIntent().getSerializableExtra("intent_data");
        // 删除按钮
        but_save.setText("删除");
        // Must run before any picker opens, because the options picker reads optionYears and
        // optionMonths.
        initData();
        but_save.setVisibility(cardEditBeam != null ? View.VISIBLE : View.GONE);
        mSmartRefreshLayout.setBackgroundResource(R.color.color_F7F8F9);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter is created before getDate runs because getDate writes into its extra params.
        baseAdapter = new HonorBaseAdapter(activity);
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setNewData(getDate(cardEditBeam));
        baseAdapter.setOnItemClickListener((adapter, view, position) -> showPicker(adapter, view, position));
        but_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                ApiService apiService = RetrofitClient.getService(ApiService.class);
                // Deletes by the entry's work id. This click can only happen when cardEditBeam is
                // set, since the button is hidden otherwise.
                enqueueCall(apiService.deleteCardWork(cardEditBeam.getWork_id()), new ToastCallback<Object>() {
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
                    public void onResponse(Object response) {
                        super.onResponse(response);
                        // Reports success to the launching activity, then closes the screen.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * 保存选中的日期并刷新列表
     */
    private void selectDateOption(HonorBaseAdapter.HonorItem item) {
        // Stores the value under the row key in the map that subAddDate sends, then redraws the
        // list after the item's value changed.
        baseAdapter.getExtraParams().put(item.key, item.value);
        baseAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_plan, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_plan);
        // The menu entry is relabelled as save, and its selection is handled in
        // onOptionsItemSelected.
        menuItem.setTitle("保存");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_plan) {
            subAddDate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 提交修改
     */
    public void subAddDate() {
        // Order matters: defaults go in first, then the ids, then putAll of the adapter values, so
        // user input overrides the empty defaults.
        HashMap<String, Object> param = getParam();
        param.put("advisor_id", advisor_id);
        if (cardEditBeam != null) {
            param.put("work_id", cardEditBeam.getWork_id());
        }

        param.putAll(baseAdapter.getExtraParams());
        // Only the key's presence is checked. A company_name entry must exist in the extra params,
        // but its content is not validated here.
        if (!param.containsKey("company_name")) {
            showToast("请输入公司名称");
            return;
        }
        ApiService home = RetrofitClient.getService(ApiService.class);
        // The same call is used for new and edited entries; only the presence of work_id in the
        // map differs.
        enqueueCall(home.addCardWork(param), new ToastCallback<Object>() {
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
            public void onResponse(Object response) {
                super.onResponse(response);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }
}
