/*
 * Binds the rows of a CRM record form (section titles, text inputs, select rows that only display
 * a chosen value, star ratings and problem inputs) from a list of Item objects. ItemTypeDelegate
 * maps each Item's type to one of the layouts registered in the constructor, and convert fills the
 * row for that type. Text and rating edits are written back into the Item's value and into the
 * shared answers map under Item.key, so callers read the result through getAnswers or seed it
 * through setAnswers. Text edits also notify the listener given to setChangeListener.
 */
package com.valvivo.itradeent.clientmy;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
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

public class CrmRecordBaseAdapter1 extends BaseAdapter<CrmRecordBaseAdapter1.Item> {
    /**
     * These values are both the row types and the keys for the layouts, so they must stay
     * distinct; getItemType returns them unchanged.
     */
    public static final int TYPE_TITLE = 1632;
    public static final int TYPE_INPUT = 1633;
    public ItemTypeDelegate multiTypeDelegate;
    public  static final int TYPE_SELECT = 99;
    public static final int TYPE_STAR = 98; //星级
    public static final int TYPE_PROBLEM_INPUT = 101;
    /**
     * Collected answers keyed by Item.key. Text rows remove their key when the field is emptied,
     * so an absent key means no text answer. The whole map is swapped out by setAnswers.
     */
    private HashMap<String, Object> answers = new HashMap<>();

    /**
     * May be null. Only the two text-input row types call it; rating changes do not.
     */
    private RecordAdapter.DataChangedListener changeListener;

    public CrmRecordBaseAdapter1(Context context) {
        super(context, 0, new ArrayList());
        multiTypeDelegate = new ItemTypeDelegate();
        multiTypeDelegate.registerItemType(TYPE_TITLE, R.layout.layout_item_title);
        multiTypeDelegate.registerItemType(TYPE_INPUT, R.layout.include_plan_item_input);
        multiTypeDelegate.registerItemType(TYPE_SELECT, R.layout.include_plan_item_select1);
        multiTypeDelegate.registerItemType(TYPE_STAR, R.layout.include_item_star);
        multiTypeDelegate.registerItemType(TYPE_PROBLEM_INPUT, R.layout.include_plan_item_input_problems);

        // Row layouts come from this delegate rather than from the 0 passed to super.
        setMultiTypeDelegate(multiTypeDelegate);
    }

