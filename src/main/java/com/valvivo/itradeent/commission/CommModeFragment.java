/*
 * Shows one row per commission product type, each paired with a selected level, and lets the user
 * change a level through a wheel picker. initView builds the rows from the ChannelCommInfo passed
 * by newInstance, or five empty rows when none is given. Tapping a row calls showPicker. It reads
 * the level list from the levelsByType cache. On a miss it fetches the list via loadDefaultLevels
 * or loadLevelsByChannel, caches it and calls showPicker again. getParams turns the chosen rows
 * into the request map, or returns null while any row has no level.
 */
package com.valvivo.itradeent.commission;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.net.RetrofitClient;
import app.net.ToastCallback;
import app.util.ScreenUtils2;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.api.bean.jsonbean.ChannelCommInfo;
import com.prinotor.itrade.api.bean.jsonbean.CommLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

import vd.ParamsProvider;

public class CommModeFragment extends ListFragment implements ParamsProvider {

    /**
     * Assigned before the picker is shown, so the selection listener can dismiss it through this
     * field.
     */
    public OptionsPickerView<CommLevel> pickerView;
    public ChannelCommInfo channelCommInfo;
    /**
     * Its data list holds the rows whose value the picker replaces, and getParams reads the same
     * list.
     */
    public BaseAdapter<CommCustomFragment.LabeledOption<CommLevel>> adapter;
    /**
     * Cache of level lists keyed GX (type 3), MX (type 5) or other (all other types). It lives as
     * long as the fragment, so a list is fetched only while its key has no entry.
     */
    private HashMap<String, ArrayList<CommLevel>> levelsByType = new HashMap<>();

    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    private void showPicker(final CommCustomFragment.LabeledOption<CommLevel> option) {
        ArrayList<CommLevel> options = null;
        boolean flag = false;
        // Example: a row with key 3 reads the GX list and key 5 the MX list, while keys 1, 2 and 4
        // share the other list. flag records which loader fills that last case.
        if (option.key.equals("3")) {
            options = levelsByType.get("GX");
        } else if (option.key.equals("5")) {
            options = levelsByType.get("MX");
        } else {
            flag = true;
            options = levelsByType.get("other");
        }

        // On a cache miss the loader stores the response and calls back into this method, so the
        // picker opens after the request finishes.
        if (options == null) {
            if (flag) {
                loadDefaultLevels(option);
            } else {
                loadLevelsByChannel(option);
            }
            return;
        }

        // A loaded but empty list shows a toast instead of an empty picker.
        if (options.size() == 0) {
            showToast("暂无选项");
            return;
        }

        // Final copy so the anonymous listener can map the picked index back to a level.
        final ArrayList<CommLevel> items = options;
        pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                option.value = items.get(options1);
                pickerView.dismiss();
                // The selected level was written into the row object held by the adapter, so a
                // redraw is enough to show it.
                adapter.notifyDataSetChanged();
            }
        })
                .setCancelColor(getResources().getColor(R.color.color_33))
                .setSubmitColor(getResources().getColor(R.color.color_33))
                .build();
        pickerView.setPicker(options);
        // Preselects the position of the current level as found by indexOf, which compares with
        // equals.
        pickerView.setSelectOptions(options.indexOf(option.value));
        pickerView.show();
    }

    @Override
    public void initView(Bundle state, View view) {
        super.initView(state, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ArrayList<CommCustomFragment.LabeledOption<CommLevel>> options = new ArrayList<>();
        // Null when the fragment was created without channel data, which switches every later
        // branch to the requests without ForModify.
        channelCommInfo = (ChannelCommInfo) getArguments().getSerializable("intent_data");
        HashMap<String, CommLevel> keys = new HashMap<>(); //key 代表 type  1 推广费 2 海外房产 3 香港保单 4 移民护照   5 美国保单
        if (null != channelCommInfo) {
            List<ChannelCommInfo.ConfigVosBean> config_vos = channelCommInfo.getConfig_vos();
            if (null != config_vos) {
                // Each config entry becomes a level keyed by its product type as a string, and a
                // later entry with the same type replaces an earlier one.
                for (ChannelCommInfo.ConfigVosBean config_vo : config_vos) {
                    CommLevel level = new CommLevel();
                    // Only types 3 and 5 carry a ratio id, matching getParams, which sends
                    // ratio_id for those types and level_name for the rest.
                    if(config_vo.getProduct_type() == 3||config_vo.getProduct_type() == 5){
                        level.setRatio_id(config_vo.getRatio_id());
                    }
                    level.setLevel_name(config_vo.getLevel_name());
                    keys.put(config_vo.getProduct_type() + "", level);
                }
            }

            // Rows are added only for types present in the config, in the fixed order 1, 2, 4, 3,
            // 5.
            if (keys.containsKey("1")) {
                options.add(new CommCustomFragment.LabeledOption<CommLevel>("金融推广费", "1", keys.get("1")));
            }

            if (keys.containsKey("2")) {
                options.add(new CommCustomFragment.LabeledOption<CommLevel>("海外房产", "2", keys.get("2")));
            }

            if (keys.containsKey("4")) {
                options.add(new CommCustomFragment.LabeledOption<CommLevel>("移民护照", "4", keys.get("4")));
            }
            if (keys.containsKey("3")) {
                options.add(new CommCustomFragment.LabeledOption<CommLevel>("香港保单", "3", keys.get("3")));
            }

            if (keys.containsKey("5")) {
                options.add(new CommCustomFragment.LabeledOption<CommLevel>("美国保单", "5", keys.get("5")));
            }

        } else {
            // Without channel data the keys map is empty, so all five rows start with a null value
            // and an empty selection text.
            options.add(new CommCustomFragment.LabeledOption<CommLevel>("金融推广费", "1", keys.get("1")));
            options.add(new CommCustomFragment.LabeledOption<CommLevel>("海外房产", "2", keys.get("2")));
            options.add(new CommCustomFragment.LabeledOption<CommLevel>("移民护照", "4", keys.get("4")));
            options.add(new CommCustomFragment.LabeledOption<CommLevel>("香港保单", "3", keys.get("3")));
            options.add(new CommCustomFragment.LabeledOption<CommLevel>("美国保单", "5", keys.get("5")));
        }

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 15 dp above and below, converted to pixels.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ScreenUtils2.dpToPx(15.0F);
                } else {
                    outRect.top = ScreenUtils2.dpToPx(15.0F);
                }
                outRect.bottom = ScreenUtils2.dpToPx(15.0F);
            }
        });

        adapter = new BaseAdapter<CommCustomFragment.LabeledOption<CommLevel>>(activity, R.layout.layout_item_commission_mode, options) {
            @Override
            public void convert(BaseViewHolder helper, CommCustomFragment.LabeledOption<CommLevel> item) {
                helper.setText(R.id.tv_item_name, item.label);
                if (item.value != null) {
                    helper.setText(R.id.tv_select, item.value.getLevel_name());
                } else {
                    helper.setText(R.id.tv_select, "");
                }
                // When editing is not allowed, the end drawable of the selection text is removed,
                // matching the click handler that ignores taps.
                if (channelCommInfo != null && !channelCommInfo.isCan_edit()) {
                    TextView tv_select = helper.getView(R.id.tv_select);
                    tv_select.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            null, null);
                }
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (channelCommInfo != null && !channelCommInfo.isCan_edit()) {
                    return;
                }
                // Reads the row through the fragment's adapter field, since the listener's adapter
                // parameter shadows it.
                CommCustomFragment.LabeledOption<CommLevel> item = CommModeFragment.this.adapter.getData().get(position);
                showPicker(item);
            }
        });

        // The footer note is shown only when channel data exists.
        if (null != channelCommInfo) {
            TextView text = (TextView) View.inflate(activity, R.layout.layout_foot_text, null);
            text.setText("温馨提示：非保险推广费修改实时更新，保险推广费修改，预计1-2天内更新，请耐心等待");
            text.setPadding(ScreenUtils2.dpToPx(15.0F), 0, ScreenUtils2.dpToPx(12.0F), 0);
            text.setGravity(Gravity.LEFT);
            adapter.addFooterView(text);
        }
        recyclerView.setAdapter(adapter);
    }

    private void loadDefaultLevels(CommCustomFragment.LabeledOption<CommLevel> option) {
        showLoading("");
        // With channel data the list is requested for that channel id, and otherwise the general
        // list is fetched. Either way the response goes under other.
        if(null == channelCommInfo){
            request(RetrofitClient.getService(ApiService.class).getCmnRuleList(), new ToastCallback<ArrayList<CommLevel>>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    // onAfter hides the loading indicator opened above.
                    hideLoading();
                }

                @Override
                public void onResponse(ArrayList<CommLevel> response) {
                    super.onResponse(response);
                    levelsByType.put("other", response);
                    // Re-enters showPicker, which now finds the cached list.
                    showPicker(option);
                }
            });
        }else{
            request(RetrofitClient.getService(ApiService.class).getCmnRuleListForModify(channelCommInfo.getChannel_id()+""), new ToastCallback<ArrayList<CommLevel>>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    hideLoading();
                }

                @Override
                public void onResponse(ArrayList<CommLevel> response) {
                    super.onResponse(response);
                    levelsByType.put("other", response);
                    showPicker(option);
                }
            });
        }
    }

    private void loadLevelsByChannel(CommCustomFragment.LabeledOption<CommLevel> option) {
        showLoading("");
        if (channelCommInfo == null) {
            // Key 3 maps to GX and any other key to MX; this method is reached only for keys 3 and
            // 5.
            request(RetrofitClient.getService(ApiService.class).getInsuranceCmnRuleList(option.key.equals("3") ? "GX" : "MX"), new ToastCallback<ArrayList<CommLevel>>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    hideLoading();
                }

                @Override
                public void onResponse(ArrayList<CommLevel> response) {
                    super.onResponse(response);
                    // Stores the list under the same key that showPicker reads for this row, so
                    // the call below hits the cache.
                    if (option.key.equals("3")) {
                        levelsByType.put("GX", response);
                    } else {
                        levelsByType.put("MX", response);
                    }
                    showPicker(option);
                }
            });
        } else {
            request(RetrofitClient.getService(ApiService.class).getInsuranceCmnRuleListForModify(channelCommInfo.getChannel_id() + "", option.key.equals("3") ? "GX" : "MX"), new ToastCallback<ArrayList<CommLevel>>() {
                @Override
                public void onAfter() {
                    super.onAfter();
                    hideLoading();
                }

                @Override
                public void onResponse(ArrayList<CommLevel> response) {
                    super.onResponse(response);
                    if (option.key.equals("3")) {
                        levelsByType.put("GX", response);
                    } else {
                        levelsByType.put("MX", response);
                    }
                    showPicker(option);
                }
            });
        }
    }

    /**
     * The info is stored under intent_data, the key initView reads; passing null gives the five
     * empty rows.
     */
    public static CommModeFragment newInstance(ChannelCommInfo channelCommInfo) {
        Bundle bundle = new Bundle();
        CommModeFragment fragment = new CommModeFragment();
        bundle.putSerializable("intent_data", channelCommInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> result = new HashMap<>();
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        result.put("config_vos", list);
        HashMap<String, Object> map = null;
        // Example: rows 1 and 3 with level A and ratio id 7 give config_vos [{product_type:1,
        // level_name:A}, {product_type:3, ratio_id:7}].
        for (CommCustomFragment.LabeledOption<CommLevel> option : adapter.getData()) {
            map = new HashMap<>();
            // Any row without a level name makes the whole result null, so callers get nothing
            // until every row is filled.
            if (option.value == null||TextUtils.isEmpty(option.value.getLevel_name())) {
                result = null;
                break;
            } else {
                // Levels whose name contains this marker text are left out of config_vos but do
                // not void the result.
                if(option.value.getLevel_name().contains("详情请到pc")){
                    continue;
                }
                map.put("product_type", option.key);
                if(option.key.equals("3")||option.key.equals("5")){
                    map.put("ratio_id",option.value.getRatio_id());
                }else{
                    map.put("level_name", option.value.getLevel_name());
                }
                list.add(map);
            }
        }

        return result;
    }
}
