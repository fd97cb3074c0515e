/*
 * Renders plan form rows from PlanCreateAdapter.PlanItem2 entries in one of three layouts chosen
 * by the item's key. PlanItemTypeDelegate maps the key to a type, and the constructor links each
 * type to a layout. convert repeats the lookup to fill a header, text input or selection row.
 * Input rows copy every edit back into item.value through a watcher kept in the EditText's tag, so
 * the data list holds what the user typed.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

import app.common.DateUtils;
import app.common.SpanTextBuilder;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

public class Plan2CreateAdapter extends BaseAdapter<PlanCreateAdapter.PlanItem2> {

    public static final int TYPE_HEAD = 1632;
    public static final int TYPE_INPUT = 1633;
    public static final int TYPE_SELECT = 98;

    private PlanItemTypeDelegate typeDelegate = new PlanItemTypeDelegate();

    public Plan2CreateAdapter(Context context, @Nullable List<PlanCreateAdapter.PlanItem2> data) {
        super(context, 0, data);
        typeDelegate.registerItemType(TYPE_HEAD, R.layout.include_plan_head);
        typeDelegate.registerItemType(TYPE_INPUT, R.layout.include_plan_item_input);
        typeDelegate.registerItemType(TYPE_SELECT, R.layout.include_plan_item_select);
        setMultiTypeDelegate(typeDelegate);

        setEmptyType(EmptyType.PLAN);
    }

    public class PlanItemTypeDelegate extends MultiTypeDelegate<PlanCreateAdapter.PlanItem2> {
        @Override
        public int getItemType(PlanCreateAdapter.PlanItem2 item) {
            // The key must be non-null; every key other than the title and input-text keys,
            // including key_input_data, becomes a selection row.
            if (item.key.equals("key_title")) {
                return TYPE_HEAD;
            } else if (item.key.equals("key_input_text")) {
                return TYPE_INPUT;
            } else {
                return TYPE_SELECT;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PlanCreateAdapter.PlanItem2 item) {
        int itemType = typeDelegate.getItemType(item);
        // A null value is shown as an empty string; otherwise its toString text is used.
        String value = item.value == null ? "" : item.value.toString();
        switch (itemType) {
            case TYPE_SELECT:
                // Only key_input_data with a non-empty value is formatted as a Chinese date, and
                // its value must then be a Date or the cast throws.
                if (item.key.equals("key_input_data") && !TextUtils.isEmpty(value)) {
                    value = DateUtils.formatChineseDate((Date) item.value);
                    helper.setText(R.id.tv_content, value);
                }
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_content, value);
                break;

            case TYPE_HEAD:
                TextView textView = helper.getView(R.id.tv_title);
                // Style 4 appends the value in 13dp grey after the title and needs a non-null
                // value; any other style shows the title alone with a different icon.
                if (item.style == 4) {
                    new SpanTextBuilder()
                            .append(item.title)
                            .appendStyled(item.value.toString(), ScreenUtils2.dpToPx(13.0F), mContext.getResources().getColor(R.color.color_66))
                            .applyTo(textView);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_insured, 0, 0, 0);
                } else {
                    textView.setText(item.title);
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_insurer, 0, 0, 0);
                }
                break;

            case TYPE_INPUT:
                EditText etContent = helper.getView(R.id.edit_content);
                etContent.setInputType(InputType.TYPE_CLASS_TEXT);
                // The previous watcher must be removed first, or a recycled EditText would keep
                // writing edits into the items it showed before.
                etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
                etContent.setTag(new PlanCreateAdapter.PlanItemTextWatcher(item) {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // Stores the text as a String, replacing whatever type value held before.
                        item.value = s.toString();
                    }
                });
                etContent.addTextChangedListener((TextWatcher) etContent.getTag());
                helper.setText(R.id.tv_title, item.title);
                // This is set after the new watcher is attached, so it fires onTextChanged and
                // stores the shown text back: a null value becomes "".
                helper.setText(R.id.edit_content, value);
                break;
        }
    }


    /**
     * All three callbacks are empty, so it only carries the item for subclasses that override
     * them.
     */
    public static class ItemTextWatcher implements TextWatcher {
        public PlanCreateAdapter.PlanItem2 item;

        public ItemTextWatcher(PlanCreateAdapter.PlanItem2 item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
