/*
 * Drives a multi-type list for a CRM form: each RecordItem names its row type, and the adapter
 * binds title rows, free-text inputs, read-only select rows, a star rating and a question input.
 * User edits are written back into the item's value and mirrored into a values map keyed by item
 * key. Callers read that map with getValues or swap it with setValues. Text edits also notify the
 * optional ChangeListener. ItemTypeDelegate turns each item's type into one of the layouts
 * registered in the constructor.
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

public class CrmRecordBaseAdapter extends BaseAdapter<CrmRecordBaseAdapter.RecordItem> {

  /**
   * These constants double as view-type keys for the delegate, so each must be distinct.
   */
  public static final int TYPE_TITLE = 1632;
  public static final int TYPE_INPUT = 1633;
  public static final int TYPE_SELECT = 99;
  public static final int TYPE_STAR = 98;
  public static final int TYPE_PROBLEMS = 101;
  public ItemTypeDelegate typeDelegate;
  /**
   * Keyed by RecordItem.key. Text rows remove their key when cleared, while the rating row stores
   * a value on every change.
   */
  private HashMap<String, Object> values = new HashMap<>();
  private ChangeListener listener;


  public CrmRecordBaseAdapter(Context context) {
    // The layout id is 0 because the delegate registered below supplies a layout for each view
    // type.
    super(context, 0, new ArrayList<RecordItem>());
    typeDelegate = new ItemTypeDelegate();
    typeDelegate.registerItemType(TYPE_TITLE, R.layout.layout_item_title);//标题
    typeDelegate.registerItemType(TYPE_INPUT, R.layout.include_plan_item_input);//输入框
    typeDelegate.registerItemType(TYPE_SELECT, R.layout.include_plan_item_select);//选择框
    typeDelegate.registerItemType(TYPE_STAR, R.layout.include_item_star);//星级
    typeDelegate.registerItemType(TYPE_PROBLEMS, R.layout.include_plan_item_input_problems);//疑问
    setMultiTypeDelegate(typeDelegate);
  }

  @Override
  public void convert(BaseViewHolder holder, RecordItem bean) {
    TextView titleView = holder.getView(R.id.tv_title);
    titleView.setTextColor(mContext.getResources().getColor(R.color.color_55));
    // A missing hint becomes an empty string.
    String hint = "";
    if (!TextUtils.isEmpty(bean.hint)) {
      hint = bean.hint;
    }
    titleView.setText(bean.title);

    if (bean.type == TYPE_TITLE) {
      //标题
      titleView.setTextColor(Color.parseColor("#555555"));
      titleView.setTextSize(14f);
    } else if (bean.type == TYPE_INPUT) {
      //输入框
      final EditText contentView = holder.getView(R.id.edit_content);
      contentView.setHint(hint);
      if (bean.editable) {
        contentView.setEnabled(true);
        contentView.setInputType(InputType.TYPE_CLASS_TEXT);
      } else {
        contentView.setEnabled(false);
        contentView.setInputType(InputType.TYPE_NULL);
      }
      // A recycled EditText still carries the previous item's watcher in its tag. It is removed
      // before setText so that loading this item's text does not overwrite the previous item's
      // value or map entry.
      contentView.removeTextChangedListener((TextWatcher) contentView.getTag());
      contentView.setTag(new TextChangeListener<RecordItem>(bean) {
        @Override
        public void onValueChanged(CharSequence s, RecordItem model) {
          // Updates the item captured at bind time and mirrors it in values. Clearing the field
          // deletes the key rather than storing an empty string.
          model.value = s.toString();
          if (TextUtils.isEmpty(s)) {
            values.remove(model.key);
          } else {
            values.put(model.key, s.toString());
          }
          if (listener != null) {
            listener.onChanged();
          }
        }
      });
      if (bean.value != null) {
        contentView.setText(bean.value.toString());
      } else {
        contentView.setText("");
      }
      // The new watcher is attached only after setText, so filling the field during binding does
      // not count as an edit.
      contentView.addTextChangedListener((TextWatcher) contentView.getTag());

    } else if (bean.type == TYPE_SELECT) {//选择框
      holder.setText(R.id.tv_content, hint);
      // Select rows are told apart by their position in the data list. Position 8 holds an
      // AddressCn shown as country, region and city joined with no separator, and position 22 is
      // shown with toString.
      if (getData().indexOf(bean) == 8) {
        //地址
        AddressCn address = (AddressCn) bean.value;
        if (bean.value == null || address == null) {
          holder.setText(R.id.tv_content, "");
        } else {
          holder.setText(R.id.tv_content, address.getCountry() + address.getRegion() + address.getCity());
        }
      } else if (getData().indexOf(bean) == 22) {
        if (bean.value != null) {
          holder.setText(R.id.tv_content, bean.value.toString());
        } else {
          holder.setText(R.id.tv_content, "");
        }
      } else {
        //其他选择项
        if (bean.value == null || TextUtils.isEmpty(bean.value.toString())) {
          holder.setText(R.id.tv_content, "");
        } else {
          // Position 2 stores a gender code: "1" shows 男, "2" shows 女, and any other value shows
          // nothing.
          if (getData().indexOf(bean) == 2 || getData().indexOf(bean) == 8) {
            if (bean.value.equals("1")) {
              holder.setText(R.id.tv_content, "男");
            } else if (bean.value.equals("2")) {
              holder.setText(R.id.tv_content, "女");
            } else {
              holder.setText(R.id.tv_content, "");
            }
          } else {
            holder.setText(R.id.tv_content, bean.value.toString());
          }
        }
      }
    } else if (bean.type == TYPE_STAR) {
      //星级
      RatingBar ratingBar = holder.getView(R.id.ratingBar);
      // The listener is installed before setRating, so a rating change made while binding also
      // reaches it, with fromUser false. For example, binding an item with no value onto a bar
      // showing 3 stores "0" for this item.
      ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
          ClickTracker.trackRatingChanged(ratingBar, rating, fromUser);
          // Fractional ratings are truncated, so 3.5 is stored as "3". This listener does not call
          // the ChangeListener.
          bean.value = String.valueOf((int) rating);
          values.put(bean.key, bean.value);
        }
      });
      if (bean.value == null || TextUtils.isEmpty(bean.value.toString())) {
        ratingBar.setRating(0);
      } else {
        // The stored value must parse as a float: "4" shows four stars, and non-numeric text
        // throws NumberFormatException.
        ratingBar.setRating(Float.parseFloat(bean.value.toString()));
      }
    } else if (bean.type == TYPE_PROBLEMS) {
      //疑问
      final EditText contentView = holder.getView(R.id.edit_content);
      contentView.setHint(hint);
      if (bean.editable) {
        contentView.setEnabled(true);
        contentView.setInputType(InputType.TYPE_CLASS_TEXT);
      } else {
        contentView.setEnabled(false);
        contentView.setInputType(InputType.TYPE_NULL);
      }
      // Same watcher swap as the input rows, so the question field of a recycled view stops
      // writing to its old item.
      contentView.removeTextChangedListener((TextWatcher) contentView.getTag());
      contentView.setTag(new TextChangeListener<RecordItem>(bean) {
        @Override
        public void onValueChanged(CharSequence s, RecordItem model) {
          model.value = s.toString();

          if (TextUtils.isEmpty(s)) {
            values.remove(model.key);
          } else {
            values.put(model.key, s.toString());
          }
          if (listener != null) {
            listener.onChanged();
          }
        }
      });
      if (bean.value != null) {
        contentView.setText(bean.value.toString());
      } else {
        contentView.setText("");
      }
      contentView.addTextChangedListener((TextWatcher) contentView.getTag());
    }
  }

  /**
   * Returns the live map, so later edits keep changing what the caller holds.
   */
  public HashMap<String, Object> getValues() {
    return values;
  }

  /**
   * Replaces the map reference, so later edits go into the supplied map and the old one is no
   * longer updated.
   */
  public void setValues(HashMap<String, Object> values) {
    this.values = values;
  }

  /**
   * May be null, in which case text edits update only the item and the map.
   */
  public void setListener(ChangeListener listener) {
    this.listener = listener;
  }

  public interface ChangeListener {
    void onChanged();
  }

  /**
   * One form row: title label, key into values, current value, hint, row type and whether the text
   * is editable. T is the value's type, for example String for text rows and AddressCn for the
   * address row.
   */
  public static class RecordItem<T> {

    public String title;
    public String key;
    public T value;
    public String hint;
    public int type;
    public boolean editable = false;
    public int spanSize;

    public RecordItem(String title, String key, T value, String hint, int TYPE) {
      this.title = title;
      this.key = key;
      this.value = value;
      this.hint = hint;
      this.type = TYPE;
      this.editable = false;
      // spanSize is set to 2 here, while the six-argument constructor leaves it at the int default
      // of 0.
      spanSize = 2;
    }

    public RecordItem(String title, String key, T value, String hint, int TYPE, boolean editable) {
      this.title = title;
      this.key = key;
      this.value = value;
      this.hint = hint;
      this.type = TYPE;
      this.editable = editable;
    }
  }

  /**
   * Maps the item type to a view type. TYPE_STAR and any unrecognised type both fall through to
   * the star layout.
   */
  public class ItemTypeDelegate extends MultiTypeDelegate<RecordItem> {
    @Override
    public int getItemType(RecordItem recordItem) {
      int type = recordItem.type;
      if (type == TYPE_TITLE) {
        return TYPE_TITLE;
      } else if (type == TYPE_INPUT) {
        return TYPE_INPUT;
      } else if (type == TYPE_SELECT) {
        return TYPE_SELECT;
      } else if (type == TYPE_PROBLEMS) {
        return TYPE_PROBLEMS;
      } else {
        return TYPE_STAR;
      }
    }


  }

}
