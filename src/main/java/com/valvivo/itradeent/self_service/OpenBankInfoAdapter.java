/*
 * Renders a form list in which each OpenBankInfoItem picks one of five row layouts by its type and
 * carries its own editable value. The delegate maps an item's type to a layout. convert then fills
 * that layout and wires listeners that write user input straight back into the item. The item list
 * itself therefore holds the form state that callers read after editing, and each rebind of a
 * recycled row is filled from the item it now shows.
 */
package com.valvivo.itradeent.self_service;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;

import java.util.ArrayList;

import app.util.TextChangeListener;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class OpenBankInfoAdapter extends BaseAdapter<OpenBankInfoAdapter.OpenBankInfoItem> {

    // 标题
    public static final int TYPE_TITLE = 0x660;
    // 输入
    public static final int TYPE_INPUT = 0x661;
    // 选择
    public static final int TYPE_SELECT = 0x062;
    //问题输入框
    public static final int TYPE_INPUT_PROBLEMS = 99;
    //问题选择框
    public static final int TYPE_YES_OR_NO = 100;


    /**
     * Starts with an empty list and layout id 0, since each row's layout comes from the delegate
     * registered here. Every registered layout must contain a view with id tv_title, because
     * convert looks it up for all types.
     */
    public OpenBankInfoAdapter(Context context) {
        super(context, 0, new ArrayList<>());
        MultiTypeDelegate<OpenBankInfoItem> typeDelegate = new OpenBankInfoTypeDelegate();
        typeDelegate.registerItemType(TYPE_TITLE, R.layout.layout_item_title);
        typeDelegate.registerItemType(TYPE_INPUT, R.layout.include_plan_item_input);
        typeDelegate.registerItemType(TYPE_SELECT, R.layout.layout_item_select);
        typeDelegate.registerItemType(TYPE_INPUT_PROBLEMS, R.layout.include_plan_item_input_problems);
        typeDelegate.registerItemType(TYPE_YES_OR_NO, R.layout.layout_item_select_yes_or_no);

        setMultiTypeDelegate(typeDelegate);
    }

    @Override
    public void convert(BaseViewHolder helper, OpenBankInfoItem item) {
        // Title color and size are reset on every bind because a recycled row may keep settings
        // from an earlier item; title rows then shrink the text to 12.
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.title);
        tvTitle.setTextColor(Color.parseColor("#3A3A3A"));
        tvTitle.setTextSize(16);
        String hint = "";
        if (!TextUtils.isEmpty(item.hint)) {
            hint = item.hint;
        }
        switch (item.type) {
            case TYPE_TITLE:
                tvTitle.setTextSize(12);
                break;
            case TYPE_INPUT:
            case TYPE_INPUT_PROBLEMS:
                EditText editText = helper.getView(R.id.edit_content);
                editText.setHint(hint);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                // The watcher for the row's previous item is kept in the view tag. Removing it
                // first stops edits in this recycled field from being written into that earlier
                // item.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                editText.setTag(new TextChangeListener<OpenBankInfoItem>(item) {
                    @Override
                    public void onValueChanged(CharSequence s, OpenBankInfoItem value) {
                        value.value = s.toString();
                    }
                });
                // The text is set before the new watcher is attached, so filling the field from
                // the item does not trigger onValueChanged. A null value shows an empty field.
                if (item.value != null) {
                    editText.setText(item.value.toString());
                } else {
                    editText.setText("");
                }
                editText.addTextChangedListener((TextWatcher) editText.getTag());
                break;

            case TYPE_SELECT:
                TextView training = helper.getView(R.id.layout_training);
                training.setHint(hint);
                // Select rows expect a String or null value, and the cast fails for any other
                // type. This row only displays the value; no click handling is set for it here.
                if (TextUtils.isEmpty((String) (item.value))) {
                    training.setText("");
                } else {
                    training.setText((String) (item.value));
                }
                break;

            case TYPE_YES_OR_NO:
                TextView tvYes = helper.getView(R.id.tv_yes);
                TextView tvNo = helper.getView(R.id.tv_no);
                // The value must be non-null here. "有" selects the yes view, and any other value,
                // including "没有", selects the no view.
                if (item.value.equals("有")) {
                    tvYes.setSelected(true);
                    tvNo.setSelected(false);
                } else {
                    tvYes.setSelected(false);
                    tvNo.setSelected(true);
                }

                // Taps store the choice in the item and update both views together, so the
                // selection persists when the row is rebound.
                tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        item.value = "有";
                        tvYes.setSelected(true);
                        tvNo.setSelected(false);
                    }
                });
                tvNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.trackClick(v);
                        item.value = "没有";
                        tvYes.setSelected(false);
                        tvNo.setSelected(true);
                    }
                });
                break;
        }
    }


    public class OpenBankInfoTypeDelegate extends MultiTypeDelegate<OpenBankInfoItem> {
        @Override
        public int getItemType(OpenBankInfoItem openBankInfoItem) {
            switch (openBankInfoItem.type) {
                case TYPE_TITLE:
                    return TYPE_TITLE;
                case TYPE_INPUT:
                    return TYPE_INPUT;
                case TYPE_INPUT_PROBLEMS:
                    return TYPE_INPUT_PROBLEMS;
                case TYPE_YES_OR_NO:
                    return TYPE_YES_OR_NO;
                default:
                    return TYPE_SELECT;
            }
        }
    }


    /**
     * Form row model whose public value is changed in place by the adapter's listeners. value
     * should be a String for select and yes/no rows, while input rows accept any value and show
     * its toString().
     */
    public static class OpenBankInfoItem<T> {
        public String title;
        public String hint;
        public T value;
        public int type;

        public OpenBankInfoItem(String title, T value, String hint, int type) {
            this.title = title;
            this.value = value;
            this.type = type;
            this.hint = hint;
        }
    }


}
