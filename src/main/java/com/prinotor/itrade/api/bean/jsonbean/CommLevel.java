/*
 * Describes one selectable level: a display name, a numeric ratio id and a selection flag that
 * callers set.
 */
package com.prinotor.itrade.api.bean.jsonbean;

public class CommLevel {

    private String level_name;
    /**
     * Being a primitive int, ratio_id is 0 until set.
     */
    private int ratio_id;
    private boolean is_selected;

    public String getLevel_name() {
        return level_name;
    }

    public int getRatio_id() {
        return ratio_id;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setRatio_id(int ratio_id) {
        this.ratio_id = ratio_id;
    }

    /**
     * Returns only level_name, so anything that shows this object through toString displays just
     * the name, or null when it is unset.
     */
    @Override
    public String toString() {
        return level_name;
    }

}
