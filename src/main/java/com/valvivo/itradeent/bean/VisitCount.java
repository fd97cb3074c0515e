/*
 * Serializable holder for one tag's share of visits. Its fields are public, so callers can read
 * them directly or through the getters and setters. Every value is kept as text, counts and
 * percentages included.
 */
package com.valvivo.itradeent.bean;

import java.io.Serializable;

public class VisitCount implements Serializable {
    public String visit_count;// 访问次数
    public String percent_int;// 百分
    public String tag_name;// tag标签

    public VisitCount() {
    }

    /**
     * Sets only the tag and its percentage; visit_count stays null until setVisit_count is called.
     */
    public VisitCount(String tag_name, String percent_int) {
        this.tag_name = tag_name;
        this.percent_int = percent_int;

    }

    public String getPercent_int() {
        return percent_int;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getVisit_count() {
        return visit_count;
    }

    public void setPercent_int(String percent_int) {
        this.percent_int = percent_int;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setVisit_count(String visit_count) {
        this.visit_count = visit_count;
    }
}
