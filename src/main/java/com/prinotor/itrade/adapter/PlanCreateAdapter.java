/*
 * Builds an editable form from a list of PlanItem2 rows, choosing one of five layouts per row from
 * the row's key. convert binds each row, and for the text-entry layouts it attaches a watcher that
 * writes every edit back into that row's value, so the data list itself holds the form's current
 * answers. Each EditText keeps its active watcher in its view tag. Binding removes that watcher
 * before adding one for the new row, so a recycled field never updates another row's item. The
 * country field and the item at data index 2 decide whether the amount-type row gets a
 * premium-example link.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.base.adapter.EmptyType;
import com.prinotor.itrade.api.bean.jsonbean.FFCompanyPro;

import androidx.annotation.Nullable;

import java.util.List;

import app.common.SpanTextBuilder;

import prinotor.com.admini.ittade.R;

import app.dialog2.DecimalInputFilter;

public class PlanCreateAdapter extends BaseAdapter<PlanCreateAdapter.PlanItem2> {
    /**
     * View-type ids handed to the multi-type delegate; each must differ from the others, because
     * the delegate maps each id to exactly one layout.
     */
    public final static int TYPE_TITLE = 1632;
    public final static int TYPE_INPUT = 1633;
    public final static int TYPE_SELECT = 0x62;
    public final static int TYPE_PROBLEMS = 0x63;
    public final static int TYPE_YEAR = 0x64;

    /**
     * Read only when binding the product_amount_types row. setCountry does not notify the adapter,
     * so rows already drawn change only when they are rebound.
     */
    private String country;

    public PlanCreateAdapter(Context context, @Nullable List<PlanItem2> data) {
        // No single layout is given here; each row's layout comes from the delegate registrations
        // below.
        super(context, 0, data);

        typeDelegate.registerItemType(TYPE_TITLE, R.layout.include_plan_head);
        typeDelegate.registerItemType(TYPE_INPUT, R.layout.include_plan_item_input);
        typeDelegate.registerItemType(TYPE_SELECT, R.layout.include_plan_item_select);
        typeDelegate.registerItemType(TYPE_PROBLEMS, R.layout.include_plan_item_input_problems);
        typeDelegate.registerItemType(TYPE_YEAR, R.layout.include_plan_item_year);
        setMultiTypeDelegate(typeDelegate);
        setEmptyType(EmptyType.PLAN);
    }


    /**
     * Instance field initializers run after super() returns and before the constructor body, so
     * this delegate already exists when the constructor registers layouts on it.
     */
    private PlanItemTypeDelegate typeDelegate = new PlanItemTypeDelegate();

    public class PlanItemTypeDelegate extends MultiTypeDelegate<PlanItem2> {
        /**
         * The key must be non-null. key_title is a heading, the two money keys are numeric inputs,
         * key_extract_year is the from/to pair, and the health-problem and remark keys are free
         * text. Any other key, including an unknown one, becomes a select row.
         */
        @Override
        public int getItemType(PlanItem2 entity) {
            if (entity.key.equals("key_title")) {
                return TYPE_TITLE;
            } else if (entity.key.equals("key_money") || entity.key.equals("key_extract_money")) {
                return TYPE_INPUT;
            } else if (entity.key.equals("key_extract_year")) {
                return TYPE_YEAR;
            } else if (entity.key.equals("key_health_problems") || entity.key.equals("key_remake") || entity.key.equals("key_remake2")) {
                return TYPE_PROBLEMS;
            } else {
                return TYPE_SELECT;
            }
        }
    }

    /**
     * Row model shared by both plan adapters. Title and key decide how the row looks, value holds
     * the answer, and extra and style carry per-key flags read during binding. The adapters use it
     * as a raw type, so value is read back through toString or a cast.
     */
    public static class PlanItem2<T> {
        public String title;
        public String extra;
        public int style;
        public String key;

        /**
         * Returns this, so a row can be created and given its extra in one expression.
         */
        public PlanItem2 setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Chains to the value constructor with a null value; style stays 0, which convert treats
         * as the default icon.
         */
        public PlanItem2(String title, String key) {
            this(title, key, (T) null);
        }

        public T value;

        public PlanItem2(String title, String key, int style) {
            this(title, key, style, null);
        }

        /**
         * Hands title, key and value to the three-argument constructor, then sets style, which
         * that constructor leaves at 0.
         */
        public PlanItem2(String title, String key, int style, T value) {
            this(title, key, value);
            this.style = style;
        }

        public PlanItem2(String title, String key, T value) {
            this.title = title;
            this.value = value;
            this.key = key;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, PlanItem2 item) {
        // The type is recomputed from the key rather than read from the holder. A null value
        // becomes the empty string so every branch can call string methods on it.
        int type = typeDelegate.getItemType(item);
        final String value = item.value == null ? "" : item.value.toString();
        switch (type) {
            case TYPE_TITLE:
                TextView tv_title1 = helper.getView(R.id.tv_title);
                tv_title1.setText(item.title);
                // Style picks the left icon, and only style 1 also shows the add selector on the
                // right. Any unlisted style, including the default 0, falls back to the info icon.
                if (item.style == 1) {
                    tv_title1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_extra, 0, R.drawable.selector_plan_add, 0);
                } else if (item.style == 2) {
                    tv_title1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_extract, 0, 0, 0);
                } else if (item.style == 3) {
                    tv_title1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_gdyi, 0, 0, 0);
                } else {
                    tv_title1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_plan_info, 0, 0, 0);
                }
                // The heading is selected when its value parses to a positive integer: "2" selects
                // it, while an empty value, "0" or "-1" clears it. A non-empty value must be an
                // integer string.
                if (TextUtils.isEmpty(value) || Integer.valueOf(value) <= 0) {
                    tv_title1.setSelected(false);
                } else {
                    tv_title1.setSelected(true);
                }
                helper.setText(R.id.tv_title, item.title);
                break;
            case TYPE_INPUT:
                helper.setText(R.id.tv_title, item.title);
                EditText edtContent = helper.getView(R.id.edit_content);
                // The decimal filter is reinstalled on every bind, replacing whatever filters the
                // recycled field carried.
                edtContent.setFilters(new InputFilter[]{new DecimalInputFilter()});
                // The tag holds the watcher from this view's previous bind. Removing it first
                // stops edits here from being written into the row that used this view before.
                edtContent.removeTextChangedListener((TextWatcher) edtContent.getTag());
                edtContent.setTag(new PlanItemTextWatcher(item) {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        item.value = s.toString();
                    }
                });
                edtContent.addTextChangedListener((TextWatcher) edtContent.getTag());
                // The watcher is attached before the text is set, so this setText fires
                // onTextChanged at once and stores the text back into item.value as a String. A
                // numeric value of 500 becomes "500".
                helper.setText(R.id.edit_content, value);
                break;
            case TYPE_PROBLEMS:
                helper.setText(R.id.tv_title, item.title);
                EditText edtContentRe = helper.getView(R.id.edit_content);
                // Same watcher swap as the numeric input, but with no input filter, so any text is
                // accepted.
                edtContentRe.removeTextChangedListener((TextWatcher) edtContentRe.getTag());
                edtContentRe.setTag(new PlanItemTextWatcher(item) {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        item.value = s.toString();
                    }
                });
                edtContentRe.addTextChangedListener((TextWatcher) edtContentRe.getTag());
                helper.setText(R.id.edit_content, value);
                break;
            case TYPE_SELECT:
                TextView tvContent = helper.getView(R.id.tv_content);
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_content, value);
                // The arrow is restored on every bind because the company branch below may remove
                // it and the view is recycled.
                tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ico_study_context_right, 0);
                // Only key_extract2 answered 是 shows the ll_input block, filled from extra with a
                // clickable edit_form. setGone's flag means visible, so every other branch passes
                // false to hide a block left over from a recycled row.
                if (item.key.equals("key_extract2") && value.equals("是")) {
                    ((TextView) helper.getView(R.id.edit_form)).setText(item.extra);
                    helper.addOnClickListener(R.id.edit_form);
                    helper.setGone(R.id.ll_input,true);
                } else if ("key_company".equals(item.key) || "key_company_pro".equals(item.key)) {
                    helper.setGone(R.id.ll_input,false);
                    // An extra of "1" marks a company row that is shown without the arrow.
                    if ("1".equals(item.extra)) {//不需要箭头
                        tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }else  if ("product_amount_types".equals(item.key)) {
                    helper.setGone(R.id.ll_input,false);
                    //美国产品有保费示例文件时，标题后追加可点击的保费示例
                    TextView tv_title = helper.getView(R.id.tv_title);
                    // Requires the row at data index 2 to hold an FFCompanyPro or a null value
                    // whenever this row is bound; the cast happens only after the null check.
                    PlanItem2 planItem2 = getData().get(2);
                    // The link is appended only for country USA with a non-empty example file URL.
                    // Each bind starts again from the plain title set above, so the span is never
                    // appended twice.
                    if (planItem2.value!=null&&"USA".equals(country)&&!TextUtils.isEmpty(((FFCompanyPro) planItem2.value).getPermium_example_file_url())){
                        new SpanTextBuilder().append(item.title).appendColor(" 保费示例*",mContext.getResources().getColor(R.color.mainBlue)).applyTo(tv_title);
                        helper.addOnClickListener(R.id.tv_title);
                    }
                } else {
                    helper.setGone(R.id.ll_input,false);
                }
                break;
            case TYPE_YEAR:
                TextView tvEnd = helper.getView(R.id.tv_end);
                // Style 1 shows the add selector on tv_end; any other style removes it.
                if (item.style == 1) {
                    tvEnd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_plan_add, 0);
                } else {
                    tvEnd.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // extra must be an integer string here: "1" selects tv_end and "0" does not.
                if (Integer.valueOf(item.extra) > 0) {
                    tvEnd.setSelected(true);
                } else {
                    tvEnd.setSelected(false);
                }
                //设置点击事件

                helper.addOnClickListener(R.id.tv_end);
                helper.setText(R.id.tv_title, item.title);
                EditText edtFrom = helper.getView(R.id.edit_form);
                EditText edtTo = helper.getView(R.id.edit_to);
                // Both fields drop their old watchers before either gets a new one, so no stale
                // watcher runs during the setText calls below.
                edtFrom.removeTextChangedListener((TextWatcher) edtFrom.getTag());
                edtTo.removeTextChangedListener((TextWatcher) edtTo.getTag());
                // Each watcher rebuilds the whole value as from,to from both fields, whichever
                // field changed.
                edtFrom.setTag(new PlanItemTextWatcher(item) {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        item.value = edtFrom.getText().toString() + "," + edtTo.getText().toString();
                    }
                });
                edtFrom.addTextChangedListener((TextWatcher) edtFrom.getTag());
                edtTo.setTag(new PlanItemTextWatcher(item) {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        item.value = edtFrom.getText().toString() + "," + edtTo.getText().toString();
                    }
                });
                edtTo.addTextChangedListener((TextWatcher) edtTo.getTag());
                // String.split drops trailing empty parts. "3,10" fills both fields, while "3,"
                // and "3" fill only from. ",7" fills only to, and three or more parts clear both.
                // Each setText fires a watcher, so after binding a stored "5" becomes "5," and an
                // empty value becomes ",".
                String[] split = value.split(",");
                if (split.length == 1) {
                    edtFrom.setText(split[0]);
                    edtTo.setText("");
                } else if (split.length == 2) {
                    edtFrom.setText(split[0]);
                    edtTo.setText(split[1]);
                } else {
                    edtFrom.setText("");
                    edtTo.setText("");
                }
                break;
        }
    }

    /**
     * No-op TextWatcher that holds the bound row. The anonymous subclasses in convert override
     * only onTextChanged and write through their captured item.
     */
    public static class PlanItemTextWatcher implements TextWatcher {
        public PlanItem2 item;

        public PlanItemTextWatcher(PlanItem2 item) {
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