    @Override
    public void convert(BaseViewHolder helper, CrmRecordBaseAdapter1.Item itemBean) {

        // Defaults to an empty string so setHint never receives a null hint.
        String hint = "";
        TextView  tvtitle =helper.getView(R.id.tv_title);
        // The default title colour is set on every bind; title rows override it just below.
        tvtitle.setTextColor( mContext.getResources().getColor(R.color.color_55));
        if (!TextUtils.isEmpty(itemBean.hint)) {
            hint = itemBean.hint;
        }

        tvtitle.setText(itemBean.title);

        if (itemBean.type == TYPE_TITLE) {
            tvtitle.setTextColor(Color.parseColor("#555555"));
            tvtitle.setTextSize(14);

        }else if( itemBean.type ==TYPE_INPUT) {

            EditText editContent = helper.getView(R.id.edit_content);
            editContent.setHint(hint);
            // A non-editable row is disabled and gets TYPE_NULL, so no keyboard opens for it.
            if (itemBean.editable) {
                editContent.setEnabled(true);
                editContent.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            } else {
                editContent.setEnabled(false);
                editContent.setInputType(EditorInfo.TYPE_NULL);
            }
            // A recycled holder still carries the watcher of the item it last showed. Removing it
            // first stops the setText below from writing this item's text into that older Item and
            // into answers.
            if (editContent.getTag() != null) {
                editContent.removeTextChangedListener((TextWatcher) editContent.getTag());
            }

            // The watcher is bound to this Item. On each change it stores the text as the value
            // and puts it in answers, or removes the key when the text is empty (for example,
            // clearing the field removes bean.key). It then notifies changeListener.
            editContent.setTag(new TextChangeListener<Item>(itemBean) {
                @Override
                public void onValueChanged(CharSequence s, Item bean) {
                    bean.value = s.toString();
                    if (TextUtils.isEmpty(s)){
                        answers.remove(bean.key);
                    } else {
                        answers.put(bean.key, s.toString());
                    }
                    if (changeListener != null) changeListener.onChanged();
                }
            });

            // The text is set before the watcher is attached, so filling the field
            // programmatically is not treated as a user edit and does not fire changeListener.
            if (itemBean.value != null) {
                editContent.setText(itemBean.value.toString());
            } else {
                editContent.setText("");
            }
            editContent.addTextChangedListener((TextWatcher) editContent.getTag());

        } else if (itemBean.type == TYPE_SELECT) {


            // The hint is shown first as a fallback. Every branch below then overwrites it, so a
            // select row never keeps its hint.
            helper.setText(R.id.tv_content,hint);

            // The text depends on the row's list position and on mode 1 (six-argument
            // constructor). At position 8, a non-null value must be an AddressCn or the cast
            // throws. Its country, region and city are joined with no separator.
            if (getData().indexOf(itemBean) == 8 &&  itemBean.mode ==1) {
                if ( itemBean.value!=null) {
                    AddressCn addressCn = (AddressCn) itemBean.value;
                    helper.setText(R.id.tv_content, addressCn.getCountry() + addressCn.getRegion() + addressCn.getCity());
                }else {
                    helper.setText(R.id.tv_content, "");
                }
            }else if (getData().indexOf(itemBean) == 22 &&  itemBean.mode ==1) {
                if ( itemBean.value!=null) {
                    helper.setText(R.id.tv_content, itemBean.value.toString());
                }else {
                    helper.setText(R.id.tv_content, "");

                }
            } else {
                if ( itemBean.value!=null && !TextUtils.isEmpty(itemBean.value.toString()) ) {
                    // At positions 2 and 7 the stored code is compared with strings. "1" and "2"
                    // each map to a fixed label, and anything else shows blank. For example, an
                    // Integer 1 is not equal to "1", so it shows blank.
                    if ( getData().indexOf(itemBean) == 2|| getData().indexOf(itemBean) == 7){
                        if (itemBean.value.equals("1")){

                            helper.setText(R.id.tv_content, "男");
                        }else if (itemBean.value.equals("2")){
                            helper.setText(R.id.tv_content, "女");
                        }else {
                            helper.setText(R.id.tv_content, "");
                        }
                    }else {
                        helper.setText(R.id.tv_content, itemBean.value.toString());
                    }
                }else {
                    helper.setText(R.id.tv_content, "");
                }
            }

        }else if (itemBean.type == TYPE_STAR)   {


            RatingBar ratingBar = helper.getView(R.id.ratingBar);
            // The old listener is detached before setRating, so the programmatic rating is not
            // written into the item this holder previously showed.
            ratingBar.setOnRatingBarChangeListener(null);
            if (itemBean.value != null && !TextUtils.isEmpty(itemBean.value.toString())) {
                // The value must parse as a float. For example, "4" gives 4.0 stars, and a
                // non-numeric string throws NumberFormatException.
                ratingBar.setRating(Float.parseFloat(itemBean.value.toString()));
            } else {
                ratingBar.setRating(0);
            }
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    ClickTracker.trackRatingChanged(ratingBar, rating, fromUser);
                    // The rating is truncated to an int string, so 3.5 is stored as "3". A rating
                    // of 0 is stored as "0" rather than removing the key.
                    itemBean.value = String.valueOf((int) rating);
                    answers.put(itemBean.key, itemBean.value);
                }
            });
        }else  if ( itemBean.type ==TYPE_PROBLEM_INPUT) {

            // Same handling as TYPE_INPUT, but rendered with the problem-input layout.
            EditText editContent = helper.getView(R.id.edit_content);
            editContent.setHint(hint);
            if ( itemBean.editable) {
                editContent.setEnabled(true);
                editContent.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            } else {
                editContent.setEnabled(false);
                editContent.setInputType(EditorInfo.TYPE_NULL);
            }
            if (editContent.getTag() != null) {
                editContent.removeTextChangedListener((TextWatcher) editContent.getTag());
            }

            editContent.setTag(new TextChangeListener<Item>(itemBean) {
                @Override
                public void onValueChanged(CharSequence s, Item bean) {
                    bean.value = s.toString();
                    if (TextUtils.isEmpty(s)){
                        answers.remove(bean.key);
                    } else {
                        answers.put(bean.key, s.toString());
                    }
                    if (changeListener != null) changeListener.onChanged();
                }
            });

            if (itemBean.value != null) {
                editContent.setText(itemBean.value.toString());
            } else {
                editContent.setText("");
            }
            editContent.addTextChangedListener((TextWatcher) editContent.getTag());

        }
    }

    /**
     * Only the four types tested below map to themselves. Any other type value, including
     * TYPE_STAR, falls through to TYPE_STAR and gets the star layout and branch.
     */
    public class ItemTypeDelegate extends MultiTypeDelegate<CrmRecordBaseAdapter1.Item> {

        @Override
        public int getItemType(CrmRecordBaseAdapter1.Item itemBean) {
            if (itemBean.type == TYPE_TITLE) {
                return TYPE_TITLE;
            } else if (itemBean.type == TYPE_INPUT) {
                return TYPE_INPUT;
            } else if (itemBean.type == TYPE_SELECT) {
                return TYPE_SELECT;
            } else if (itemBean.type == TYPE_PROBLEM_INPUT) {
                return TYPE_PROBLEM_INPUT;
            } else {
                return TYPE_STAR;
            }
        }
    }

    /**
     * T is the type of value. Select rows at positions 8 and 22 (mode 1) and star rows rely on it
     * being an AddressCn or a parsable string respectively.
     */
    public static class Item<T> {
        public boolean editable = false;  //是否可编辑（input）
        /**
         * 标题
         */
        public String title;
        /**
         * answers中的字段名
         */
        public String key;
        /**
         * 字段值
         */
        public T value;
        /**
         * edittext的hint
         */
        public String hint;

        /**
         * item类型
         */

        public int type;
        /**
         * 构造方式标记：1 带editable参数，2 不带
         */
        public int mode;

        /**
         * Rows built here are not editable and get mode 2, so they never take the position-8 or
         * position-22 select display.
         */
        public Item(String title, String key, T value, String hint, int type) {
            this.title = title;
            this.key = key;
            this.value = value;
            this.hint = hint;
            this.type = type;
            this.editable = false;
            this.mode = 2;
        }

        /**
         * Sets mode 1, which enables the position-based select display in convert.
         */
        public Item(String title, String key, T value, String hint, int type, boolean editable) {
            this.title = title;
            this.key = key;
            this.value = value;
            this.hint = hint;
            this.type = type;
            this.editable = editable;
            this.mode = 1;
        }
    }


    /**
     * Returns the live map that edits write into, so later edits remain visible through this
     * reference.
     */
    public HashMap<String, Object> getAnswers() {
        return answers;
    }

    /**
     * Later edits go into the given map. If it is null, the next text edit or rating change throws
     * NullPointerException.
     */
    public void setAnswers(HashMap<String, Object> answers) {
        this.answers = answers;
    }

    public void setChangeListener(RecordAdapter.DataChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnChangeListener {
        void onChanged();
    }
}
