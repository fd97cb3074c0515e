/*
 * Stores the typed image-verification code under "code" in the form item's value map.
 */
package com.prinotor.itrade.adapter;

import com.prinotor.itrade.api.bean.jsonbean.ActApplyItem;

import java.util.HashMap;

/**
 * 图片验证码
 */
public class CodeWatcher extends JoinCreateAdapter.EmptyTextWatcher {

    private final ActApplyItem item;

    public CodeWatcher(JoinCreateAdapter adapter, ActApplyItem item) {
        // EmptyTextWatcher is an inner class of JoinCreateAdapter, so it must be built with an
        // enclosing adapter instance.
        adapter.super();
        this.item = item;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        HashMap<String, Object> map;
        // Reusing an existing map keeps the "img" entry that the adapter displays. A null value
        // gets a new map on the first keystroke.
        if (item.value != null) {
            map = (HashMap<String, Object>) item.value;
        } else {
            map = new HashMap<>();
            item.value = map;
        }
        map.put("code", s.toString());
    }
}
