/*
 * Holds one addition entry as an int id, a name, a line id and a remark, with plain getters,
 * setters and a toString.
 */
package com.prinotor.itrade.api.bean.jsonbean;

import java.io.Serializable;

public class Additions implements Serializable {
    /**
     * A primitive int, so an entry whose id was never set reads as 0 rather than null.
     */
    private int addition_id;
    private String addition_name;
    private String line_id;
    private String remark;

    public int getAddition_id() {
        return addition_id;
    }

    public String getAddition_name() {
        return addition_name;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddition_id(int addition_id) {
        this.addition_id = addition_id;
    }

    public void setAddition_name(String addition_name) {
        this.addition_name = addition_name;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // The int id is wrapped in quotes like the strings, so id 7 prints as addition_id='7'.
        return "Additions{" +
                "addition_id='" + addition_id + '\'' +
                ", addition_name='" + addition_name + '\'' +
                ", line_id='" + line_id + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
