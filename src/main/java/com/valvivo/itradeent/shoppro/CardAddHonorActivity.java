/*
 * A form to add one honor entry to a card, or to edit or delete an existing one. The caller passes
 * an advisor id and, optionally, an existing entry. With an entry, the form is prefilled, its
 * values are seeded into the adapter's extra-parameter map, and a delete button is shown. Row 1
 * opens a year-only picker whose result also goes into that map; the Save menu merges the map into
 * the request and calls addCardHonor. Save and delete both set RESULT_OK and finish on success.
 */
package com.valvivo.itradeent.shoppro;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevan.base.activity.ListActivity;
import com.valvivo.itradeent.bean.card.CardEditBeam;

import app.api.ApiService;
import app.common.DateUtils;
import app.common.PermissionHelper;
import app.net.RetrofitClient;
import app.net.ToastCallback;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import tracking.ClickTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import prinotor.com.admini.ittade.R;

public class CardAddHonorActivity extends ListActivity {
    @BindView(R.id.but_save)
    public TextView but_save;

    /**
     * Its extra-parameter map is the form's shared state: seeded by getDate, updated by the picker
     * and read by subAddDate.
     */
    public HonorBaseAdapter baseAdapter = null;
    /**
     * Null means a new honor is being added; otherwise it is the entry being edited.
     */
    public CardEditBeam cardEditBeam = null;
    private String advisor_id = null;


    /**
     * Builds the name and time rows, with null values when adding. It reads baseAdapter's map, so
     * it must run after the adapter is created.
     */
    private ArrayList<HonorBaseAdapter.HonorItem> getDate(CardEditBeam cardEditBeam) {

        ArrayList<HonorBaseAdapter.HonorItem> datas = new ArrayList<>();
        if (cardEditBeam == null) {
            datas.add(new HonorBaseAdapter.HonorItem("荣誉名称", "honor_name", null, "请输入荣誉名称", 1633));
            datas.add(new HonorBaseAdapter.HonorItem("获得时间", "honor_time", null, "请选择", 98));
        } else {
            datas.add(new HonorBaseAdapter.HonorItem("荣誉名称", "honor_name", cardEditBeam.getTitle(), "请输入荣誉名称", 1633));
            datas.add(new HonorBaseAdapter.HonorItem("获得时间", "honor_time", cardEditBeam.getHonor_time(), "请选择", 98));
        }
        if (cardEditBeam != null) {
            HashMap<String, Object> extraParams = baseAdapter.getExtraParams();
            for (int i = 0; i < datas.size(); i++) {
                HonorBaseAdapter.HonorItem item = datas.get(i);
                // Only keys with non-empty values are seeded. For example, title "Award" with an
                // empty honor_time puts only honor_name into the map.
                if (!TextUtils.isEmpty(item.key) && item.value != null && !TextUtils.isEmpty(item.value.toString())) {
                    extraParams.put(item.key, item.value);
                }
            }
        }

        return datas;
    }

    /**
     * Records the picked value under its key and redraws the rows.
     */
    private void selectDateOption(HonorBaseAdapter.HonorItem data) {
        baseAdapter.getExtraParams().put(data.key, data.value);
        baseAdapter.notifyDataSetChanged();
    }


    /**
     * Starts with an empty honor_time so the key is always sent; a value in the adapter map
     * overwrites it in subAddDate.
     */
    public HashMap<String, Object> getParam() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("honor_time", "");
        return param;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加个人荣誉");
        advisor_id = getIntent().getStringExtra("intent_id");
        cardEditBeam = (CardEditBeam) getIntent().getSerializableExtra("intent_data");
        // The bottom button is relabelled as delete and shown only when an existing entry was
        // passed in.
        but_save.setText("删除");
        but_save.setVisibility(cardEditBeam != null ? View.VISIBLE : View.GONE);
        mSmartRefreshLayout.setBackgroundResource(R.color.color_F7F8F9);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        baseAdapter = new HonorBaseAdapter(activity);
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Calendar selectedDate = Calendar.getInstance();

                // Only the time row, position 1, reacts to taps; the name row is not handled here.
                if (1 == position) {

                    //是否需要申请权限
                    if (PermissionHelper.needsPermission(activity))
                        PermissionHelper.requestPermission(activity);

                    // 时间选择器
                    TimePickerBuilder pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The picker enables only the year column, and the date is formatted
                            // with the year pattern.
                            String dateValue = DateUtils.formatDate(date, DateUtils.YEAR_PATTERN);

                            // The row is fetched by the captured position when the user confirms.
                            HonorBaseAdapter.HonorItem data = baseAdapter.getItem(position);
                            // An empty formatted value leaves the row and the map unchanged.
                            if (!TextUtils.isEmpty(dateValue)) {
                                data.value = dateValue;

                                selectDateOption(data);
                            }
                        }


                    });
                    pvTime.setDate(selectedDate)
                            .setSubmitColor(getResources().getColor(R.color.color_33))//确定按钮文字颜色
                            .setCancelColor(getResources().getColor(R.color.color_33))
                            .setType(new boolean[]{true, false, false, false, false, false})
                            .setLabel("年", "", "", "", "", "")
                            .build().show();

                }

            }
        });

        but_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track(v);

                ApiService apiService = RetrofitClient.getService(ApiService.class);
                // Uses the edited entry's id; the button is hidden when cardEditBeam is null.
                enqueueCall(apiService.deleteCardHonor(cardEditBeam.getHonor_id()), new ToastCallback<Object>() {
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
                    public void onResponse(Object objects) {
                        super.onResponse(objects);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
        // Rows are set last, once the adapter and its listeners exist.
        baseAdapter.setNewData(getDate(cardEditBeam));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the plan menu and relabels its single item as save.
        getMenuInflater().inflate(R.menu.meun_plan, menu);
        MenuItem item = menu.findItem(R.id.menu_plan);
        item.setTitle("保存");
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_plan) {
            subAddDate();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 提交
     */
    public void subAddDate() {
        // Build order: the base map, then honor_id when editing, then advisor_id, then the adapter
        // map, which overwrites any matching keys.
        HashMap<String, Object> param = getParam();

        if (cardEditBeam != null)
            param.put("honor_id", cardEditBeam.getHonor_id());

        param.put("advisor_id", advisor_id);


        //获取输入的内容
        param.putAll(baseAdapter.getExtraParams());


        // Checks only that a honor_name key is present, not what its value is.
        if (!param.containsKey("honor_name")) {
            showToast("请输入荣誉名称");
            return;
        }

        ApiService apiService = RetrofitClient.getService(ApiService.class);
        enqueueCall(apiService.addCardHonor(param), new ToastCallback<Object>() {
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
            public void onResponse(Object objects) {
                super.onResponse(objects);
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return R.layout.module_foot_bottom_but;
    }


}
