/*
 * Mirrors every edit of a plain text field into the item's value as a string, replacing whatever
 * was there, so the adapter can redisplay it.
 */
package com.prinotor.itrade.adapter;

import com.prinotor.itrade.api.bean.jsonbean.ActApplyItem;

/**
 * 一般输入框
 */
public class InputWatcher extends JoinCreateAdapter.EmptyTextWatcher {

    private final ActApplyItem item;

    public InputWatcher(JoinCreateAdapter adapter, ActApplyItem item) {
        adapter.super();
        this.item = item;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        item.value = s.toString();
    }
}
