/*
 * Renders input and select rows from HonorItem data and keeps non-empty typed text in a shared map
 * keyed by item key. The delegate maps each item's type to one of two layouts, and convert
 * branches on the same type. Input rows attach a watcher that writes edits back into the item and
 * into extraParams, and hosts read the collected values through getExtraParams().
 */
package com.valvivo.itradeent.shoppro;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.MaxLengthInputFilter;
import app.util.TextChangeListener;

import prinotor.com.admini.ittade.R;

public class HonorBaseAdapter extends BaseAdapter<HonorBaseAdapter.HonorItem> {
    public static final int TYPE_SELECT = 98;
    /**
     * The delegate lays out every type other than TYPE_INPUT as a select row. convert fills
     * content only for exactly TYPE_SELECT, so a row with any other code shows just its title.
     */
    public static final int TYPE_INPUT = 1633;
    /**
     * Holds only non-empty input values, keyed by HonorItem.key. Entries are added and removed by
     * the row watchers.
     */
    private HashMap<String, Object> extraParams = new HashMap<>();
    private Context context;

    public HonorBaseAdapter(Context context) {
        // Layout id 0 is passed because rows get their layouts from the delegate registered below.
        super(context, 0, new ArrayList());
        this.context = context;
        MultiTypeDelegate<HonorItem> multiTypeDelegate = new HonorTypeDelegate();
        multiTypeDelegate.registerItemType(TYPE_INPUT, R.layout.module_recycle_item_input);
        multiTypeDelegate.registerItemType(TYPE_SELECT, R.layout.module_recycle_base_item_select);
        setMultiTypeDelegate(multiTypeDelegate);
    }

    /**
     * Binds one recycled holder. The title styling runs for both layouts, so each must contain
     * tv_title.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, HonorItem bean) {
        TextView titleNameView = baseViewHolder.getView(R.id.tv_title);
        titleNameView.setText(bean.title);
        titleNameView.setTextColor(this.context.getResources().getColor(R.color.color_33));
        titleNameView.setTextSize(16);
        String hintName = "";
        if (!TextUtils.isEmpty(bean.hint)) {
            hintName = bean.hint;
        }
        int type = bean.type;
        if (TYPE_INPUT == type) {
            EditText inputView = baseViewHolder.getView(R.id.edit_content);
            inputView.setHint(hintName);
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
            // Caps input at 25 through the filter. setFilters replaces the whole filter array on
            // each bind.
            InputFilter[] inputFilters = {new MaxLengthInputFilter(25)};
            inputView.setFilters(inputFilters);
            // The old item's watcher, kept in the view tag, is detached before setText, and the
            // new one is attached only afterwards. This keeps the previous item from being
            // overwritten and keeps programmatic text out of extraParams.
            inputView.removeTextChangedListener((TextWatcher) inputView.getTag());
            inputView.setTag(new TextChangeListener<HonorItem>(bean) {
                @Override
                public void onValueChanged(CharSequence value, HonorItem extra) {
                    // Writing the value back makes a rebind after scrolling show the edit. Empty
                    // text removes the key instead of storing "".
                    extra.value = value.toString();
                    if (TextUtils.isEmpty(value)) {
                        extraParams.remove(extra.key);
                    } else {
                        extraParams.put(extra.key, value.toString());
                    }
                }
            });
            if (bean.value != null) {
                inputView.setText(bean.value.toString());
            } else {
                inputView.setText("");
            }
            inputView.addTextChangedListener((TextWatcher) inputView.getTag());
        } else if (TYPE_SELECT == type) {
            TextView contentView = baseViewHolder.getView(R.id.layout_training);
            contentView.setHint(hintName);
            // value is cast to String, so select rows must hold a String or null. Any other type
            // throws ClassCastException.
            if (TextUtils.isEmpty((String) bean.value)) {
                contentView.setText("");
            } else {
                contentView.setText((String) bean.value);
            }

        }

    }

    /**
     * Returns the live map itself, not a snapshot.
     */
    public HashMap<String, Object> getExtraParams() {
        return extraParams;
    }

    /**
     * The watchers read the extraParams field on each change, so rows already bound write into the
     * new map immediately.
     */
    public void setExtraParams(HashMap<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Data for one row. The watcher replaces value with a String once the user edits the row.
     */
    public static class HonorItem<T> {
        public String title;//标题
        public String key;
        public T value;//原始值
        public String hint;//提示
        public int type;//类型

        public HonorItem(String title, String key, T value, String hint, int type) {
            this.title = title;
            this.value = value;
            this.key = key;
            this.type = type;
            this.hint = hint;
        }
    }

    public class HonorTypeDelegate extends MultiTypeDelegate<HonorItem> {
        @Override
        public int getItemType(HonorItem extra) {
            if (TYPE_INPUT == extra.type) {
                return TYPE_INPUT;
            }
            return TYPE_SELECT;
        }
    }


}
