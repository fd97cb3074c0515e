/*
 * Serializable holder of a has_build_live_activity flag and a list of ActTag items.
 */
package com.valvivo.itradeent.bean;

import com.prinotor.itrade.api.bean.jsonbean.ActTag;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveTagBean implements Serializable {
    private boolean has_build_live_activity;
    /**
     * Public, unlike the flag, so code can replace the list directly as well as through
     * setTag_item_list. Either way, it is null until set.
     */
    public ArrayList<ActTag> tag_item_list;

    public ArrayList<ActTag> getTag_item_list() {
        return tag_item_list;
    }

    public boolean isHas_build_live_activity() {
        return has_build_live_activity;
    }

    public void setHas_build_live_activity(boolean has_build_live_activity) {
        this.has_build_live_activity = has_build_live_activity;
    }

    public void setTag_item_list(ArrayList<ActTag> tag_item_list) {
        this.tag_item_list = tag_item_list;
    }


}
