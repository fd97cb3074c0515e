/*
 * Pairs an int id with an item name, and toString returns just the name, or null if it is unset.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class FFSubLine implements Serializable {
    private int subline_id;
    private String subline_item_name;

    public FFSubLine() {

    }

    public int getSubline_id() {
        return subline_id;
    }

    public String getSubline_item_name() {
        return subline_item_name;
    }

    public void setSubline_id(int subline_id) {
        this.subline_id = subline_id;
    }

    public void setSubline_item_name(String subline_item_name) {
        this.subline_item_name = subline_item_name;
    }

    @Override
    public String toString() {
        return subline_item_name;
    }

    public FFSubLine(int subline_id, String subline_item_name) {
        this.subline_id = subline_id;
        this.subline_item_name = subline_item_name;
    }

    /**
     * Sets only the name and leaves subline_id at the int default 0, which cannot be told apart
     * from an explicit id of 0.
     */
    public FFSubLine(String subline_item_name) {
        this.subline_item_name = subline_item_name;
    }
}
