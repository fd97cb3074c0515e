/*
 * Serializable search result for an activity, holding its id, logo, name and tag name, and
 * reporting itself to SearchItem users as tab type 3.
 */
package com.valvivo.itradeent.bean.aserch;

import java.io.Serializable;

public class ActivityItem implements Serializable,SearchItem {
    private String activity_id;
    private String activity_logo;
    private String activity_name;
    private String tag_name;

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_logo() {
        return activity_logo;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_logo(String activity_logo) {
        this.activity_logo = activity_logo;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public int getTabType() {
        // A fixed tab code. Each SearchItem class in this package returns a different one (product
        // 1, article 2, activity 3, study 4, plan 8), so keep it distinct.
        return 3;
    }
}
