/*
 * Lets the user set commission ratios, either as one overall percentage or as one percentage per
 * product type, and turns that input into a request parameter map. initView reads the channel info
 * and a flag from the arguments and builds the list and adapter through setupList. It then creates
 * the head and foot views and attaches the head view, a notice footer or the settlement-way
 * footer, depending on those two values. When channel info is present, the list is filled from its
 * saved configs. getParams later reads the toggle, the single field and the adapter items, so it
 * depends on initView having run first.
 */
package com.valvivo.itradeent.commission;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.fragment.ListFragment;
import com.prinotor.itrade.api.bean.jsonbean.ChannelCommInfo;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media.KeyboardHelper;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import tracking.ClickTracker;

import vd.ParamsProvider;

public class CommRatioFragment extends ListFragment implements ParamsProvider{
    /**
     * Null means create mode and non-null means edit mode. In edit mode, isCan_edit decides
     * whether item fields accept input.
     */
    public ChannelCommInfo channelInfo;
    /**
     * Read from the "intent_data" argument and defaults to true. When false, edit mode shows the
     * hint, and create mode adds the settlement footer and the settlement_way parameter.
     */
    public boolean intentFlag = true;
    /**
     * The single overall percentage field in the head view. Its tag keeps the text it held before
     * per-product mode was switched on.
     */
    public EditText editTemp;
    /**
     * Each item is one product option. Its value holds the committed percentage without the "%"
     * sign, and getParams reads these values.
     */
    public BaseAdapter<CommCustomFragment.LabeledOption<String>> adapter;
    /**
     * The selected state means per-product (advanced) mode, and getParams branches on it.
     */
    public View btnOpen;
    public View tvHint;
    /**
     * A settlement-way choice where the click listeners keep exactly one of the two selected.
     * getParams maps platform to "1" and anything else to "2".
     */
    public View tvPlatform, tvSelf;


    /**
     * Head and foot views are built by createHeadView and createFootView and attached to the
     * adapter in initView.
     */
    @Override
    public int getHeadLayout() {
        return 0;
    }

    @Override
    public int getFootLayout() {
        return 0;
    }

