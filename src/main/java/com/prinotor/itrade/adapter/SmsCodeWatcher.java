/*
 * Copies every edit of the SMS code field into the item's value as a plain string, replacing the
 * previous value.
 */
package com.prinotor.itrade.adapter;

import com.prinotor.itrade.api.bean.jsonbean.ActApplyItem;

/**
 * 短信验证码
 */
public class SmsCodeWatcher extends JoinCreateAdapter.EmptyTextWatcher {

    private final ActApplyItem item;

    public SmsCodeWatcher(JoinCreateAdapter adapter, ActApplyItem item) {
        adapter.super();
        this.item = item;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        item.value = s.toString();
    }
}
