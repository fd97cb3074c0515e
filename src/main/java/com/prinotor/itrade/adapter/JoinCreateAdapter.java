/*
 * Renders application-form fields, choosing a row layout from each item's field_type and wiring an
 * editor whose text flows back into the item's value. ItemTypeDelegate maps field types to five
 * row kinds, the constructor registers one layout per kind, and convert fills the row. Phone and
 * image-code rows keep a HashMap in value, while plain input and SMS rows keep a String. Clicks on
 * the prefix, image and send views are only registered here, for the caller to handle.
 */
package com.prinotor.itrade.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dalmevan.base.adapter.BaseAdapter;
import com.dalmevan.itrade_bean.base.SigninCodeBean;
import com.prinotor.itrade.api.bean.jsonbean.ActApplyItem;
import com.prinotor.itrade.api.bean.jsonbean.TerrPhoneBean;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;

import prinotor.com.admini.ittade.R;

public class JoinCreateAdapter extends BaseAdapter<ActApplyItem> {

    private ItemTypeDelegate typeDelegate = new ItemTypeDelegate();

    public JoinCreateAdapter(Context context, @Nullable List<ActApplyItem> data) {
        // Layout id 0 is passed because the multi-type delegate supplies the layout for each row.
        super(context, 0, data);
        typeDelegate.registerItemType(TYPE_INPUT, R.layout.include_plan_item_input);
        typeDelegate.registerItemType(TYPE_SELECT, R.layout.include_plan_item_select);
        typeDelegate.registerItemType(TYPE_PHONE, R.layout.include_join_item_phone);
        typeDelegate.registerItemType(TYPE_CODE, R.layout.include_join_item_code);
        typeDelegate.registerItemType(TYPE_CODE_IMG, R.layout.include_join_item_code_img);
        setMultiTypeDelegate(typeDelegate);
    }

    /**
     * Exposes the row kind for an item, so callers branch on the same mapping used for layouts.
     * For example, field_type 10002 gives TYPE_CODE.
     */
    public int getItemType2(ActApplyItem item) {
        return typeDelegate.getItemType(item);
    }

    @Override
    public void convert(BaseViewHolder helper, ActApplyItem item) {
        int type = typeDelegate.getItemType(item);
        Object v = item.value;
        // Rows that render value directly see an empty string while it is still null.
        String value = v != null ? v.toString() : "";

        helper.setText(R.id.tv_title, item.getField_cn_name());

        if (type == TYPE_INPUT) {
            //普通输入框
            EditText editText = helper.getView(R.id.edit_content);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            // Rows are recycled, so the watcher left on the view by an earlier item is detached
            // first. Otherwise edits would also be written into that earlier item.
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
            editText.setTag(new InputWatcher(this, item));
            editText.addTextChangedListener((TextWatcher) editText.getTag());
            // setText runs after the new watcher is attached, so it fires InputWatcher and writes
            // the same text back into item.value.
            editText.setText(value);

        } else if (type == TYPE_PHONE) {
            //电话格式输入框 10001
            HashMap<String, Object> map = (HashMap<String, Object>) item.value;

            String phone = "";
            String phone_code = "请选择";

            // With no map yet, the field shows an empty number and the placeholder prefix. The
            // phone_code entry is cast to TerrPhoneBean, and its name is shown.
            if (map != null) {
                if (map.containsKey("phone")) phone = (String) map.get("phone");
                if (map.containsKey("phone_code"))
                    phone_code = ((TerrPhoneBean) map.get("phone_code")).getName();
            }
            helper.setText(R.id.tv_prefix, phone_code);
            helper.addOnClickListener(R.id.tv_prefix);

            EditText etContent = helper.getView(R.id.edit_content);
            etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
            etContent.setTag(new PhoneWatcher(this, item));
            etContent.addTextChangedListener((TextWatcher) etContent.getTag());
            // This setText fires PhoneWatcher, which creates the value map if it is null and
            // stores "phone".
            etContent.setText(phone);

        } else if (type == TYPE_CODE_IMG) {
            //图片验证码,10003
            HashMap<String, Object> map = (HashMap<String, Object>) item.value;
            String code = "";
            String img = "";

            if (map != null) {
                if (map.containsKey("code")) code = (String) map.get("code");
                if (map.containsKey("img")) img = ((SigninCodeBean) map.get("img")).getData();
            }

            helper.addOnClickListener(R.id.img_code);
            Glide.with(mContext).load(img).into((ImageView) helper.getView(R.id.img_code));

            EditText icEditText = helper.getView(R.id.edit_content);
            icEditText.removeTextChangedListener((TextWatcher) icEditText.getTag());
            icEditText.setTag(new CodeWatcher(this, item));
            icEditText.addTextChangedListener((TextWatcher) icEditText.getTag());
            icEditText.setText(code);

        } else if (type == TYPE_CODE) {
            //短信验证码 10002
            helper.addOnClickListener(R.id.btn_send);

            EditText scEditText = helper.getView(R.id.edit_content);
            scEditText.removeTextChangedListener((TextWatcher) scEditText.getTag());
            scEditText.setTag(new SmsCodeWatcher(this, item));
            scEditText.addTextChangedListener((TextWatcher) scEditText.getTag());
            // The SMS field is cleared on every bind, and through SmsCodeWatcher this also sets
            // item.value to an empty string.
            scEditText.setText("");

        } else {
            //默认普通文本
            helper.setText(R.id.tv_content, value);
        }
    }


    /**
     * 空实现的输入监听，子类按需覆盖
     */
    public class EmptyTextWatcher implements TextWatcher {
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


    /**
     * 按字段类型区分条目布局
     */
    public class ItemTypeDelegate extends MultiTypeDelegate<ActApplyItem> {


        @Override
        public int getItemType(ActApplyItem entity) {
            // field_type 1 is a plain input, 10001 a phone, 10002 an SMS code and 10003 an image
            // code. Any other value falls back to the select row, which convert fills as plain
            // text.
            int type = entity.getField_type();
            if (type == 1) return TYPE_INPUT;
            if (type == 10001) return TYPE_PHONE;
            if (type == 10002) return TYPE_CODE;
            if (type == 10003) return TYPE_CODE_IMG;
            return TYPE_SELECT;
        }

    }


    /**
     * Row kinds returned by ItemTypeDelegate; each is registered to one layout in the constructor
     * and compared in convert.
     */
    public static final int TYPE_INPUT = 0X661;  //输入框
    public static final int TYPE_SELECT = 0X62;  //选择框
    public static final int TYPE_PHONE = 0X63;  //电话框
    public static final int TYPE_CODE = 0X64;  //短信验证框
    public static final int TYPE_CODE_IMG = 0X65;  //图片验证框

}
