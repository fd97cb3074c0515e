/*
 * Drives a form-style list. Each ItemEntry picks one of five layouts through ItemTypeDelegate, and
 * convert binds it: titles, free-text inputs, selection rows, a star rating and a problem-text
 * input. Text inputs and the rating write what the user enters back into the entry's value and
 * into valueMap under the entry's key, so a screen can read the whole form from getValueMap.
 * Several rows are recognised by their position in the data list rather than by type, so the order
 * the caller builds is part of the contract. The DataChangedListener is told after each text edit.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.valvivo.itradeent.bean.AddressCn;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.TextChangeListener;

import prinotor.com.admini.ittade.R;

import tracking.ClickTracker;

public class RecordAdapter extends BaseAdapter<RecordAdapter.ItemEntry> {
    public static final int TYPE_TITLE = 1632;
    public static final int TYPE_INPUT = 1633;
    public static final int TYPE_SELECT = 99;
    public static final int TYPE_STAR = 98;
    public static final int TYPE_INPUT_PROBLEMS = 101;
    /**
     * Holds only non-empty answers: text watchers remove the key when a field is cleared, and the
     * rating stores the star count as a string. Watchers read this field when they fire, so
     * setValueMap redirects later edits into the new map.
     */
    private HashMap<String, Object> valueMap = new HashMap<>();
    private DataChangedListener listener;

    public RecordAdapter(Context context) {
        super(context, 0, new ArrayList<ItemEntry>());
        // Every type the delegate can return needs a layout registered here, or the base adapter
        // has nothing to inflate for it.
        MultiTypeDelegate<ItemEntry> delegate = new ItemTypeDelegate();
        delegate.registerItemType(TYPE_TITLE, R.layout.layout_item_title);
        delegate.registerItemType(TYPE_INPUT, R.layout.include_plan_item_input);
        delegate.registerItemType(TYPE_SELECT, R.layout.include_plan_item_select);
        delegate.registerItemType(TYPE_STAR, R.layout.include_item_star);
        delegate.registerItemType(TYPE_INPUT_PROBLEMS, R.layout.include_plan_item_input_problems);
        setMultiTypeDelegate(delegate);

    }


    @Override
    public void convert(BaseViewHolder helper, final ItemEntry item) {
        String hint;
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setTextColor(mContext.getResources().getColor(R.color.color_55));
        // Null and empty hints both become "", so the views below never receive a null hint.
        if (!TextUtils.isEmpty(item.hint)) {
            hint = item.hint;
        } else {
            hint = "";
        }
        tv_title.setText(item.title);

        switch (item.type) {
            case TYPE_TITLE:
                tv_title.setTextColor(Color.parseColor("#555555"));
                tv_title.setTextSize(14);
                break;
            case TYPE_INPUT:
                final EditText edit = helper.getView(R.id.edit_content);
                edit.setHint(hint);
                if (item.enabled) {
                    edit.setEnabled(true);
                    edit.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    edit.setEnabled(false);
                    edit.setInputType(InputType.TYPE_NULL);
                }

                // Row position decides the keyboard: index 5 gets a numeric keyboard, index 7 a
                // phone keyboard, and any other input row plain text. indexOf compares with
                // equals, which ItemEntry does not override, so it finds this exact entry.
                if (getData().indexOf(item) == 5) {
                    edit.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (getData().indexOf(item) == 7) {
                    edit.setInputType(InputType.TYPE_CLASS_PHONE);
                } else {
                    edit.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // The view may be recycled from another row, so its previous watcher, kept in the
                // tag, is removed before setText. Otherwise filling in this row's value would be
                // written into the old row's entry and valueMap key.
                edit.removeTextChangedListener((TextWatcher) edit.getTag());
                // The new watcher captures this entry and mirrors each edit into entry.value and
                // valueMap, then notifies the listener. For example, typing "abc" puts "abc" under
                // the key, and deleting it all removes the key.
                edit.setTag(new TextChangeListener<ItemEntry>(item) {
                    @Override
                    public void onValueChanged(CharSequence text, ItemEntry entry) {
                        entry.value = text.toString();
                        if (TextUtils.isEmpty(text)) {
                            valueMap.remove(entry.key);
                        } else {
                            valueMap.put(entry.key, text.toString());
                        }
                        if (listener != null) listener.onChanged();
                    }
                });
                if (item.value != null) {
                    edit.setText(item.value.toString());
                } else {
                    edit.setText("");
                }
                // Attached only after setText, so showing the stored value does not count as a
                // user edit.
                edit.addTextChangedListener((TextWatcher) edit.getTag());
                break;
            case TYPE_SELECT: //select
                helper.setText(R.id.tv_content, hint);
                // Row index 4 holds an AddressCn and shows country, region and city joined with no
                // separator.
                if (getData().indexOf(item) == 4) {
                    if (item.value != null) {
                        final AddressCn citybean = (AddressCn) item.value;
                        helper.setText(R.id.tv_content, citybean.getCountry().toString() + citybean.getRegion().toString() + citybean.getCity().toString());
                    } else {
                        helper.setText(R.id.tv_content, "");
                    }
                } else {
                    if (item.value != null && !TextUtils.isEmpty(item.value.toString())) {
                        // Row index 3 is a coded choice: the value "1" shows 男 and any other
                        // non-empty value shows 女.
                        if (getData().indexOf(item) == 3) {
                            if (item.value.equals("1")) {
                                helper.setText(R.id.tv_content, "男");
                            } else {
                                helper.setText(R.id.tv_content, "女");
                            }
                        } else {
                            helper.setText(R.id.tv_content, item.value.toString());
                        }
                    } else {
                        helper.setText(R.id.tv_content, "");
                    }
                }
                break;
            case TYPE_STAR: //star select
                RatingBar ratingBar = helper.getView(R.id.ratingBar);
                // A fresh listener is set on every bind, so the callback always updates the entry
                // now shown. It stores the rating truncated to an int, so 3.5 stars becomes "3",
                // and it does not call the DataChangedListener.
                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        ClickTracker.trackRatingChanged(ratingBar, rating, fromUser);
                        item.value = String.valueOf((int) rating);
                        valueMap.put(item.key, item.value);
                    }
                });
                if (item.value != null && !TextUtils.isEmpty(item.value.toString())) {
                    // A stored value must parse as a float, such as "4"; a null or empty value
                    // resets to zero stars.
                    ratingBar.setRating(Float.parseFloat(item.value.toString()));
                } else {
                    ratingBar.setRating(0);
                }
                break;
            case TYPE_INPUT_PROBLEMS://输入
                // Same binding as the plain input row, but always with a text keyboard and no
                // enabled handling.
                final EditText editShuru = helper.getView(R.id.edit_content);
                editShuru.setHint(hint);
                editShuru.setInputType(InputType.TYPE_CLASS_TEXT);
                editShuru.removeTextChangedListener((TextWatcher) editShuru.getTag());
                editShuru.setTag(new TextChangeListener<ItemEntry>(item) {
                    @Override
                    public void onValueChanged(CharSequence text, ItemEntry entry) {
                        entry.value = text.toString();
                        if (TextUtils.isEmpty(text)) {
                            valueMap.remove(entry.key);
                        } else {
                            valueMap.put(entry.key, text.toString());
                        }
                        if (listener != null) listener.onChanged();
                    }
                });
                if (item.value != null) {
                    editShuru.setText(item.value.toString());
                } else {
                    editShuru.setText("");
                }
                editShuru.addTextChangedListener((TextWatcher) editShuru.getTag());
                break;
        }
    }


    public void setListener(DataChangedListener listener) {
        this.listener = listener;
    }

    public HashMap<String, Object> getValueMap() {
        return valueMap;
    }

    public void setValueMap(HashMap<String, Object> valueMap) {
        this.valueMap = valueMap;
    }

    /**
     * One row of the form. Type selects the layout, key is the valueMap key, and value is what the
     * row shows: a String for text and ratings, an AddressCn for the address row.
     */
    public static class ItemEntry<T> {
        public String title;
        public String key;
        public T value;
        public String hint;
        public int type;
        /**
         * Unboxed in convert for input rows, so a null passed to the six-argument constructor
         * fails when that row is bound.
         */
        public Boolean enabled = true;

        public ItemEntry(String title, String key, String hint, T value, int type) {
            this.title = title;
            this.key = key;
            this.value = value;
            this.hint = hint;
            this.type = type;
            this.enabled = true;
        }

        public ItemEntry(String title, String key, String hint, T value, int type, Boolean enabled) {
            this.title = title;
            this.key = key;
            this.value = value;
            this.hint = hint;
            this.type = type;
            this.enabled = enabled;
        }
    }

    public class ItemTypeDelegate extends MultiTypeDelegate<ItemEntry> {
        @Override
        public int getItemType(ItemEntry entry) {
            // Any type other than the first four falls through to the star layout.
            if (entry.type == TYPE_TITLE) {
                return TYPE_TITLE;
            } else if (entry.type == TYPE_INPUT) {
                return TYPE_INPUT;
            } else if (entry.type == TYPE_SELECT) {
                return TYPE_SELECT;
            } else if (entry.type == TYPE_INPUT_PROBLEMS) {
                return TYPE_INPUT_PROBLEMS;
            } else {
                return TYPE_STAR;
            }
        }
    }

    /**
     * Called after every text change in the two input row types.
     */
    public interface DataChangedListener {
        public void onChanged();
    }
}
