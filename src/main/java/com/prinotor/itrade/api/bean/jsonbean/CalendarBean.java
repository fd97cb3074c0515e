/*
 * Carries two lists of date strings, has_activity_date_list and has_applied_activity_date_list,
 * with plain getters, setters and a toString that prints both.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class CalendarBean implements Serializable {
    /**
     * Both lists are null until set. The setters store the caller's list and the getters hand back
     * that same object, so a change made through either side shows up in both.
     */
    private List<String> has_activity_date_list;
    private List<String> has_applied_activity_date_list;

    public List<String> getHas_activity_date_list() {
        return has_activity_date_list;
    }

    public List<String> getHas_applied_activity_date_list() {
        return has_applied_activity_date_list;
    }

    public void setHas_activity_date_list(List<String> has_activity_date_list) {
        this.has_activity_date_list = has_activity_date_list;
    }

    public void setHas_applied_activity_date_list(List<String> has_applied_activity_date_list) {
        this.has_applied_activity_date_list = has_applied_activity_date_list;
    }

    @Override
    public String toString() {
        return "CalendarBean{" +
                "has_activity_date_list=" + has_activity_date_list +
                ", has_applied_activity_date_list=" + has_applied_activity_date_list +
                '}';
    }
}