    @NonNull
    private View createFootView() {
        // The recyclerView is passed as parent with attachToRoot false, so layout params resolve
        // without attaching the view. initView adds it to the adapter as a footer.
        View footView = LayoutInflater.from(activity).inflate(R.layout.layout_commission_ratio_foot, recyclerView, false);
        tvPlatform = footView.findViewById(R.id.tv_platform);
        tvSelf = footView.findViewById(R.id.tv_self);
        // Platform starts selected. tvSelf gets no background here, so it keeps whatever the
        // layout gives it until a click sets one.
        tvPlatform.setSelected(true);
        tvPlatform.setBackgroundResource(R.drawable.shape_blue_radius_4);

        tvSelf.setSelected(false);
        tvPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                tvPlatform.setSelected(true);
                tvPlatform.setBackgroundResource(R.drawable.shape_blue_radius_4);
                tvSelf.setSelected(false);
                tvSelf.setBackgroundResource(R.drawable.shape_c8_border_1);
            }
        });
        tvSelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                tvPlatform.setSelected(false);
                tvPlatform.setBackgroundResource(R.drawable.shape_c8_border_1);
                tvSelf.setSelected(true);
                tvSelf.setBackgroundResource(R.drawable.shape_blue_radius_4);
            }
        });
        return footView;
    }

    @NonNull
    private View createHeadView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_commission_ratio_head, null);
        btnOpen = view.findViewById(R.id.btn_open);
        // This list is created once per head view and captured by the listener. The options are
        // built only on the first switch-on and reused afterwards, so their initial value is the
        // text from that first switch.
        List<CommCustomFragment.LabeledOption<String>> valueList = new ArrayList<>();

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // A selected button means switching back to single mode: the text saved in the tag
                // is restored and the list is emptied.
                if (v.isSelected()) {
                    v.setSelected(false);
                    editTemp.setEnabled(true);
                    editTemp.setFocusable(true);
                    editTemp.setText((String) editTemp.getTag());
                    editTemp.setBackgroundResource(R.drawable.shape_80dfe9f8_radius_4);
                    adapter.setNewData(new ArrayList<>());

                } else {
                    v.setSelected(true);
                    // The current single percentage, e.g. "12", is kept in the tag and used as
                    // every option's starting value.
                    String defText = "";
                    if (!TextUtils.isEmpty(editTemp.getText())) {
                        defText = editTemp.getText().toString();
                    }
                    editTemp.setEnabled(false);
                    editTemp.setTag(defText);
                    editTemp.setText("");
                    editTemp.setFocusable(false);
                    editTemp.setBackgroundResource(R.drawable.shape_fa_radius_4);

                    // The list is filled only when empty, so toggling repeatedly never duplicates
                    // the five options.
                    if (valueList.size() == 0) {
                        valueList.add(new CommCustomFragment.LabeledOption<>("金融推广费","1", defText));
                        valueList.add(new CommCustomFragment.LabeledOption<>("海外房产","2", defText));
                        valueList.add(new CommCustomFragment.LabeledOption<>("移民护照", "4",defText));
                        valueList.add(new CommCustomFragment.LabeledOption<>("香港保单", "3",defText));
                        valueList.add(new CommCustomFragment.LabeledOption<>("美国保单", "5",defText));
                    }
                    // The same list object is handed back each time, so values committed into
                    // items survive toggling off and on.
                    adapter.setNewData(valueList);
                }
            }
        });
        tvHint = view.findViewById(R.id.tv_hint);
        editTemp = view.findViewById(R.id.edit_temp);
        editTemp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // The "%" is stripped and the rest parsed, and any value above 100 (e.g. "150")
                // becomes "100". That setText fires this watcher again, but 100 is not above 100,
                // so it stops. Unparsable text such as "." is caught and left as typed.
                String afterFormat = text.toString();
                afterFormat = afterFormat.replace("%","");
                if (!TextUtils.isEmpty(afterFormat)) {
                    try {
                        if (Double.valueOf(afterFormat) > 100){
                            editTemp.setText("100");
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Focus is re-enabled on each tap because switching to per-product mode made the
                // field unfocusable.
                editTemp.setFocusable(true);
                editTemp.setFocusableInTouchMode(true);
                editTemp.requestFocus();
                editTemp.findFocus();
                KeyboardHelper.getInstance().showKeyboard(editTemp);
            }
        });
        return view;
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // In edit mode the item at adapter position 0 gets 20dp of top space. Every item gets 15dp
        // at the bottom.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                int topMargin;
                if (channelInfo == null || pos != 0){
                    topMargin = 0;
                }else {
                    topMargin = ScreenUtils2.dpToPx(20);
                }
                outRect.top = topMargin;
                outRect.bottom = ScreenUtils2.dpToPx(15);
            }
        });

        adapter = new BaseAdapter<CommCustomFragment.LabeledOption<String>>(activity, R.layout.layout_item_commission_mode2, new ArrayList<>(), false, false) {
            @Override
            public void convert(BaseViewHolder helper, CommCustomFragment.LabeledOption<String> item) {
                helper.setText(R.id.tv_item_name, item.label);
                EditText editText = helper.getView(R.id.edit_content);
                // When the channel is not editable, the field cannot take focus, and
                // bindItemClick's listener returns early as well.
                if (channelInfo != null && !channelInfo.isCan_edit()){
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                }
                // Stored values carry no "%", so it is appended for display. In edit mode the
                // values come from config_percent strings.
                if (!TextUtils.isEmpty(item.value)){
                    editText.setText(item.value + "%");
                }else {
                    editText.setText("");
                }
                // Registering edit_content as a child click target is what makes bindItemClick's
                // listener fire for this field.
                helper.addOnClickListener(R.id.edit_content);
            }
        };
        adapter.setHeaderFooterEmpty(true, true);
        bindItemClick();

    }

    /**
     * Stores the flag and channel info under the argument keys that initView reads back.
     */
    public static CommRatioFragment newInstance(boolean intentData, ChannelCommInfo intentExtra) {
        Bundle args = new Bundle();
        
        CommRatioFragment fragment = new CommRatioFragment();
        args.putBoolean("intent_data", intentData);
        args.putSerializable("intent_extra", intentExtra);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tapping an item field saves its text, clears it and opens the keyboard. When focus is lost,
     * it either restores the saved text (nothing typed) or writes the typed text into that item's
     * value and redisplays it with "%".
     */
    private void bindItemClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (channelInfo != null && !channelInfo.isCan_edit()){
                    return;
                }
                EditText editText = (EditText) view;
                // This holds the displayed text including "%", e.g. "12%", and puts it back
                // unchanged if the field is left empty.
                String api = editText.getText().toString();
                editText.setText("");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.findFocus();
                KeyboardHelper.getInstance().showKeyboard(editText);
                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Making the field unfocusable on the Done key drops its focus, which runs
                        // the focus listener below and commits the value.
                        if (actionId == EditorInfo.IME_ACTION_DONE){
                            editText.setFocusable(false);
                            KeyboardHelper.getInstance().hideKeyboard(editText);
                            return true;
                        }
                        return false;
                    }
                });

                // Same 100 cap as the head field: stripping "%" and parsing, then replacing
                // anything above 100 with "100".
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                        String afterFormat = text.toString();
                        afterFormat = afterFormat.replace("%","");
                        if (!TextUtils.isEmpty(afterFormat)) {
                            try {
                                if (Double.valueOf(afterFormat) > 100){
                                    editText.setText("100");
                                }
                            }catch (NumberFormatException e){
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        ClickTracker.trackFocusChange(v, hasFocus);
                        if (!hasFocus){
                            editText.setFocusable(false);
                            if (TextUtils.isEmpty(editText.getText())){
                                if (!TextUtils.isEmpty(api)){
                                    editText.setText(api);
                                }
                            }else {
                                // The item at the position captured at tap time gets the raw typed
                                // text. For example, typing "8" stores "8" and then displays "8%".
                                // The outer adapter is named explicitly because the listener
                                // parameter shadows it.
                                CommRatioFragment.this.adapter.getData().get(position).value = editText.getText().toString();
                                editText.setText(editText.getText().toString() +"%");
                            }
                        }else {
                            // Gaining focus clears the field so the user types a fresh number
                            // without the "%" suffix.
                            editText.setText("");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        super.initView(savedInstanceState, view);
        // The arguments are expected to come from newInstance.
        channelInfo = (ChannelCommInfo) getArguments().getSerializable("intent_extra");
        intentFlag = getArguments().getBoolean("intent_data", true);
        // setupList must run first because it creates the adapter that the header and footer calls
        // below use.
        setupList();
        // Both views are always created, so btnOpen, editTemp, tvPlatform and tvSelf exist even
        // when not attached. The edit branch below and getParams rely on this.
        View headView = createHeadView();
        View footView = createFootView();
        if (channelInfo == null){
            adapter.addHeaderView(headView);
        }else {

            // The notice footer is shown only in edit mode.
            TextView textView = (TextView) View.inflate(activity, R.layout.layout_foot_text, null);
            textView.setText("温馨提示：非保险推广费修改实时更新，保险推广费修改，预计1-2天内更新，请耐心等待");
            textView.setPadding(ScreenUtils2.dpToPx(15),0, ScreenUtils2.dpToPx(12), 0);
            textView.setGravity(Gravity.LEFT);
            adapter.addFooterView(textView);
        }
        // The settlement chooser appears under the same condition that makes getParams add
        // settlement_way.
        if (!intentFlag && channelInfo == null){
            adapter.addFooterView(footView);
        }
        recyclerView.setAdapter(adapter);
        HashMap<String, String> tempMap = new HashMap<>();
        List<CommCustomFragment.LabeledOption<String>> valueList;
        if (channelInfo != null) {
            //编辑
            btnOpen.setSelected(true);
            if (!intentFlag) {
                tvHint.setVisibility(View.VISIBLE);
            }
            List<ChannelCommInfo.ConfigVosBean> list = channelInfo.getConfig_vos();
            if (list != null) {
                for (ChannelCommInfo.ConfigVosBean bean : list) {
                    // Both the key and the value are stringified. When a product type repeats, the
                    // last config wins.
                    tempMap.put(bean.getProduct_type() + "", bean.getConfig_percent() + "");
                }
            }
            // Options are added in the fixed order 1, 2, 4, 3, 5. Types the channel lacks are
            // omitted, and types outside this set are dropped.
            valueList = new ArrayList<>();
            if (tempMap.containsKey("1"))
                valueList.add(new CommCustomFragment.LabeledOption<>("金融推广费", "1",tempMap.get("1")));
            if (tempMap.containsKey("2"))
                valueList.add(new CommCustomFragment.LabeledOption<>("海外房产", "2",tempMap.get("2")));
            if (tempMap.containsKey("4"))
                valueList.add(new CommCustomFragment.LabeledOption<>("移民护照", "4",tempMap.get("4")));
            if (tempMap.containsKey("3"))
                valueList.add(new CommCustomFragment.LabeledOption<>("香港保单", "3", tempMap.get("3")));
            if (tempMap.containsKey("5"))
                valueList.add(new CommCustomFragment.LabeledOption<>("美国保单", "5",  tempMap.get("5")));
            adapter.setNewData(valueList);
        }
    }
    @Override
    public HashMap<String, Object> getParams() {
        HashMap<String, Object> map = new HashMap<>();
        if (btnOpen.isSelected()) {
            map.put("is_advanced_config", true);
            List<HashMap<String, Object>> configList = new ArrayList<>();
            // The list is put into the map before it is filled, so the entries added below appear
            // in the result.
            map.put("config_vos", configList);
            HashMap<String, Object> tempMap;
            for (CommCustomFragment.LabeledOption<String> labeledOption : adapter.getData()) {
                if (TextUtils.isEmpty(labeledOption.value)){
                    return null;
                }else if (labeledOption.value.contains("详情请到pc")){
                    continue;
                }
                tempMap = new HashMap<>();
                tempMap.put("config_percent", labeledOption.value);
                tempMap.put("product_type", labeledOption.key);
                configList.add(tempMap);
            }
        } else {
            map.put("is_advanced_config", false);
            // Single mode sends the field's raw text, which may be empty.
            map.put("config_percent", editTemp.getText().toString());
        }
        if (!intentFlag && channelInfo == null)
            map.put("settlement_way", tvPlatform.isSelected()? "1":"2");
        return map;
    }
}
