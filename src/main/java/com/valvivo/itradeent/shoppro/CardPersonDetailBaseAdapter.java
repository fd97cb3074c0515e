/*
 * Renders form rows from CardDetailItem data in five layouts picked by each item's type code, and
 * gathers edits into a shared map keyed by item key. The delegate maps type to layout, and convert
 * branches on the same type. Text rows attach a watcher that writes typed text back into the item
 * and adds or removes its entry in extraParams, so the map holds only non-empty fields. The item
 * at data index 5 is special: its tv_area view is cached in areaView and its areaCode is mirrored
 * under "area_code".
 */
package com.valvivo.itradeent.shoppro;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.TextChangeListener;

import prinotor.com.admini.ittade.R;

import app.util.ScreenUtils2;

import app.glide.GlideOptions;

public class CardPersonDetailBaseAdapter extends BaseAdapter<CardPersonDetailBaseAdapter.CardDetailItem> {
    /**
     * These codes are the layout keys registered in the constructor. The delegate turns any type
     * not matched below into TYPE_SELECT.
     */
    public static final int TYPE_SELECT = 99;
    public static final int TYPE_INPUT = 1633;
    public static final int TYPE_PHONE = 98;
    public static final int TYPE_HEAD = 101;
    public static final int TYPE_INPUT_TWO = 102;
    /**
     * Assigned when the item at data index 5 is bound as an input or phone row, and null before
     * that.
     */
    public TextView areaView;
    /**
     * Current non-empty edit values keyed by CardDetailItem.key, plus "area_code". Filled by the
     * row watchers and by binding index 5.
     */
    private HashMap<String, Object> extraParams = new HashMap<>();
    private Context context;

    public CardPersonDetailBaseAdapter(Context context) {
        // Layout id 0 is passed because each row's layout comes from the multi-type delegate
        // registered below.
        super(context, 0, new ArrayList());
        this.context = context;
        MultiTypeDelegate<CardDetailItem> multiTypeDelegate = new CardDetailTypeDelegate();
        multiTypeDelegate.registerItemType(TYPE_SELECT, R.layout.module_recycle_base_item_select);
        multiTypeDelegate.registerItemType(TYPE_INPUT, R.layout.module_recycle_base_item_input1);
        multiTypeDelegate.registerItemType(TYPE_INPUT_TWO, R.layout.module_recycle_base_item_input2);
        multiTypeDelegate.registerItemType(TYPE_HEAD, R.layout.module_recycle_base_item_head);
        multiTypeDelegate.registerItemType(TYPE_PHONE, R.layout.module_recycle_base_item_phone);
        setMultiTypeDelegate(multiTypeDelegate);
    }

