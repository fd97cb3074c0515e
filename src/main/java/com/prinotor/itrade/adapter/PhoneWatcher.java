/*
 * Stores the typed phone number under "phone" in the item's value map. The map is created on the
 * first edit, so a "phone_code" entry can sit beside it.
 */
package com.prinotor.itrade.adapter;

import com.prinotor.itrade.api.bean.jsonbean.ActApplyItem;

import java.util.HashMap;

public class PhoneWatcher extends JoinCreateAdapter.EmptyTextWatcher {

    private final ActApplyItem item;

    public PhoneWatcher(JoinCreateAdapter adapter, ActApplyItem item) {
        adapter.super();
        this.item = item;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        HashMap<String, Object> map;
        // The existing map is reused so that other keys survive.
        if (item.value != null) {
            map = (HashMap<String, Object>) item.value;
        } else {
            map = new HashMap<>();
            item.value = map;
        }
        map.put("phone", s.toString());
    }
}