    /**
     * Binds one recycled holder. Each branch resets the hint, the text and the watcher, so nothing
     * from the previous item leaks into the row. All five layouts must contain tv_title, because
     * it is styled before the branch.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CardDetailItem bean) {
        TextView titleNameView = baseViewHolder.getView(R.id.tv_title);
        titleNameView.setText(bean.title);
        titleNameView.setTextColor(this.context.getResources().getColor(R.color.color_33));
        titleNameView.setTextSize(16);
        String hintName = "";
        if (!TextUtils.isEmpty(bean.hint)) {
            hintName = bean.hint;
        }
        int type = bean.type;
        if (TYPE_INPUT_TWO == type) {
            EditText contentView = baseViewHolder.getView(R.id.edit_content);
            contentView.setHint(hintName);
            // The previous item's watcher lives in the view tag. It is removed before setText so
            // the old item does not receive the new item's text.
            contentView.removeTextChangedListener((TextWatcher) contentView.getTag());
            contentView.setTag(new TextChangeListener<CardDetailItem>(bean) {
                @Override
                public void onValueChanged(CharSequence value, CardDetailItem extra) {
                    // Writing the value back into the item makes a later rebind show the edited
                    // text. Empty input removes the key from the map instead of storing "".
                    extra.value = value.toString();
                    if (TextUtils.isEmpty(value)) {
                        extraParams.remove(extra.key);
                    } else {
                        extraParams.put(extra.key, value.toString());
                    }
                }
            });
            // setText runs before the new watcher is attached. Showing the stored value therefore
            // never fires onValueChanged, and only user edits reach extraParams.
            if (bean.value != null) {
                contentView.setText(bean.value.toString());
            } else {
                contentView.setText("");
            }
            contentView.addTextChangedListener((TextWatcher) contentView.getTag());
        } else if (TYPE_INPUT == type || TYPE_PHONE == type) {
            EditText inputView = baseViewHolder.getView(R.id.edit_content);
            inputView.setHint(hintName);
            // Resets the input type on every bind, so phone rows also end up with plain text input
            // here.
            inputView.setInputType(InputType.TYPE_CLASS_TEXT);
            inputView.removeTextChangedListener((TextWatcher) inputView.getTag());
            // indexOf finds the first matching item, by identity since CardDetailItem does not
            // override equals, and returns -1 if the item is absent.
            int position = getData().indexOf(bean);
            // Only the item at data index 5 has its tv_area view kept in the public areaView
            // field.
            if (5 == position) {
                areaView = baseViewHolder.getView(R.id.tv_area);
            }
            inputView.setTag(new TextChangeListener<CardDetailItem>(bean) {
                @Override
                public void onValueChanged(CharSequence value, CardDetailItem extra) {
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
            // Copies the item's areaCode into both the visible area view and extraParams, and
            // removes the key when the code is empty. The map then matches what is shown.
            if (position == 5) {
                if (!TextUtils.isEmpty(bean.areaCode)) {
                    areaView.setText(bean.areaCode);
                    extraParams.put("area_code", bean.areaCode);
                } else {
                    areaView.setText("");
                    extraParams.remove("area_code");
                }
            }
            inputView.addTextChangedListener((TextWatcher) inputView.getTag());
            // Routes taps on tv_area to the adapter's item-child click listener for input and
            // phone rows.
            baseViewHolder.addOnClickListener(R.id.tv_area);
        } else if (TYPE_HEAD != type) {
            int position = getData().indexOf(bean);
            // Index 3 holds a coded value. "1" and "2" show two fixed labels, and any other value,
            // including null, shows empty text. For example, value "2" shows the second label.
            if (3 == position) {
                if (bean.value != null) {
                    if (bean.value.equals("1")) {
                        baseViewHolder.setText(R.id.layout_training, "男");
                    } else if (bean.value.equals("2")) {
                        baseViewHolder.setText(R.id.layout_training, "女");
                    } else {
                        baseViewHolder.setText(R.id.layout_training, "");
                    }
                } else {
                    baseViewHolder.setText(R.id.layout_training, "");
                }
            } else {
                TextView contentView = baseViewHolder.getView(R.id.layout_training);
                contentView.setHint(hintName);
                // value is cast to String, so select rows must hold a String or null. Any other
                // type throws ClassCastException.
                if (TextUtils.isEmpty((String) bean.value)) {
                    contentView.setText("");
                } else {
                    contentView.setText((String) bean.value);
                }

            }
        } else {
            baseViewHolder.setText(R.id.tv_hint, hintName);
            ImageView headView = baseViewHolder.getView(R.id.tv_head);
            // Glide loads value into the head view with 32dp rounded corners and the module
            // placeholder image. The tap on tv_head then goes to the item-child click listener.
            Glide.with(context).load(bean.value).apply(GlideOptions.roundedCornersWithPlaceholder(ScreenUtils2.dpToPx(32), R.mipmap.module_card_iv_head)).into(headView);
            baseViewHolder.addOnClickListener(R.id.tv_head);
        }

    }

    /**
     * Returns the live map itself, so the caller sees edits made later.
     */
    public HashMap<String, Object> getExtraParams() {
        return extraParams;
    }

    /**
     * The watchers read the extraParams field on every change, so rows already bound start writing
     * into the new map at once.
     */
    public void setExtraParams(HashMap<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Data for one row. The watchers overwrite value with a String. areaCode is set only by the
     * six-argument constructor.
     */
    public static class CardDetailItem<T> {
        public String title;//标题
        public String areaCode;//区号
        public String key;
        public T value;//原始值
        public String hint;//提示
        public int type;//类型

        public CardDetailItem(String title, String key, T value, String hint, int type) {
            this.title = title;
            this.value = value;
            this.key = key;
            this.type = type;
            this.hint = hint;
        }

        public CardDetailItem(String title, String key, String areaCode, T value, String hint, int type) {
            this.title = title;
            this.value = value;
            this.key = key;
            this.type = type;
            this.hint = hint;
            this.areaCode = areaCode;
        }

    }

    /**
     * Maps the item's type to its registered layout key. Unknown codes fall back to TYPE_SELECT,
     * and convert also binds those as select rows.
     */
    public class CardDetailTypeDelegate extends MultiTypeDelegate<CardDetailItem> {
        @Override
        public int getItemType(CardDetailItem extra) {
            if (TYPE_INPUT_TWO == extra.type) {
                return TYPE_INPUT_TWO;
            }
            if (TYPE_PHONE == extra.type) {
                return TYPE_PHONE;
            }
            if (TYPE_INPUT == extra.type) {
                return TYPE_INPUT;
            }
            if (TYPE_HEAD == extra.type) {
                return TYPE_HEAD;
            }
            return TYPE_SELECT;
        }
    }


}
